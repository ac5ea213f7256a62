package tech.gartaro.medinc.featproduct.productdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.ProductRepository
import tech.gartaro.medinc.localedb.entity.ProductItemEntity
import javax.inject.Inject

class ProductDetailsViewModel
@Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    // The stored row of the product with this id; it follows later changes to the row.
    fun getProductDetails(id: Int): LiveData<ProductItemEntity> =
        productRepository.productDao.findById(id)
}
