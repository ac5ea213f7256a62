/*
 * Supplies one ImageView per gallery image to a ViewPager and loads each picture with Picasso.
 */
package app.gallery

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryImageItem
import com.squareup.picasso.Picasso

class GalleryPagerAdapter @Inject constructor(
    private val context: Application,
    private val imageBaseUrl: String
) : PagerAdapter() {
    var imageList: List<GalleryImageItem> = emptyList()
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        // An item url of a.jpg is loaded from imageBaseUrl followed by /storage/a.jpg. fit and
        // centerInside scale the image to the view's bounds without cropping it.
        val request = Picasso.get().load(imageBaseUrl + "/storage/" + imageList[position].url)
        request.fit()
        request.centerInside()
        request.into(imageView, null)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?)
    }

    override fun getCount(): Int = imageList.size

    /**
     * The view itself is the page key returned by instantiateItem, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }


}
