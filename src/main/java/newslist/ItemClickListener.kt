package newslist

import android.view.View

class ItemClickListener(
    private val adapter: NewsListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.let {
            // Reads the item at click time, using the position captured when the row was bound.
            it(adapter.currentList[position])
        }
    }
}
