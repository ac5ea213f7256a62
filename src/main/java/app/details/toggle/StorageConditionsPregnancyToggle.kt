/*
 * Switches the storage conditions or pregnancy and lactation section of the product details screen
 * between expanded and collapsed. It reaches the views through the mBinding of the
 * ProductDetailsActivity it is given, at click time, so that binding must be in place before the
 * first click. Section 0 maps to storage conditions and any other value to pregnancy and
 * lactation. Each click reads the arrow tag and writes the opposite state to tag, icon and text.
 */
package app.details.toggle

import android.view.View
import extensions.hide as gone
import extensions.show as visible
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity

// Arrow tag "1" marks an expanded section; a click collapses or expands it.
class StorageConditionsPregnancyToggle(val activity: ProductDetailsActivity, val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (section) {
            0 -> {
                if (activity.mBinding.storageConditionsArrowIv.tag.toString() == "1") {
                    activity.mBinding.storageConditionsArrowIv.tag = "0"
                    activity.mBinding.storageConditionsArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.storageConditionsDetailsTv as View).gone()
                } else {
                    activity.mBinding.storageConditionsArrowIv.tag = "1"
                    activity.mBinding.storageConditionsArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.storageConditionsDetailsTv as View).visible()
                }
            }
            else -> {
                // Further down, the details view is cast to View so that the imported hide and
                // show helpers, aliased as gone and visible, can be called on it.
                if (activity.mBinding.pregnancyAndLactationArrowIv.tag.toString() == "1") {
                    activity.mBinding.pregnancyAndLactationArrowIv.tag = "0"
                    activity.mBinding.pregnancyAndLactationArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.pregnancyAndLactationDetailsTv as View).gone()
                } else {
                    activity.mBinding.pregnancyAndLactationArrowIv.tag = "1"
                    activity.mBinding.pregnancyAndLactationArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.pregnancyAndLactationDetailsTv as View).visible()
                }
            }
        }
    }

}
