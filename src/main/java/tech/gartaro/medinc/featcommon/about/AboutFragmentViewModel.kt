/*
 * Keeps an injected MultiApiRepository and checks it when the view model is cleared.
 */
package tech.gartaro.medinc.featcommon.about

import androidx.lifecycle.ViewModel
import app.api.MultiApiRepository
import java.util.Objects
import javax.inject.Inject

class AboutFragmentViewModel @Inject constructor(
    val commonRepository: MultiApiRepository
) : ViewModel() {

    override fun onCleared() {
        // Throws NullPointerException if the repository is null; otherwise the returned reference
        // is discarded.
        Objects.requireNonNull(commonRepository)
    }
}
