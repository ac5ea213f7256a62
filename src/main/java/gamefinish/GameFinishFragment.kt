/*
 * End-of-game screen. createBinding inflates game_finish_fragment, checks that each required child
 * exists and packs them into a TwoTextButtonBinding. setupView then casts the stored binding back,
 * blanks the toolbar title and adapts the buttons to whether a video_url argument was passed.
 * Navigation and button clicks go to handlers that receive this fragment and a fixed code. The
 * GameViewModel is obtained lazily from the host activity's scope.
 */
package gamefinish

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.ToolbarBinding
import app.binding.TwoTextButtonBinding
import app.clicks.BackClickListener
import base.BaseBindingFragment
import extensions.ViewUtils
import game.GameViewModel
import ui.ToolbarUtils
import login.ActionClickHandler
import login.ClickHandler
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBtn
import tech.gartaro.medinc.cv.CustomTV

class GameFinishFragment: BaseBindingFragment<ViewBinding>() {

    /**
     * Holds the Lazy delegate, not the ViewModel, so readers must use .value. The instance is
     * scoped to the host activity and shared with its other fragments.
     */
    val viewModel = activityViewModels<GameViewModel>()


    /**
     * Expects _binding to already hold the TwoTextButtonBinding built by createBinding; the !!
     * throws if it is still null.
     */
    override fun setupView(savedInstanceState: Bundle?) {

        (_binding!! as TwoTextButtonBinding).apply {

            ToolbarUtils.setTitle(topAppBarL.topAppBar, "")
            topAppBarL.topAppBar.setNavigationOnClickListener(ActionClickHandler(this@GameFinishFragment, 9))

            // requireArguments throws when the fragment has no arguments bundle. A missing key and
            // an empty string are treated the same below.
            val videoUrl = requireArguments().getString("video_url")

            // With no video, the second message and the skip button are hidden and watchBtn is
            // relabelled home. Its click listener stays the same either way.
            if(videoUrl.isNullOrEmpty())
            {
                ViewUtils.hide(message2Tv)
                ViewUtils.hide(skipBtn)
                watchBtn.text = getString(R.string.home)
            }

            watchBtn.setOnClickListener(ClickHandler(this@GameFinishFragment, 3))

            skipBtn.setOnClickListener(
                BackClickListener(
                    this@GameFinishFragment,
                    7
                )
            )
        }

    }

    override fun createBinding(): ViewBinding {
        // A null parent means the root's XML layout params are not resolved against any container.
        val view: View = layoutInflater.inflate(R.layout.game_finish_fragment, null, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.message1Tv
        val message1Tv = ViewBindings.findChildViewById<CustomTV>(view, R.id.message1Tv)
        if (message1Tv != null) {
            missingId = R.id.message2Tv
            val message2Tv = ViewBindings.findChildViewById<CustomTV>(view, R.id.message2Tv)
            if (message2Tv != null) {
                missingId = R.id.skipBtn
                val skipBtn = ViewBindings.findChildViewById<CustomTV>(view, R.id.skipBtn)
                if (skipBtn != null) {
                    missingId = R.id.topAppBarL
                    val topAppBarView = ViewBindings.findChildViewById<View>(view, R.id.topAppBarL)
                    if (topAppBarView != null) {
                        // The toolbar is an included layout, so its root is bound to its own
                        // ToolbarBinding, which setupView reaches as topAppBarL.
                        val topAppBarL = ToolbarBinding.bind(topAppBarView)
                        missingId = R.id.watchBtn
                        val watchBtn = ViewBindings.findChildViewById<CustomBtn>(view, R.id.watchBtn)
                        if (watchBtn != null) {
                            return TwoTextButtonBinding(
                                view as ConstraintLayout,
                                message1Tv,
                                message2Tv,
                                skipBtn,
                                topAppBarL,
                                watchBtn
                            )
                        }
                    }
                }
            }
        }
        // missingId holds the first id whose lookup failed, for example R.id.watchBtn when only
        // that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val initialValue: Int = 0
    }
}
