/*
 * RecyclerView adapter for filter chips that inflates each row itself and shows the entity's name.
 * Selected rows are white text on blue and the others are black text on a gray outline. The
 * FilterClickListener attached to each row makes the clicked item the only selected one and
 * reports it through callback.
 */
package app.productsearch

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import app.ui.adapter.BaseListAdapter
import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomTV
import tech.gartaro.medinc.localedb.entity.ProductFilterTypeEntity

class ProductFilterAdapter(
    val callback: (ProductFilterTypeEntity) -> Unit
) :
    BaseListAdapter<ProductFilterTypeEntity, FrameTextBinding>(object :
        DiffUtil.ItemCallback<ProductFilterTypeEntity>() {
        /**
         * Both the identity check and the content check use ==, so the entity's equals alone
         * decides whether DiffUtil treats a row as unchanged.
         */
        override fun areItemsTheSame(
            oldItem: ProductFilterTypeEntity,
            newItem: ProductFilterTypeEntity
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ProductFilterTypeEntity,
            newItem: ProductFilterTypeEntity
        ) = oldItem == newItem

    }) {
    override fun createBinding(parent: ViewGroup): FrameTextBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_filter_type, parent, false)
        // If the text view is missing, this fails at once with the resource name in the message
        // rather than failing later on a null reference.
        val textTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.drugFilterTypeNameTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.drugFilterTypeNameTv)
            )
        // The root view is cast to FrameLayout, so the layout's root element must be a
        // FrameLayout.
        return FrameTextBinding(view as FrameLayout, textTv)
    }

    override fun bindItem(
        binding: FrameTextBinding,
        item: ProductFilterTypeEntity,
        position: Int
    ) {

        binding.textTv.text = item.name
        // Each bind attaches a new listener, so a recycled view always acts on the item it
        // currently shows.
        binding.textTv.setOnClickListener(FilterClickListener(item, this))
        if (item.isSelected) {
            binding.textTv.setTextColor(Color.WHITE)
            binding.textTv.setBackgroundResource(R.drawable.bg_blue_rounded_20)
        } else {
            binding.textTv.setTextColor(Color.BLACK)
            binding.textTv.setBackgroundResource(R.drawable.bg_stroke_gray_rounded_20)
        }

    }

}
