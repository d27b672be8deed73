/*
 * Declares activities with no body; when started, each shows an empty window.
 */
package com.valvobex.fastapppp.realtask

import androidx.appcompat.app.AppCompatActivity

class GalidesawarGameActivity : AppCompatActivity()
class RealStarlineActivity : AppCompatActivity()
