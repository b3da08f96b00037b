/*
 * Builds a screen that lists weapons. When the view is created, it reads a JSON file from the
 * app's assets and parses it with Gson into Weapon objects. The weapons are then sorted by type
 * and passed to WeaponsListAdapter, which shows them in a vertical RecyclerView.
 */
package com.quarira.fortnitestats.weapons

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.Weapon
import com.google.gson.Gson

class WeaponsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.weapons_fragment, container, false)

        // context!! throws if the fragment is not attached. A missing asset makes open throw, and
        // malformed JSON makes fromJson throw, so the view is never returned.
        val weaponsArray = Gson().fromJson(
            loadAssetTextAsString(context!!, "weapons.json"),
            Array<Weapon>::class.java
        )

        Log.i("WeaponsFragment", weaponsArray.size.toString())

        view.findViewById<RecyclerView>(R.id.weapons_list).adapter =
            WeaponsListAdapter(weaponsArray.sortedBy { it.type })
        view.findViewById<RecyclerView>(R.id.weapons_list).layoutManager =
            LinearLayoutManager(context)

        return view
    }

    private fun loadAssetTextAsString(context: Context, name: String): String {
        return context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
