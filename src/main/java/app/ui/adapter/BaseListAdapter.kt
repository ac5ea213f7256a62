/*
 * Generic list adapter base: subclasses supply only a binding factory and a per-item bind step.
 * Holders wrap the binding, and each bind looks the item up by position before handing both to
 * bindItem.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<T, V: ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>): ListAdapter<T, RecyclerView.ViewHolder>(
    diffCallback) {

    abstract fun createBinding(parent: ViewGroup): V

    abstract fun bindItem(binding: V, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding(parent)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here wraps every binding in a
        // BindingViewHolder.
        val binding = (holder as BindingViewHolder<V>).binding
        val item = getItem(position)
        bindItem(binding, item, position)
    }
}
