/*
 * Builds the one Retrofit client for the game server and the JSON bodies it sends. Callers build a
 * body with request, enqueue an ApiService call and pass a ServerCallback, whose onOk sees only
 * answers with status true.
 */
package com.valvobex.fastapppp.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.JsonObject
import com.gtmatkanew.android.AppKeyHolderClass
import com.valvobex.fastapppp.AppDelegate

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The game server's calls; answers carry "status" and "message". */
interface ApiService {
    @POST("login") fun login(@Body body: JsonObject): Call<JsonObject>
    @POST("home_data") fun homeData(@Body body: JsonObject): Call<JsonObject>
    @POST("notification_status") fun updateNotificationStatus(@Body body: JsonObject): Call<JsonObject>
    @POST("send_device_token") fun sendDeviceToken(@Body body: JsonObject): Call<JsonObject>
}

object RetrofitClient {
    /** The game server; its stand-in listens here. */
    const val BASE_URL = "http://localhost:8089/api/"

    /**
     * Retrofit needs the base URL to end with a slash; the relative paths such as login then
     * resolve under api/.
     */
    val api: ApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        // Answers are handled on the main thread, as on a device.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)

    /** A request with the app key, the environment and [values]. */
    fun request(vararg values: Pair<String, String>) = JsonObject().apply {
        addProperty("app_key", AppKeyHolderClass.appKey)
        addProperty("env_type", "Prod")
        // Values are added last, so one named app_key or env_type replaces the default. For
        // example, request("unique_token" to "t") gives app_key, env_type Prod and unique_token t.
        for ((name, value) in values) addProperty(name, value)
    }
}

/** Hands an answer with status true to [onOk], shows a refusal's message and logs a failure. */
open class ServerCallback(private val context: Context, private val onOk: (JsonObject) -> Unit) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        // A non-2xx answer has a null body, so a 404 toasts "Server error 404". A body without
        // status true toasts its own message.
        if (body?.get("status")?.asBoolean == true) onOk(body)
        else AppDelegate.showToast(context, body?.get("message")?.asString ?: "Server error ${response.code()}")
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Network failures are only logged: no toast appears and onOk never runs.
        Log.w("RetrofitClient", "Request to the game server failed", t)
    }
}
