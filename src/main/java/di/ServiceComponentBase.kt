/*
 * Hilt's service-scoped component; FirebaseNotificationService.onCreate calls
 * firebaseNotificationService to fill that service's @Inject fields before super.onCreate.
 */
package di

import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent
import tech.gartaro.medinc.service.FirebaseNotificationService

/**
 * Built by ServiceComponentManager for each injected service.
 */
abstract class ServiceComponentBase : GeneratedComponent, ServiceComponent {

  abstract fun firebaseNotificationService(service: FirebaseNotificationService)
}
