/*
 * Shares gallery state through LiveData: the loaded API response, and a swipe request made of an
 * image list and a start position.
 */
package gallery2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryImageItem

class GalleryViewModel: ViewModel() {
    val galleryResult = MutableLiveData<GalleryApiResponse>()
    val gallerySwipe = MutableLiveData<GallerySwipe>()

    /**
     * Serializable, so it can be stored in a Bundle.
     */
    data class GallerySwipe(
        val galleryImageItems: List<GalleryImageItem>,
        val position: Int
    ): Serializable
}
