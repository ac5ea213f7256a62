/*
 * Shows a swipeable pager of gallery images that opens at the image the caller chose. The images
 * and the starting index arrive in the serializable data argument. setupView fills the injected
 * adapter and refreshes it before moving to that index, so the chosen page already exists when it
 * is selected.
 */
package app.gallery

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.binding.ViewPagerBinding
import base.BaseBindingFragment
import gallery2.GalleryViewModel as GalleryInformer
import javax.inject.Inject
import tech.gartaro.medinc.R

class GalleryFragment : BaseBindingFragment<ViewPagerBinding>() {

    @Inject
    lateinit var adapter: GalleryPagerAdapter
    override fun setupView(savedInstanceState: Bundle?) {
        (binding as ViewPagerBinding).viewPager.adapter = adapter
        // requireArguments throws if the fragment has no arguments, and the cast fails if data is
        // absent or is of another type.
        val swipe = (requireArguments().getSerializable("data") as GalleryInformer.GallerySwipe)
        adapter.imageList = swipe.galleryImageItems
        adapter.notifyDataSetChanged()
        (binding as ViewPagerBinding).viewPager.setCurrentItem(swipe.position, true)

    }

    override fun createBinding(): ViewPagerBinding {
        val view = layoutInflater.inflate(R.layout.gallery_image_swipe_fragment, null, false)
        val viewPager: ViewPager? = ViewBindings.findChildViewById(view, R.id.viewPager)
        if (viewPager == null) {
            val missingId: String = view.resources.getResourceName(R.id.viewPager)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return ViewPagerBinding(view as ConstraintLayout, viewPager, )
    }


}
