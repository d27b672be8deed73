// Stand-in for the game server: okhttp's MockWebServer serving the app's calls from game_server.json.
// It checks app_key, logs in its accounts with new unique tokens, answers the home data and keeps
// device tokens and notification status per token; a refusal has status false and a message.
package gameserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valvobex.fastapppp.retrofit.RetrofitClient

import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object GameServer : Dispatcher() {
    private val data = Gson().fromJson(File("stubs/server/game_server.json").readText(), JsonObject::class.java)
    private val server = MockWebServer()
    private val started by lazy {
        server.setDispatcher(this)
        server.start(HttpUrl.get(RetrofitClient.BASE_URL).port())
    }
    /** The issued unique tokens. */
    val sessions: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val deviceTokens = ConcurrentHashMap<String, String>()
    val notificationStatus = ConcurrentHashMap<String, String>()

    /** Listens on RetrofitClient.BASE_URL's port, once a run. */
    fun start() = started

    /** A new unique token for an account's mobile number and password, else null. */
    fun login(mobile: String, password: String?): String? {
        val account = data["accounts"].asJsonObject[mobile]
        if (account == null || account.asString != password) return null
        return UUID.randomUUID().toString().also { sessions.add(it) }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = Gson().fromJson(request.body.readUtf8(), JsonObject::class.java)
        val token = body["unique_token"]?.asString ?: ""
        val call = request.path.substringAfterLast('/')
        val answer = when {
            body["app_key"]?.asString != data["app_key"].asString -> answer(false, "Unknown app key")
            call == "login" -> login(body["mobile"]?.asString ?: "", body["password"]?.asString)
                ?.let { answer(true, "Logged in").apply { addProperty("unique_token", it) } }
                ?: answer(false, "Wrong mobile number or password")
            token !in sessions -> answer(false, "Session expired, please log in again")
            call == "home_data" -> data["home"].asJsonObject.deepCopy().apply { addProperty("status", true) }
            call == "send_device_token" -> answer(true, "Device token saved").also { deviceTokens[token] = body["fcm_token"].asString }
            call == "notification_status" -> answer(true, "Saved").also { notificationStatus[token] = body["status"].asString }
            else -> answer(false, "Unknown call $call")
        }
        return MockResponse().setBody(answer.toString())
    }

    private fun answer(status: Boolean, message: String) = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
    }
}
