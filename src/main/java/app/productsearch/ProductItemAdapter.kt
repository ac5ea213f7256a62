/*
 * Sets up ProductListAdapter for product rows with a DiffUtil callback, so list updates touch only
 * rows that changed.
 */
package app.productsearch

import app.ui.adapter.ProductListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.ProductItemBinding as ItemProductBinding
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

class ProductItemAdapter(
    val callback: (Int) -> Unit
) : ProductListAdapter<ProductItemEntity, ItemProductBinding>(
    diffCallback = object : DiffUtil.ItemCallback<ProductItemEntity>() {
        override fun areItemsTheSame(
            oldItem: ProductItemEntity,
            newItem: ProductItemEntity
        ): Boolean {
            // A matching id marks the same product, so an edited product's row is updated in place
            // rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductItemEntity,
            newItem: ProductItemEntity
        ): Boolean {
            // Uses the entity's equals, so what counts as a change depends on that implementation.
            return oldItem == newItem
        }
    }
) {
    var query: String = ""
}
