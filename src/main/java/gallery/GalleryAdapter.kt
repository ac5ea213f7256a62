/*
 * RecyclerView adapter that shows GalleryImageItem thumbnails, each loaded through Picasso with a
 * gray placeholder from an address built out of imageBaseUrl, "/storage/" and the item's url.
 * setItems does not notify, so callers must call notifyDataSetChanged themselves after it. A tap
 * on a cell passes its position and the whole current list to the listener.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemGalleryListBinding

import com.squareup.picasso.Picasso

import javax.inject.Inject

import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryImageItem

class GalleryAdapter @Inject constructor(val imageBaseUrl: String) :
    RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {
    @JvmField var items: List<GalleryImageItem> = listOf()
    @JvmField var listener: OnImageClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGalleryListBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // For example, base B and url "a.jpg" give "B/storage/a.jpg"; a base that ends in "/"
        // gives "//" before storage.
        val imageUrl = "$imageBaseUrl/storage/${items[position].url}"
        Picasso.get().load(imageUrl).placeholder(R.color.gray).into(holder.binding.thumbIv, null)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ImageViewHolder(val binding: ItemGalleryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not at bind time, and the full items list
                // goes with it so the listener can index into it.
                listener?.onImageClick(adapterPosition, items)
            }
        }
    }

    fun setListener(onAdapterClickListener: OnImageClickListener) {
        this.listener = onAdapterClickListener
    }

    fun setItems(galleryImageList: List<GalleryImageItem>) {
        this.items = galleryImageList
    }

    interface OnImageClickListener {
        fun onImageClick(position: Int, images: List<GalleryImageItem>)
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
