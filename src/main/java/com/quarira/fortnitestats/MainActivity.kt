/*
 * Sets up the launcher screen: a ViewPager whose pages come from ScreensAdapter, with a TabLayout
 * linked to it so each page gets a tab labelled from the adapter's titles.
 */
package com.quarira.fortnitestats

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import com.quarira.fortnitestats.map.MapFragment
import com.quarira.fortnitestats.search.SearchFragment
import com.quarira.fortnitestats.weapons.WeaponsFragment

/**
 * The launcher: one tab per screen, the way ResultActivity shows its pages.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = ScreensAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
    }

    class ScreensAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val titles = listOf("Search", "Weapons", "Map")

        /**
         * Positions 0 and 1 map to fixed screens and every other position falls to MapFragment;
         * FragmentPagerAdapter calls this only when no fragment for that position exists yet.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> SearchFragment()
            1 -> WeaponsFragment()
            else -> MapFragment()
        }

        override fun getPageTitle(position: Int) = titles[position]

        /**
         * The count comes from titles, so adding a screen needs both a title and a branch in
         * getItem.
         */
        override fun getCount() = titles.size
    }
}
