/*
 * Serializable per-mode totals and placement counts.
 */
package com.quarira.fortnitestats.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Stats(
    val kills: Int,
    val matches: Int,
    val timePlayed: String,
    val wins: Int,
    val score: Int,
    @SerializedName("k/d")
    val kd: Float,
    val top3: Int,
    val top5: Int,
    val top6: Int,
    val top10: Int,
    val top25: Int
): Serializable
