package di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * Outlives configuration changes: ActivityRetainedComponentManager keeps one in a ViewModel of the
 * activity, builds each activity component from it, and dispatches onCleared to its lifecycle.
 */
abstract class ActivityRetainedComponentBase : GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  abstract fun lifecycle(): ActivityRetainedLifecycle

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
    return lifecycle()
  }
}
