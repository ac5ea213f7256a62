/*
 * Describes the fragment-level Hilt component and funnels every way of injecting a fragment into
 * one abstract method per fragment class. The typed inject overrides from the injector interfaces
 * forward to those methods, injectMembers routes a plain Fragment by its runtime type, and
 * getHiltInternalFactoryFactory passes on the view-model factory from getViewModelFactory. Several
 * imports are renamed with as, so a method such as mainFragment takes the aliased class, here
 * app.fenvedor.DoctorRegistrationFragment, not a class with that name. Each of the 33 abstract
 * fragment methods has exactly one branch in injectMembers.
 */
package di

import about.AboutFragment
import androidx.fragment.app.Fragment
import app.base.GameListFragment
import app.clicks.ForgotPasswordFragment as ChangePasswordFragment
import app.fenvedor.DoctorRegistrationFragment as MainFragment
import app.fenvedor.InternRegFragment as GameHomeFragment
import app.fenvedor.RegisterFragment as MenuFragment
import app.fragment.QuizListFragment
import app.gallery.GalleryFragment
import app.hilt.GameLeaderboardFragment
import app.home.HomeFragment
import app.intern.ui.RegInternListFragment
import app.melrara.MelraRaListFragment
import app.profile.ProfileUpdateFragment
import app.puzzlegame.PuzzleGameFragment
import app.ui.GameVideoFragment
import app.ui.GameVideoFragmentInjector
import app.unregister.UnregisterListFragment
import app.verify.VerifyPhoneFragment as AuthenticationFragment
import app.weldetor.RegisterDoctorListFragment
import app.wordgame.WordGameFragment
import contact.ContactFragment
import dagger.MembersInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import eventdetails.EventDetailsFragment
import events.EventListFragment
import gallery.GalleryFragment as GalleryDetailsFragment
import gallerylist.GalleryListFragment
import help.HelpFragment
import invite.InviteFragment
import login.LoginFragment
import newslist.NewsListFragment
import notification.NotificationFragment
import obronia.ObroNiaFragment
import qrcode.QrCodeFragment as ProfileFragment
import quiz.question.QuizQuestionFragment
import regstatus.InceptaRegStatusFragment

/**
 * Built by FragmentComponentManager for each fragment. The fragment injection bases cast it to
 * their injector interfaces, base.BaseBindingFragment to MembersInjector (injectMembers picks the
 * fragment's own method), and DefaultViewModelFactories asks it for the fragment's view-model
 * factory.
 */
abstract class FragmentComponentBase : GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.hilt.Injector, app.fragment.FragmentInjector, app.base.FragmentInjector, GameVideoFragmentInjector,
    MembersInjector<Fragment> {

  /**
   * The subclass supplies this, and the override below only hands it out under the name
   * DefaultViewModelFactories.FragmentEntryPoint declares.
   */
  abstract fun getViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    return getViewModelFactory()
  }

  /**
   * These overloads implement methods of the injector interfaces this class extends. Each forwards
   * to the same abstract method that injectMembers uses, so a fragment gets the same fields
   * whichever path injects it.
   */
  override fun inject(hiltFragment: GameLeaderboardFragment) {
    gameLeaderboardFragment(hiltFragment)
  }

  override fun inject(quizListFragment: QuizListFragment) {
    quizListFragment(quizListFragment)
  }

  override fun inject(fragment: GameListFragment) {
    gameListFragment(fragment)
  }

  /**
   * GameVideoFragmentInjector's method, which InjectableFragment.inject reaches by casting the
   * component; it ends in the same gameVideoFragment method as the other paths.
   */
  override fun injectGameVideoFragment(fragment: GameVideoFragment) {
    gameVideoFragment(fragment)
  }

  /**
   * The parameter type is app.fenvedor.InternRegFragment under its alias; profileFragment,
   * mainFragment, menuFragment, authenticationFragment, changePasswordFragment and
   * galleryDetailsFragment also take aliased classes.
   */
  abstract fun gameHomeFragment(fragment: GameHomeFragment)

  abstract fun profileFragment(fragment: ProfileFragment)

  abstract fun eventDetailsFragment(fragment: EventDetailsFragment)

  abstract fun eventListFragment(fragment: EventListFragment)

  abstract fun quizQuestionFragment(fragment: QuizQuestionFragment)

  abstract fun aboutFragment(fragment: AboutFragment)

  abstract fun profileUpdateFragment(fragment: ProfileUpdateFragment)

  abstract fun wordGameFragment(fragment: WordGameFragment)

  /**
   * GalleryDetailsFragment is gallery.GalleryFragment, while galleryFragment below takes
   * app.gallery.GalleryFragment; they are two different types that share a simple name.
   */
  abstract fun galleryDetailsFragment(fragment: GalleryDetailsFragment)

  abstract fun galleryFragment(fragment: GalleryFragment)

  abstract fun obroNiaFragment(fragment: ObroNiaFragment)

  abstract fun gameListFragment(fragment: GameListFragment)

  abstract fun quizListFragment(fragment: QuizListFragment)

  abstract fun mainFragment(fragment: MainFragment)

  abstract fun galleryListFragment(fragment: GalleryListFragment)

  abstract fun loginFragment(fragment: LoginFragment)

  abstract fun helpFragment(fragment: HelpFragment)

  abstract fun authenticationFragment(fragment: AuthenticationFragment)

  abstract fun menuFragment(fragment: MenuFragment)

  abstract fun changePasswordFragment(fragment: ChangePasswordFragment)

  abstract fun gameLeaderboardFragment(fragment: GameLeaderboardFragment)

  abstract fun notificationFragment(fragment: NotificationFragment)

  abstract fun homeFragment(fragment: HomeFragment)

  abstract fun puzzleGameFragment(fragment: PuzzleGameFragment)

  abstract fun gameVideoFragment(fragment: GameVideoFragment)

  abstract fun contactFragment(fragment: ContactFragment)

  /**
   * This and the other methods with nullable parameters are called only from injectMembers, which
   * always passes a non-null Fragment.
   */
  abstract fun melraRaListFragment(fragment: MelraRaListFragment?)

  abstract fun unregisterListFragment(fragment: UnregisterListFragment?)

  abstract fun registerDoctorListFragment(fragment: RegisterDoctorListFragment?)

  abstract fun inviteFragment(fragment: InviteFragment)

  abstract fun regInternListFragment(fragment: RegInternListFragment?)

  abstract fun inceptaRegStatusFragment(fragment: InceptaRegStatusFragment)

  abstract fun newsListFragment(fragment: NewsListFragment)

  // A fragment without a method here has nothing to inject.
  override fun injectMembers(instance: Fragment) {
    // Branches are tried top to bottom and the first match wins. If one listed fragment extended
    // another, the subclass branch would have to come first, or it would get only its parent's
    // injection.
    when (instance) {
      is GameHomeFragment -> gameHomeFragment(instance)
      is ProfileFragment -> profileFragment(instance)
      is EventDetailsFragment -> eventDetailsFragment(instance)
      is EventListFragment -> eventListFragment(instance)
      is QuizQuestionFragment -> quizQuestionFragment(instance)
      is AboutFragment -> aboutFragment(instance)
      is ProfileUpdateFragment -> profileUpdateFragment(instance)
      is WordGameFragment -> wordGameFragment(instance)
      is GalleryDetailsFragment -> galleryDetailsFragment(instance)
      is GalleryFragment -> galleryFragment(instance)
      is ObroNiaFragment -> obroNiaFragment(instance)
      is GameListFragment -> gameListFragment(instance)
      is QuizListFragment -> quizListFragment(instance)
      is MainFragment -> mainFragment(instance)
      is GalleryListFragment -> galleryListFragment(instance)
      is LoginFragment -> loginFragment(instance)
      is HelpFragment -> helpFragment(instance)
      is AuthenticationFragment -> authenticationFragment(instance)
      is MenuFragment -> menuFragment(instance)
      is ChangePasswordFragment -> changePasswordFragment(instance)
      is GameLeaderboardFragment -> gameLeaderboardFragment(instance)
      is NotificationFragment -> notificationFragment(instance)
      is HomeFragment -> homeFragment(instance)
      is PuzzleGameFragment -> puzzleGameFragment(instance)
      is GameVideoFragment -> gameVideoFragment(instance)
      is ContactFragment -> contactFragment(instance)
      is MelraRaListFragment -> melraRaListFragment(instance)
      is UnregisterListFragment -> unregisterListFragment(instance)
      is RegisterDoctorListFragment -> registerDoctorListFragment(instance)
      is InviteFragment -> inviteFragment(instance)
      is RegInternListFragment -> regInternListFragment(instance)
      is InceptaRegStatusFragment -> inceptaRegStatusFragment(instance)
      is NewsListFragment -> newsListFragment(instance)
    }
  }
}
