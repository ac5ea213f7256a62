/*
 * Suspend function object that reads the activity's view model and builds a config from its
 * pageSize and maxSize. It pairs that config with a ProductSearchSourceFactoryB bound to the
 * search text and sends the chained result into a ProductSearchEmitterB for the same activity.
 */
package app.productsearch

import b1.d1_2
import b1.j_2
import b1.p0_2
import coroutines.e0_2
import e.e_2
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity

class ProductSearchCollectorB(private val activity: ProductListActivity, private val searchValue: String) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val model = activity.getViewModel()
        val config = d1_2(pageSize = model.pageSize, maxSize = model.maxSize)
        val factory = ProductSearchSourceFactoryB(model, searchValue)
        // paged results cached in the view model's scope
        j_2.c(p0_2(config, null, factory).c, e_2.q(model))
            .a(ProductSearchEmitterB(activity))
    }

}
