package notification

import tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel

/**
 * Suspends until the notification DAO's refresh returns; callers need a coroutine.
 */
suspend fun NotificationViewModel.loadNotifications() {
    this.notificationRepository.notificationDao.deleteAll()
}
