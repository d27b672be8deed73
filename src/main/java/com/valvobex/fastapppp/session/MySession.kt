/*
 * Keeps the login token and the logged-in flag in the private "session" preferences. Every
 * instance reads the same file, and the setters commit synchronously.
 */
package com.valvobex.fastapppp.session

import android.content.Context
import android.content.SharedPreferences

/** The logged-in user's session, kept in the app's preferences. */
class MySession(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    /**
     * Each instance has one editor, reused by every setter.
     */
    val editor: SharedPreferences.Editor = prefs.edit()

    fun getUniqueToken(): String = prefs.getString("UNIQUE_TOKEN", "") ?: ""

    fun setUniqueToken(token: String) = editor.putString("UNIQUE_TOKEN", token).commit()

    fun isLoggedIn() = prefs.getBoolean("LOGGED_IN", false)

    fun setLoggedIn(loggedIn: Boolean) = editor.putBoolean("LOGGED_IN", loggedIn).commit()
}
