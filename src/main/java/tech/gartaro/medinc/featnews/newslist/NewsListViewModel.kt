/*
 * Keeps news paging state across configuration changes: the next page, a loading flag, and the
 * news loaded so far, which are emptied when the ViewModel is cleared.
 */
package tech.gartaro.medinc.featnews.newslist

import androidx.lifecycle.ViewModel
import app.api.RemoteApiSource
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse
import javax.inject.Inject

class NewsListViewModel @Inject constructor(
    val newsRepository: RemoteApiSource): ViewModel() {

    var page = 1

    var isLoading = false

    val news= mutableListOf<NewsApiResponse>()

    override fun onCleared() {
        news.clear()
    }


}
