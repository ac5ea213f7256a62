package app.api

import app.data.ProductItemDao
import javax.inject.Inject

/**
 * Holds the injected ProductItemDao and declares no methods of its own.
 */
class ProductRepository @Inject constructor(val productDao : ProductItemDao) {
}
