/*
 * Binds each Weapon to a row inflated from weapon_item: an asset image loaded by Picasso, a
 * background chosen by rarity, and labelled stat texts. The list is fixed when the adapter is
 * built. The ViewHolder stores no view references, so every bind looks its views up again with
 * findViewById.
 */
package com.quarira.fortnitestats.weapons

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.Weapon
import com.quarira.fortnitestats.search.inflate
import com.squareup.picasso.Picasso

class WeaponsListAdapter(val weapons: List<Weapon>) : RecyclerView.Adapter<WeaponsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.weapon_item))
    }

    override fun getItemCount() = weapons.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val weapon = weapons[position]
        with(holder.itemView) {

            // The path uses the raw name, so a weapon named "Scar" loads weapons/Scar.png. The
            // file name must match the name exactly, including case and spaces.
            Picasso.get().load("file:///android_asset/weapons/" + weapon.name + ".png")
                .into(findViewById<ImageView>(R.id.image))

            // Rarity is lowercased before matching, so "Epic" and "EPIC" both match. Any other
            // value sets no background and leaves the image's existing background as it was.
            when (weapon.rarity.toLowerCase()) {
                "common" -> findViewById<ImageView>(R.id.image).setBackgroundResource(R.drawable.weapon_common_bg)
                "uncommon" -> findViewById<ImageView>(R.id.image).setBackgroundResource(R.drawable.weapon_uncommon_bg)
                "epic" -> findViewById<ImageView>(R.id.image).setBackgroundResource(R.drawable.weapon_epic_bg)
                "rare" -> findViewById<ImageView>(R.id.image).setBackgroundResource(R.drawable.weapon_rare_bg)
                "legendary" -> findViewById<ImageView>(R.id.image).setBackgroundResource(R.drawable.weapon_legendary_bg)
            }

            findViewById<TextView>(R.id.name).text = weapon.name

            // "assault_rifle" -> "Assault Rifle"
            findViewById<TextView>(R.id.type).text = weapon.type.split("_").joinToString(" ") {
                // capitalize upper-cases only the first character of each part. A double
                // underscore yields an empty part and therefore an extra space.
                it.capitalize()
            }

            findViewById<TextView>(R.id.rarity).text = "Rarity : " + weapon.rarity
            findViewById<TextView>(R.id.dps).text = "DPS : " + weapon.dps
            findViewById<TextView>(R.id.damage).text = "Damage : " + weapon.damage
            findViewById<TextView>(R.id.headshotDamage).text = "Headshot Damage : " + weapon.headshotdamage
            findViewById<TextView>(R.id.fireRate).text = "Fire Rate : " + weapon.firerate
            findViewById<TextView>(R.id.magazin).text = "Magazine : " + weapon.magsize
            findViewById<TextView>(R.id.reloadTime).text = "Reload Time : " + weapon.reloadtime
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
