package app.data

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

/**
 * Write methods take a Continuation and return Object, following the Kotlin suspend convention.
 * Each page method builds its paging source from the given string.
 */
interface ProductItemDao {

    suspend fun save(product: ProductItemEntity)

    suspend fun remove(product: ProductItemEntity)

    suspend fun deleteAll()

    fun pageByGenericName(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageAll(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageByBrandName(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageByManufacturer(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageByDosageType(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageByStrengthSize(tokened: String?): PagingSource<Int, ProductItemEntity>

    fun pageByTherapeuticClass(tokened: String?): PagingSource<Int, ProductItemEntity>

    /**
     * The row is delivered through LiveData rather than returned directly.
     */
    fun findById(id: Int): LiveData<ProductItemEntity>
}
