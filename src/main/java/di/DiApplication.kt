package di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tech.gartaro.medinc.application.MedincApp

/**
 * MedincApp's base, in the place of Hilt's generated application base: it holds the one AppComponent
 * (built on first use) and injects the app before its onCreate runs. Activities, fragments and
 * services reach AppComponent through this holder.
 */
abstract class DiApplication : Application(), GeneratedComponentManagerHolder {

  private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

  private var injected = false

  override fun componentManager(): ApplicationComponentManager {
    return componentManager
  }

  override fun generatedComponent(): Any {
    return componentManager.generatedComponent()
  }

  override fun onCreate() {
    // The fields are set before super.onCreate, so MedincApp.onCreate can already read them.
    if (!injected) {
      injected = true
      (generatedComponent() as AppComponentBase).injectApp(this as MedincApp)
    }
    super.onCreate()
  }
}
