/*
 * Shows a searchable, paged product list with a row of filter chips, and drives the download of
 * the product table through WorkManager. At start, if the "productSyncedStatus" flag is set and
 * the intent has extras, it picks the filter named by the extra and loads the list; otherwise it
 * only watches the "PRODUCT_SYNC" work. Typing and filter taps go through runSearch, which waits
 * one second and then calls loadPagedProducts. loadPagedProducts cancels the running collection
 * and starts collectProducts, which skips pages while the flag is false.
 */
package tech.gartaro.medinc.featproduct.productlist

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import base.BaseActivity
import app.productsearch.ProductFilterAdapter
import app.productsearch.ProductItemAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.SharedPrefHelper
import tech.gartaro.medinc.R
import app.binding.ActivityProductListBinding
import tech.gartaro.medinc.featproduct.ProductDownloadWorker
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import ui.ToolbarUtils.setTitle as setToolbarTitle
import app.ui.setupRecyclerView as setupAdapter
import app.util.DialogHelper.showConfirmDialog as showDialogOkCancel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductListActivity : BaseActivity<ActivityProductListBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * The table_name of the selected filter, passed as the search type to getPagedProducts; it
     * starts as the first filter's value.
     */
    private var searchType = "brand_name"

    /**
     * Holds the pending one-second search timer; runSearch and onStop clear it, which drops a
     * search that has not started yet.
     */
    private val disposables = CompositeDisposable()

    // The collection of the search now shown; a new search cancels it before starting its own.
    private var searchJob: Job? = null

    // Set once syncProducts observes the "PRODUCT_SYNC" work, so a repeated sync adds no observer.
    private var syncObserved = false

    private val viewModel by viewModels<ProductListViewModel>()
    /**
     * A tap on an item opens the details screen with the tapped item under the extra "data".
     */
    private val productListAdapter = ProductItemAdapter{
        startActivity(
            Intent(
                this,
                ProductDetailsActivity::class.java
            ).putExtra("data", it)
        )
    }
    private lateinit var productFilterAdapter: ProductFilterAdapter

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun createBinding(): ActivityProductListBinding =
        ActivityProductListBinding.inflate(layoutInflater)

    /**
     *  Initializes the toolbar, adapters and search listener of the product list.
     *  Loads the list for the search type passed in the intent once the products are synced,
     *  otherwise observes the product sync.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.topAppBar.topAppBar.apply {
            setToolbarTitle(this, getString(R.string.drug))
        }
        // A chip tap switches searchType and reloads with an empty query, whatever text the search
        // field holds.
        productFilterAdapter = ProductFilterAdapter {
            searchType = it.table_name
            runSearch(this, "")
        }

        binding.drugListRv.apply {
            this@ProductListActivity.setupAdapter(this, productListAdapter)
        }
        binding.drugFilterTypeRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ProductListActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = productFilterAdapter
        }
        // toList copies only the list, so the isSelected changes made below still act on these
        // same entity objects.
        productFilterAdapter.submitList(viewModel.filterTypes.toList())

        // syncProducts(false) enqueues nothing; it only shows the state of any existing
        // "PRODUCT_SYNC" work, for example one still running.
        if (sharedPrefHelper.getBoolean("productSyncedStatus") && intent.extras != null) {

            // "productSearchGeneric" selects filter 1 and "productSearchClass" selects filter 2;
            // any other value, or none, loads the first filter's list.
            when (intent.extras?.getString("productSearchTypeKey")) {
                "productSearchBrands" -> loadPagedProducts("")
                "productSearchGeneric" -> {
                    // These indexes depend on the order of filterTypes in the view model; the
                    // first filter is unselected by hand because it starts out selected.
                    searchType = viewModel.filterTypes[1].table_name
                    viewModel.filterTypes[0].isSelected = false
                    viewModel.filterTypes[1].isSelected = true
                    // No earlier job exists in initView, so the job is stored without cancelling
                    // anything.
                    searchJob = lifecycleScope.launch {
                        collectProducts("")
                    }

                }
                "productSearchClass" -> {
                    searchType = viewModel.filterTypes[2].table_name
                    viewModel.filterTypes[0].isSelected = false
                    viewModel.filterTypes[2].isSelected = true
                    searchJob = lifecycleScope.launch {
                        collectProducts("")
                    }
                }
                else -> loadPagedProducts("")
            }

        } else {
            syncProducts(false)
        }

        binding.searchProductEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts the timer, so only the text left after a one-second pause is
                // searched.
                runSearch(this@ProductListActivity, s.toString())
            }
        })
    }

    /**
     * With isSyncRequested it clears the synced flag and enqueues the download; in every case it
     * attaches, at most once, the observer that switches between the progress view and the list.
     */
    fun syncProducts(isSyncRequested: Boolean) {
        val workManager =
            WorkManager.getInstance(applicationContext)
        val syncRequest =
            OneTimeWorkRequest.from(
                ProductDownloadWorker::class.java
            )

        // Launch coroutine to toggle sync status
        if (isSyncRequested) {
            // While this flag is false, collectProducts ignores every page, so no stale list is
            // shown during the sync.
            sharedPrefHelper.putBoolean("productSyncedStatus", false)

            viewModel.toggleSyncStatus()
            // With KEEP, a "PRODUCT_SYNC" that is already enqueued or running stays in place and
            // this request is dropped.
            workManager.enqueueUniqueWork(
                "PRODUCT_SYNC",
                ExistingWorkPolicy.KEEP,
                syncRequest
            )

        }
        // One observer per screen: a later sync follows the same unique work through it.
        if (!syncObserved) {
            syncObserved = true
            workManager
                .getWorkInfosForUniqueWorkLiveData(
                    "PRODUCT_SYNC"
                )
                .observe(this) { workInfoList ->
                    val workInfo: WorkInfo? = workInfoList.firstOrNull()
                    // An empty list means no such work exists, and the screen is left as it is.
                    workInfo?.let {
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            binding.progressBarL.visibility = View.GONE
                            binding.mainView.visibility = View.VISIBLE
                            // The list is reloaded with an empty query and the current searchType
                            // once the download has finished.
                            loadPagedProducts("")
                        }

                        if (workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED) {
                            binding.progressBarL.visibility = View.VISIBLE
                            binding.mainView.visibility = View.GONE
                        }

                        if (workInfo.state == WorkInfo.State.FAILED) {
                            // The flag is set back to true so that later searches display results
                            // again, though nothing is reloaded here.
                            sharedPrefHelper.putBoolean("productSyncedStatus", true)
                            binding.progressBarL.visibility = View.GONE
                            binding.mainView.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The sync item asks for confirmation before syncing; any other item, such as the
        // toolbar's up button, closes the screen.
        if (item.itemId == R.id.productSync) {
            showDialogOkCancel(
                this,
                "Yes",
                "No",
                null,
                "Want to sync drug list?",
                true,
                {
                    syncProducts(true)
                },
                {}
            )
        } else {
            finish()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_list, menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onStop() {
        super.onStop()
        // Only the pending timer is dropped here; searchJob belongs to lifecycleScope and keeps
        // running.
        disposables.clear()
    }

    // Waits a second before reloading, so only the last of quick successive searches runs.
    private fun runSearch(
        activity: ProductListActivity,
        query: String
    ) {
        // Clearing cancels the earlier timer. For example, "ab" typed at 0 ms and "abc" at 400 ms
        // leaves only one load, for "abc", at about 1400 ms.
        activity.disposables.clear()
        val searchDisposable: Disposable
        // observeOn puts loadPagedProducts and its adapter work on the main thread.
        searchDisposable = Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { activity.loadPagedProducts(query) }
        activity.disposables.add(searchDisposable)
    }

    private fun loadPagedProducts(query: String) {
        // Cancelling first keeps two searches from submitting pages to the same adapter.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            collectProducts(query)
        }
    }

    private suspend fun collectProducts(query: String) {
        viewModel.getPagedProducts(query, searchType).collect {
            if (!sharedPrefHelper.getBoolean("productSyncedStatus")) return@collect
            // Submitting empty data clears the rows of the earlier search before the new pages
            // arrive.
            productListAdapter.submitData(PagingData.empty())
            // The adapter receives the filter's table_name here, not the typed text.
            productListAdapter.query = searchType
            productListAdapter.submitData(it)
        }
    }

}
