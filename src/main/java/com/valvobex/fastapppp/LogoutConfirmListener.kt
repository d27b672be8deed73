/*
 * Positive-button handler for HomeActivity dialogs. Action 0 passes the confirmation to
 * HomeActivity.onDialogConfirmed, and any other action logs the user out.
 */
package com.valvobex.fastapppp

import android.content.DialogInterface
import android.content.Intent

import com.valvobex.fastapppp.login.LoginActivity
import com.valvobex.fastapppp.session.MySession

class LogoutConfirmListener(private val activity: HomeActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action) {
            0 -> { HomeActivity.onDialogConfirmed(activity) }

            else -> {
                // The language is reset to English, both in stored preferences and in the running
                // app, before the logged-in flag is cleared.
                val editor = MySession(activity).editor
                editor.putString("LANGUAGE_CODE", "en")
                editor.commit()
                AppDelegate.setLanguage(activity, "en")
                activity.getSession().setLoggedIn(false)
                activity.getDrawer().closeDrawer()
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK, together with finishAffinity, leaves the login screen
                // as the only one, so Back cannot return to the home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }
    }
}
