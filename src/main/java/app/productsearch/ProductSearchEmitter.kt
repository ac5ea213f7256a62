/*
 * Receives each value of ProductEntity items through e and passes it unchanged to the activity's
 * submitPagingData, keeping no state of its own.
 */
package app.productsearch

import b1.e1_2
import eb.d_2
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.localedb.entity.ProductEntity

class ProductSearchEmitter(private val activity: ProductListActivity) : d_2<e1_2<ProductEntity>> {
    override suspend fun e(value: e1_2<ProductEntity>) {
        activity.submitPagingData(value)
    }

}
