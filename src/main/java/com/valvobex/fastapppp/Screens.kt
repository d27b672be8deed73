/*
 * Declares activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp

import androidx.appcompat.app.AppCompatActivity

class MyBidsActivity : AppCompatActivity()
class WalletActivity : AppCompatActivity()
class ChooseLanguageActivity : AppCompatActivity()
