/*
 * Serves one ResultFragment per platform and mode, four for each PlatForm, all built when the
 * adapter is created. Pages run platform by platform in all, solo, duo, squad order, which
 * getPageTitle relies on to match names.
 */
package com.quarira.fortnitestats.result

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.quarira.fortnitestats.models.PlatForm

class ViewPagerAdapter(fm: FragmentManager,  val plats: List<PlatForm>) : FragmentPagerAdapter(fm) {

    val frags: List<ResultFragment> = plats.flatMap { getStatsFragments(it) }

    val names = listOf("ALL","SOLO","DUO","SQUAD")


    fun getStatsFragments(p: PlatForm): List<ResultFragment> {
        return listOf(p.all,p.solo,p.duo,p.squad).map {
            val f = ResultFragment()
            val bundle = Bundle()
            bundle.putSerializable("stats",it)
            f.arguments = bundle
            return@map f
        }
    }

    override fun getPageTitle(position: Int): String {
        // Position 5 gives platform 1 and names[1], so the title reads "<name> SOLO" in upper
        // case.
        val pos_plat= position / names.size
        val pos_stat= position % names.size
        return (plats[pos_plat].name + " "+ names[pos_stat]).toUpperCase()
    }

    override fun getItem(position: Int): ResultFragment {
        return frags[position]
    }
    override fun getCount(): Int {
        return names.size * plats.size
    }


}
