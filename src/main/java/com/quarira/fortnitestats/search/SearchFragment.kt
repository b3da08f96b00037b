/*
 * Reads a player name, fetches that player's stats on a background thread, and on the main thread
 * either starts ResultActivity with the platforms found or shows a toast. fetchPlatforms returns
 * an empty list on HTTP 404, and search turns an IOException into null, so show can tell "not
 * found" from "no connection".
 */
package com.quarira.fortnitestats.search

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.google.gson.Gson
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.PlatForm
import com.quarira.fortnitestats.models.StatsResponse
import com.quarira.fortnitestats.result.ResultActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Looks a player up at the stats service and shows the result in ResultActivity.
 */
class SearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.search_fragment, container, false)
        val nameField = v.findViewById<EditText>(R.id.playerName)
        v.findViewById<Button>(R.id.search).setOnClickListener {
            val name = nameField.text.toString().trim()
            // The name is trimmed first, so a blank entry like " " shows the field error and sends
            // no request.
            if (name.isEmpty()) {
                nameField.error = getString(R.string.empty_name)
            } else {
                search(name)
            }
        }
        return v
    }

    // The request runs on its own thread; the answer is shown on the main thread.
    private fun search(name: String) {
        // The name is form-encoded and appended to the configured base URL, so "a b" becomes
        // "a+b".
        val url = getString(R.string.stats_url) + URLEncoder.encode(name, "UTF-8")
        Thread {
            val plats = try {
                fetchPlatforms(url)
            } catch (e: IOException) {
                null
            }
            // activity is null once the fragment is detached, and then the result is dropped.
            activity?.runOnUiThread { show(name, plats) }
        }.start()
    }

    /**
     * The player's platforms, each named after its key; empty for an unknown player.
     */
    private fun fetchPlatforms(url: String): List<PlatForm> {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            return emptyList()
        }
        val response = connection.inputStream.bufferedReader().use {
            Gson().fromJson(it, StatsResponse::class.java)
        }
        // Platforms absent from the response are dropped; the rest keep the order pc, xb1, ps4 and
        // get their key as their name.
        return listOfNotNull(
            response.pc?.apply { name = "pc" },
            response.xb1?.apply { name = "xb1" },
            response.ps4?.apply { name = "ps4" }
        )
    }

    private fun show(name: String, plats: List<PlatForm>?) {
        val context = context ?: return
        if (plats.isNullOrEmpty()) {
            val message = if (plats == null) R.string.no_connection else R.string.not_found
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            // The list is wrapped in an ArrayList so it goes into the intent as a Serializable
            // extra.
            startActivity(
                Intent(context, ResultActivity::class.java)
                    .putExtra("stats", ArrayList(plats))
                    .putExtra("name", name)
            )
        }
    }
}
