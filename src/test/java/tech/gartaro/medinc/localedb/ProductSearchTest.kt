/*
 * Checks the brand-name search against a real Room database under Robolectric. Products are saved
 * through the DAO, one id is saved twice, and a single refresh page is loaded from the paging
 * source the DAO returns for a LIKE pattern.
 */
package tech.gartaro.medinc.localedb

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.gartaro.medinc.localedb.database.ProductDatabase
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSearchTest {

    /**
     * Only the id and the brand vary. The other 23 positional values must keep the order of
     * ProductItemEntity's constructor.
     */
    private fun product(id: Int, brand: String) = ProductItemEntity(
        id, "Maker", brand, "Paracetamol", "500 mg", "Tablet", "1.20", null, null, null, null, null,
        null, null, null, null, "Analgesic", null, null, 0, 0, 0, 0, null, null
    )

    @Test
    fun storedProductsArePagedBackByBrandNamePrefix() = runBlocking {
        // built as the app's component builds it
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ProductDatabase::class.java, "product.db")
            .fallbackToDestructiveMigration()
            .build()
        val dao = db.productDao()
        listOf(product(1, "Napa"), product(2, "Ace"), product(3, "napadol"), product(4, "Seclo"))
            .forEach { dao.save(it) }
        // the same id again replaces the row
        dao.save(product(4, "Napa Extra"))

        // the search box's text with the trailing wildcard, as the search screen passes it
        val page = dao.pageByBrandName("nap%")
            .load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page

        // Ids 1, 3 and 4 match: SQLite's LIKE ignores ASCII case, Ace does not start with nap, and
        // Seclo is gone because id 4 now holds Napa Extra. A load size of 100 keeps every match in
        // this one page.
        assertEquals(listOf("Napa", "Napa Extra", "napadol"), page.data.map { it.brand_name })
        assertEquals("Paracetamol", page.data[0].generic_name)
        db.close()
    }
}
