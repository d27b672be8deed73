/*
 * Holds small helpers shared by the screens: a short toast, a language switch on a context's
 * resources and an SMS intent.
 */
package com.valvobex.fastapppp

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.net.toUri

import java.util.Locale

object AppDelegate {
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun setLanguage(context: Context, languageCode: String) {
        val config = context.resources.configuration
        // Sets the locale on the resources' configuration and applies it with updateConfiguration,
        // so strings looked up afterwards use the new language.
        config.setLocale(Locale(languageCode))
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** Opens a chat with [number] in the messaging app. */
    fun openChat(context: Context, number: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, "smsto:$number".toUri()))
    }
}
