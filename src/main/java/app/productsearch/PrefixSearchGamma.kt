/*
 * Supplies a paging-source factory: each call asks the product DAO's findGamma for rows matching
 * the query as a prefix.
 */
package app.productsearch

import androidx.paging.PagingSource
import tech.gartaro.medinc.featproduct.productlist.ProductListViewModel
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

class PrefixSearchGamma(
    private val viewModel: ProductListViewModel,
    private val query: String
) : () -> PagingSource<Int, ProductItemEntity> {
    /**
     * Builds a new source on every call, since Paging cannot reuse an invalidated PagingSource;
     * "asp" is sent as "asp%".
     */
    override fun invoke(): PagingSource<Int, ProductItemEntity> {
        // Trailing wildcard turns the search into a prefix match
        return viewModel.productRepository.productDao.findGamma(query + "%")
    }
}
