/*
 * Shows an invite screen on a progress-button layout: it sets the toolbar title, attaches external
 * click handlers to the navigation icon and the invite button, and shows a stored reward-points
 * number.
 */
package invite

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ProgressButtonBinding
import base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import javax.inject.Inject
import login.ActionClickHandler
import login.ClickHandler
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.invite.InviteViewModel

@AndroidEntryPoint
class InviteFragment : BaseBindingFragment<ProgressButtonBinding>() {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment.
     */
    val viewModel: InviteViewModel by viewModels()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): ProgressButtonBinding {
        return ProgressButtonBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        ToolbarUtils.setTitle((binding as ProgressButtonBinding).topAppBarL.topAppBar, this.getString(R.string.invite))
        (binding as ProgressButtonBinding).topAppBarL.topAppBar.setNavigationOnClickListener(ActionClickHandler(this, 5))
        (binding as ProgressButtonBinding).rewardPointTv.text =  sharedPrefHelper.getInt("rewardsPoint").toString()
        (binding as ProgressButtonBinding).inviteBtn.setOnClickListener(ClickHandler(this , 1))
    }

    companion object {
        @JvmField
        val defaultCode = 0
    }

}
