/*
 * Gathers UI helpers: a long snackbar, closing the drawer at the start edge, and reading by
 * reflection the two checked-change listeners a Chip holds.
 */
package com.valvobex.fastapppp

import android.view.View
import android.widget.CompoundButton

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar

object Extensions {
    fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

/** Closes the home drawer, which opens from the start edge. */
fun DrawerLayout.closeDrawer() = closeDrawer(GravityCompat.START)

/** The listener that a ChipGroup sets (a private field). */
val Chip.onCheckedChangeListenerInternal: CompoundButton.OnCheckedChangeListener?
    get() = listenerField(Chip::class.java, "onCheckedChangeListenerInternal")

/** The listener set with setOnCheckedChangeListener (a private field). */
val Chip.onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
    get() = listenerField(CompoundButton::class.java, "mOnCheckedChangeListener")

/**
 * Looks the field up on the class that declares it, because getDeclaredField does not search
 * superclasses. A missing field throws NoSuchFieldException, and a value of another type throws
 * ClassCastException.
 */
private fun Chip.listenerField(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?
