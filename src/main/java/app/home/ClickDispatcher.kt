/*
 * Dispatches a click to one of six handlers chosen by caseIndex, with target and payload cast to
 * the types that branch needs. Cases 0 to 2 and the fallback use the view holder's
 * bindingAdapterPosition at click time to look up the clicked item, then pass it to the owning
 * adapter's callback or listener. Case 3 stores a game item for active accounts only. Case 4
 * builds and shows an ExoPlayer video-quality dialog, preferring AppCompat and falling back to the
 * platform dialog.
 */
package app.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.base.GameListFragment
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import events.EventListAdapter
import gallerylist.GalleryAdapter
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse

class ClickDispatcher(
    val target: Any,
    val payload: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every index other than 0 to 4, including negative ones, falls through to the event list
        // handler at the end.
        when (caseIndex) {
            0 -> {
                (target as SliderAdapter).callback(target.sliders[(payload as SliderAdapter.SliderViewHolder).bindingAdapterPosition])
            }
            // A null listener makes this click a no-op because of the safe call.
            1 -> {
                val holder = payload as GalleryAdapter.GalleryViewHolder
                (target as GalleryAdapter).listener?.onItemClick(target.galleryList[holder.bindingAdapterPosition])
            }
            // This is the GalleryAdapter from the gallery package, and it hands over the position
            // together with the whole items list rather than a single element.
            2 -> {
                val holder = payload as gallery.GalleryAdapter.ImageViewHolder
                (target as gallery.GalleryAdapter).listener?.onImageClick(holder.bindingAdapterPosition, target.items)
            }
            3 -> {
                // Unlike ActionClickListener, this sets gameItem rather than previousGameItem, and
                // it also applies only when the account is active.
                if ((target as GameListFragment).isAccountActive()) {
                    target.pointsViewModel.gameItem.value = payload as GameItemApiResponse
                }
            }
            4 -> {
                val fragment = target as Fragment
                // A null track selector makes the click show nothing.
                val trackSelector = payload as DefaultTrackSelector?
                if (trackSelector != null) {
                    val activity = fragment.requireActivity()
                    val dialogBuilder = TrackSelectionDialogBuilder(activity, "Select Video Quality", trackSelector, 0)
                    dialogBuilder.setAllowAdaptiveSelections(false)
                    var dialog: Dialog? = null
                    try {
                        // Prefer the AppCompat alert dialog, built through reflection
                        val builderClass = androidx.appcompat.app.AlertDialog.Builder::class.java
                        // The constructor takes a Context and a theme id. Theme 0 lets the builder
                        // resolve the default alert dialog theme from the activity.
                        val appCompatBuilder = builderClass
                            .getConstructor(Context::class.java, Int::class.javaPrimitiveType)
                            .newInstance(activity, 0)
                        // Inflating with the builder's own context gives the dialog view the
                        // dialog's theme rather than the activity's.
                        val dialogView = LayoutInflater.from(builderClass.getMethod("getContext").invoke(appCompatBuilder) as Context)
                            .inflate(R.layout.exo_track_selection_dialog, null)
                        // The listener returned for this view is attached to the OK button below.
                        val okListener = setUpTrackSelectionView(dialogView, trackSelector, 0, false)
                        builderClass.getMethod("setTitle", CharSequence::class.java)
                            .invoke(appCompatBuilder, "Select Video Quality")
                        builderClass.getMethod("setView", View::class.java).invoke(appCompatBuilder, dialogView)
                        builderClass
                            .getMethod("setPositiveButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                            .invoke(appCompatBuilder, android.R.string.ok, okListener)
                        // Cancel has no listener, so pressing it only closes the dialog.
                        builderClass
                            .getMethod("setNegativeButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                            .invoke(appCompatBuilder, android.R.string.cancel, null)
                        dialog = builderClass.getMethod("create").invoke(appCompatBuilder) as Dialog?
                    } catch (e: ClassNotFoundException) {
                    } catch (e: Exception) {
                        // A ClassNotFoundException is swallowed, which leaves dialog null so that
                        // the platform builder below runs. Any other reflection failure is
                        // rethrown as IllegalStateException carrying the cause.
                        throw IllegalStateException(e)
                    }
                    // Fall back to the platform alert dialog
                    if (dialog == null) {
                        // This builds the same title, view and OK/Cancel buttons with
                        // android.app.AlertDialog, using theme 0 again.
                        val platformBuilder = AlertDialog.Builder(activity, 0)
                        val dialogView = LayoutInflater.from(platformBuilder.context)
                            .inflate(R.layout.exo_track_selection_dialog, null)
                        val okListener = setUpTrackSelectionView(dialogView, trackSelector, 0, false)
                        dialog = platformBuilder.setTitle("Select Video Quality").setView(dialogView)
                            .setPositiveButton(android.R.string.ok, okListener)
                            .setNegativeButton(android.R.string.cancel, null).create()
                    }
                    // The dialog is non-null here: one of the two branches assigned it, or an
                    // exception has already left the method.
                    dialog!!.show()
                }
            }
            else -> {
                (target as EventListAdapter).listener?.onEventClick(target.events[(payload as EventListAdapter.EventViewHolder).bindingAdapterPosition])
            }
        }
    }
}
