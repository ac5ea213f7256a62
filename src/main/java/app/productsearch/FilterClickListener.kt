/*
 * Single-select click handler for one filter row: an unselected item becomes the only selected
 * item, the adapter's callback receives it, and every row is rebound.
 */
package app.productsearch

import android.view.View
import tech.gartaro.medinc.localedb.entity.ProductFilterTypeEntity

class FilterClickListener(
    private val item: ProductFilterTypeEntity,
    private val adapter: ProductFilterAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!item.isSelected) {
            adapter.currentList.forEach { it.isSelected = false }
            item.isSelected = true
            adapter.callback(item)
            adapter.notifyDataSetChanged()


        }

    }
}
