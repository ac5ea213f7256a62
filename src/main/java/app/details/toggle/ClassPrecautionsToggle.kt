/*
 * Expands or collapses either the class section or the precautions and warnings section of the
 * product details screen each time this listener fires. The constructor's section picks which one:
 * 0 means the class arrow and text, and every other value means the precautions pair. Open or
 * closed state lives only in the arrow view's tag, so each branch changes the tag, the arrow icon
 * and the details visibility together.
 */
package app.details.toggle

import android.view.View
import extensions.hide as gone
import extensions.show as visible
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity

// Arrow tag "1" marks an expanded section; a click collapses or expands it.
class ClassPrecautionsToggle (val activity: ProductDetailsActivity, val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view v is never read; behavior depends only on the section fixed at
        // construction.
        when (section) {
            0 -> {
                if (activity.mBinding.classArrowIv.tag.toString() == "1") {
                    activity.mBinding.classArrowIv.tag = "0"
                    activity.mBinding.classArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.classDetailsTv as View).gone()
                } else {
                    activity.mBinding.classArrowIv.tag = "1"
                    activity.mBinding.classArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.classDetailsTv as View).visible()
                }
            }
            else -> {
                if (activity.mBinding.precautionsAndWarningsArrowIv.tag.toString() == "1") {
                    activity.mBinding.precautionsAndWarningsArrowIv.tag = "0"
                    activity.mBinding.precautionsAndWarningsArrowIv.setImageResource(R.drawable.ic_down)
                    (activity.mBinding.precautionsAndWarningsDetailsTv as View).gone()
                } else {
                    activity.mBinding.precautionsAndWarningsArrowIv.tag = "1"
                    activity.mBinding.precautionsAndWarningsArrowIv.setImageResource(R.drawable.ic_arrow_up)
                    (activity.mBinding.precautionsAndWarningsDetailsTv as View).visible()
                }
            }
        }
    }

}
