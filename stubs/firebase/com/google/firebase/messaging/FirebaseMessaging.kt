// Stand-in for Firebase Cloud Messaging, which needs Google's servers: getInstance() and token, a random
// registration token kept for this install.
package com.google.firebase.messaging

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.util.UUID

class FirebaseMessaging {
    val token: Task<String>
        get() {
            val prefs = application().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            // Returns an already completed task, while Firebase's getToken task completes
            // asynchronously.
            return Tasks.forResult(token)
        }

    companion object {
        fun getInstance() = FirebaseMessaging()

        // No content provider hands the stand-in the app, so it asks the framework.
        private fun application() =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
