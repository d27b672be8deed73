/*
 * Shared checked-change listener whose kind decides what target is. Kind 0 treats the target as
 * HomeActivity and saves and reports the notification switch. Any other kind treats the target as
 * a Chip and passes the event on to that chip's own listeners.
 */
package com.valvobex.fastapppp

import android.view.KeyEvent
import android.widget.CompoundButton

import com.google.android.material.chip.Chip

/**
 * target is cast according to kind, so pairing kind 0 with a non-HomeActivity target throws
 * ClassCastException on the first toggle.
 */
class HomeCheckedListener(private val target: KeyEvent.Callback, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity

                if (isChecked) {
                    val editor = activity.getSession().editor
                    editor.putBoolean("NOTIFICATION", isChecked)
                    // commit writes the preference synchronously, before the server status is
                    // updated with "1" for on or "0" for off.
                    editor.commit()
                    activity.updateNotificationStatus("1")
                    AppDelegate.showToast(activity, "Notification Enabled")
                } else {
                    val editor = activity.getSession().editor
                    editor.putBoolean("NOTIFICATION", false)
                    editor.commit()
                    activity.updateNotificationStatus("0")
                    AppDelegate.showToast(activity, "Notification Disabled")
                }
            }
            else -> {
                val chip = target as Chip
                // The internal listener runs first and receives the chip, then the user listener
                // receives the original buttonView.
                chip.onCheckedChangeListenerInternal?.onCheckedChanged(chip, isChecked)
                chip.onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
