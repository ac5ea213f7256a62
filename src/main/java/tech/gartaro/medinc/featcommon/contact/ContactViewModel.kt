/*
 * Only exposes the constructor-injected MultiApiRepository and adds no state or behaviour.
 */
package tech.gartaro.medinc.featcommon.contact

import androidx.lifecycle.ViewModel
import app.api.MultiApiRepository
import javax.inject.Inject

class ContactViewModel @Inject constructor(
    val repository: MultiApiRepository
) : ViewModel() {
}
