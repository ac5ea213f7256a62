package notification

import tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel

/**
 * Suspends until the notification DAO has deleted every notification; callers need a coroutine.
 */
suspend fun NotificationViewModel.deleteAllNotifications() {
    this.notificationRepository.notificationDao.deleteAll()
}
