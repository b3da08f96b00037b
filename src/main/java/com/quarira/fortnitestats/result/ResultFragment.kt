/*
 * Renders one Stats object as a page of formatted numbers. ViewPagerAdapter puts the Stats in the
 * fragment's arguments under "stats", and the lazy property reads it on first use. That first use
 * is in onCreateView, which fills the stats_item layout with it.
 */
package com.quarira.fortnitestats.result

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.Stats
import java.text.NumberFormat

class ResultFragment : Fragment() {
    /**
     * Throws if arguments were not set before first access, or if the "stats" entry is not a
     * Stats.
     */
    val stats: Stats by lazy {
       arguments!!.getSerializable("stats") as  Stats
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.stats_item, container, false)
        // Counts use the default locale's number grouping, so 12345 shows as "12,345" in a US
        // locale.
        v.findViewById<TextView>(R.id.score).text = NumberFormat.getNumberInstance().format(stats.score)
        v.findViewById<TextView>(R.id.kills).text = NumberFormat.getNumberInstance().format(stats.kills)
        v.findViewById<TextView>(R.id.wins).text = NumberFormat.getNumberInstance().format(stats.wins)
        v.findViewById<TextView>(R.id.games).text = NumberFormat.getNumberInstance().format(stats.matches)
        // Rounds to two decimals, so a kd of 1.236 shows as "1.24".
        v.findViewById<TextView>(R.id.kd).text = String.format("%.2f",stats.kd)
        v.findViewById<TextView>(R.id.timePlayed).text = stats.timePlayed
        v.findViewById<TextView>(R.id.top3).text = NumberFormat.getNumberInstance().format(stats.top3)
        v.findViewById<TextView>(R.id.top5).text = NumberFormat.getNumberInstance().format(stats.top5)
        v.findViewById<TextView>(R.id.top6).text = NumberFormat.getNumberInstance().format(stats.top6)
        v.findViewById<TextView>(R.id.top10).text = NumberFormat.getNumberInstance().format(stats.top10)
        v.findViewById<TextView>(R.id.top25).text = NumberFormat.getNumberInstance().format(stats.top25)

        return v
    }
}
