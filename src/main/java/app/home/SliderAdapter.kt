/*
 * Shows home-screen slider images in a RecyclerView, loading each banner from the storage path
 * under imageBaseUrl. Taps go through ClickDispatcher case 0, which passes the slider at the
 * holder's current position to callback.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoImageBinding
import java.util.Objects
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.home.HomeApiSlider
import com.squareup.picasso.Picasso

class SliderAdapter(
    val imageBaseUrl: String,
    val callback: (HomeApiSlider) -> Unit
) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself; the caller must trigger the
     * refresh.
     */
    var sliders: List<HomeApiSlider> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_image, parent, false)
        Objects.requireNonNull(view, "rootView")
        val imageView = view as ImageView
        // The single inflated ImageView fills both binding slots, so firstIv (holder root and
        // click target) and secondIv (Picasso target) are the same view.
        val binding = TwoImageBinding(imageView, imageView)
        return SliderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sliders.size
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        // For a base X and a banner a.jpg, the image URL becomes X/storage/a.jpg.
        Picasso.get()
            .load("$imageBaseUrl/storage/${sliders[position].banner}")
            .into(holder.binding.secondIv, null)
    }

    inner class SliderViewHolder(var binding: TwoImageBinding) : RecyclerView.ViewHolder(binding.firstIv) {
        init {
            // The listener is registered once per holder. Because the dispatcher reads the
            // position at click time, a recycled holder still reports the slider it currently
            // shows.
            binding.firstIv.setOnClickListener(ClickDispatcher(this@SliderAdapter, this, 0))
        }
    }
}
