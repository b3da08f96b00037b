/*
 * Shows a zoomable map: onCreateView builds a SubsamplingScaleImageView, initialises the MapLoader
 * singleton with the fragment's context, then sets the chests map bitmap as the view's image.
 */
package com.quarira.fortnitestats.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarira.fortnitemap.MapLoader
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class MapFragment: Fragment() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


       val imageView = SubsamplingScaleImageView(context)
        // init is called before getChestsMap on the same instance, so the loader is set up before
        // the bitmap is requested.
        MapLoader.getInstance().let {
            it.init(context)
            imageView.setImage(ImageSource.bitmap(it.getChestsMap(context)))
        }
        return imageView
    }

}
