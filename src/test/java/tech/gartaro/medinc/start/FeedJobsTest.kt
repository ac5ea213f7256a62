package tech.gartaro.medinc.start

import android.app.Activity
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun newsListOpensAnInAppNewsInItsDetails() {
        val news = openFromDrawer(R.id.navNews)
        assertEquals("NewsActivity > NewsListFragment", AppStart.screenName(news))
        val list = news.findViewById<RecyclerView>(R.id.newsListRv)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).contains("Antibiotic stewardship week"))

        // newest first: the link, then "Antibiotic stewardship week", an in-app news
        tap(news, list, 1)
        // the details open over the list, which stays beneath them on the back stack
        assertEquals("NewsActivity > NewsListFragment, NewsDetailsFragment", AppStart.screenName(news))
        val page = shadowOf(news.findViewById<WebView>(R.id.webView)).lastLoadData.data
        assertTrue(page, page.contains("Join the stewardship week events"))
    }

    @Test
    fun eventsListOpensAnEventInItsDetails() {
        val events = openFromDrawer(R.id.navEvents)
        assertEquals("NewsActivity > EventListFragment", AppStart.screenName(events))
        val list = events.findViewById<RecyclerView>(R.id.eventListRv)
        assertEquals(3, list.adapter!!.itemCount)

        tap(events, list, 0)
        assertEquals("NewsActivity > EventListFragment, EventDetailsFragment", AppStart.screenName(events))
        val page = shadowOf(events.findViewById<WebView>(R.id.webView)).lastLoadData.data
        assertTrue(page, page.contains("Free health camp in Sylhet"))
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
}
