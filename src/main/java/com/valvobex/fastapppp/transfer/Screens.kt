/*
 * Declares activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp.transfer

import androidx.appcompat.app.AppCompatActivity

class PointWithdrawActivity : AppCompatActivity()
class UserWalletActivity : AppCompatActivity()
