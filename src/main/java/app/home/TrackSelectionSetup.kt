package app.home

import android.content.DialogInterface
import android.view.View
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.ui.TrackSelectionView
import tech.gartaro.medinc.R

/**
 * Fills the track selection dialog's view with the video renderer's tracks and returns the OK
 * listener that applies the choice to trackSelector: what TrackSelectionDialogBuilder does for its
 * own dialogs, in a private method.
 */
fun setUpTrackSelectionView(
    dialogView: View,
    trackSelector: DefaultTrackSelector,
    rendererIndex: Int,
    allowAdaptiveSelections: Boolean
): DialogInterface.OnClickListener {
    val mappedTrackInfo = trackSelector.currentMappedTrackInfo!!
    val parameters = trackSelector.parameters
    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
    val override = parameters.getSelectionOverride(rendererIndex, trackGroups)
    val selectionView = dialogView.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
    selectionView.setAllowAdaptiveSelections(allowAdaptiveSelections)
    selectionView.init(
        mappedTrackInfo, rendererIndex, parameters.getRendererDisabled(rendererIndex),
        listOfNotNull(override), null, null
    )
    return DialogInterface.OnClickListener { _, _ ->
        trackSelector.setParameters(
            TrackSelectionUtil.updateParametersWithOverride(
                parameters, rendererIndex, trackGroups, selectionView.isDisabled, selectionView.overrides.firstOrNull()
            )
        )
    }
}
