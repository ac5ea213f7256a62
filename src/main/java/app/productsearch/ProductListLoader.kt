/*
 * Runs the product DAO's findAll query inside a coroutine; load() hands nothing back to its
 * caller.
 */
package app.productsearch

import tech.gartaro.medinc.featproduct.productlist.ProductListViewModel

class ProductListLoader(
    private val viewModel: ProductListViewModel
) {
    suspend fun load() {
        viewModel.productRepository.productDao.findAll()
    }
}
