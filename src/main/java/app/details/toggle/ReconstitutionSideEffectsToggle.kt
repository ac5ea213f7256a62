/*
 * Opens or closes the reconstitution or side effects details on the product details screen. The
 * section argument, fixed at construction, routes every click: 0 goes to the reconstitution pair,
 * and every other number goes to side effects. Expanded state is kept in the arrow view's tag
 * rather than in a field, so a tag set anywhere else is what the next click reads.
 */
package app.details.toggle

import android.view.View
import extensions.hide as gone
import extensions.show as visible
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity

// Arrow tag "1" marks an expanded section; a click collapses or expands it.
class ReconstitutionSideEffectsToggle(val activity: ProductDetailsActivity, val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (section) {
            0 -> {
                if (activity.mBinding.reconstitutionArrowIv.tag.toString() == "1") {
                    activity.mBinding.reconstitutionArrowIv.tag = "0"
                    activity.mBinding.reconstitutionArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.reconstitutionDetailsTv as View).gone()
                } else {
                    // Example: an arrow tagged "0" gets "1" and the up arrow here, and the next
                    // click then finds "1" and collapses the section again.
                    activity.mBinding.reconstitutionArrowIv.tag = "1"
                    activity.mBinding.reconstitutionArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.reconstitutionDetailsTv as View).visible()
                }
            }
            else -> {
                if (activity.mBinding.sideEffectsArrowIv.tag.toString() == "1") {
                    activity.mBinding.sideEffectsArrowIv.tag = "0"
                    activity.mBinding.sideEffectsArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.sideEffectsDetailsTv as View).gone()
                } else {
                    activity.mBinding.sideEffectsArrowIv.tag = "1"
                    activity.mBinding.sideEffectsArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.sideEffectsDetailsTv as View).visible()
                }
            }
        }
    }

}
