/*
 * Shows a finish screen whose single button closes the hosting activity.
 */
package app.lanralia

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ButtonRowBinding
import base.BaseBindingFragment
import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBtn

class LanraLiaFragment : BaseBindingFragment<ViewBinding>() {

    override fun setupView(savedInstanceState: Bundle?) {
        (binding as ButtonRowBinding).homeBtn.setOnClickListener {
            // activity is null once the fragment is detached, and in that case the tap does
            // nothing.
            activity?.finish()
        }
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated without a parent, and a layout lacking homeBtn fails here with
        // that ID's resource name.
        val view = layoutInflater.inflate(R.layout.quiz_finish_fragment, null, false)
        val homeBtn: CustomBtn? = ViewBindings.findChildViewById(view, R.id.homeBtn)
        if (homeBtn == null) {
            val missingId: String = view.resources.getResourceName(R.id.homeBtn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return ButtonRowBinding(view as LinearLayout, homeBtn, )
    }
}
