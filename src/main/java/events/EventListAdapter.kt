package events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemEventListBinding
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse
import com.squareup.picasso.Picasso
import javax.inject.Inject

class EventListAdapter @Inject constructor(private val baseImageBaseUrl: String) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    /**
     * Filled from outside; callers append to it and notify the adapter themselves.
     */
    var events : MutableList<EventApiResponse> = ArrayList()

    inner class EventViewHolder(
            val binding: ItemEventListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder. adapterPosition is read at click time, so the reported event
            // matches the holder's current position.
            binding.root.setOnClickListener {
                // A row being changed or removed has no position and reports nothing.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onEventClick(events[adapterPosition])
            }
        }
    }

    var listener: OnEventClickListener? = null

    interface OnEventClickListener {
        fun onEventClick(data: EventApiResponse)
    }

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.binding.eventTitleTv.text = events[position].title
        holder.binding.eventDesTv.text= events[position].sub_title
        // Only non-empty pictures are loaded. The URL is baseImageBaseUrl plus picture, so "base/"
        // and "a.jpg" give "base/a.jpg".
        // A row without a picture shows none, not the one of the event it showed before.
        Picasso.get().cancelRequest(holder.binding.eventIv)
        holder.binding.eventIv.setImageDrawable(null)
        if (!events[position].picture.isNullOrEmpty()) {
            Picasso
                    .get()
                    .load(baseImageBaseUrl + events[position].picture)
                    .placeholder(R.color.gray)
                    .into(holder.binding.eventIv, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(ItemEventListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

}
