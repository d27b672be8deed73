/*
 * Declares activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp.common

import androidx.appcompat.app.AppCompatActivity

class ContactUs : AppCompatActivity()
class GameRates : AppCompatActivity()
class HtpActivity : AppCompatActivity()
