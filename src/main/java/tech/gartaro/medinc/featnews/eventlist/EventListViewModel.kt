/*
 * Keeps the event list's next page number and last-page flag beside an injected RemoteApiSource.
 */
package tech.gartaro.medinc.featnews.eventlist

import androidx.lifecycle.ViewModel
import app.api.RemoteApiSource
import javax.inject.Inject

class EventListViewModel @Inject constructor(
    val newsRepository: RemoteApiSource): ViewModel() {

    var page = 1

    var isLastPage = false

}
