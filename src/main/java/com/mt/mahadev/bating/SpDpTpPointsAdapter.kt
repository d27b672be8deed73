/*
 * Backs the list of bid rows. The public points list is the data, refresh redraws it, and
 * pointsChangedListener carries a row change to whoever shows the total. Each row is a text view
 * plus a Remove button wired to PointRemoveClickListener with this adapter and the row's position.
 */
package com.mt.mahadev.bating

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.points.ui.PointRemoveClickListener
import com.valvobex.fastapppp.model.Result

/** The rows of digits and points that the user added, each with a remove button. */
class SpDpTpPointsAdapter : BaseAdapter() {
    fun interface PointsChangedListener {
        fun onPointsChanged()
    }

    val points = mutableListOf<Result>()
    var pointsChangedListener: PointsChangedListener? = null

    fun refresh() = notifyDataSetChanged()

    override fun getCount() = points.size

    override fun getItem(position: Int) = points[position]

    /**
     * Ids are positions, so they shift when an earlier row is removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = LinearLayout(parent.context)
        val text = TextView(parent.context)
        text.text = "${points[position].digits}    ${points[position].points} points"
        row.addView(text, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val removeButton = Button(parent.context)
        removeButton.text = "Remove"
        removeButton.setOnClickListener(PointRemoveClickListener(this, position))
        row.addView(removeButton)
        return row
    }
}
