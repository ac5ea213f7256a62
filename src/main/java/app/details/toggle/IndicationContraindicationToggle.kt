/*
 * Expands or collapses the indication or contraindications text on the product details screen,
 * reaching the views through the activity's mBinding. A section of 0 selects the indication arrow
 * and text; any other integer, negative or not, selects contraindications. Each click reads the
 * arrow's tag, then writes the opposite tag, swaps the arrow drawable and hides or shows the text,
 * so the three stay in step.
 */
package app.details.toggle

import android.view.View
import extensions.hide as gone
import extensions.show as visible
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity

// Arrow tag "1" marks an expanded section; a click collapses or expands it.
class IndicationContraindicationToggle(val activity: ProductDetailsActivity, val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (section) {
            0 -> {
                // Any tag whose string is not exactly "1", such as "0", counts as collapsed and
                // takes the else branch, which expands.
                if (activity.mBinding.indicationArrowIv.tag.toString() == "1") {
                    activity.mBinding.indicationArrowIv.tag = "0"
                    activity.mBinding.indicationArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.indicationDetailsTv as View).gone()
                } else {
                    activity.mBinding.indicationArrowIv.tag = "1"
                    activity.mBinding.indicationArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.indicationDetailsTv as View).visible()
                }
            }
            else -> {
                if (activity.mBinding.contraindicationsArrowIv.tag.toString() == "1") {
                    activity.mBinding.contraindicationsArrowIv.tag = "0"
                    activity.mBinding.contraindicationsArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.contraindicationsDetailsTv as View).gone()
                } else {
                    activity.mBinding.contraindicationsArrowIv.tag = "1"
                    activity.mBinding.contraindicationsArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.contraindicationsDetailsTv as View).visible()
                }
            }
        }
    }

}
