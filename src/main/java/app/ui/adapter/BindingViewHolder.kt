/*
 * Holds a non-null view binding and uses its root as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T : ViewBinding?>(val binding: T &
Any) : RecyclerView.ViewHolder(
    binding.root
)
