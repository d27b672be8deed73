package com.valvobex.fastapppp

import android.util.Log

import com.valvobex.fastapppp.retrofit.ServerCallback

/** Handles the answer to the push token registration. */
class SendDeviceTokenCallback(activity: HomeActivity) :
    ServerCallback(activity, { Log.i("SendDeviceToken", it["message"]?.asString ?: "Device token saved") })
