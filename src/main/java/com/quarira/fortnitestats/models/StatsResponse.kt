/*
 * Stats reply with one nullable PlatForm each for pc, xb1 and ps4.
 */
package com.quarira.fortnitestats.models

data class StatsResponse(
    val pc: PlatForm?,
    val xb1: PlatForm?,
    val ps4: PlatForm?
)
