package tech.gartaro.medinc.featproduct.productlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.api.ProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import tech.gartaro.medinc.localedb.entity.ProductFilterTypeEntity
import javax.inject.Inject

class ProductListViewModel
@Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    // Rows per page the pager loads from the local table.
    private val pageSize = 100
    // Five pages of 100. PagingConfig needs maxSize of at least pageSize + 2 × prefetchDistance.
    // With the default prefetchDistance equal to pageSize, that is 100 + 200 = 300 ≤ 500.
    private val maxCacheSize = 500

    // The activity picks entries by index 0–2, and the first one is selected to match its default
    // searchType.
    val filterTypes = listOf(
        ProductFilterTypeEntity("Brands", "brand_name", true),
        ProductFilterTypeEntity("Generic", "generic_name", false),
        ProductFilterTypeEntity("Class", "therapeutic_class", false),
        ProductFilterTypeEntity("Herbal", "is_herbal", false),
        ProductFilterTypeEntity("Human Vaccine", "is_human_vaccine", false),
        ProductFilterTypeEntity("Animal Vaccine", "is_animal_vaccine", false),
        ProductFilterTypeEntity("Animal Health", "is_animal_health", false)
    )

    // Runs in viewModelScope, so it goes on even if the activity is recreated.
    fun toggleSyncStatus() {
        viewModelScope.launch {
            productRepository.toggleSyncStatus()
        }
    }

    // The scope the latest search's pages are cached in; the next search cancels it.
    private var searchScope: CoroutineScope? = null

    // Every call builds a new Pager for the query and the selected filter's table_name and cancels the
    // one before. cachedIn keeps its pages until the next call, or at most for as long as the
    // view model lives.
    fun getPagedProducts(searchValue: String, searchType: String) =
        Pager(
            // Configure how data is loaded by passing in PagingConfig.
            // This defines how many items to load, and when to load them.
            PagingConfig(
                pageSize = pageSize,
                maxSize = maxCacheSize
            ),
            pagingSourceFactory = { productRepository.searchProducts(searchValue, searchType) }
        ).flow
            .cachedIn(
                (viewModelScope + Job(viewModelScope.coroutineContext[Job]))
                    .also { searchScope?.cancel(); searchScope = it }
            )
}
