/*
 * Robolectric tests that start MainActivity on a chosen page and check what each screen shows: the
 * tab titles, the weapons list and one bound row, and the map with its chest markers.
 * startMainActivity sets up Picasso's provider before the activity starts, then idles the main
 * looper so the pager's fragments exist before the tests look them up.
 */
package com.quarira.fortnitestats

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.quarira.fortnitemap.MapLoader
import com.quarira.fortnitestats.map.MapFragment
import com.quarira.fortnitestats.weapons.WeaponsFragment
import com.quarira.fortnitestats.weapons.WeaponsListAdapter
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts MainActivity on the given screen, with Picasso's provider set up as the host would.
 */
fun startMainActivity(screen: Int = 0): MainActivity {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Selecting the page before idling makes the pager create that page's fragment, which the
    // tests then find in supportFragmentManager.
    activity.findViewById<ViewPager>(R.id.pager).currentItem = screen
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithATabForEachScreen() {
        val tabs = startMainActivity().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Search", "Weapons", "Map"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    @Test
    fun weaponsScreenListsEveryWeaponByTypeWithImageAndRarityBackground() {
        val activity = startMainActivity(1)
        // single() fails the test unless exactly one WeaponsFragment is attached.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<WeaponsFragment>().single().view as RecyclerView
        val adapter = list.adapter as WeaponsListAdapter
        assertEquals(
            listOf("assault_rifle", "rocket_launcher", "shotgun", "sniper_rifle", "submachine_gun"),
            adapter.weapons.map { it.type }
        )

        // Creates and binds the row for position 0 by hand, so the first weapon's texts can be
        // read without laying out the list.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("Burst Rifle", row.findViewById<TextView>(R.id.name).text)
        assertEquals("Assault Rifle", row.findViewById<TextView>(R.id.type).text)
        assertEquals("Rarity : Common", row.findViewById<TextView>(R.id.rarity).text)
        assertEquals("Headshot Damage : 54.0", row.findViewById<TextView>(R.id.headshotDamage).text)
        val image = row.findViewById<ImageView>(R.id.image)
        assertEquals(0xFF9E9E9E.toInt(), (image.background as BitmapDrawable).bitmap.getPixel(0, 0))

        // Picasso decodes on its own thread and delivers on the main looper after a delay.
        repeat(250) {
            // Up to 250 rounds: while no image is set, each round sleeps 20 ms of real time and
            // advances the looper clock by 200 ms; rounds after the image arrives do nothing.
            if (image.drawable == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
        }
        assertEquals(0xFF263238.toInt(), (image.drawable as BitmapDrawable).bitmap.getPixel(16, 16))
    }

    @Test
    fun mapScreenShowsTheMapWithAMarkerAtEachChest() {
        val activity = startMainActivity(2)
        val view = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().view
        // sWidth is the source image's width in pixels, so the map view was given a 200-pixel-wide
        // image.
        assertEquals(200, (view as SubsamplingScaleImageView).sWidth)

        val map = MapLoader.getInstance().getChestsMap(activity)
        // (40, 50) is expected to be covered by a red marker, while (10, 10) keeps the map's own
        // colour.
        assertEquals(Color.RED, map.getPixel(40, 50))
        assertEquals(0xFF8BC34A.toInt(), map.getPixel(10, 10))
    }
}
