/*
 * Binds a list of labelled Stats to RecyclerView rows that reuse the stats_item layout. Each row's
 * view comes from the inflate helper in the search package, and onBindViewHolder writes six fields
 * of the pair's Stats into it.
 */
package com.quarira.fortnitestats.result

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.Stats
import com.quarira.fortnitestats.search.inflate

class StatsAdapter(private val items: List<Pair<String, Stats>>) : RecyclerView.Adapter<StatsAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the Stats half of the pair is bound, and numbers use plain toString. So 12345 stays
        // "12345", unlike the grouped text in ResultFragment.
        val it = items[position]
        holder.itemView.findViewById<TextView>(R.id.score).text = it.second.score.toString()
        holder.itemView.findViewById<TextView>(R.id.kills).text = it.second.kills.toString()
        holder.itemView.findViewById<TextView>(R.id.wins).text = it.second.wins.toString()
        holder.itemView.findViewById<TextView>(R.id.games).text = it.second.matches.toString()
        holder.itemView.findViewById<TextView>(R.id.kd).text = it.second.kd.toString()
        holder.itemView.findViewById<TextView>(R.id.timePlayed).text = it.second.timePlayed

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.stats_item))
    }

    override fun getItemCount(): Int {
        return items.size

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
