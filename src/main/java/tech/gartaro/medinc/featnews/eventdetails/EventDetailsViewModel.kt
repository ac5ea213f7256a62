/*
 * Supplies an injected RemoteApiSource for event details and keeps no other state.
 */
package tech.gartaro.medinc.featnews.eventdetails

import androidx.lifecycle.ViewModel
import app.api.RemoteApiSource
import javax.inject.Inject

class EventDetailsViewModel @Inject constructor(
    val repository: RemoteApiSource): ViewModel()
