package tech.gartaro.medinc.service

import app.api.NotificationRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.ServiceComponentBase
import kotlinx.coroutines.runBlocking
import prefs.SharedPrefHelper
import tech.gartaro.medinc.localedb.entity.NotificationEntity
import javax.inject.Inject

/**
 * Stores each received push as a NotificationEntity and bumps the counters the main screen's
 * bottom bar shows: "notificationCount" always, and the news, event, quiz or games counter when
 * the push's "type" names that section.
 */
class FirebaseNotificationService : FirebaseMessagingService(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var notificationRepository: NotificationRepository

    // The service's component, built from the application's on first use.
    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // AppComponent sets sharedPrefHelper and notificationRepository.
        (generatedComponent() as ServiceComponentBase).firebaseNotificationService(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: message.data["title"] ?: ""
        val body = message.notification?.body ?: message.data["message"] ?: ""
        val image = message.notification?.imageUrl?.toString() ?: message.data["image"]
        // Runs on the messaging worker thread, so waiting for the insert here is fine.
        runBlocking {
            notificationRepository.notificationDao.insert(NotificationEntity(title = title, message = body, image = image))
        }
        bump("notificationCount")
        when (message.data["type"]) {
            "news" -> bump("newsNotificationCount")
            "event" -> bump("eventNotificationCount")
            "quiz" -> bump("quizNotificationCount")
            "game" -> bump("gamesNotificationCount")
        }
    }

    private fun bump(key: String) = sharedPrefHelper.putInt(key, sharedPrefHelper.getInt(key) + 1)
}
