/*
 * One weapon's details; image and reloadtime are Strings, while dps, damage, headshotdamage and
 * firerate are Floats.
 */
package com.quarira.fortnitestats.models

data class Weapon(
    val image: String,
    val name: String,
    val type: String,
    val rarity: String,
    val dps: Float,
    val damage: Float,
    val headshotdamage: Float,
    val firerate: Float,
    val magsize: Int,
    val reloadtime: String
)
