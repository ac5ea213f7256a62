/*
 * Hosts the gallery screens in one fragment container. It starts on the list, then watches two
 * LiveData values on an activity-scoped view model and, for each non-null value, swaps in an
 * image-grid or swipe fragment. Each swap is pushed onto the back stack, so the back button and
 * the toolbar home arrow both pop one screen at a time until only the list remains, and then close
 * the activity.
 */
package tech.gartaro.medinc.featgallery

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import base.BaseActivity as BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentContainerScreenBinding
import gallery.GalleryFragment
import gallery2.GalleryViewModel
import gallerylist.GalleryListFragment
import app.gallery.GalleryFragment as GallerySwipeFragment
import tech.gartaro.medinc.R
import ui.ToolbarUtils

@AndroidEntryPoint
class GalleryActivity : BaseBindingActivity<FragmentContainerScreenBinding>() {
    /**
     * Scoped to the activity, so it outlives recreation. This is why each observer below resets
     * its value to null after handling it.
     */
    private val viewModel: GalleryViewModel by viewModels { defaultViewModelProviderFactory }


    override fun createBinding(): FragmentContainerScreenBinding {
        return FragmentContainerScreenBinding.inflate(layoutInflater)
    }

    /**
     * With entries on the stack this pops one, for example from the swipe screen back to the grid.
     * Only when the list is the sole screen does it run the default handling and finish.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //Setup app bar
        binding.topAppBarL.topAppBar.apply {
            ToolbarUtils.setupToolbar(this@GalleryActivity, this, getString(R.string.gallery))
        }

        // The list screen is added without a back-stack entry. That makes it the root every later
        // replace pops back to.
        // A recreated screen keeps the one its fragment manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(binding.fragmentContainer.id, GalleryListFragment::class.java, null)
            }
        }

        // A non-null result replaces the current screen with the grid fragment, which receives the
        // result as a Serializable under the "data" key.
        viewModel.galleryResult.observe(this) {
            it?.let {result->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    replace(
                        binding.fragmentContainer.id,
                        GalleryFragment::class.java,
                        Bundle().apply { putSerializable("data", result) }
                    )
                    addToBackStack("GalleryImageListFragment")
                }
                // Handled: a recreated screen, observing again, does not open it a second time.
                viewModel.galleryResult.value = null
            }
        }

        // Same flow as above for the swipe screen, passing the result under the same "data" key.
        viewModel.gallerySwipe.observe(this) {
            it?.let {result->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    replace(
                        binding.fragmentContainer.id,
                        GallerySwipeFragment::class.java,
                        Bundle().apply { putSerializable("data", result) }
                    )
                    addToBackStack("GalleryImageSwipeFragment")
                }
                viewModel.gallerySwipe.value = null
            }
        }
    }

    /**
     * The home arrow goes through onBackPressed, so it navigates exactly like the back button.
     * False is returned for every item, home included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return false
    }
}
