/*
 * Holds one platform's name and its Stats for solo, duo, squad and all modes.
 */
package com.quarira.fortnitestats.models

import java.io.Serializable

data class PlatForm(
    var name:String,
    val solo: Stats,
    val duo: Stats,
    val squad: Stats,
    val all: Stats
) : Serializable
