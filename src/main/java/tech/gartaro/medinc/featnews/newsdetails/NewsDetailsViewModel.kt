/*
 * Supplies an injected RemoteApiSource for news details and keeps no other state.
 */
package tech.gartaro.medinc.featnews.newsdetails

import androidx.lifecycle.ViewModel
import app.api.RemoteApiSource
import javax.inject.Inject

class NewsDetailsViewModel @Inject constructor(
    val newsRepository: RemoteApiSource): ViewModel()
