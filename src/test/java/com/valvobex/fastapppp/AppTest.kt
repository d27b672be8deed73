/*
 * Drives the app's screens under Robolectric against the local game server, which is started
 * before each test. The helpers find views by text, fill fields, start activities, pop started
 * intents and read toasts. waitFor idles the main looper until a server answer has been handled
 * there. home() logs a user in through the shared session preferences and returns the home screen
 * once its data or a refusal has arrived.
 */
package com.valvobex.fastapppp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import app.points.ui.PointRemoveClickListener
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.mt.mahadev.bating.SpDpTpActivity
import com.mt.mahadev.bating.SpDpTpPointsAdapter
import com.valvobex.fastapppp.login.LoginActivity
import com.valvobex.fastapppp.model.Result
import com.valvobex.fastapppp.session.MySession
import com.valvobex.fastapppp.transfer.PointWithdrawActivity
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun startServer() = GameServer.start()

    /** Runs the main looper until [done]: answers come from OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) = repeat(500) {
        // repeat is inline, so a return inside it leaves waitFor at once. The throwing also block
        // runs only when all 500 rounds fail, which takes about five seconds of 10 ms sleeps.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }.also { throw AssertionError("timed out") }

    private fun View.find(text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches case-insensitive substrings and skips views that are not
        // visible, so the exact-text filter below is needed. With two equal labels the first one
        // found wins, and no match throws NoSuchElementException.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { (it as TextView).text == text }
    }

    private fun Activity.tap(text: String) = window.decorView.find(text).performClick()

    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { findViewById<EditText>(it.first).setText(it.second) }

    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * Each call pops the next started intent, so checks must follow the order in which activities
     * were started. If none was started, the call fails.
     */
    private fun Activity.opened(type: Class<*>): Intent =
        shadowOf(this).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The launcher for a user with [token], once the server has answered. */
    private fun home(token: String = GameServer.login("9876543210", "play123")!!): HomeActivity {
        // Any activity context reaches the same session preferences that HomeActivity reads.
        val session = MySession(Robolectric.buildActivity(Activity::class.java).get())
        session.setUniqueToken(token)
        session.setLoggedIn(true)
        // A toast also ends the wait, so a refused token returns a home screen with empty fields.
        return start(HomeActivity::class.java).also { home -> waitFor { home.bettingStatus != "" || toast() != null } }
    }

    @Test
    fun startOpensLoginWhichOpensHomeOnlyWithTheRightPassword() {
        // Without a saved login, HomeActivity starts LoginActivity.
        start(HomeActivity::class.java).opened(LoginActivity::class.java)
        val login = start(LoginActivity::class.java)
        // An empty password is refused on the device, and a wrong one by the server.
        for ((password, message) in listOf("" to "Enter mobile number and password", "wrong" to "Wrong mobile number or password")) {
            login.fill(R.id.mobile to "9876543210", R.id.password to password)
            login.tap("Login")
            waitFor { toast() == message }
        }
        assertFalse(login.isFinishing)
        login.fill(R.id.password to "play123")
        login.tap("Login")
        waitFor { login.isFinishing }
        // The saved token must be one the server issued.
        assertTrue(MySession(login).getUniqueToken() in GameServer.sessions && MySession(login).isLoggedIn())
        login.opened(HomeActivity::class.java)
    }

    @Test
    fun homeDataFillsFieldsAndListsForAKnownTokenOnly() {
        assertEquals("", home("not-issued").bettingStatus)
        assertEquals("Session expired, please log in again", toast())
        // Without the reset, the old toast would end home()'s wait before the second answer
        // arrives.
        ShadowToast.reset()
        val home = home()
        // The order is transfer, withdraw and betting status, Telegram number, minimum and maximum
        // transfer, and contact number.
        assertEquals("1 1 1 +919876500001 100 50000 +919876500002", listOf(home.transferStatus, home.withdrawStatus,
            home.bettingStatus, home.telegramNumber, home.minTransfer, home.Max_Transfer, home.getContactNumber()).joinToString(" "))
        assertEquals(1, home.binding.homeContent.secondTabList.count)
        home.binding.homeContent.firstTabList.performItemClick(null, 0, 0)
        val bids = home.opened(SpDpTpActivity::class.java)
        // This is the name Morning Market and the id 1, joined by a space.
        assertEquals("Morning Market 1", bids.getStringExtra("game_name") + " " + bids.getStringExtra("game_id"))
    }

    @Test
    fun bottomBarOpensTransactionsWithStatusesAndRefusesUnknownItem() {
        val home = home()
        // Setting selectedItemId runs the item-selected listener as a tap would.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.ac_transaction
        val wallet = home.opened(WalletActivity::class.java)
        assertEquals("1 1", wallet.getStringExtra("transfer_status") + " " + wallet.getStringExtra("withdraw_status"))
        assertFalse(HomeCallbackListener(home).onNavigationItemSelected(RoboMenuItem(12345)))
    }

    @Test
    fun tabsFollowTheBettingStatus() {
        val home = home()
        val content = home.binding.homeContent
        // Gives the visibility of the market list, the second list, the betting section and the
        // drawer's betting items, in that order.
        fun shown() = listOf(content.firstTabList, content.secondTabList, content.bettingSection,
            home.binding.menuLayout.bettingItem).map { it.visibility == View.VISIBLE }
        content.secondTab.performClick()
        assertEquals(listOf(false, true, false, true), shown())
        content.firstTab.performClick()
        assertEquals(listOf(true, false, true, true), shown())
        home.bettingStatus = "0"
        content.firstTab.performClick()
        // Betting status 0 keeps the market list but hides both betting grids.
        assertEquals(listOf(true, false, false, false), shown())
    }

    @Test
    fun homeActionsWithdrawDialTelegramAndDialog() {
        val home = home()
        home.tap("Withdraw")
        val withdraw = home.opened(PointWithdrawActivity::class.java)
        assertEquals("100 50000 1", listOf("min_transfer", "max_transfer", "withdraw_status").joinToString(" ") { withdraw.getStringExtra(it)!! })
        home.tap("Notice")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.find("Close").performClick()
        assertFalse(dialog.isShowing)
        // The drawer opens without animation, so its buttons are visible to find at once.
        home.getDrawer().openDrawer(GravityCompat.START, false)
        home.tap("Call")
        // Call dials the contact number from home_data.
        assertEquals("${Intent.ACTION_DIAL} tel:+919876500002", shadowOf(home).nextStartedActivity.run { "$action $data" })
        home.telegramNumber = ""
        home.tap("Telegram")
        // waitFor { true } idles the main looper once, letting the message appear before it is
        // looked up.
        waitFor { true }
        assertTrue(home.window.decorView.find("Telegram Number is not available").isShown)
    }

    private fun HomeActivity.confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { isFinishing }
    }

    @Test
    fun logoutReachesLoginInEnglishAndBackPressExits() {
        val home = home()
        home.getDrawer().openDrawer(GravityCompat.START, false)
        home.tap("Logout")
        home.confirm()
        home.opened(LoginActivity::class.java)
        assertFalse(home.getSession().isLoggedIn())
        // Logging out also stores en as the language code.
        assertEquals("en", home.getSession().prefs.getString("LANGUAGE_CODE", null))
        val exiting = home()
        exiting.onBackPressed()
        // Back with the drawer closed only asks; the activity finishes after Yes.
        assertFalse(exiting.isFinishing)
        exiting.confirm()
    }

    @Test
    fun pushTokenFromSuccessfulTaskAndNotificationSwitchReachServer() {
        val home = home()
        val token = home.getSession().getUniqueToken()
        waitFor { GameServer.deviceTokens[token] != null }
        val sent = GameServer.deviceTokens[token]
        assertEquals(FirebaseMessaging.getInstance().token.result, sent)
        // A failed task and an empty token must send nothing. The sleep gives a stray request time
        // to reach the server before the token is compared.
        HomeCallbackListener(home).onComplete(Tasks.forException(Exception("no network")))
        HomeCallbackListener(home).onComplete(Tasks.forResult(""))
        Thread.sleep(200)
        assertEquals(sent, GameServer.deviceTokens[token])
        for (on in listOf(false, true)) {
            home.findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = on
            // The default is the opposite of on, so only a written preference passes.
            assertEquals(on, home.getSession().prefs.getBoolean("NOTIFICATION", !on))
            waitFor { GameServer.notificationStatus[token] == if (on) "1" else "0" }
        }
        // The last toggle turns notifications on, so its confirmation is the latest toast.
        assertEquals("Notification Enabled", toast())
    }

    @Test
    fun chipListenerForwardsToTheChipsGroupAndOwnListener() {
        val chip = Chip(start(LoginActivity::class.java))
        chip.id = 7
        val group = ChipGroup(chip.context)
        group.isSingleSelection = true
        group.addView(chip)
        var checks = ""
        group.setOnCheckedChangeListener { _, id -> checks += "group $id " }
        chip.setOnCheckedChangeListener { _, checked -> checks += "chip $checked" }
        // Code 1 makes the listener call the group's internal listener first and the chip's own
        // listener second, as the joined order shows.
        HomeCheckedListener(chip, 1).onCheckedChanged(chip, true)
        assertEquals("group 7 chip true", checks)
    }

    @Test
    fun pointRowsAreRemovedByTheirButtonAndTheTotalFollows() {
        val screen = start(SpDpTpActivity::class.java)
        // The first pair has no digits and is rejected with a toast; the other two total 10 plus
        // 25, which is 35.
        for ((digits, points) in listOf("" to "10", "128" to "10", "550" to "25")) {
            screen.fill(R.id.digits to digits, R.id.points to points)
            screen.tap("Add")
        }
        assertEquals("Enter digits and points", toast())
        val total = screen.findViewById<TextView>(R.id.total)
        assertEquals("Total points: 35", total.text)
        val list = screen.findViewById<ListView>(R.id.pointsList)
        // Removing row 0, the 128 row, leaves 550 with 25 points.
        list.adapter.getView(0, null, list).find("Remove").performClick()
        assertEquals(listOf(Result(digits = "550", points = "25")), screen.adapter.points)
        assertEquals("Total points: 25", total.text)
        val alone = SpDpTpPointsAdapter()
        alone.points.add(Result())
        // An adapter with no listener still removes its row.
        PointRemoveClickListener(alone, 0).onClick(null)
        assertEquals(0, alone.count)
    }
}
