/*
 * Declares three activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp.profile

import androidx.appcompat.app.AppCompatActivity

class AddBankDetailsActivity : AppCompatActivity()
class PasswordBadloActivity : AppCompatActivity()
class ProfileDetails : AppCompatActivity()
