package com.quarira.fortnitemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

/**
 * Holds the map image and the chest positions (asset chests.txt, "x,y" in the image's pixels,
 * one a line), loaded once, and draws a marker at each chest on a copy of the map.
 */
class MapLoader private constructor() {

    private var map: Bitmap? = null
    private var chests: List<PointF> = emptyList()

    fun init(context: Context?) {
        if (map != null) {
            return
        }
        val assets = context!!.assets
        chests = assets.open("chests.txt").bufferedReader().useLines { lines ->
            lines.map { line ->
                val (x, y) = line.split(",").map { it.trim().toFloat() }
                PointF(x, y)
            }.toList()
        }
        map = assets.open("map.png").use { BitmapFactory.decodeStream(it) }
    }

    fun getChestsMap(context: Context?): Bitmap {
        val chestsMap = map!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(chestsMap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        val radius = MARKER_RADIUS_DP * context!!.resources.displayMetrics.density
        for (chest in chests) {
            canvas.drawCircle(chest.x, chest.y, radius, paint)
        }
        return chestsMap
    }

    companion object {
        private const val MARKER_RADIUS_DP = 4f
        private val instance = MapLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}
