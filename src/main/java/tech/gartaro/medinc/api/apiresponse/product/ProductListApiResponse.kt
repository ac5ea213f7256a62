/*
 * Pairs a message with a list of ProductItemEntity values, reusing the localedb entity type
 * directly.
 */
package tech.gartaro.medinc.api.apiresponse.product

import tech.gartaro.medinc.localedb.entity.ProductItemEntity

data class ProductListApiResponse(
    val message: String,
    val products: List<ProductItemEntity>
)
