/*
 * Declares an activity with no body; when started, it shows an empty window.
 */
package com.valvobex.fastapppp.web

import androidx.appcompat.app.AppCompatActivity

class ChartDraw : AppCompatActivity()
