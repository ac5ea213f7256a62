/*
 * Only holds the injected NotificationDao and defines no queries here.
 */
package app.api

import app.data.NotificationDao
import javax.inject.Inject

class NotificationRepository @Inject constructor(val notificationDao : NotificationDao) {
}
