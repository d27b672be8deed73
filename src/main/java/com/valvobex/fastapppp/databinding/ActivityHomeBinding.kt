/*
 * Binds the home layout by hand. The root is inflated once, and each nested binding looks its
 * views up by id from that same root, so these ids must be unique across the whole layout.
 */
package com.valvobex.fastapppp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ListView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.valvobex.fastapppp.R

// Hand-written view bindings of activity_home.xml, with the views that the home listeners use.

class ActivityHomeBinding(inflater: LayoutInflater) {
    /**
     * The cast needs the layout's root to be a DrawerLayout; any other root throws
     * ClassCastException.
     */
    val root = inflater.inflate(R.layout.activity_home, null) as DrawerLayout
    val homeContent = ContentHomeBinding(root)
    val menuLayout = MenuLayoutBinding(root)
}

class ContentHomeBinding(root: View) {
    val firstTab: TextView = root.findViewById(R.id.firstTab)
    val secondTab: TextView = root.findViewById(R.id.secondTab)
    val firstTabList: ListView = root.findViewById(R.id.firstTabList)
    val secondTabList: ListView = root.findViewById(R.id.secondTabList)
    val bettingSection: GridLayout = root.findViewById(R.id.bettingSection)
}

class MenuLayoutBinding(root: View) {
    val bettingItem: GridLayout = root.findViewById(R.id.bettingItem)
}
