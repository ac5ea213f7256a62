package tech.gartaro.medinc.start

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import newslist.NewsListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.gartaro.medinc.R

/** News and events as the seeded doctor reaches them from the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class FeedJobsTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    private fun openFromDrawer(item: Int): Activity = start.openFromDrawer(start.logIn(), item)

    /** Taps row [position] of the list and lets the app open what it opens. */
    private fun tap(activity: Activity, list: RecyclerView, position: Int): Activity {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return start.follow(activity)
    }

    /**
     * Adds [count] rows to stubs/' seed [table] ("news", "events"), copies of its first row, dated
     * after the seeded ones (row i on 2024-05-0i..), so they come first, newest first.
     */
    private fun addRows(table: String, count: Int, change: (i: Int, row: JsonObject) -> Unit = { _, _ -> }) {
        val seed = start.seed()
        val rows = seed.getAsJsonArray(table)
        val first = rows[0].asJsonObject
        for (i in 1..count) rows.add(first.deepCopy().apply {
            addProperty("id", 100 + i)
            addProperty("title", "Added $table $i")
            addProperty("created_at", "2024-05-%02d 08:00:00".format(i))
            change(i, this)
        })
    }

    /** Scrolls [list] to its end, then a little back and to its end again, before the page asked for comes. */
    private fun scrollOnAtTheEnd(list: RecyclerView) {
        list.scrollBy(0, 100_000)
        list.scrollBy(0, -20)
        list.scrollBy(0, 100_000)
    }

    @Test
    fun newsListOpensAnInAppNewsInItsDetails() {
        // a '#' and a '%' in the page: the details show what follows them too
        val body = "<p>Join the stewardship week events in every division: #AMR, 100% of districts.</p>"
        start.seed().getAsJsonArray("news").map { it.asJsonObject }.single { it["id"].asInt == 2 }.addProperty("body", body)
        val news = openFromDrawer(R.id.navNews)
        assertEquals("NewsActivity > NewsListFragment", AppStart.screenName(news))
        val list = news.findViewById<RecyclerView>(R.id.newsListRv)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).contains("Antibiotic stewardship week"))

        // newest first: the link, then "Antibiotic stewardship week", an in-app news
        tap(news, list, 1)
        // the details open over the list, which stays beneath them on the back stack
        assertEquals("NewsActivity > NewsListFragment, NewsDetailsFragment", AppStart.screenName(news))
        val page = AppStart.shownPage(news.findViewById(R.id.webView))
        assertTrue(page, page.contains(body))
    }

    @Test
    fun eventsListOpensAnEventInItsDetails() {
        val body = "<p>Free health camp in Sylhet: #1 of 3, 100% free.</p>"
        start.seed().getAsJsonArray("events").map { it.asJsonObject }.single { it["id"].asInt == 3 }.addProperty("body", body)
        val events = openFromDrawer(R.id.navEvents)
        assertEquals("NewsActivity > EventListFragment", AppStart.screenName(events))
        val list = events.findViewById<RecyclerView>(R.id.eventListRv)
        assertEquals(3, list.adapter!!.itemCount)

        tap(events, list, 0)
        assertEquals("NewsActivity > EventListFragment, EventDetailsFragment", AppStart.screenName(events))
        val page = AppStart.shownPage(events.findViewById(R.id.webView))
        assertTrue(page, page.contains(body))
    }

    @Test
    fun galleryOpensAnAlbumAndSwipesItsImages() {
        val gallery = openFromDrawer(R.id.navGallery)
        assertEquals("GalleryActivity > GalleryListFragment", AppStart.screenName(gallery))
        val albums = gallery.findViewById<RecyclerView>(R.id.galleryListRv)
        assertEquals(2, albums.adapter!!.itemCount)

        // newest first: "Health camp", then "Medical Congress 2023" with two images
        tap(gallery, albums, 1)
        assertEquals("GalleryActivity > GalleryFragment", AppStart.screenName(gallery))
        assertTrue(AppStart.visibleTexts(gallery.window.decorView).contains("Medical Congress 2023"))
        val grid = gallery.findViewById<RecyclerView>(R.id.galleryImageListRv)
        assertEquals(2, grid.adapter!!.itemCount)

        tap(gallery, grid, 1)
        val pager = gallery.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun eventsListScrolledOnAtItsEndWhileTheNextPageLoadsAddsThatPageOnce() {
        addRows("events", 9) { _, row -> row.add("picture", JsonNull.INSTANCE) }
        val events = openFromDrawer(R.id.navEvents)
        val list = events.findViewById<RecyclerView>(R.id.eventListRv)
        assertEquals(10, list.adapter!!.itemCount)

        scrollOnAtTheEnd(list)
        start.follow(events)
        // the 9 added and the 3 seeded, each once
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun newsListScrolledOnAtItsEndAddsThatPageOnceAndItsRowsWithoutPictureShowNone() {
        // newest first: seven with a picture, then four without, then the seeded link (none) and two with one
        addRows("news", 11) { i, row -> if (i <= 4) row.add("picture", JsonNull.INSTANCE) }
        val news = openFromDrawer(R.id.navNews)
        val list = news.findViewById<RecyclerView>(R.id.newsListRv)
        val adapter = list.adapter as NewsListAdapter
        assertEquals(10, adapter.itemCount)
        fun rowsWithoutPictureShowNone() {
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val position = list.getChildAdapterPosition(row)
                if (position >= 0 && adapter.currentList[position].picture.isNullOrEmpty())
                    assertNull("row $position", row.findViewById<ImageView>(R.id.newsIv).drawable)
            }
        }
        rowsWithoutPictureShowNone()

        scrollOnAtTheEnd(list)
        start.follow(news)
        assertEquals(14, adapter.itemCount)
        // back to the top and down row by row, as rows taken off one end are bound again at the other
        list.scrollBy(0, -100_000)
        repeat(160) {
            list.scrollBy(0, 40)
            rowsWithoutPictureShowNone()
        }
    }

    @Test
    fun newsRotatedWithADetailsOpenKeepsOneListAndOneDetails() {
        val news = openFromDrawer(R.id.navNews)
        tap(news, news.findViewById(R.id.newsListRv), 1)
        val rotated = start.recreate(news)
        assertEquals("NewsActivity > NewsListFragment, NewsDetailsFragment", AppStart.screenName(rotated))
    }

    @Test
    fun eventsListRotatedStillShowsItsEventsOnce() {
        val rotated = start.recreate(openFromDrawer(R.id.navEvents))
        assertEquals("NewsActivity > EventListFragment", AppStart.screenName(rotated))
        assertEquals(3, rotated.findViewById<RecyclerView>(R.id.eventListRv).adapter!!.itemCount)
    }

    @Test
    fun galleryRotatedKeepsOneListAndBackFromAnAlbumGoesToIt() {
        var gallery = start.recreate(openFromDrawer(R.id.navGallery))
        assertEquals("GalleryActivity > GalleryListFragment", AppStart.screenName(gallery))
        tap(gallery, gallery.findViewById(R.id.galleryListRv), 1)
        gallery = start.recreate(gallery)
        assertEquals("GalleryActivity > GalleryFragment", AppStart.screenName(gallery))
        gallery.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("GalleryActivity > GalleryListFragment", AppStart.screenName(gallery))
    }

    @Test
    fun aSecondNewsScreenOpenedWhileTheFirstIsOpenShowsItsOwnList() {
        val main = start.logIn()
        val first = start.openFromDrawer(main, R.id.navNews)
        val second = start.openFromDrawer(main, R.id.navNews)
        assertNotSame(first, second)
        // each shows the news list, and the first one's list still opens a news over itself
        for (screen in listOf(first, second))
            assertTrue("$screen shows no news", AppStart.visibleTexts(screen.window.decorView).contains("Antibiotic stewardship week"))
        tap(first, first.findViewById(R.id.newsListRv), 1)
        assertEquals("NewsActivity > NewsListFragment, NewsDetailsFragment", AppStart.screenName(first))
    }
}
