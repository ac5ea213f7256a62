/*
 * Declares access to stored product items: suspending writes that must run inside a coroutine,
 * Int-keyed paging sources that each take a nullable pattern, and a LiveData lookup of one product
 * by id.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

interface ProductItemDao {

    suspend fun save(product: ProductItemEntity)

    suspend fun remove(product: ProductItemEntity)

    suspend fun deleteAll()

    /**
     * A PagingSource serves only one load sequence, so after it is invalidated, callers ask for a
     * new source through the same method.
     */
    fun pageByGenericName(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageHerbal(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageByBrandName(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageAnimalVaccine(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageAnimalHealth(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageHumanVaccine(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun pageByTherapeuticClass(pattern: String?): PagingSource<Int, ProductItemEntity>

    fun findById(id: Int): LiveData<ProductItemEntity>
}
