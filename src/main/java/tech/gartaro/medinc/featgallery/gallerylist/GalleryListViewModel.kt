/*
 * Keeps paging state for the gallery list: an in-memory item list, the current page starting at 1
 * and a last-page flag.
 */
package tech.gartaro.medinc.featgallery.gallerylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.SimpleApiRepository
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse

@HiltViewModel
class GalleryListViewModel @Inject constructor(
    val galleryRepository: SimpleApiRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val galleryItems: MutableList<GalleryApiResponse> = mutableListOf()
    /**
     * Backed by the SavedStateHandle key "gallery_item_list", so a list set here is restored after
     * process death, unlike galleryItems, page and isLastPage.
     */
    val getSaveGalleryApiResponse: MutableLiveData<List<GalleryApiResponse>> = savedStateHandle.getLiveData("gallery_item_list")
    var isLastPage: Boolean = false
    var page = 1
}
