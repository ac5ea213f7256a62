package app.productsearch

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.coroutineContext
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListViewModel

/**
 * Each load() call builds a new Pager, so earlier calls' pages are not reused.
 */
class SearchPagingLoader(
    private val activity: ProductListActivity,
    private val searchValue: String
) {
    suspend fun load() {
        val viewModel: ProductListViewModel = activity.viewModel

        // cachedIn keeps loaded pages in the caller's scope, so they go when load() is cancelled.
        val pagingFlow = Pager(
            config = PagingConfig(
                pageSize = viewModel.pageSize,
                maxSize = viewModel.maxCacheSize
            ),
            pagingSourceFactory = {
                // Trailing wildcard turns the search into a prefix match
                viewModel.productRepository.productDao.findZeta(searchValue + "%")
            }
        ).flow.cachedIn(CoroutineScope(coroutineContext))

        // Pager's flow never completes, so load() suspends here until its coroutine is cancelled.
        pagingFlow.collect { pagingData ->
            activity.submitPagingData(pagingData)
        }
    }
}
