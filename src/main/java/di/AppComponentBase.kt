package di

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import tech.gartaro.medinc.application.MedincApp

/**
 * The application-wide component as the Hilt runtime sees it: DiApplication hands it out, and
 * EntryPoints casts it to the entry points below when a retained component, a service component or
 * the fragment getContext() flag is asked for.
 */
abstract class AppComponentBase : GeneratedComponent, SingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  abstract fun injectApp(app: MedincApp)

  abstract fun getBooleanSet(): Set<Boolean>

  // FragmentGetContextFix reads the flag through this entry point; an empty set keeps the fix on.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> {
    return getBooleanSet()
  }
}
