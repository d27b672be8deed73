/*
 * Starts HomeActivity against the game server. If it started another activity, such as login when
 * no session is saved, the test builds that activity from its intent. It then draws the screen
 * into target/screenshot.png.
 */
package com.valvobex.fastapppp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

import gameserver.GameServer

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.FileOutputStream

/** The README's start: the launcher against the game server stand-in, and a screenshot of what it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        GameServer.start()
        var shown: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(shown).nextStartedActivity?.let {
            shown = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        val view = shown.window.decorView
        // The decor view already has a size because setup laid it out, and native graphics mode
        // makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target folder must exist, or FileOutputStream throws FileNotFoundException.
        FileOutputStream("target/screenshot.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
