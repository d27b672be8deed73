/*
 * Handles three kinds of HomeActivity callbacks: bottom-navigation picks, swipe-to-refresh
 * gestures, and the completion of the Task that yields the FCM registration token. Navigation
 * picks open screens or reload home data. A refresh reloads the data and hides the spinner. A
 * non-empty token is packed with the app key, the session's unique token and a fixed "Prod"
 * environment tag into a JSON body, and that body is sent to the server, with the reply handled by
 * SendDeviceTokenCallback. All state is read from the activity passed in, so one instance can
 * serve all three roles.
 */
package com.valvobex.fastapppp

import android.content.ContentValues.TAG
import android.content.Intent
import android.util.Log
import android.view.MenuItem

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvobex.fastapppp.common.ContactUs
import com.valvobex.fastapppp.common.GameRates
import com.valvobex.fastapppp.retrofit.RetrofitClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.gtmatkanew.android.AppKeyHolderClass

class HomeCallbackListener(private val activity: HomeActivity) : SwipeRefreshLayout.OnRefreshListener,
    NavigationBarView.OnItemSelectedListener, OnCompleteListener<String> {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.ac_bids -> { activity.startActivity(Intent(activity, MyBidsActivity::class.java)) }

            R.id.ac_rates -> { activity.startActivity(Intent(activity, GameRates::class.java)) }

            // The wallet screen gets the activity's current transfer and withdraw status flags, so
            // it reflects whatever the last data load stored there.
            R.id.ac_transaction -> {
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("transfer_status", activity.transferStatus)
                intent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(intent)
            }

            // This item reloads the home data in place instead of opening a screen.
            R.id.ac_menu -> {
                activity.refreshData()
                // isRefreshing is cleared as soon as refreshData returns, so the spinner does not
                // follow any asynchronous work that refreshData may start.
                activity.swipetorefresh.isRefreshing = false
            }

            R.id.ac_more -> { activity.startActivity(Intent(activity, ContactUs::class.java)) }

            else -> {
                // Returning false tells NavigationBarView not to show an unknown item as selected.
                return false
            }
        }
        return true
    }

    override fun onRefresh() {
        activity.refreshData()
        activity.swipetorefresh.isRefreshing = false
    }

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w(TAG, "Fetching FCM registration token failed", task.exception)
        } else {
            val token: String? = task.result
            println("++++++token $token")
            // A null or empty token is dropped and nothing is sent, so no request goes out until a
            // real token arrives.
            if (token != null && token != "") {
                val jsonObject = JsonObject()
                jsonObject.addProperty("app_key", AppKeyHolderClass.appKey)
                jsonObject.addProperty("env_type", "Prod")
                jsonObject.addProperty("unique_token", activity.getSession().getUniqueToken())
                jsonObject.addProperty("fcm_token", token)
                RetrofitClient.api.sendDeviceToken(jsonObject).enqueue(SendDeviceTokenCallback(activity))
            }
        }
    }
}
