/*
 * Refresh action that empties the shown product list, then forces a full product sync.
 */
package app.productsearch

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity

class RefreshPagingAction(
    private val activity: ProductListActivity
) : () -> Unit {
    override fun invoke() {
        // submitData suspends, so it needs a coroutine; launch returns at once, so the clear may
        // still be running when syncProducts starts.
        activity.lifecycleScope.launch {
            activity.productListAdapter.submitData(PagingData.empty())
        }

        activity.syncProducts(forceLoadAllData = true)
    }
}
