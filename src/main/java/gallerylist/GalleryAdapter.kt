/*
 * Shows gallery items as a grid or list of cover thumbnails. The owner swaps in a whole new list
 * through galleryList and must then notify the adapter itself, because nothing here signals the
 * change. Each row's image is fetched asynchronously from a URL built from the constructor's base
 * address and the item's cover path.
 */
package gallerylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGalleryListBinding
import app.home.ClickDispatcher
import com.squareup.picasso.Picasso as PictureLoader
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse

class GalleryAdapter(private val imageBaseUrl: String) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    /**
     * Replaced as a whole, never edited in place, and getItemCount reads its size directly.
     */
    var galleryList: List<GalleryApiResponse>
    var listener: OnItemClickListener? = null

    init {
        galleryList = listOf()
    }


    inner class GalleryViewHolder(val binding: ItemGalleryListBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            // Attached once per holder when it is created, not on every bind, so a recycled row
            // keeps the same dispatcher.
            binding.rootView.setOnClickListener(ClickDispatcher(this@GalleryAdapter, this, 1))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(galleryApiResponse: GalleryApiResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(ItemGalleryListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // A base of host and a cover of a.jpg load host/storage/a.jpg. The gray placeholder shows
        // until the image arrives.
        PictureLoader.get()
            .load(imageBaseUrl + "/storage/" + galleryList[position].cover)
            .placeholder(R.color.gray)
            .into(holder.binding.thumbIv, null)
    }

    override fun getItemCount(): Int {
        return galleryList.size
    }
}
