/*
 * Hilt view model that holds a RemoteApiRepository and declares no state or behaviour of its own.
 */
package tech.gartaro.medinc.featincepta.home

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.RemoteApiRepository
import javax.inject.Inject

@HiltViewModel
class InceptaRegStatusViewModel @Inject constructor(
    val repository: RemoteApiRepository
): ViewModel()
{

}
