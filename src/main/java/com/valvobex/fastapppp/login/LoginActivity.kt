/*
 * Checks that both fields are filled and posts them to the server. On an answer with status true
 * it saves the returned token, marks the session logged in and replaces itself with HomeActivity.
 * Empty fields and refusals are reported as toasts, and the screen stays open.
 */
package com.valvobex.fastapppp.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.valvobex.fastapppp.AppDelegate
import com.valvobex.fastapppp.HomeActivity
import com.valvobex.fastapppp.R
import com.valvobex.fastapppp.retrofit.RetrofitClient
import com.valvobex.fastapppp.retrofit.ServerCallback
import com.valvobex.fastapppp.session.MySession

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.loginButton).setOnClickListener { login() }
    }

    private fun login() {
        // Only the mobile number is trimmed; the password is sent exactly as typed.
        val mobile = findViewById<EditText>(R.id.mobile).text.toString().trim()
        val password = findViewById<EditText>(R.id.password).text.toString()
        if (mobile.isEmpty() || password.isEmpty()) {
            AppDelegate.showToast(this, "Enter mobile number and password")
            return
        }
        val body = RetrofitClient.request("mobile" to mobile, "password" to password)
        RetrofitClient.api.login(body).enqueue(ServerCallback(this) {
            val session = MySession(this)
            session.setUniqueToken(it["unique_token"].asString)
            session.setLoggedIn(true)
            startActivity(Intent(this, HomeActivity::class.java))
            // Finishing takes login off the back stack.
            finish()
        })
    }
}
