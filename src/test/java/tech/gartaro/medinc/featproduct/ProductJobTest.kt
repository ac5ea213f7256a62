package tech.gartaro.medinc.featproduct

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import di.DiApplication
import kotlinx.coroutines.Job
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.gartaro.medinc.R
import tech.gartaro.medinc.application.MedincApp
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListViewModel
import tech.gartaro.medinc.start.AppStart
import tech.gartaro.medinc.start.HostedMedincApp
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class ProductJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private val prefs get() = app.getSharedPreferences("medinc_preferences", 0)

    private val database get() =
        ((app as DiApplication).generatedComponent() as AppComponent).productDatabaseProvider.get().openHelper

    /**
     * The seeded doctor logs in, and the main screen starts the product download; returns the main
     * screen once it has finished. WorkManager is the test one (Robolectric runs no job
     * scheduler), built from the app's own configuration, so the app's worker factory builds it.
     */
    private fun logInAndDownload(): Activity {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as MedincApp).workManagerConfiguration)
        val main = start.logIn("01711000001", "doctor123")
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PRODUCT_SYNC").state)
        return main
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    private fun waitUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The app's unique work [name] once it has finished. */
    private fun awaitWork(name: String): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        waitUntil { workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()?.state?.isFinished == true }
        return workManager.getWorkInfosForUniqueWork(name).get().first()
    }

    /** The stored products, "id brand_name", as the product database holds them. */
    private fun storedProducts(): List<String> =
        database.readableDatabase.query("SELECT id, brand_name FROM products ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getInt(0)} ${c.getString(1)}" else null }.toList()
        }

    /** The product rows' titles shown in the list. */
    private fun shownRows(list: Activity): List<String> {
        val rv = list.findViewById<RecyclerView>(R.id.drugListRv)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.brandNameTv).text.toString() }
    }

    @Test
    fun firstLoginDownloadsTheProductZipIntoTheProductDatabase() {
        logInAndDownload()
        // the products on sale (the zip leaves out the one with status 0)
        assertEquals(listOf("1 Napa", "2 Seclo", "3 Amdocal", "4 Rabix-VC"), storedProducts())
        assertTrue(prefs.getBoolean("v2_product_downloaded", false))
        assertTrue(prefs.getBoolean("productSyncedStatus", false))
    }

    @Test
    fun laterStartsFetchTheProductsChangedSinceTheLastSyncAndDropTheRemovedOnes() {
        logInAndDownload()
        // as if the last sync was on 1 March 2024, when Oldcough was still on sale and Seclo
        // had an older name
        prefs.edit().putString("productSyncedDate", "2024-03-01 00:00:00").commit()
        database.writableDatabase.execSQL("INSERT INTO products (id, brand_name) VALUES (?, ?)", arrayOf<Any>(5, "Oldcough"))
        database.writableDatabase.execSQL("UPDATE products SET brand_name = ? WHERE id = ?", arrayOf<Any>("Seclo 20", 2))

        // the next start of the app finds the products downloaded and asks for the changes
        start.launch()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PRODUCT_UPDATE").state)
        assertEquals(listOf("1 Napa", "2 Seclo", "3 Amdocal", "4 Rabix-VC"), storedProducts())
        assertNotEquals("2024-03-01 00:00:00", prefs.getString("productSyncedDate", null))
    }

    // a screen tall enough to show every seeded product's row
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun productListSearchesAfterThePauseAndTheFilterChipChangesTheQuery() {
        val main = logInAndDownload()
        Navigator.openSection(main, "productSearchBrands")
        val list = start.follow(main, 5_000)
        assertTrue(AppStart.screenName(list), list is ProductListActivity)
        assertTrue(waitUntil { shownRows(list).size == 4 })
        assertEquals(listOf("Amdocal", "Napa", "Rabix-VC", "Seclo"), shownRows(list))

        list.findViewById<EditText>(R.id.searchProductEt).setText("se")
        // nothing changes before the one-second pause is over
        assertEquals(4, shownRows(list).size)
        assertTrue(waitUntil { shownRows(list) == listOf("Seclo") })

        // the "Generic" chip searches and shows generic names
        val chips = list.findViewById<RecyclerView>(R.id.drugFilterTypeRv)
        val generic = chips.getChildAt(1).findViewById<TextView>(R.id.drugFilterTypeNameTv)
        assertEquals("Generic", generic.text.toString())
        generic.performClick()
        assertTrue(shownRows(list).toString(),
            waitUntil { shownRows(list) == listOf("Amlodipine", "Omeprazole", "Paracetamol", "Rabies vaccine") })
    }

    // a screen tall enough to show every seeded product's row
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun homeTilesOpenTheProductListOnTheirSearchType() {
        val main = logInAndDownload()
        for ((tile, rows) in listOf(
            R.id.searchDrugLL to listOf("Amdocal", "Napa", "Rabix-VC", "Seclo"),
            R.id.genericDrugLL to listOf("Amlodipine", "Omeprazole", "Paracetamol", "Rabies vaccine"),
            R.id.classDrugLL to listOf("Calcium channel blockers", "Non opioid analgesics", "Proton pump inhibitors", "Vaccines"),
        )) {
            main.findViewById<View>(tile).performClick()
            val list = start.follow(main, 5_000)
            assertTrue(AppStart.screenName(list), list is ProductListActivity)
            assertTrue(shownRows(list).toString(), waitUntil { shownRows(list) == rows })
        }
    }

    @Test
    fun productDetailsShowTheStoredProductAndItsSectionsOpenAndClose() {
        logInAndDownload()
        // the product list opens the details with the row's product id
        val intent = Intent(app, ProductDetailsActivity::class.java).putExtra("data", 2)
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { details.findViewById<TextView>(R.id.brandName).text.isNotEmpty() })
        val shown = AppStart.visibleTexts(details.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Seclo", "Omeprazole", "20 mg", "Capsule", "Incepta Pharmaceuticals Ltd.")))

        val section = details.findViewById<View>(R.id.indicationDetailsTv)
        assertEquals(View.GONE, section.visibility)
        details.findViewById<View>(R.id.indicationsToggle).performClick()
        assertEquals(View.VISIBLE, section.visibility)
        assertEquals("Peptic ulcer, GERD", details.findViewById<TextView>(R.id.indications).text.toString())
        details.findViewById<View>(R.id.indicationsToggle).performClick()
        assertEquals(View.GONE, section.visibility)
    }

    private val zipServers = mutableListOf<HttpServer>()

    @After
    fun stopZipServers() = zipServers.forEach { it.stop(0) }

    /** A products zip whose products.csv holds [rows], served on a loopback port of its own; returns its address. */
    private fun productsZipAt(vararg rows: String): String {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("products.csv"))
            zip.write(rows.joinToString("\n", postfix = "\n").toByteArray())
            zip.closeEntry()
        }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/products.zip") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size().toLong())
            exchange.responseBody.use { it.write(bytes.toByteArray()) }
        }
        server.start()
        zipServers.add(server)
        return "http://127.0.0.1:${server.address.port}/products.zip"
    }

    @Test
    fun aSyncFromTheListWhoseCsvHasAShortRowFailsAndKeepsTheSyncDate() {
        val main = logInAndDownload()
        Navigator.openSection(main, "productSearchBrands")
        val list = start.follow(main, 5_000)
        val workManager = WorkManager.getInstance(app)
        val firstSync = workManager.getWorkInfosForUniqueWork("PRODUCT_SYNC").get().first().id
        val syncedDate = prefs.getString("productSyncedDate", null)
        // a whole row of 26 fields, then a row that breaks off after three
        val row = listOf("9", "Maker", "Zincovit", "Zinc", "20 mg", "Tablet", "2.00") + List(9) { "" } +
            listOf("Supplements", "", "", "0", "0", "0", "0", "", "", "1")
        prefs.edit().putString("products_zip_download_url", productsZipAt(row.joinToString(","), "10,Maker,Zinco")).commit()

        // the list's Sync, confirmed
        shadowOf(list).clickMenuItem(R.id.productSync)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun newSync() = workManager.getWorkInfosForUniqueWork("PRODUCT_SYNC").get().firstOrNull { it.id != firstSync }
        assertTrue(waitUntil { newSync()?.state?.isFinished == true })
        assertEquals(WorkInfo.State.FAILED, newSync()!!.state)
        assertEquals(syncedDate, prefs.getString("productSyncedDate", null))
    }

    @Test
    fun searchesInARowKeepOnlyTheShownSearchsPagesCached() {
        val main = logInAndDownload()
        Navigator.openSection(main, "productSearchBrands")
        val list = start.follow(main, 5_000) as ProductListActivity
        for ((query, rows) in listOf("n" to listOf("Napa"), "s" to listOf("Seclo"), "a" to listOf("Amdocal"))) {
            list.findViewById<EditText>(R.id.searchProductEt).setText(query)
            assertTrue(shownRows(list).toString(), waitUntil { shownRows(list) == rows })
        }
        // the earlier searches' pagers are stopped: only the shown search's cache runs in the view model
        val job = ViewModelProvider(list)[ProductListViewModel::class.java].viewModelScope.coroutineContext[Job]!!
        waitUntil { job.children.count() == 1 }
        assertEquals(1, job.children.count())
    }
}
