/*
 * Holds the injected notification repository for screens using this Hilt view model, and adds no
 * behavior of its own.
 */
package tech.gartaro.medinc.featcommon.notificaton

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.NotificationRepository
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val notificationRepository: NotificationRepository
): ViewModel(){

}
