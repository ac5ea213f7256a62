package app.api

import androidx.paging.PagingSource
import app.data.ProductItemDao
import tech.gartaro.medinc.localedb.entity.ProductItemEntity
import javax.inject.Inject

/**
 * Holds the injected ProductItemDao; the product screens reach the table through it.
 */
class ProductRepository @Inject constructor(val productDao : ProductItemDao) {

    /**
     * Empties the product table before a fresh download fills it again.
     */
    suspend fun toggleSyncStatus() = productDao.deleteAll()

    /**
     * A new paging source for the filter chip's table_name; the trailing wildcard turns the search
     * into a prefix match. Brand name is the default filter.
     */
    fun searchProducts(searchValue: String, searchType: String): PagingSource<Int, ProductItemEntity> {
        val pattern = searchValue + "%"
        return when (searchType) {
            "generic_name" -> productDao.pageByGenericName(pattern)
            "therapeutic_class" -> productDao.pageByTherapeuticClass(pattern)
            "is_herbal" -> productDao.pageHerbal(pattern)
            "is_human_vaccine" -> productDao.pageHumanVaccine(pattern)
            "is_animal_vaccine" -> productDao.pageAnimalVaccine(pattern)
            "is_animal_health" -> productDao.pageAnimalHealth(pattern)
            else -> productDao.pageByBrandName(pattern)
        }
    }
}
