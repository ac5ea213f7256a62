package app.dispatch

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.unregister.UnregisterListFragment
import tech.gartaro.medinc.R

/**
 * Toolbar menu clicks; kind 10 is the unregistered list, whose search item opens the search bar.
 */
class DispatchAdapter(private val target: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as UnregisterListFragment
        if (item.itemId == R.id.searchMenu) {
            fragment.binding!!.topAppBarL.searchLL.visibility = View.VISIBLE
        }
        // Every menu click is reported as handled.
        return true
    }
}
