/*
 * Hosts the news and event screens in one fragment container. At start, the "destination" extra
 * picks a list or details fragment and adds it without a back stack entry. Later, ids posted on
 * the activity-scoped ActionViewModel open details fragments on the back stack. Each fragment
 * comes from a static instance field on its class, and a new one is made when that field is empty
 * or its fragment is already added. Back pops one entry at a time and closes the screen only when
 * none remain.
 */
package tech.gartaro.medinc.featnews

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import base.BaseActivity as BaseBindingActivity
import app.binding.FragmentContainerScreenBinding
import eventdetails.EventDetailsFragment
import events.EventListFragment
import gallery2.ActionViewModel
import newsdetail.NewsDetailsFragment
import newslist.NewsListFragment
import tech.gartaro.medinc.R
import ui.ToolbarUtils

class NewsActivity : BaseBindingActivity<FragmentContainerScreenBinding>(){

    /**
     * Scoped to this activity, so it survives recreation. Its selected ids are observed in
     * initView.
     */
    private val viewModel: ActionViewModel by viewModels()

    companion object{
        // Adds the fragment over the current one and keeps it on the back stack.
        fun showFragmentWithBackStack(
            activity: NewsActivity,
            fragment: Fragment?,
            tag: String
        ){
            // A null fragment commits nothing.
            fragment?.let{ fmt ->
                activity.supportFragmentManager.commit(allowStateLoss = true){
                    // Adds rather than replaces, so the screen below stays in the container and
                    // shows again when this entry is popped.
                    add(activity.binding.fragmentContainer.id,fmt,tag)
                    addToBackStack(tag)
                }
            }
        }
    }

    override fun createBinding(): FragmentContainerScreenBinding {
        return FragmentContainerScreenBinding.inflate(layoutInflater)
    }

    /**
     * Adds the start screen with no back stack entry. A plain commit throws if the state is
     * already saved.
     */
    fun showFragment(fragment: Fragment?, tag: String?) {
        fragment?.let{ fmt ->
            supportFragmentManager.commit{
                add(binding.fragmentContainer.id,fmt,tag)
            }
        }
    }

    /**
     * Back first pops one entry, such as a details screen opened from a list, and leaves only when
     * none remain.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack();
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = binding.topAppBarL.topAppBar
        ToolbarUtils.setupToolbar(this, toolbar, getString(R.string.news))

        // Open the screen named by the launching intent.
        intent?.extras?.getString("destination")?.let { destination ->
            when (destination) {
                "eventScreen" -> {
                    // Set after the toolbar setup, so it replaces the news title.
                    supportActionBar?.title = getString(R.string.events)
                    // The fragment is created once and reused through its static instance, so it
                    // keeps its state across opens.
                    // One already added, here or in another news screen, is not added again: a
                    // new one is made.
                    if(EventListFragment.instance?.isAdded != false) {
                        EventListFragment.instance = EventListFragment()
                    }
                    // A recreated screen keeps the one its fragment manager restored.
                    if (savedInstanceState == null)
                        showFragment(EventListFragment.instance, "EventListFragment")
                }
                "newsScreen" -> {
                    if(NewsListFragment.instance?.isAdded != false) {
                        NewsListFragment.instance = NewsListFragment()
                    }
                    if (savedInstanceState == null)
                        showFragment(NewsListFragment.instance, "NewsListFragment")
                }
                "newsDetailsScreen" -> {
                    // A missing id falls back to "1". toInt throws for text that is not a whole
                    // number, so "42" gives 42 but "x" fails.
                    val newsId = intent?.extras?.getString("id")?: "1"
                    NewsDetailsFragment.newsId = newsId.toInt()

                    if(NewsDetailsFragment.instance?.isAdded != false) {
                        NewsDetailsFragment.instance = NewsDetailsFragment()
                    }
                    if (savedInstanceState == null)
                        showFragment(NewsDetailsFragment.instance, "NewsDetailsFragment")
                }
                "eventDetailsScreen" -> {
                    supportActionBar?.title = getString(R.string.events)
                    val eventId = intent?.extras?.getString("id")?: "1"
                    EventDetailsFragment.pendingEventId = eventId.toInt()

                    if(EventDetailsFragment.instance?.isAdded != false) {
                        EventDetailsFragment.instance = EventDetailsFragment()
                    }
                    if (savedInstanceState == null)
                        showFragment(EventDetailsFragment.instance, "EventDetailsFragment")
                }
            }
        }

        // The activity owns this observer, so it stops when the activity is destroyed. A null
        // value, as set after handling, does nothing.
        viewModel.selectedNewsId.observe(this){ id ->
            id?.let {
                NewsDetailsFragment.newsId = id

                if(NewsDetailsFragment.instance?.isAdded != false) {
                    NewsDetailsFragment.instance = NewsDetailsFragment()
                }
                // Goes on the back stack, so Back returns to the screen it was opened from.
                showFragmentWithBackStack(this,NewsDetailsFragment.instance,"NewsDetailsFragment")
                // Handled: a recreated screen, observing again, does not open it a second time.
                viewModel.selectedNewsId.value = null
            }
        }

        viewModel.selectedEventId.observe(this){ id ->
            id?.let {
                EventDetailsFragment.pendingEventId = id

                if(EventDetailsFragment.instance?.isAdded != false) {
                    EventDetailsFragment.instance = EventDetailsFragment()
                }
                showFragmentWithBackStack(this,EventDetailsFragment.instance,"EventDetailsFragment")
                // Cleared for the same reason as the news id.
                viewModel.selectedEventId.value = null
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up uses the same back handling, so it closes a details screen before the
                // activity.
                onBackPressed()
                false
            }
            else -> false
        }
    }
}
