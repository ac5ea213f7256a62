/*
 * Describes the activity-level Hilt component: one abstract members-injection method per activity
 * class, plus injectMembers, which routes a plain Activity to the method for its runtime type.
 * Callers of injectMembers hold only an Activity, so the when dispatch stands in for a call to
 * each typed method. The abstract methods are left for a concrete subclass to implement. Each of
 * the 11 methods has exactly one branch in injectMembers.
 */
package di

import android.app.Activity
import dagger.MembersInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import tech.gartaro.medinc.featauth.AuthActivity
import tech.gartaro.medinc.featauth.splash.SplashActivity
import tech.gartaro.medinc.featcommon.CommonActivity
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.featgallery.GalleryActivity
import tech.gartaro.medinc.featgame.GamesActivity
import tech.gartaro.medinc.featincepta.InceptaActivity
import tech.gartaro.medinc.featnews.NewsActivity
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.featquiz.QuizActivity

/**
 * Built by ActivityComponentManager for each activity. DefaultViewModelFactories asks it for the
 * activity's view-model factory, and FragmentComponentManager for the builder of its fragments'
 * components. base.BaseActivity injects through injectMembers, which picks the activity's own
 * method.
 */
abstract class ActivityComponentBase : GeneratedComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MembersInjector<Activity> {

  /**
   * Each method fills the injected fields of the instance it is given, rather than returning a new
   * object.
   */
  abstract fun splashActivity(activity: SplashActivity)

  abstract fun mainActivity(activity: MainActivity)

  abstract fun productListActivity(activity: ProductListActivity)

  /**
   * From here on the parameters are nullable, but injectMembers passes each one a non-null
   * Activity.
   */
  abstract fun productDetailsActivity(activity: ProductDetailsActivity?)

  abstract fun newsActivity(activity: NewsActivity?)

  abstract fun commonActivity(activity: CommonActivity?)

  abstract fun galleryActivity(activity: GalleryActivity?)

  abstract fun inceptaActivity(activity: InceptaActivity?)

  abstract fun gamesActivity(activity: GamesActivity?)

  abstract fun authActivity(activity: AuthActivity?)

  abstract fun quizActivity(activity: QuizActivity?)

  // An activity without a method here has nothing to inject.
  override fun injectMembers(instance: Activity) {
    // Branches are tried top to bottom and the first match wins, so if one listed activity
    // extended another, the subclass branch would have to come first.
    when (instance) {
      is SplashActivity -> splashActivity(instance)
      is MainActivity -> mainActivity(instance)
      is ProductListActivity -> productListActivity(instance)
      is ProductDetailsActivity -> productDetailsActivity(instance)
      is NewsActivity -> newsActivity(instance)
      is CommonActivity -> commonActivity(instance)
      is GalleryActivity -> galleryActivity(instance)
      is InceptaActivity -> inceptaActivity(instance)
      is GamesActivity -> gamesActivity(instance)
      is AuthActivity -> authActivity(instance)
      is QuizActivity -> quizActivity(instance)
    }
  }
}
