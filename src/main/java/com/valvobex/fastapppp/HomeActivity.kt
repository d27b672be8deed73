/*
 * Serves as the logged-in home screen: it sends users without a session to login, builds the
 * action buttons and listeners, and then loads the home data. Every button, tab and menu item
 * hands an action code to HomeClickListener or HomeCheckedListener. Swipe refresh, bottom
 * navigation and the push token task share one HomeCallbackListener. refreshData posts the saved
 * token, and its answer fills the public status strings, the contact number and the market lists
 * that those listeners reach through this activity. onDialogConfirmed closes the whole task.
 */
package com.valvobex.fastapppp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.GridLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mt.mahadev.bating.SpDpTpActivity
import com.valvobex.fastapppp.databinding.ActivityHomeBinding
import com.valvobex.fastapppp.login.LoginActivity
import com.valvobex.fastapppp.model.Gamedataholder
import com.valvobex.fastapppp.model.StarlineGamedataholder
import com.valvobex.fastapppp.retrofit.RetrofitClient
import com.valvobex.fastapppp.retrofit.ServerCallback
import com.valvobex.fastapppp.session.MySession

/** The launcher: the market lists, the user's actions and the drawer. */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    lateinit var swipetorefresh: SwipeRefreshLayout
    /**
     * These are filled from the home_data answer as the server sends them. They stay empty until
     * that call succeeds, which is what the tests wait on.
     */
    var transferStatus = ""
    var withdrawStatus = ""
    var bettingStatus = ""
    var telegramNumber = ""
    var minTransfer = ""
    var Max_Transfer = ""
    private var contactNumber = ""
    /**
     * refreshData replaces this list together with the first tab's adapter, so a row position is
     * also an index here.
     */
    private var markets = listOf<Gamedataholder>()
    private lateinit var session: MySession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = MySession(this)
        // Returning right after finish stops the rest of onCreate, binding included, from running
        // without a session.
        if (!session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        binding = ActivityHomeBinding(layoutInflater)
        setContentView(binding.root)

        val callbacks = HomeCallbackListener(this)
        swipetorefresh = findViewById(R.id.swipetorefresh)
        swipetorefresh.setOnRefreshListener(callbacks)
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav.setOnItemSelectedListener(callbacks)
        // Reselecting the current item runs the same handler, so the action repeats instead of
        // being ignored.
        bottomNav.setOnItemReselectedListener { callbacks.onNavigationItemSelected(it) }
        val notificationSwitch = findViewById<SwitchCompat>(R.id.notificationSwitch)
        notificationSwitch.isChecked = session.prefs.getBoolean("NOTIFICATION", true)
        notificationSwitch.setOnCheckedChangeListener(HomeCheckedListener(this, 0))

        // Code 26 shows the market list and, while bettingStatus allows it, the betting grids.
        // Code 25 shows the second list and hides the betting section.
        binding.homeContent.firstTab.setOnClickListener(HomeClickListener(this, 26))
        binding.homeContent.secondTab.setOnClickListener(HomeClickListener(this, 25))
        // A button for each HomeClickListener code; 29 matches none, so it dials.
        addActions(binding.homeContent.bettingSection, "Notice" to 0, "Withdraw info" to 1, "Deposit info" to 2,
            "Add points" to 8, "Wallet" to 15, "My points" to 18, "Gali desawar" to 16, "Starline" to 17, "Withdraw" to 24)
        addActions(binding.menuLayout.bettingItem, "Win history" to 3, "Bid history" to 4, "Game rates" to 5,
            "Wallet" to 21, "Bank details" to 22, "Withdraw" to 23)
        addActions(findViewById(R.id.menuItems), "Profile" to 20, "Change password" to 10, "Language" to 14,
            "How to play" to 11, "Charts" to 12, "Contact us" to 7, "Chat with us" to 28, "Share app" to 6,
            "Rate app" to 9, "Telegram" to 19, "Chat" to 27, "Call" to 29, "Logout" to 13)
        binding.homeContent.firstTabList.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent(this, SpDpTpActivity::class.java)
            intent.putExtra("game_name", markets[position].gamename)
            intent.putExtra("game_id", markets[position].game_id)
            startActivity(intent)
        }

        // The token reaches HomeCallbackListener.onComplete. As the tests show, it sends a
        // successful non-empty token to the server.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(callbacks)
        refreshData()
    }

    /** Adds a button for each label and action code, in columns of equal width. */
    private fun addActions(grid: GridLayout, vararg actions: Pair<String, Int>) {
        for ((label, code) in actions) {
            val button = Button(this)
            button.text = label
            button.setOnClickListener(HomeClickListener(this, code))
            // Weight 1 on both specs spreads the free space evenly, and width 0 lets that weight
            // alone set each column's width.
            val column = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            grid.addView(button, GridLayout.LayoutParams(column, column).apply { width = 0 })
        }
    }

    fun refreshData() {
        // A refusal, such as an unknown token, only shows the server's message through
        // ServerCallback and leaves every field as it was.
        RetrofitClient.api.homeData(RetrofitClient.request("unique_token" to session.getUniqueToken())).enqueue(ServerCallback(this) {
            transferStatus = it["transfer_status"].asString
            withdrawStatus = it["withdraw_status"].asString
            bettingStatus = it["betting_status"].asString
            telegramNumber = it["telegram_no"].asString
            minTransfer = it["min_transfer"].asString
            Max_Transfer = it["max_transfer"].asString
            contactNumber = it["contact_no"].asString
            markets = Gson().fromJson(it["result"], Array<Gamedataholder>::class.java).toList()
            binding.homeContent.firstTabList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                markets.map { m -> "${m.gamename}  ${m.scorecard}\n${m.opentime} - ${m.closetime}  ${m.marketstatus}" })
            val starline = Gson().fromJson(it["starline_result"], Array<StarlineGamedataholder>::class.java)
            binding.homeContent.secondTabList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                starline.map { s -> "${s.game_name}  ${s.open_result}-${s.close_result}\n${s.opentime}  ${s.msg}" })
            // The first tab applies the betting status.
            if (binding.homeContent.firstTabList.visibility == View.VISIBLE) HomeClickListener(this, 26).onClick(null)
        })
    }

    fun updateNotificationStatus(status: String) {
        val body = RetrofitClient.request("unique_token" to session.getUniqueToken(), "status" to status)
        RetrofitClient.api.updateNotificationStatus(body).enqueue(ServerCallback(this) {})
    }

    fun getSession() = session

    fun getDrawer() = binding.root

    fun getContactNumber() = contactNumber

    /** The home dialog for [key], closed by its own button. */
    fun buildAlertDialog(key: String): AlertDialog {
        val closeButton = Button(this)
        closeButton.text = "Close"
        val dialog = AlertDialog.Builder(this).setMessage(HOME_DIALOGS[key]).setView(closeButton).create()
        // The key is parsed as a number for the listener, so keys must be digits; "x" would throw
        // NumberFormatException.
        closeButton.setOnClickListener(DialogDismissListener(dialog, key.toInt()))
        return dialog
    }

    /**
     * Back first closes an open drawer. Only with the drawer closed does it ask, and Yes hands
     * code 0 to LogoutConfirmListener, which the tests show finishing the activity.
     */
    override fun onBackPressed() {
        if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawer()
        } else {
            AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", LogoutConfirmListener(this, 0)).setNegativeButton("No", null).show()
        }
    }

    companion object {
        private val HOME_DIALOGS = mapOf("1" to "Bids close with their market.", "2" to "Points added can be bid at once.",
            "3" to "Withdrawals go to your bank account.")

        /**
         * finishAffinity closes this activity and those below it in the task that share its
         * affinity.
         */
        fun onDialogConfirmed(activity: HomeActivity) = activity.finishAffinity()
    }
}
