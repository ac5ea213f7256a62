/*
 * Builds the app's object graph by hand in the shape Dagger Hilt uses, as one application-level
 * component with nested child components for services, retained activities, ViewModels, activities
 * and fragments. AppComponent owns the long-lived objects: preferences, HTTP clients, Retrofit
 * instances, API interfaces, Room databases and DAOs. Each object comes from a SwitchingProvider,
 * whose integer id picks a branch of a when block, so building one object resolves its
 * dependencies by calling other providers' get at that moment. Builders create child components
 * that keep a reference to their parent and read its providers, while activities and fragments get
 * their fields through per-type injection methods. ViewModels are built on each request from a map
 * of class names, and ActivityImpl declares the same 31 names as its key set.
 */
package di

import about.AboutFragment
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.network.ApiService as MedincApi
import auth.AuthRefreshServiceHolder
import auth.TokenAuthenticator
import app.verify.VerifyPhoneFragment as AuthenticationFragment
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.home.HomeFragment
import app.fenvedor.RegisterFragment as MenuFragment
import qrcode.QrCodeFragment as ProfileFragment
import contact.ContactFragment
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import app.data.NotificationDao
import app.data.ProductItemDao as ProductDao
import injection.ImageConfig
import eventdetails.EventDetailsFragment
import events.EventListAdapter
import events.EventListFragment
import app.gallery.GalleryFragment
import gallery.GalleryAdapter
import gallery.GalleryFragment as GalleryDetailsFragment
import app.gallery.GalleryPagerAdapter as GalleryListAdapter
import gallerylist.GalleryListFragment
import app.fenvedor.InternRegFragment as GameHomeFragment
import app.hilt.GameLeaderboardFragment
import app.base.GameListFragment
import app.ui.GameVideoFragment
import tech.gartaro.medinc.featproduct.ProductDownloadWorkerFactory
import tech.gartaro.medinc.featproduct.UpdatedProductDownloaderFactory
import help.HelpFragment
import prefs.SharedPrefHelper
import regstatus.InceptaRegStatusFragment
import interceptor.AuthInterceptor
import interceptor.HeaderInterceptor
import invite.InviteFragment
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import login.LoginFragment
import app.fenvedor.DoctorRegistrationFragment as MainFragment
import obronia.ObroNiaFragment
import app.melrara.MelraRaListFragment
import notification.NotificationFragment
import newslist.NewsListFragment
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.clicks.ForgotPasswordFragment as ChangePasswordFragment
import app.profile.ProfileUpdateFragment
import app.puzzlegame.PuzzleGameFragment
import app.fragment.QuizListFragment
import quiz.question.QuizQuestionFragment
import app.weldetor.RegisterDoctorListFragment
import app.intern.ui.RegInternListFragment
import app.api.UserRepository as AuthRepository
import app.api.MultiApiRepository as CommonRepository
import app.api.SimpleApiRepository as GalleryRepository
import app.api.GameRepository
import app.api.RemoteApiRepository as InceptaRepository
import app.api.RemoteApiSource as NewsRepository
import app.api.NotificationRepository
import app.api.ProductRepository
import app.api.ApiServiceRepository as QuizRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tech.gartaro.medinc.application.MedincApp
import tech.gartaro.medinc.featauth.AuthActivity
import tech.gartaro.medinc.featauth.AuthApilViewModel
import tech.gartaro.medinc.featauth.login.LoginViewModel
import tech.gartaro.medinc.featauth.splash.SplashActivity
import tech.gartaro.medinc.featauth.splash.SplashViewModel
import tech.gartaro.medinc.featcommon.CommonActivity
import tech.gartaro.medinc.featcommon.about.AboutFragmentViewModel
import tech.gartaro.medinc.featcommon.contact.ContactViewModel
import tech.gartaro.medinc.featcommon.help.HelpFragmentViewModel
import tech.gartaro.medinc.featcommon.invite.InviteViewModel
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.featcommon.main.MainViewModel
import tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel
import tech.gartaro.medinc.featcommon.profileupdate.ProfileUpdateViewModel
import tech.gartaro.medinc.featgallery.GalleryActivity
import tech.gartaro.medinc.featgallery.gallerylist.GalleryListViewModel
import tech.gartaro.medinc.featgame.GamesActivity
import tech.gartaro.medinc.featgame.gamelist.GameListViewModel
import tech.gartaro.medinc.featgame.gamevideo.GameVideoViewModel
import tech.gartaro.medinc.featgame.leaderboard.GameLeaderboardViewModel
import tech.gartaro.medinc.featgame.obronia.ObroNiaViewModel
import tech.gartaro.medinc.featgame.puzzlegame.PuzzleGameViewModel
import tech.gartaro.medinc.featgame.wordgame.WordGameViewModel
import tech.gartaro.medinc.featincepta.InceptaActivity
import tech.gartaro.medinc.featincepta.home.InceptaRegStatusViewModel
import tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel
import tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel
import tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel
import tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel
import tech.gartaro.medinc.featnews.NewsActivity
import tech.gartaro.medinc.featnews.eventdetails.EventDetailsViewModel
import tech.gartaro.medinc.featnews.eventlist.EventListViewModel
import tech.gartaro.medinc.featnews.newsdetails.NewsDetailsViewModel
import tech.gartaro.medinc.featnews.newslist.NewsListViewModel
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsViewModel
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListViewModel
import tech.gartaro.medinc.featquiz.QuizActivity
import tech.gartaro.medinc.featquiz.leaderboard.QuizLeaderboardViewModel
import tech.gartaro.medinc.featquiz.quizlist.QuizListViewModel
import tech.gartaro.medinc.featquiz.quizquestion.QuizQuestionViewModel
import tech.gartaro.medinc.localedb.database.NotificationDatabase
import tech.gartaro.medinc.localedb.database.ProductDatabase
import tech.gartaro.medinc.service.FirebaseNotificationService
import app.unregister.UnregisterListFragment
import app.wordgame.WordGameFragment

/**
 * The constructor and field initializers only wrap providers and build no objects, because
 * DoubleCheck and SwitchingProvider both wait for get. A SwitchingProvider reads sibling provider
 * fields when get runs, and Kotlin assigns properties in declaration order. Calling get from
 * inside a field initializer could therefore reach a provider field that has not been assigned
 * yet.
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) : AppComponentBase() {
  /**
   * Back-reference handed to builders and SwitchingProviders so that every child component reaches
   * the same singleton providers.
   */
  val appComponent: AppComponent = this

  // Scoped bindings are wrapped in DoubleCheck so that each is created only once.
  val preferencesHelperProvider: Provider<SharedPrefHelper> = DoubleCheck.provider(SwitchingProvider<SharedPrefHelper>(this, 0))
  val loggingInterceptorProvider: Provider<HttpLoggingInterceptor> = DoubleCheck.provider(SwitchingProvider<HttpLoggingInterceptor>(this, 5))
  val authRefreshServiceHolderProvider: Provider<AuthRefreshServiceHolder> = DoubleCheck.provider(SwitchingProvider<AuthRefreshServiceHolder>(this, 6))
  /**
   * Resolving the client (id 4) pulls in three other scoped providers: the logging interceptor
   * (5), the preferences helper (0) and the refresh holder (6).
   */
  val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 4))
  val gsonProvider: Provider<Gson> = DoubleCheck.provider(SwitchingProvider<Gson>(this, 8))
  val apiFactoryProvider: Provider<GsonConverterFactory> = DoubleCheck.provider(SwitchingProvider<GsonConverterFactory>(this, 7))
  /**
   * The main Retrofit (id 3) needs the authenticated client (4) and the converter factory (7), and
   * the converter factory in turn needs Gson (8).
   */
  val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 3))
  /**
   * Traced first call: get runs id 2, which gets Retrofit (3), which gets the client (4, pulling
   * 5, 0 and 6) and the converter (7, pulling 8). Id 2 then stores the new API in the holder. Each
   * later get returns the cached API and does not touch the holder again.
   */
  val medinApiProvider: Provider<MedincApi> = DoubleCheck.provider(SwitchingProvider<MedincApi>(this, 2))
  val productDatabaseProvider: Provider<ProductDatabase> = DoubleCheck.provider(SwitchingProvider<ProductDatabase>(this, 10))
  val productDaoProvider: Provider<ProductDao> = DoubleCheck.provider(SwitchingProvider<ProductDao>(this, 9))
  /**
   * These two are not wrapped in DoubleCheck, so each get builds a new worker factory object. They
   * are typed Any so they fit the Provider<Any> values of the worker map in injectApp.
   */
  val productDownloadWorkerProvider: Provider<Any> = SwitchingProvider(this, 1)
  val updatedProductDownloaderProvider: Provider<Any> = SwitchingProvider(this, 11)
  /**
   * A second client for the ServerHosts.mail Retrofit (ids 13 and 12); see id 14 for how it
   * differs from the main client.
   */
  val okHttpClientNoAuthProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 14))
  val mailgunRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 13))
  val mailgunApiProvider: Provider<MedincApi> = DoubleCheck.provider(SwitchingProvider<MedincApi>(this, 12))
  /**
   * This Retrofit is built on the authenticated client from id 4, so its requests pass through the
   * same interceptors and authenticator as the main API.
   */
  val cricketRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 16))
  val cricketApiProvider: Provider<MedincApi> = DoubleCheck.provider(SwitchingProvider<MedincApi>(this, 15))
  /**
   * One notification database per application, and its DAO (17) is cached as well, so every
   * NotificationRepository built below shares one DAO.
   */
  val notificationDatabaseProvider: Provider<NotificationDatabase> = DoubleCheck.provider(SwitchingProvider<NotificationDatabase>(this, 18))
  val notificationDaoProvider: Provider<NotificationDao> = DoubleCheck.provider(SwitchingProvider<NotificationDao>(this, 17))

  /**
   * Always returns an empty Guava immutable set, so callers cannot add entries to it.
   */
  override fun getBooleanSet(): Set<Boolean> {
    return ImmutableSet.of()
  }

  /**
   * Field injection for the application object; the fields stay unset until this runs. The
   * preferences helper is the same cached instance handed to activities, fragments and the HTTP
   * client.
   */
  override fun injectApp(app: MedincApp) {
    app.sharedPrefHelper = preferencesHelperProvider.get()
    // The map is keyed by fully qualified worker class names as plain strings, so renaming or
    // moving those worker classes leaves these keys unchanged. ImmutableMap.of throws
    // IllegalArgumentException if two keys are equal. Its values are the unscoped providers, so
    // each lookup yields a new factory.
    app.workerFactory = MapWorkerFactory(ImmutableMap.of<String, Provider<Any>>(
        "tech.gartaro.medinc.featproduct.ProductDownloadWorker", productDownloadWorkerProvider,
        "tech.gartaro.medinc.featproduct.UpdatedProductDownloader", updatedProductDownloaderProvider))
  }

  /**
   * Returns a new builder on each call; the service component it builds reads the singletons
   * through appComponent.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder {
    return ServiceCBuilder(appComponent)
  }

  /**
   * Each builder's build creates a new ActivityRetainedImpl, and with it a new retained lifecycle
   * object.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
    return ActivityRetainedCBuilder(appComponent)
  }

  /**
   * Builds a new ProductRepository on every call, while all of them share the one cached DAO and
   * therefore the one product.db database.
   */
  fun repository(): ProductRepository {
    return ProductRepository(productDaoProvider.get())
  }

  /**
   * One provider class covers all application-level bindings; id selects the branch in get. It
   * caches nothing itself, so the fields above wrap it in DoubleCheck where one instance is
   * wanted. An id with no branch throws AssertionError carrying that id.
   */
  class SwitchingProvider<T>(val appComponent: AppComponent, val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      when (id) {
        0 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
          return SharedPrefHelper(context) as T
        }
        1 -> return ProductDownloadWorkerFactory(appComponent) as T
        // Id 2 breaks a cycle: the client (id 4) needs a TokenAuthenticator, the authenticator
        // needs an API to refresh with, and the API needs the client. The holder is created empty
        // (id 6) and receives the API here, after Retrofit exists. The APIs from ids 12 and 15
        // never set it, so the holder is filled only once this provider has been resolved.
        2 -> {
          val retrofit = appComponent.retrofitProvider.get()
          val authRefreshServiceHolder = appComponent.authRefreshServiceHolderProvider.get()
          val api = retrofit.create(MedincApi::class.java)
          authRefreshServiceHolder.authRefreshApi = api
          return api as T
        }
        3 -> {
          val client = appComponent.okHttpClientProvider.get()
          val factory = appComponent.apiFactoryProvider.get()
          // Retrofit.Builder requires a base URL, and baseUrl rejects one whose path does not end
          // in a slash. The RxJava3 adapter lets API methods return RxJava 3 types, and the
          // converter uses the single shared Gson.
          return Retrofit.Builder()
              .baseUrl(ServerHosts.api)
              .client(client)
              .addConverterFactory(factory)
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .build() as T
        }
        4 -> {
          val interceptor = appComponent.loggingInterceptorProvider.get()
          val helper = appComponent.preferencesHelperProvider.get()
          val authenticator = TokenAuthenticator(appComponent.preferencesHelperProvider.get(), appComponent.authRefreshServiceHolderProvider.get())
          // Each 30-second limit applies to its own phase (connecting, each read, each write), not
          // to the call as a whole.
          val builder = OkHttpClient().newBuilder()
              .connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS)
          // OkHttp calls the authenticator when a response comes back 401, and it may supply a new
          // request to retry with.
          builder.authenticator(authenticator)
          // Application interceptors run in the order they are added. The logging interceptor
          // therefore prints a request before AuthInterceptor changes it, and it sees the response
          // after AuthInterceptor returns.
          builder.addInterceptor(interceptor)
          builder.addInterceptor(AuthInterceptor(helper))
          return builder.build() as T
        }
        5 -> {
          val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
          val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
          // Tests the debuggable bit of the manifest flags. If the bit is set, the AND is nonzero
          // and logging is BODY, which prints headers and bodies; if it is clear, the result is 0
          // and level NONE prints nothing.
          val debuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
          interceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
          return interceptor as T
        }
        // Created without an API; id 2 fills authRefreshApi when the main API is first built.
        6 -> return AuthRefreshServiceHolder() as T
        7 -> return GsonConverterFactory.create(appComponent.gsonProvider.get()) as T
        // Default Gson settings; one cached instance feeds the single converter factory that all
        // three Retrofit instances use.
        8 -> return GsonBuilder().create() as T
        9 -> return appComponent.productDatabaseProvider.get().productDao() as T
        10 -> {
          val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
          // Database file product.db. With fallbackToDestructiveMigration, a schema version change
          // that has no migration drops and recreates the tables, so stored products are lost
          // rather than causing a failure.
          return Room.databaseBuilder(application, ProductDatabase::class.java, "product.db")
              .fallbackToDestructiveMigration()
              .build() as T
        }
        11 -> return UpdatedProductDownloaderFactory(appComponent) as T
        // Same API interface as id 2, but bound to the ServerHosts.mail Retrofit; the refresh
        // holder is not touched.
        12 -> return appComponent.mailgunRetrofitProvider.get().create(MedincApi::class.java) as T
        13 -> {
          val factory = appComponent.apiFactoryProvider.get()
          // This client is built by id 14, not the authenticated client from id 4.
          val client = appComponent.okHttpClientNoAuthProvider.get()
          return Retrofit.Builder()
              .baseUrl(ServerHosts.mail)
              .client(client)
              .addConverterFactory(factory)
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .build() as T
        }
        // Id 14 carries no authenticator and no AuthInterceptor, so a 401 from ServerHosts.mail
        // goes straight back to the caller. HeaderInterceptor runs after logging, so the log shows
        // the request before it changes anything.
        14 -> {
          val interceptor = appComponent.loggingInterceptorProvider.get()
          val builder = OkHttpClient().newBuilder()
              .connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS)
          // The cached logging interceptor from id 5 is shared by both clients, so the debuggable
          // check sets the level for both.
          builder.addInterceptor(interceptor)
          builder.addInterceptor(HeaderInterceptor())
          return builder.build() as T
        }
        // API for ServerHosts.cricket; like id 12, it leaves the refresh holder alone.
        15 -> return appComponent.cricketRetrofitProvider.get().create(MedincApi::class.java) as T
        16 -> {
          val client = appComponent.okHttpClientProvider.get()
          val factory = appComponent.apiFactoryProvider.get()
          return Retrofit.Builder()
              .baseUrl(ServerHosts.cricket)
              .client(client)
              .addConverterFactory(factory)
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .build() as T
        }
        17 -> return appComponent.notificationDatabaseProvider.get().notificationDao() as T
        18 -> {
          val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
          // Separate file notification.db with the same destructive fallback, so a schema change
          // without a migration clears saved notifications.
          return Room.databaseBuilder(application, NotificationDatabase::class.java, "notification.db")
              .fallbackToDestructiveMigration()
              .build() as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Each service builder's build makes one of these; the service argument is accepted and not
   * stored.
   */
  class ServiceComponentImpl(val appComponent: AppComponent, service: Service?) : ServiceComponentBase() {
    /**
     * Sets the shared preferences helper and a new NotificationRepository over the cached
     * notification DAO.
     */
    override fun firebaseNotificationService(service: FirebaseNotificationService) {
      service.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
      service.notificationRepository = NotificationRepository(appComponent.notificationDaoProvider.get())
    }
  }

  /**
   * One instance per retained-component build; the activity components and ViewModel components
   * built under it receive it as their parent.
   */
  class ActivityRetainedImpl(val appComponent: AppComponent) : ActivityRetainedComponentBase() {
    val activityRetainedImpl: ActivityRetainedImpl = this

    /**
     * DoubleCheck makes lifecycle() return the same object for as long as this retained component
     * lives; a different retained component gets its own.
     */
    val activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>(appComponent, this, 0))

    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(appComponent, activityRetainedImpl)
    }

    override fun lifecycle(): ActivityRetainedLifecycle {
      return activityRetainedLifecycleProvider.get()
    }

    class SwitchingProvider<T>(appComponent: AppComponent, activityRetainedImpl: ActivityRetainedImpl, id: Int) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
      }
    }
  }

  /**
   * Built once per ViewModel creation request, carrying that request's SavedStateHandle. None of
   * its providers are scoped, so every get, and every repository helper below, makes new objects
   * over the application singletons.
   */
  class ViewModelComponentImpl(val appComponent: AppComponent, val activityRetainedImpl: ActivityRetainedImpl, val savedStateHandle: SavedStateHandle) : ViewModelComponentBase() {
    val viewModelImpl: ViewModelComponentImpl = this

    val aboutFragmentViewModelProvider: Provider<AboutFragmentViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 0)
    val authApilViewModelProvider: Provider<AuthApilViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 1)
    val contactViewModelProvider: Provider<ContactViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 2)
    val eventDetailsViewModelProvider: Provider<EventDetailsViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 3)
    val eventListViewModelProvider: Provider<EventListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 4)
    val galleryListViewModelProvider: Provider<GalleryListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 5)
    val gameLeaderboardViewModelProvider: Provider<GameLeaderboardViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 6)
    val gameListViewModelProvider: Provider<GameListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 7)
    val gameVideoViewModelProvider: Provider<GameVideoViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 8)
    val helpFragmentViewModelProvider: Provider<HelpFragmentViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 9)
    val inceptaRegStatusViewModelProvider: Provider<InceptaRegStatusViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 10)
    val inviteViewModelProvider: Provider<InviteViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 11)
    val loginViewModelProvider: Provider<LoginViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 12)
    val mainViewModelProvider: Provider<MainViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 13)
    val obroNiaViewModelProvider: Provider<ObroNiaViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 14)
    val melraRaListViewModelProvider: Provider<MelraRaListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 15)
    val newsDetailsViewModelProvider: Provider<NewsDetailsViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 16)
    val newsListViewModelProvider: Provider<NewsListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 17)
    val notificationViewModelProvider: Provider<NotificationViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 18)
    val productDetailsViewModelProvider: Provider<ProductDetailsViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 19)
    val productListViewModelProvider: Provider<ProductListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 20)
    val profileUpdateViewModelProvider: Provider<ProfileUpdateViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 21)
    val puzzleGameViewModelProvider: Provider<PuzzleGameViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 22)
    val quizLeaderboardViewModelProvider: Provider<QuizLeaderboardViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 23)
    val quizListViewModelProvider: Provider<QuizListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 24)
    val quizQuestionViewModelProvider: Provider<QuizQuestionViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 25)
    val regInternListViewModelProvider: Provider<RegInternListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 26)
    val registerDoctorListViewModelProvider: Provider<RegisterDoctorListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 27)
    val splashViewModelProvider: Provider<SplashViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 28)
    val unregisterListViewModelProvider: Provider<UnregisterListViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 29)
    val wordGameViewModelProvider: Provider<WordGameViewModel> = SwitchingProvider(appComponent, activityRetainedImpl, this, 30)

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // The expected size matches the 31 entries that follow. Guava's build throws
      // IllegalArgumentException on a duplicate key, so listing a class name twice fails here
      // rather than silently overwriting.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(31)
      builder.put("tech.gartaro.medinc.featcommon.about.AboutFragmentViewModel", aboutFragmentViewModelProvider)
      builder.put("tech.gartaro.medinc.featauth.AuthApilViewModel", authApilViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.contact.ContactViewModel", contactViewModelProvider)
      builder.put("tech.gartaro.medinc.featnews.eventdetails.EventDetailsViewModel", eventDetailsViewModelProvider)
      builder.put("tech.gartaro.medinc.featnews.eventlist.EventListViewModel", eventListViewModelProvider)
      builder.put("tech.gartaro.medinc.featgallery.gallerylist.GalleryListViewModel", galleryListViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.leaderboard.GameLeaderboardViewModel", gameLeaderboardViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.gamelist.GameListViewModel", gameListViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.gamevideo.GameVideoViewModel", gameVideoViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.help.HelpFragmentViewModel", helpFragmentViewModelProvider)
      builder.put("tech.gartaro.medinc.featincepta.home.InceptaRegStatusViewModel", inceptaRegStatusViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.invite.InviteViewModel", inviteViewModelProvider)
      builder.put("tech.gartaro.medinc.featauth.login.LoginViewModel", loginViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.main.MainViewModel", mainViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.obronia.ObroNiaViewModel", obroNiaViewModelProvider)
      builder.put("tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel", melraRaListViewModelProvider)
      builder.put("tech.gartaro.medinc.featnews.newsdetails.NewsDetailsViewModel", newsDetailsViewModelProvider)
      builder.put("tech.gartaro.medinc.featnews.newslist.NewsListViewModel", newsListViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel", notificationViewModelProvider)
      builder.put("tech.gartaro.medinc.featproduct.productdetails.ProductDetailsViewModel", productDetailsViewModelProvider)
      builder.put("tech.gartaro.medinc.featproduct.productlist.ProductListViewModel", productListViewModelProvider)
      builder.put("tech.gartaro.medinc.featcommon.profileupdate.ProfileUpdateViewModel", profileUpdateViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.puzzlegame.PuzzleGameViewModel", puzzleGameViewModelProvider)
      builder.put("tech.gartaro.medinc.featquiz.leaderboard.QuizLeaderboardViewModel", quizLeaderboardViewModelProvider)
      builder.put("tech.gartaro.medinc.featquiz.quizlist.QuizListViewModel", quizListViewModelProvider)
      builder.put("tech.gartaro.medinc.featquiz.quizquestion.QuizQuestionViewModel", quizQuestionViewModelProvider)
      builder.put("tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel", regInternListViewModelProvider)
      builder.put("tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel", registerDoctorListViewModelProvider)
      builder.put("tech.gartaro.medinc.featauth.splash.SplashViewModel", splashViewModelProvider)
      builder.put("tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel", unregisterListViewModelProvider)
      builder.put("tech.gartaro.medinc.featgame.wordgame.WordGameViewModel", wordGameViewModelProvider)
      // Unchecked cast: each value is a provider of some ViewModel subclass, and the map type only
      // widens it.
      return builder.build() as Map<String, Provider<ViewModel>>
    }

    /**
     * The API, the preferences helper and ImageConfig's helper are cached singletons, so two
     * authRepository calls give two repositories over the same objects. ImageConfig receives the
     * API host string.
     */
    fun authRepository(): AuthRepository {
      return AuthRepository(
          appComponent.medinApiProvider.get(),
          appComponent.preferencesHelperProvider.get(),
          ImageConfig(appComponent.preferencesHelperProvider.get(), ServerHosts.api))
    }

    /**
     * Kotlin evaluates arguments left to right, so the main API resolves first and fills the
     * refresh holder before the ServerHosts.cricket API, which shares the authenticated client, is
     * created.
     */
    fun commonRepository(): CommonRepository {
      return CommonRepository(appComponent.medinApiProvider.get(), appComponent.mailgunApiProvider.get(), appComponent.cricketApiProvider.get())
    }

    fun gameRepository(): GameRepository {
      return GameRepository(appComponent.medinApiProvider.get())
    }

    fun inceptaRepository(): InceptaRepository {
      return InceptaRepository(appComponent.medinApiProvider.get())
    }

    fun newsRepository(): NewsRepository {
      return NewsRepository(appComponent.medinApiProvider.get())
    }

    fun quizRepository(): QuizRepository {
      return QuizRepository(appComponent.medinApiProvider.get())
    }

    /**
     * Each get builds a new ViewModel together with new repository objects. For example, id 21
     * calls commonRepository and authRepository, so ProfileUpdateViewModel gets two separate
     * repositories that share the same API and preferences singletons.
     */
    class SwitchingProvider<T>(appComponent: AppComponent, activityRetainedImpl: ActivityRetainedImpl, val viewModelImpl: ViewModelComponentImpl, val id: Int) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (id) {
          0 -> return AboutFragmentViewModel(viewModelImpl.commonRepository()) as T
          1 -> return AuthApilViewModel(viewModelImpl.authRepository()) as T
          2 -> return ContactViewModel(viewModelImpl.commonRepository()) as T
          3 -> return EventDetailsViewModel(viewModelImpl.newsRepository()) as T
          4 -> return EventListViewModel(viewModelImpl.newsRepository()) as T
          // The only ViewModel given the SavedStateHandle; it also builds its GalleryRepository
          // inline rather than through a helper.
          5 -> return GalleryListViewModel(GalleryRepository(viewModelImpl.appComponent.medinApiProvider.get()), viewModelImpl.savedStateHandle) as T
          6 -> return GameLeaderboardViewModel(viewModelImpl.gameRepository()) as T
          7 -> return GameListViewModel(viewModelImpl.gameRepository()) as T
          8 -> return GameVideoViewModel(viewModelImpl.gameRepository()) as T
          9 -> return HelpFragmentViewModel(viewModelImpl.commonRepository()) as T
          10 -> return InceptaRegStatusViewModel(viewModelImpl.inceptaRepository()) as T
          11 -> return InviteViewModel(viewModelImpl.commonRepository()) as T
          12 -> return LoginViewModel(viewModelImpl.authRepository()) as T
          13 -> return MainViewModel(viewModelImpl.commonRepository()) as T
          14 -> return ObroNiaViewModel(viewModelImpl.gameRepository()) as T
          15 -> return MelraRaListViewModel(viewModelImpl.inceptaRepository()) as T
          16 -> return NewsDetailsViewModel(viewModelImpl.newsRepository()) as T
          17 -> return NewsListViewModel(viewModelImpl.newsRepository()) as T
          // Builds a new NotificationRepository over the cached DAO, the same DAO the notification
          // service writes through.
          18 -> return NotificationViewModel(NotificationRepository(viewModelImpl.appComponent.notificationDaoProvider.get())) as T
          // Both product ViewModels go through appComponent.repository(), so each gets its own
          // repository over the shared product DAO.
          19 -> return ProductDetailsViewModel(viewModelImpl.appComponent.repository()) as T
          20 -> return ProductListViewModel(viewModelImpl.appComponent.repository()) as T
          21 -> return ProfileUpdateViewModel(viewModelImpl.commonRepository(), viewModelImpl.authRepository()) as T
          22 -> return PuzzleGameViewModel(viewModelImpl.gameRepository()) as T
          23 -> return QuizLeaderboardViewModel(viewModelImpl.quizRepository()) as T
          24 -> return QuizListViewModel(viewModelImpl.quizRepository()) as T
          25 -> return QuizQuestionViewModel(viewModelImpl.quizRepository()) as T
          26 -> return RegInternListViewModel(viewModelImpl.inceptaRepository()) as T
          27 -> return RegisterDoctorListViewModel(viewModelImpl.inceptaRepository()) as T
          28 -> return SplashViewModel(viewModelImpl.authRepository()) as T
          29 -> return UnregisterListViewModel(viewModelImpl.inceptaRepository()) as T
          30 -> return WordGameViewModel(viewModelImpl.gameRepository()) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Built once per activity builder build; it links to the retained component so that ViewModels
   * and fragments created here share that parent.
   */
  class ActivityImpl(val appComponent: AppComponent, val activityRetainedImpl: ActivityRetainedImpl, activity: Activity?) : ActivityComponentBase() {
    val activityImpl: ActivityImpl = this

    /**
     * Builds a new factory object on every call from the Application, the key set and a new
     * ViewModel builder tied to this activity's retained component. Fragments reach it through
     * getViewModelFactory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
      // Guava's ImmutableSet.of takes at most six fixed elements and then a vararg, so the first
      // six names are passed directly and these 25 are spread after them (6 + 25 = 31, matching
      // the map).
      val otherViewModelKeys = arrayOf(
          "tech.gartaro.medinc.featgame.leaderboard.GameLeaderboardViewModel",
          "tech.gartaro.medinc.featgame.gamelist.GameListViewModel",
          "tech.gartaro.medinc.featgame.gamevideo.GameVideoViewModel",
          "tech.gartaro.medinc.featcommon.help.HelpFragmentViewModel",
          "tech.gartaro.medinc.featincepta.home.InceptaRegStatusViewModel",
          "tech.gartaro.medinc.featcommon.invite.InviteViewModel",
          "tech.gartaro.medinc.featauth.login.LoginViewModel",
          "tech.gartaro.medinc.featcommon.main.MainViewModel",
          "tech.gartaro.medinc.featgame.obronia.ObroNiaViewModel",
          "tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel",
          "tech.gartaro.medinc.featnews.newsdetails.NewsDetailsViewModel",
          "tech.gartaro.medinc.featnews.newslist.NewsListViewModel",
          "tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel",
          "tech.gartaro.medinc.featproduct.productdetails.ProductDetailsViewModel",
          "tech.gartaro.medinc.featproduct.productlist.ProductListViewModel",
          "tech.gartaro.medinc.featcommon.profileupdate.ProfileUpdateViewModel",
          "tech.gartaro.medinc.featgame.puzzlegame.PuzzleGameViewModel",
          "tech.gartaro.medinc.featquiz.leaderboard.QuizLeaderboardViewModel",
          "tech.gartaro.medinc.featquiz.quizlist.QuizListViewModel",
          "tech.gartaro.medinc.featquiz.quizquestion.QuizQuestionViewModel",
          "tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel",
          "tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel",
          "tech.gartaro.medinc.featauth.splash.SplashViewModel",
          "tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel",
          "tech.gartaro.medinc.featgame.wordgame.WordGameViewModel")
      // Entries are fully qualified class names and must match the keys in getHiltViewModelMap
      // character for character. ImmutableSet.of keeps only one copy of any duplicate name instead
      // of throwing.
      val viewModelKeys = ImmutableSet.of<String>(
          "tech.gartaro.medinc.featcommon.about.AboutFragmentViewModel",
          "tech.gartaro.medinc.featauth.AuthApilViewModel",
          "tech.gartaro.medinc.featcommon.contact.ContactViewModel",
          "tech.gartaro.medinc.featnews.eventdetails.EventDetailsViewModel",
          "tech.gartaro.medinc.featnews.eventlist.EventListViewModel",
          "tech.gartaro.medinc.featgallery.gallerylist.GalleryListViewModel",
          *otherViewModelKeys)
      // A new ViewModel builder per factory; each ViewModel it builds gets the same retained
      // component as its parent.
      val viewModelComponentBuilder = ViewModelCBuilder(appComponent, activityRetainedImpl)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder)
    }

    /**
     * Field injection runs each time the activity is injected; it receives the shared preferences
     * helper.
     */
    override fun splashActivity(activity: SplashActivity) {
      activity.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun mainActivity(activity: MainActivity) {
      activity.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun productListActivity(activity: ProductListActivity) {
      activity.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    /**
     * Overrides with a nullable parameter and an empty body, so these activities receive no fields
     * from this component.
     */
    override fun productDetailsActivity(activity: ProductDetailsActivity?) {
    }

    override fun newsActivity(activity: NewsActivity?) {
    }

    override fun commonActivity(activity: CommonActivity?) {
    }

    override fun galleryActivity(activity: GalleryActivity?) {
    }

    override fun inceptaActivity(activity: InceptaActivity?) {
    }

    override fun gamesActivity(activity: GamesActivity?) {
    }

    override fun authActivity(activity: AuthActivity?) {
    }

    /**
     * Returns a new builder whose fragments get this activity component as their parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(appComponent, activityRetainedImpl, activityImpl)
    }

    override fun quizActivity(activity: QuizActivity?) {
    }
  }

  /**
   * One per fragment builder build; the fragment argument is accepted and not stored.
   */
  class FragmentComponentImpl(val appComponent: AppComponent, activityRetainedImpl: ActivityRetainedImpl, val activityImpl: ActivityImpl, fragment: Fragment?) : FragmentComponentBase() {
    override fun gameHomeFragment(fragment: GameHomeFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun profileFragment(fragment: ProfileFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    /**
     * Empty overrides like this one inject nothing into their fragment.
     */
    override fun eventDetailsFragment(fragment: EventDetailsFragment) {
    }

    override fun eventListFragment(fragment: EventListFragment) {
      // A new adapter is built for each injection, configured with the image host rather than the
      // API host.
      fragment.adapter = EventListAdapter(ServerHosts.image)
    }

    override fun quizQuestionFragment(fragment: QuizQuestionFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun aboutFragment(fragment: AboutFragment) {
    }

    override fun profileUpdateFragment(fragment: ProfileUpdateFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
      fragment.userIdArg = ServerHosts.api
    }

    override fun wordGameFragment(fragment: WordGameFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun galleryDetailsFragment(fragment: GalleryDetailsFragment) {
      fragment.adapter = GalleryAdapter(ServerHosts.image)
    }

    override fun galleryFragment(fragment: GalleryFragment) {
      // The adapter receives the Application, not the hosting activity, as its context.
      fragment.adapter = GalleryListAdapter(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
          ServerHosts.image)
    }

    override fun obroNiaFragment(fragment: ObroNiaFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun gameListFragment(fragment: GameListFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun quizListFragment(fragment: QuizListFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
      // Receives the Application object from the module, the same object the Room builders and
      // logging setup use.
      fragment.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
    }

    override fun mainFragment(fragment: MainFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun galleryListFragment(fragment: GalleryListFragment) {
      // Receives the image host string, the same value passed to the adapters above.
      fragment.imageBaseUrl = ServerHosts.image
    }

    override fun newsListFragment(fragment: NewsListFragment) {
      fragment.imageBaseUrl = ServerHosts.image
    }

    override fun loginFragment(fragment: LoginFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun helpFragment(fragment: HelpFragment) {
    }

    override fun authenticationFragment(fragment: AuthenticationFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun menuFragment(fragment: MenuFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun changePasswordFragment(fragment: ChangePasswordFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun gameLeaderboardFragment(fragment: GameLeaderboardFragment) {
    }

    override fun notificationFragment(fragment: NotificationFragment) {
    }

    override fun homeFragment(fragment: HomeFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
      fragment.imageBaseUrl = ServerHosts.image
    }

    override fun puzzleGameFragment(fragment: PuzzleGameFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun gameVideoFragment(fragment: GameVideoFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun contactFragment(fragment: ContactFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    /**
     * Delegates to the activity component, so fragment ViewModels use the same key set and
     * retained parent as the activity's ViewModels. Each call still builds a new factory object.
     */
    override fun getViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityImpl.getHiltInternalFactoryFactory()
    }

    override fun melraRaListFragment(fragment: MelraRaListFragment?) {
    }

    override fun unregisterListFragment(fragment: UnregisterListFragment?) {
    }

    override fun registerDoctorListFragment(fragment: RegisterDoctorListFragment?) {
    }

    override fun inviteFragment(fragment: InviteFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }

    override fun regInternListFragment(fragment: RegInternListFragment?) {
    }

    override fun inceptaRegStatusFragment(fragment: InceptaRegStatusFragment) {
      fragment.sharedPrefHelper = appComponent.preferencesHelperProvider.get()
    }
  }

  /**
   * The service setter stores its argument and returns this for chaining; building without calling
   * it passes null to ServiceComponentImpl.
   */
  class ServiceCBuilder(val appComponent: AppComponent) : ServiceComponentBuilder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      return ServiceComponentImpl(appComponent, service)
    }
  }

  class ViewModelCBuilder(val appComponent: AppComponent, val activityRetainedImpl: ActivityRetainedImpl) : ViewModelComponentBuilder {
    /**
     * lateinit: calling build before savedStateHandle throws UninitializedPropertyAccessException,
     * so the handle must be set first.
     */
    lateinit var savedStateHandle: SavedStateHandle

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun build(): ViewModelComponent {
      return ViewModelComponentImpl(appComponent, activityRetainedImpl, savedStateHandle)
    }
  }

  class FragmentCBuilder(val appComponent: AppComponent, val activityRetainedImpl: ActivityRetainedImpl, val activityImpl: ActivityImpl) : FragmentComponentBuilder {
    /**
     * Stays null unless fragment() is called before build, and that null is passed on to
     * FragmentComponentImpl.
     */
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      return FragmentComponentImpl(appComponent, activityRetainedImpl, activityImpl, fragment)
    }
  }

  class ActivityCBuilder(val appComponent: AppComponent, val activityRetainedImpl: ActivityRetainedImpl) : ActivityComponentBuilder {
    /**
     * Stays null unless activity() is called before build; ActivityImpl accepts a nullable
     * activity.
     */
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      return ActivityImpl(appComponent, activityRetainedImpl, activity)
    }
  }

  /**
   * Takes no inputs; every build returns a new retained component with its own cached lifecycle.
   */
  class ActivityRetainedCBuilder(val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedImpl(appComponent)
    }
  }
}
