/*
 * Declares activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp.bt_engine

import androidx.appcompat.app.AppCompatActivity

class BtTimeActivity : AppCompatActivity()
class ToperHistoryActivity : AppCompatActivity()
