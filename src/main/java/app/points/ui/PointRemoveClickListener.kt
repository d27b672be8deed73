package app.points.ui

import android.view.View
import com.mt.mahadev.bating.SpDpTpPointsAdapter

/** Removes the point at [position] from the adapter and notifies the screen. */
class PointRemoveClickListener(val adapter: SpDpTpPointsAdapter,
                               val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Position is fixed at construction; removeAt throws when it is out of range.
        adapter.points.removeAt(position)
        adapter.refresh()
        // Skipped when no listener is set.
        adapter.pointsChangedListener?.onPointsChanged()
    }
}
