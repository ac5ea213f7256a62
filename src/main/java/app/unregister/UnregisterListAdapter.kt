/*
 * Shows unregistered users in a RecyclerView, one row each: doctor_id in the first text view, name
 * in the second. setItems replaces the backing list and redraws, onCreateViewHolder inflates
 * item_unregister and finds its two views by hand, and onBindViewHolder fills them by position.
 */
package app.unregister

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TwoTextBinding
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import tech.gartaro.medinc.cv.CustomTV

/**
 * Rows of unregistered users: the id they were given, and their name.
 */
class UnregisterListAdapter : RecyclerView.Adapter<UnregisterListAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is first called.
     */
    private var items: List<UnregisterItemApiResponse> = listOf()

    inner class ViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces every row; the fragment passes the whole list loaded so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: List<Any>) {
        // Generic types are erased, so this cast checks only that the argument is a List; each
        // element is cast when onBindViewHolder reads it.
        items = list as List<UnregisterItemApiResponse>
        // No changed range is known, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.firstTv.text = items[position].doctor_id
        holder.binding.secondTv.text = items[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unregister, parent, false)
        // missingId is set before each lookup, so the exception names the first view not found:
        // firstTv if it is absent, else secondTv.
        var missingId = R.id.firstTv
        val firstTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.firstTv)
        if (firstTv != null) {
            missingId = R.id.secondTv
            val secondTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.secondTv)
            if (secondTv != null) {
                return ViewHolder(TwoTextBinding(view as ConstraintLayout, firstTv, secondTv))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
