/*
 * Shows news items as cards in a list. The DiffUtil callback given to the base adapter matches
 * rows by id and redraws a row when its item is no longer equal. bindItem fills a card's title,
 * subtitle and picture, and it sets an ItemClickListener on the card that passes the clicked item
 * to onItemClick. createBinding inflates the card layout and builds its binding from three
 * required child views.
 */
package newslist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil

import app.binding.ItemCardBinding
import app.ui.adapter.BaseListAdapter

import com.squareup.picasso.Picasso as ImageLoader

import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse
import tech.gartaro.medinc.cv.CustomTV

import androidx.viewbinding.ViewBindings as ViewFinder

class NewsListAdapter(
    private val imageBaseUrl: String,
    val onItemClick: ((item: NewsApiResponse) -> Unit)?
) : BaseListAdapter<NewsApiResponse, ItemCardBinding>(object : DiffUtil.ItemCallback<NewsApiResponse>() {
    /**
     * Two items with the same id count as one row, so an edited item updates its row in place
     * instead of being removed and added again.
     */
    override fun areItemsTheSame(oldItem: NewsApiResponse, newItem: NewsApiResponse) =
        oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: NewsApiResponse, newItem: NewsApiResponse): Boolean =
        oldItem == newItem
}) {

    override fun bindItem(
        binding: ItemCardBinding,
        item: NewsApiResponse,
        position: Int
    ) {
        binding.titleTv.text = item.title
        binding.subtitleTv.text = item.sub_title
        // A null or empty picture skips loading. For type "data" the picture is prefixed with
        // imageBaseUrl; any other type loads the picture string as it stands.
        // A row without a picture shows none, not the one of the item it showed before.
        ImageLoader.get().cancelRequest(binding.iconIv)
        binding.iconIv.setImageDrawable(null)
        item.picture.takeIf { !it.isNullOrEmpty() }?.let {
            (if (item.type == "data")
                ImageLoader.get().load("$imageBaseUrl$it")
            else
                ImageLoader.get().load(it)).placeholder(R.color.gray).into(binding.iconIv, null)
        }
        // The bound position is only a fallback. When the card is clicked, ItemClickListener asks
        // the RecyclerView for the row's current position first.
        binding.rootView.setOnClickListener(ItemClickListener(this, position))
    }

    override fun createBinding(parent: ViewGroup): ItemCardBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, false)
        // id of the first required child view that is not found
        var missingId = R.id.newsDesTv
        val subtitleTv: CustomTV? = ViewFinder.findChildViewById(view, R.id.newsDesTv)
        if (subtitleTv != null) {
            // Each view that is found moves missingId on to the next one checked, in the order
            // newsDesTv, newsIv, newsTitleTv. For example, if only newsIv is absent, the exception
            // names newsIv.
            missingId = R.id.newsIv
            val iconIv: ImageView? = ViewFinder.findChildViewById(view, R.id.newsIv)
            if (iconIv != null) {
                missingId = R.id.newsTitleTv
                val titleTv: CustomTV? = ViewFinder.findChildViewById(view, R.id.newsTitleTv)
                if (titleTv != null) {
                    return ItemCardBinding(view as CardView, titleTv, iconIv, subtitleTv)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
