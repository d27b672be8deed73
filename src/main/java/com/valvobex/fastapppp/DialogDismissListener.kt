/*
 * Click listener that closes the AlertDialog it was given; every action code, 0 through 8 and any
 * other value, takes the same path and only dismisses it.
 */
package com.valvobex.fastapppp

import android.view.View

import androidx.appcompat.app.AlertDialog

class DialogDismissListener(private val dialog: AlertDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action value never changes the outcome, so any Int can be passed without adding a
        // branch.
        when(action) {
            0 -> { dialog.dismiss() }

            1 -> { dialog.dismiss() }

            2 -> { dialog.dismiss() }

            3 -> { dialog.dismiss() }

            4 -> { dialog.dismiss() }

            5 -> { dialog.dismiss() }

            6 -> { dialog.dismiss() }

            7 -> { dialog.dismiss() }

            8 -> { dialog.dismiss() }

            else -> { dialog.dismiss() }
        }
    }
}
