/*
 * Shows a player's name and a tabbed pager of stats pages, reading both from the launching
 * intent's extras. onCreate pulls the "stats" list of PlatForm and the "name" string, then
 * installs a ViewPagerAdapter on the pager. It then links the TabLayout to that pager so the tabs
 * take the pager's page titles.
 */
package com.quarira.fortnitestats.result

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.PlatForm

class ResultActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        window.setBackgroundDrawableResource(R.drawable.bg)
        // The "stats" extra must hold a List<PlatForm>, and a missing extras bundle throws here.
        val plats = intent.extras!!["stats"] as List<PlatForm>

        findViewById<TextView>(R.id.username).text = intent.extras!!.getString("name")


        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page count and titles.
        withViewPager(plats)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.pager))
    }


    private fun withViewPager(plats: List<PlatForm>) {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, plats)
    }



    private fun withRecycleView(plats: List<PlatForm>) {

        findViewById<RecyclerView>(R.id.list).adapter = StatsAdapter(plats.flatMap {
            val name = it.name.toUpperCase()
            listOf("All $name" to it.all, "Solo $name" to it.solo, "Duo $name" to it.duo, "Squad $name" to it.squad)
        })
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }
}
