package di

import about.AboutFragment
import app.base.GameListFragment
import app.fragment.QuizListFragment
import app.hilt.GameLeaderboardFragment
import app.home.HomeFragment
import app.intern.ui.RegInternListFragment
import app.melrara.MelraRaListFragment
import app.profile.ProfileUpdateFragment
import app.puzzlegame.PuzzleGameFragment
import app.ui.GameVideoFragment
import app.ui.VideoLoggerComponent
import app.unregister.UnregisterListFragment
import app.weldetor.RegisterDoctorListFragment
import app.wordgame.WordGameFragment
import authentication.AuthenticationFragment
import common.MenuFragment
import common.ProfileFragment
import contact.ContactFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import eventdetails.EventDetailsFragment
import events.EventListFragment
import gallery.GalleryFragment
import gallery.GalleryFragment as GalleryDetailsFragment
import gallerylist.GalleryListFragment
import game.GameHomeFragment
import help.HelpFragment
import incepta.InceptaHomeFragment
import invite.InviteFragment
import login.LoginFragment
import main.MainFragment
import notification.NotificationFragment
import notificationdetails.NotificationDetailsFragment
import obronia.ObroNiaFragment
import password.ChangePasswordFragment
import quiz.QuizHomeFragment
import quiz.question.QuizQuestionFragment
import regstatus.InceptaRegStatusFragment

/**
 * Built by FragmentComponentManager for each fragment. The fragment injection bases cast it to
 * their injector interfaces, and DefaultViewModelFactories asks it for the fragment's view-model
 * factory.
 */
abstract class FragmentComponentBase : GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.hilt.Injector, app.fragment.FragmentInjector, app.base.FragmentInjector, VideoLoggerComponent {

  abstract fun getViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    return getViewModelFactory()
  }

  override fun inject(hiltFragment: GameLeaderboardFragment) {
    gameLeaderboardFragment(hiltFragment)
  }

  override fun inject(quizListFragment: QuizListFragment) {
    quizListFragment(quizListFragment)
  }

  override fun inject(fragment: GameListFragment) {
    gameListFragment(fragment)
  }

  override fun injectGameVideoFragment(fragment: GameVideoFragment) {
    gameVideoFragment(fragment)
  }

  abstract fun gameHomeFragment(fragment: GameHomeFragment)

  abstract fun profileFragment(fragment: ProfileFragment)

  abstract fun eventDetailsFragment(fragment: EventDetailsFragment)

  abstract fun eventListFragment(fragment: EventListFragment)

  abstract fun quizQuestionFragment(fragment: QuizQuestionFragment)

  abstract fun aboutFragment(fragment: AboutFragment)

  abstract fun profileUpdateFragment(fragment: ProfileUpdateFragment)

  abstract fun wordGameFragment(fragment: WordGameFragment)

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

  abstract fun gameVideoFragment(fragment: GameVideoFragment?)

  abstract fun notificationDetailsFragment(fragment: NotificationDetailsFragment?)

  abstract fun contactFragment(fragment: ContactFragment?)

  abstract fun melraRaListFragment(fragment: MelraRaListFragment?)

  abstract fun unregisterListFragment(fragment: UnregisterListFragment?)

  abstract fun registerDoctorListFragment(fragment: RegisterDoctorListFragment?)

  abstract fun quizHomeFragment(fragment: QuizHomeFragment?)

  abstract fun inceptaHomeFragment(fragment: InceptaHomeFragment?)

  abstract fun inviteFragment(fragment: InviteFragment?)

  abstract fun regInternListFragment(fragment: RegInternListFragment?)

  abstract fun inceptaRegStatusFragment(fragment: InceptaRegStatusFragment?)
}
