package newslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val adapter: NewsListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.let {
            // Reads the item at click time, at the row's current position (the bound one outside a
            // list). A row being changed or removed has none and opens nothing.
            val position = (v?.parent as? RecyclerView)?.getChildAdapterPosition(v) ?: position
            if (position == RecyclerView.NO_POSITION) return
            it(adapter.currentList[position])
        }
    }
}
