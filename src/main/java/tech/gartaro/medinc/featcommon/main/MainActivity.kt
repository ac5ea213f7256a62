/*
 * Runs the app's main screen: a drawer layout with a toolbar, a fragment container holding
 * HomeFragment, and five tappable section rows (alerts, events, games, news, quiz), each with a
 * count badge. createBinding builds the view binding by hand, and initView sets up the toolbar,
 * drawer header, menu items by user type, push topics, row listeners and a background product
 * download. onResume runs on every return to the screen: it may show an update dialog, and it
 * refreshes the header profile and the badges from SharedPrefHelper. SharedPrefHelper is the
 * shared state: drawer choices reset a badge count before navigating, and logout clears everything
 * except productSyncedStatus. Back presses close an open drawer first; with the drawer closed, two
 * presses within 2 seconds are needed to exit.
 */
package tech.gartaro.medinc.featcommon.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.binding.MainDrawerBinding
import app.binding.SwitchableRootBinding
import app.binding.ToolbarBinding
import app.clicks.FormClickListener
import app.clicks.RegistrationClickListener
import app.fenvedor.ClickDispatcher
import app.home.ActionClickListener
import base.BaseActivity
import app.home.HomeFragment

import prefs.SharedPrefHelper

import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import navigation.Navigator

import de.hdodenhof.circleimageview.CircleImageView

import app.util.DialogHelper
import extensions.ViewUtils

import login.ActionClickHandler
import login.ViewClickDispatcher

import java.util.Collections

import javax.inject.Inject

import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBoldTv
import tech.gartaro.medinc.cv.CustomTV
import tech.gartaro.medinc.featgallery.GalleryActivity
import tech.gartaro.medinc.featincepta.InceptaActivity
import tech.gartaro.medinc.featproduct.ProductDownloadWorker
import tech.gartaro.medinc.featproduct.UpdatedProductDownloader

@AndroidEntryPoint
class MainActivity : BaseActivity<MainDrawerBinding>(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the first back press with the drawer closed and cleared 2000 ms later; a second press
     * while it is still true finishes the activity.
     */
    private var backPressedOnce = false

    /**
     * Injected field that holds every persisted value this screen reads: user type, sync flags,
     * profile fields and the per-section notification counts.
     */
    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper
    /**
     * Assigned in initView and read in onResume, so onResume relies on initView having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navHeaderBinding : SwitchableRootBinding

    /**
     * Casts the base class's binding to the requested type without a runtime check, because
     * generic types are erased, so a wrong T only fails where the result is used; every call here
     * asks for MainDrawerBinding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getBinding(): T = binding as T

    /**
     * Inflates activity_main with no parent and looks up each required child by ID. A missing view
     * throws NullPointerException naming the resource, so a layout change that drops or renames a
     * view fails here at creation rather than later.
     */
    override fun createBinding(): MainDrawerBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val alertCountTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.alertCountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.alertCountTv))
        val alertLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.alertLL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.alertLL))
        val bottomAppBarCl = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomAppBarCl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomAppBarCl))
        val eventCountTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.eventCountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.eventCountTv))
        val eventLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.eventLL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.eventLL))
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fragmentContainer))
        val gamesCountTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.gamesCountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gamesCountTv))
        val gamesLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.gamesLL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gamesLL))
        // The layout root must itself be a DrawerLayout, or this cast throws ClassCastException.
        val drawer = view as DrawerLayout
        val mainNV = ViewBindings.findChildViewById<NavigationView>(view, R.id.mainNV)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mainNV))
        val newsCountTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.newsCountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.newsCountTv))
        val newsLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.newsLL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.newsLL))
        val quizCountTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.quizCountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quizCountTv))
        val quizLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.quizLL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quizLL))
        // topAppBarL is bound separately with ToolbarBinding.bind, which is how initView reaches
        // the nested topAppBar.
        val topAppBarL = ViewBindings.findChildViewById<View>(view, R.id.topAppBarL)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topAppBarL))
        val toolbarBinding = ToolbarBinding.bind(topAppBarL)
        // Arguments are positional and must match the MainDrawerBinding constructor; the
        // DrawerLayout fills both the root slot and the drawer field.
        return MainDrawerBinding(drawer, alertCountTv, alertLL, bottomAppBarCl, eventCountTv, eventLL,
            fragmentContainer, gamesCountTv, gamesLL, drawer, mainNV, newsCountTv, newsLL, quizCountTv,
            quizLL, toolbarBinding)
    }

    /**
     * Called with the saved state, which is null on a fresh start; only the HomeFragment step
     * below depends on it, and every other step runs again on each creation.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val toolbar = getBinding<MainDrawerBinding>().topAppBarL.topAppBar
        val name = getString(R.string.medinc)
        // setSupportActionBar must come first: supportActionBar stays null until then, and the ?.
        // calls below would silently do nothing. The menu icon set as home-as-up is what
        // onOptionsItemSelected turns into opening the drawer.
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Takes the drawer's first header view; the lookups below throw if it lacks any of the
        // three IDs, and it must be a ConstraintLayout for the cast.
        val viewGroup = getBinding<MainDrawerBinding>().mainNV.getHeaderView(0)
        val navView = ViewBindings.findChildViewById<CircleImageView>(viewGroup, R.id.circleImageView)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.circleImageView))
        val idTv = ViewBindings.findChildViewById<CustomTV>(viewGroup, R.id.idTv)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.idTv))
        val userNameTv = ViewBindings.findChildViewById<CustomBoldTv>(viewGroup, R.id.userNameTv)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.userNameTv))

        // onResume reads these views back as image (cast to CircleImageView), footer (cast to
        // CustomBoldTv) and label, so reordering the arguments can break those casts.
        navHeaderBinding =    SwitchableRootBinding(viewGroup as ConstraintLayout ,navView, idTv, userNameTv, 1)
        getBinding<MainDrawerBinding>().mainNV.setNavigationItemSelectedListener(this)

        // "incepta" hides the QR code and invite items; any other stored value hides the dashboard
        // item instead.
        if (sharedPrefHelper.getString("userType") == "incepta") {
            getBinding<MainDrawerBinding>().mainNV.menu.findItem(R.id.navQrCode ).isVisible = false
            getBinding<MainDrawerBinding>().mainNV.menu.findItem(R.id.navInvite ).isVisible = false
        } else {
            getBinding<MainDrawerBinding>().mainNV.menu.findItem(R.id.navDashboard ).isVisible = false

        }


        // Subscribes to an FCM topic named after the user type; any other value subscribes to
        // nothing, and the call repeats on every creation.
        when (sharedPrefHelper.getString("userType")) {
            "intern" -> FirebaseMessaging.getInstance().subscribeToTopic("intern")
            "doctor" -> FirebaseMessaging.getInstance().subscribeToTopic("doctor")
            "incepta" -> FirebaseMessaging.getInstance().subscribeToTopic("incepta")
        }

        // Adds HomeFragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(getBinding<MainDrawerBinding>().fragmentContainer.id, HomeFragment::class.java, null, null)
                .commit()
        }

        // Listeners are attached once here, while the count badges on these rows are refreshed
        // separately in onResume.
        getBinding<MainDrawerBinding>().eventLL.setOnClickListener(RegistrationClickListener(this, 4))
        getBinding<MainDrawerBinding>().newsLL.setOnClickListener(FormClickListener(this, 4))
        getBinding<MainDrawerBinding>().quizLL.setOnClickListener(ClickDispatcher(this, ClickDispatcher.LOGIN_CLICK_LISTENER))
        getBinding<MainDrawerBinding>().gamesLL.setOnClickListener(ViewClickDispatcher(this, 5))
        getBinding<MainDrawerBinding>().alertLL.setOnClickListener(ActionClickHandler(this, 6))

        // productSyncedStatus is overwritten from v2_product_downloaded on every creation, so only
        // that key picks the branch: false enqueues ProductDownloadWorker and true enqueues
        // UpdatedProductDownloader.
        sharedPrefHelper.putBoolean("productSyncedStatus",sharedPrefHelper.getBoolean("v2_product_downloaded"))
        if (!sharedPrefHelper.getBoolean("productSyncedStatus")) {
            // Unique work with KEEP drops this request if a PRODUCT_SYNC job is already pending or
            // running, so recreating the activity does not start parallel downloads. The two
            // branches use different names, so one job of each name can exist at the same time.
            val work = OneTimeWorkRequest.from(ProductDownloadWorker::class.java)
            WorkManager.getInstance(applicationContext).
            enqueueUniqueWork("PRODUCT_SYNC", ExistingWorkPolicy.KEEP, work)
        } else {
            val work = OneTimeWorkRequest.from(UpdatedProductDownloader::class.java)
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.enqueueUniqueWork(
                "PRODUCT_UPDATE",
                ExistingWorkPolicy.KEEP,
                work
            )
        }
    }



    /**
     * Closes the drawer, then routes by menu ID. Items tied to a badge reset that count to 0
     * before navigating, so the next onResume hides the badge. Every path returns true, and an
     * unlisted ID only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        getBinding<MainDrawerBinding>().drawer.closeDrawers()

        when (item.itemId) {
            R.id.navGallery -> {
                startActivity(Intent(this, GalleryActivity::class.java))
                return true
            }

            R.id.navProfile -> {
                Navigator.openSection(this, "profileScreen")
            }

            R.id.navAlerts -> {
                sharedPrefHelper.putInt("notificationCount",0)
                Navigator.openSection(this, "notificationScreen")
            }

            R.id.navHelp -> {
                Navigator.openSection(this, "helpScreen")
            }

            R.id.navQrCode -> {
                Navigator.openSection(this, "qrCodeScreen")
            }

            R.id.navAbout -> {
                Navigator.openSection(this, "aboutScreen")
            }

            R.id.navContact -> {
                Navigator.openSection(this, "contactScreen")
            }

            R.id.navInvite -> {
                Navigator.openSection(this, "inviteScreen")
            }

            R.id.navEvents -> {
                sharedPrefHelper.putInt("eventNotificationCount",0)
                Navigator.openFeedScreen(this, "eventScreen")
            }

            R.id.navDashboard -> {
                startActivity(Intent(this, InceptaActivity::class.java))

            }

            R.id.navGames -> {
                sharedPrefHelper.putInt("gamesNotificationCount",0)
                Navigator.openGames(this)
            }

            R.id.navNews -> {
                sharedPrefHelper.putInt("newsNotificationCount",0)
                Navigator.openFeedScreen(this, "newsScreen")
            }

            R.id.navQuiz -> {
                sharedPrefHelper.putInt("quizNotificationCount",0)
                Navigator.openQuiz(this)
            }

            R.id.navProducts -> {
                Navigator.openSection(this, "productSearchBrands")
            }

            R.id.navLogout -> {
                DialogHelper.showConfirmDialog(this, "Yes", "Cancel", null,
                    "Are you want to logout?", true, {

                        // Runs only after the user confirms. The flag is read before clear() and
                        // written back, so it is the only preference kept; finish() removes this
                        // screen once login is opened.
                        val hasSync =    sharedPrefHelper.getBoolean("productSyncedStatus")
                        sharedPrefHelper.clear()
                        sharedPrefHelper.putBoolean("productSyncedStatus",hasSync)
                        Navigator.navigateToLogin(this)
                        finish()

                    })


            }
        }

        return true
    }




    /**
     * An open drawer takes priority over exiting. Example: a press at 0 s sets the flag and shows
     * the toast, a press at 1.5 s finishes, but a press at 2.5 s finds the flag cleared and starts
     * over.
     */
    override fun onBackPressed() {

        if (getBinding<MainDrawerBinding>().drawer.isDrawerOpen(GravityCompat.START)) {
            getBinding<MainDrawerBinding>().drawer.closeDrawer(GravityCompat.START)
        } else if (backPressedOnce) {
            finish()
            return
        } else {
            backPressedOnce = true
            Toast.makeText(
                this,
                "Please press back button two times for exit",
                Toast.LENGTH_SHORT
            ).show()
            // Posted on the main looper, so the reset runs on the UI thread that also reads the
            // flag.
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { backPressedOnce = false },
                    2000
                )
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { backPressedOnce = false },
                    2000
                )
        }

    }



    /**
     * Home (the menu icon) opens the drawer, and any other options item is handled as a back
     * press; the method always returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                getBinding<MainDrawerBinding>().drawer.openDrawer(GravityCompat.START)
            }

            else -> {
                onBackPressed()
            }
        }
        return true
    }


    /**
     * Runs on every resume, so values changed elsewhere, such as counts reset from the drawer,
     * show as soon as the user returns.
     */
    override fun onResume() {
        super.onResume()

        val oldAppVersion = sharedPrefHelper.getInt("publishAppVersion")


        // The update dialog is built only when the stored publishAppVersion is above 41: 42 shows
        // it, 41 does not.
        if (oldAppVersion > 41) {
            // When true, the dialog cannot be cancelled, the close button is hidden and the
            // must-update text is shown; when false, the reverse applies. Because this runs in
            // onResume, the dialog is built and shown again on each resume while the version check
            // holds.
            val mustUpdated = sharedPrefHelper.getBoolean("appMustUpdatedNeeded")


            // This local shadows the activity's layoutInflater and holds the inflated root, which
            // must be a LinearLayout for the cast below.
            val layoutInflater = layoutInflater.inflate(
                R.layout.dialog_new_app_update,
                null,
                false
            )

            val closeBtn = ViewBindings.findChildViewById<ImageView>(layoutInflater, R.id.dialog_close_btn)
                ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.dialog_close_btn))
            val mustUpdate = ViewBindings.findChildViewById<CustomTV>(layoutInflater, R.id.must_update_tv)
                ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.must_update_tv))
            val playStoreBtnTv = ViewBindings.findChildViewById<ImageView>(layoutInflater, R.id.play_store_download_btn)
                ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.play_store_download_btn))


            val items =
                SwitchableRootBinding(layoutInflater as LinearLayout, closeBtn,
                    mustUpdate, playStoreBtnTv, 0)

            val dialog = AlertDialog.Builder(this).setView(layoutInflater)
                .setCancelable(!mustUpdated)
                .create()

            if (!mustUpdated) {
                closeBtn.visibility = View.VISIBLE
            } else {
                closeBtn.visibility = View.GONE
            }

            closeBtn.setOnClickListener(ViewClickDispatcher(dialog, 4))

            if (mustUpdated) {
                mustUpdate.visibility = View.VISIBLE
            } else {
                mustUpdate.visibility = View.GONE
            }

            playStoreBtnTv.setOnClickListener(ActionClickListener(dialog, this, 0))
            dialog.show()

        }

        // get the data & updated the view
        if (sharedPrefHelper.getString("avatar").isNotEmpty()) {
            // Loads only when a non-empty avatar URL is stored, showing white until the image
            // arrives; the header image view is cast to CircleImageView for Picasso.
            Picasso.get().load(sharedPrefHelper.getString("avatar")).placeholder(R.color.white).into(navHeaderBinding.image as CircleImageView, null)
        }

        (navHeaderBinding.footer as CustomBoldTv).setText(sharedPrefHelper.getString("name"))
        // Prefixes the stored doctorId, so "123" shows as "ID: 123".
        navHeaderBinding.label.setText("ID: ${sharedPrefHelper.getString("doctorId")}")

        // Each badge follows the same rule: a count above 0 shows the badge with that number, and
        // 0 or less hides it. For example, notificationCount 3 shows "3", and after navAlerts
        // resets it to 0 the next resume hides the badge.
        if (sharedPrefHelper.getInt("notificationCount") > 0) {
            ViewUtils.show(getBinding<MainDrawerBinding>().alertCountTv)
            getBinding<MainDrawerBinding>().alertCountTv.text = sharedPrefHelper.getInt("notificationCount").toString()
        } else {
            ViewUtils.hide(getBinding<MainDrawerBinding>().alertCountTv)
        }

        if (sharedPrefHelper.getInt("gamesNotificationCount") > 0) {
            ViewUtils.show(getBinding<MainDrawerBinding>().gamesCountTv)
            getBinding<MainDrawerBinding>().gamesCountTv.text = sharedPrefHelper.getInt("gamesNotificationCount").toString()
        } else {
            ViewUtils.hide(getBinding<MainDrawerBinding>().gamesCountTv)
        }

        if (sharedPrefHelper.getInt("quizNotificationCount") > 0) {
            ViewUtils.show(getBinding<MainDrawerBinding>().quizCountTv)
            getBinding<MainDrawerBinding>().quizCountTv.text = sharedPrefHelper.getInt("quizNotificationCount").toString()
        } else {
            ViewUtils.hide(getBinding<MainDrawerBinding>().quizCountTv)
        }

        if (sharedPrefHelper.getInt("newsNotificationCount") > 0) {
            ViewUtils.show(getBinding<MainDrawerBinding>().newsCountTv)
            getBinding<MainDrawerBinding>().newsCountTv.text = sharedPrefHelper.getInt("newsNotificationCount").toString()
        } else {
            ViewUtils.hide(getBinding<MainDrawerBinding>().newsCountTv)
        }

        if (sharedPrefHelper.getInt("eventNotificationCount") > 0) {
            ViewUtils.show(getBinding<MainDrawerBinding>().eventCountTv)
            getBinding<MainDrawerBinding>().eventCountTv.text = sharedPrefHelper.getInt("eventNotificationCount").toString()
        } else {
            ViewUtils.hide(getBinding<MainDrawerBinding>().eventCountTv)
        }

    }

    companion object {
        const val defaultValue = 0
    }

}
