/*
 * Lets the user build a list of digit and point rows for the market named in the intent, and shows
 * the rows' sum. The activity owns the input fields and the total, and SpDpTpPointsAdapter owns
 * the rows. addPoints appends to the adapter's list, redraws it and then fires the adapter's
 * listener, which re-sums the total.
 */
package com.mt.mahadev.bating

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.valvobex.fastapppp.AppDelegate
import com.valvobex.fastapppp.R
import com.valvobex.fastapppp.model.Result

/** Bids on one market (extras game_name, game_id): digits and points, with their total. */
class SpDpTpActivity : AppCompatActivity() {
    val adapter = SpDpTpPointsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points)
        title = intent.getStringExtra("game_name")
        findViewById<ListView>(R.id.pointsList).adapter = adapter
        adapter.pointsChangedListener = SpDpTpPointsAdapter.PointsChangedListener { showTotal() }
        findViewById<Button>(R.id.addButton).setOnClickListener { addPoints() }
        showTotal()
    }

    private fun addPoints() {
        val digits = findViewById<EditText>(R.id.digits)
        val points = findViewById<EditText>(R.id.points)
        if (digits.text.isBlank() || points.text.isBlank()) {
            AppDelegate.showToast(this, "Enter digits and points")
            return
        }
        adapter.points.add(Result(digits = digits.text.toString(), points = points.text.toString()))
        adapter.refresh()
        adapter.pointsChangedListener?.onPointsChanged()
    }

    private fun showTotal() {
        // Each row's points are parsed as Int and added up. Rows of 10 and 25 show "Total points:
        // 35", and an empty list shows 0.
        findViewById<TextView>(R.id.total).text = "Total points: ${adapter.points.sumOf { it.points!!.toInt() }}"
    }
}
