/*
 * Opens or closes the pharmacology or overdose effects section of the product details screen on
 * click. With section 0 the pharmaLogy arrow and details are handled, and with any other value the
 * overdoseEffects pair. The arrow's tag is the only stored state: a click that finds "1" writes
 * "0", shows ic_down and hides the text, and any other tag gets "1", ic_arrow_up and the text
 * shown.
 */
package app.details.toggle

import android.view.View
import extensions.hide as gone
import extensions.show as visible
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity

// Arrow tag "1" marks an expanded section; a click collapses or expands it.
class PharmacologyOverdoseToggle(val activity: ProductDetailsActivity, val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (section) {
            0 -> {
                // Driving both sections takes two instances, one with section 0 and one with
                // another value; each instance only ever touches its own pair of views.
                if (activity.mBinding.pharmaLogyArrowIv.tag.toString() == "1") {
                    activity.mBinding.pharmaLogyArrowIv.tag = "0"
                    activity.mBinding.pharmaLogyArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.pharmaLogyDetailsTv as View).gone()
                } else {
                    activity.mBinding.pharmaLogyArrowIv.tag = "1"
                    activity.mBinding.pharmaLogyArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.pharmaLogyDetailsTv as View).visible()
                }
            }
            else -> {
                if (activity.mBinding.overdoseEffectsArrowIv.tag.toString() == "1") {
                    activity.mBinding.overdoseEffectsArrowIv.tag = "0"
                    activity.mBinding.overdoseEffectsArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.overdoseEffectsDetailsTv as View).gone()
                } else {
                    activity.mBinding.overdoseEffectsArrowIv.tag = "1"
                    activity.mBinding.overdoseEffectsArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.overdoseEffectsDetailsTv as View).visible()
                }
            }
        }
    }

}
