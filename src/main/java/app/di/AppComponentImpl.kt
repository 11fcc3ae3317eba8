package app.di

import app.network.api.UrlApi
import app.network.api.AdApi
import app.event.ShopRepository
import app.inject.presenter.AdapterFactory
import app.inject.presenter.BrandSearchViewModel
import app.inject.presenter.ProcessorFactory
import app.inject.presenter.ShortUrlViewModel
import app.injection.FragmentLifecycleInjector
import app.injection.ItemAdapter
import app.injection.PresenterFactory
import app.injection.ViewTypeHolderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.di2.ApiAltRetrofitFactory
import app.di2.ApiBackupRetrofitFactory
import app.di2.ApiClientFactory
import app.di2.ApiRetrofitFactory
import app.di2.ApiServiceProvider
import app.di2.AdInterceptorFactory
import app.di2.AppLaunchState
import app.di2.ApplicationContextProvider
import app.di2.BffInterceptorFactory
import app.di2.CommonInterceptorFactory
import app.di2.ConfigFactory
import app.di2.ConfigPrefStore
import app.di2.ContextFactory
import app.di2.DataSourceFactory
import app.di2.DibsTracker
import app.di2.DibsTrackerFactory
import app.di2.DibsTrackerModule
import app.di2.ExtraInterceptorFactory
import app.di2.HelperFactory
import app.di2.FourthRepositoryFactory
import app.di2.LoginManager
import app.di2.MainDependenciesFactory
import app.di2.ManagerFactory
import app.di2.NetworkModuleFactory
import app.di2.RepositoryFactory
import app.di2.RepositoryFactory2
import app.di2.RetrofitFactory
import app.di2.RetrofitFactory2
import app.di2.SecondRepositoryFactory
import app.di2.SecondaryHelperFactory
import app.di2.ServiceFactory
import app.di2.SessionFactory
import app.di2.StringProviderFactory
import app.di2.ThirdRepositoryFactory
import app.di2.UseCaseFactory
import app.di2.WebViewHelperFactory
import app.main.data.MainRepository
import app.main.viewmodel.FilterViewModelFactory
import app.main.viewmodel.SideMenuViewModel
import app.obreto.ObreToFactory
import app.obreto.ObreToViewModel
import app.network.api.ShopApi
import app.network.api.VelriToApi
import app.product.api.CartRegisterApi
import app.product.api.ProductApi
import app.splash.di.LotteSplashActivityInjector
import app.splash.di.SplashActivityFactory
import android.content.Context
import cart.quick.MallTypeChecker
import coachmark.DispatchingInjectorBinder
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.splash.LotteSplashActivity
import com.renlavel.on.splash.SplashViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import lifecycle.ApplicationInjector
import moloco.UserEventPoster
import network.NetworkModule
import params.ViewHolderParams
import retrofit2.Retrofit
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Provider

/**
 * The application's component, written out in the form dagger-compiler gives one (the build runs no
 * annotation processor): it builds the app-wide objects once through the module factories of
 * app.di2, hands the application its members, and hands each screen its members through the
 * DispatchingAndroidInjector that BaseApplication and BaseInjectActivity hold.
 *
 * The four API clients (common, BFF, ad, search) each pair one Retrofit with the host selector it
 * was built around, so setBaseUrl/updateHeader on a NetworkModule reach the client it wraps.
 */
class AppComponentImpl private constructor(application: LotteOnApplication) : AndroidInjector<LotteOnApplication> {

    private val applicationProvider: Factory<LotteOnApplication> = InstanceFactory.create(application)

    private val retrofitModule = RetrofitFactory2()

    private val networkModuleFactory = NetworkModuleFactory()

    private val apiServiceProvider = ApiServiceProvider()

    private val contextProvider: Provider<Context> =
        singleton(ContextFactory.create(ApplicationContextProvider(), applicationProvider))

    private val configPrefStoreProvider: Provider<ConfigPrefStore> =
        singleton(ServiceFactory.create(SecondaryHelperFactory(), contextProvider))

    private val appLaunchStateProvider: Provider<AppLaunchState> =
        singleton(SessionFactory.create(WebViewHelperFactory(), contextProvider))

    private val dibsTrackerProvider: Provider<DibsTracker> =
        singleton(DibsTrackerFactory.create(DibsTrackerModule()))

    private val commonRetrofitProvider: Provider<Retrofit> =
        singleton(ApiRetrofitFactory.create(retrofitModule, contextProvider))

    private val bffRetrofitProvider: Provider<Retrofit> =
        singleton(ApiBackupRetrofitFactory.create(retrofitModule, contextProvider))

    private val adRetrofitProvider: Provider<Retrofit> =
        singleton(ApiAltRetrofitFactory.create(retrofitModule, contextProvider))

    private val searchRetrofitProvider: Provider<Retrofit> =
        singleton(RetrofitFactory.create(retrofitModule, contextProvider))

    /** The www host: ShopApi, CartRegisterApi and the session's plain module. */
    private val commonNetworkModuleProvider: Provider<NetworkModule> =
        singleton(
            RepositoryFactory.create(networkModuleFactory, commonRetrofitProvider, CommonInterceptorFactory.create(retrofitModule))
        )

    /** The BFF host: VelriToApi, ProductApi and the session's BFF module. */
    private val bffNetworkModuleProvider: Provider<NetworkModule> =
        singleton(
            SecondRepositoryFactory.create(networkModuleFactory, bffRetrofitProvider, BffInterceptorFactory.create(retrofitModule))
        )

    private val adNetworkModuleProvider: Provider<NetworkModule> =
        singleton(
            ThirdRepositoryFactory.create(networkModuleFactory, adRetrofitProvider, AdInterceptorFactory.create(retrofitModule))
        )

    private val searchNetworkModuleProvider: Provider<NetworkModule> =
        singleton(
            FourthRepositoryFactory.create(networkModuleFactory, searchRetrofitProvider, ExtraInterceptorFactory.create(retrofitModule))
        )

    /** Unscoped: each user gets a module of its own whose host it sets itself. */
    private val customNetworkModuleProvider: Provider<NetworkModule> =
        DataSourceFactory.create(networkModuleFactory, contextProvider)

    private val velriToApiProvider: Provider<VelriToApi> =
        singleton(RepositoryFactory2.create(apiServiceProvider, bffNetworkModuleProvider))

    private val shopApiProvider: Provider<ShopApi> =
        singleton(UseCaseFactory.create(apiServiceProvider, commonNetworkModuleProvider))

    private val productApiProvider: Provider<ProductApi> =
        singleton(ApiClientFactory.create(apiServiceProvider, bffNetworkModuleProvider))

    private val cartRegisterApiProvider: Provider<CartRegisterApi> =
        singleton(ConfigFactory.create(apiServiceProvider, commonNetworkModuleProvider))

    private val loginManagerProvider: Provider<LoginManager> =
        singleton(
            ManagerFactory.create(
                MainDependenciesFactory(),
                contextProvider,
                bffNetworkModuleProvider,
                commonNetworkModuleProvider,
                appLaunchStateProvider,
                configPrefStoreProvider,
            )
        )

    private val mainRepositoryProvider: Provider<MainRepository> =
        singleton(object : Factory<MainRepository> {
            override fun get(): MainRepository = MainRepository(appLaunchStateProvider.get(), velriToApiProvider.get())
        })

    private val mallTypeCheckerProvider: Provider<MallTypeChecker> =
        singleton(object : Factory<MallTypeChecker> {
            override fun get(): MallTypeChecker = MallTypeChecker(configPrefStoreProvider.get())
        })

    private val splashViewModelProvider: Provider<SplashViewModel> =
        SplashActivityFactory.create(
            customNetworkModuleProvider,
            loginManagerProvider,
            configPrefStoreProvider,
            appLaunchStateProvider,
            mainRepositoryProvider,
            commonNetworkModuleProvider,
            shopApiProvider,
            velriToApiProvider,
        )

    /** The stamp screens' view model: its factory sets the BFF API through the setter (the field's setter is private). */
    private val obreToViewModelProvider: Provider<ObreToViewModel> =
        ObreToFactory.create(
            loginManagerProvider, appLaunchStateProvider, configPrefStoreProvider, dibsTrackerProvider,
            HelperFactory.create(StringProviderFactory(), contextProvider), velriToApiProvider,
        )

    /**
     * Every view model a screen asks ViewHolderParams for, by class: the splash's and the stamp
     * screens' through their factories, any other built by type (see [build]).
     */
    private val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>> =
        object : AbstractMap<Class<out ViewModel>, Provider<ViewModel>>() {
            private val splash = viewModel(splashViewModelProvider)
            private val obreTo = Provider<ViewModel> { obreToViewModelProvider.get().also { injectMembers(it) } }
            private val sideMenu = viewModel(FilterViewModelFactory.create(shopApiProvider, velriToApiProvider))
            private val brandSearch = viewModel(AdapterFactory.create(velriToApiProvider))
            // Its factory hands over the two APIs through setServices, which building by type cannot do.
            private val couponDownload = viewModel(
                app.inject.presenter.PresenterFactory.create(loginManagerProvider, dibsTrackerProvider, velriToApiProvider, shopApiProvider)
            )
            private val recentImage = viewModel(app.webview.ViewModelFactory.create(loginManagerProvider, velriToApiProvider))
            // Its factory starts its list through initialize once the members are in.
            private val allViewProducts = viewModel(
                app.lotte.product.InjectorFactory.create(appLaunchStateProvider, configPrefStoreProvider, loginManagerProvider, customNetworkModuleProvider, shopApiProvider, velriToApiProvider)
            )
            override val entries: Set<Map.Entry<Class<out ViewModel>, Provider<ViewModel>>> = emptySet()
            override fun get(key: Class<out ViewModel>): Provider<ViewModel> = when (key) {
                SplashViewModel::class.java -> splash
                ObreToViewModel::class.java -> obreTo
                SideMenuViewModel::class.java -> sideMenu
                BrandSearchViewModel::class.java -> brandSearch
                app.inject.presenter.CouponDownloadViewModel::class.java -> couponDownload
                app.lotte.product.ProductViewModel::class.java -> allViewProducts
                app.webview.RecentProductImageViewModel::class.java -> recentImage
                else -> Provider { build(key) as ViewModel }
            }
        }

    private val viewHolderParamsProvider: Provider<ViewHolderParams> =
        singleton(object : Factory<ViewHolderParams> {
            override fun get(): ViewHolderParams = ViewHolderParams(viewModelProviders)
        })

    /** Every screen the component injects, by its exact class. */
    private val injectorFactories: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        mapOf(
            LotteSplashActivity::class.java to screen(::injectLotteSplashActivity),
        )

    /** The other screens, by class name: their members are filled by type (see [injectMembers]). */
    private val injectorFactoriesByName: Map<String, Provider<AndroidInjector.Factory<*>>> =
        SCREENS.associateWith { screen<Any>(::injectMembers) }

    private val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>> =
        singleton(object : Factory<DispatchingAndroidInjector<Any>> {
            override fun get(): DispatchingAndroidInjector<Any> =
                DispatchingAndroidInjector_Factory.newInstance(injectorFactories, injectorFactoriesByName)
        })

    /** The app-wide objects by the type that members and constructors ask for. */
    private val bindings: List<Pair<Class<*>, Provider<*>>> = listOf(
        LotteOnApplication::class.java to applicationProvider,
        Context::class.java to contextProvider,
        ConfigPrefStore::class.java to configPrefStoreProvider,
        AppLaunchState::class.java to appLaunchStateProvider,
        DibsTracker::class.java to dibsTrackerProvider,
        LoginManager::class.java to loginManagerProvider,
        MainRepository::class.java to mainRepositoryProvider,
        MallTypeChecker::class.java to mallTypeCheckerProvider,
        ViewHolderParams::class.java to viewHolderParamsProvider,
        // The shop tabs' data source: the www host's APIs and the ad host's ad API (Dagger's module gave it the same services).
        ShopRepository::class.java to Provider {
            ShopRepository(
                shopApiProvider.get(), velriToApiProvider.get(), commonNetworkModuleProvider.get(),
                instanceOf(UrlApi::class.java) as? UrlApi, adNetworkModuleProvider.get().getApiService(AdApi::class.java) as? AdApi,
            )
        },
        // Each list screen gets its own adapter, building holders by view type with the view models.
        ItemAdapter::class.java to Provider { PresenterFactory.create(ViewTypeHolderFactory(viewHolderParamsProvider.get())) },
        // The ad platform's event poster points its module at the platform's host: a module of its own.
        UserEventPoster::class.java to Provider {
            UserEventPoster().also { it.molocoNetworkModule = customNetworkModuleProvider.get(); injectMembers(it) }
        },
        VelriToApi::class.java to velriToApiProvider,
        // The share sheet's short links ask the www host's API.
        ShortUrlViewModel::class.java to Provider { ProcessorFactory.newInstance(velriToApiProvider) },
        ShopApi::class.java to shopApiProvider,
        ProductApi::class.java to productApiProvider,
        CartRegisterApi::class.java to cartRegisterApiProvider,
        NetworkModule::class.java to commonNetworkModuleProvider,
        DispatchingAndroidInjector::class.java to dispatchingAndroidInjectorProvider,
    )

    /**
     * The object of a type: a binding above, a Retrofit API of the www host, or a class with an
     * @Inject constructor (or a view model's one constructor) built from objects of its parameter
     * types; null when the component has none.
     */
    private fun instanceOf(type: Class<*>): Any? {
        bindings.firstOrNull { type.isAssignableFrom(it.first) }?.let { return it.second.get() }
        if (type.isInterface && type.methods.any { m -> m.annotations.any { it.annotationClass.java.name.startsWith("retrofit2.http.") } }) {
            return commonNetworkModuleProvider.get().getApiService(type)
        }
        return if (type.declaredConstructors.any { it.isAnnotationPresent(Inject::class.java) }) build(type) else null
    }

    private fun build(type: Class<*>): Any {
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.constructors.single()
        constructor.isAccessible = true
        val instance = constructor.newInstance(*constructor.parameterTypes.map { instanceOf(it) }.toTypedArray())
        injectMembers(instance)
        return instance
    }

    /**
     * Fills the members Dagger would: each unset field that is marked @Inject or is a non-private
     * lateinit property of the app's classes, with the object of its type.
     */
    private fun injectMembers(instance: Any) {
        var type: Class<*>? = instance.javaClass
        while (type != null && !type.name.startsWith("android") && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                val marked = field.isAnnotationPresent(Inject::class.java)
                if (!marked && Modifier.isPrivate(field.modifiers)) continue
                field.isAccessible = true
                if (field.get(instance) != null) continue
                val value = if (marked) instanceOf(field.type) else bindingOrApi(field.type)
                if (value != null) field.set(instance, value)
                // A list's adapter hears the lifecycle of the screen that holds it, so its holders do.
                if (value is ItemAdapter && instance is LifecycleOwner) FragmentLifecycleInjector.injectLifecycle(value, instance.lifecycle)
            }
            type = type.superclass
        }
    }

    private fun bindingOrApi(type: Class<*>): Any? =
        if (bindings.any { type.isAssignableFrom(it.first) } || type.isInterface) instanceOf(type) else null

    override fun inject(instance: LotteOnApplication) {
        injectLotteOnApplication(instance)
    }

    private fun injectLotteOnApplication(instance: LotteOnApplication) {
        instance.androidInjector = dispatchingAndroidInjectorProvider.get()
        // The prefs store goes in first: building an API client's Retrofit reads the application's
        // configValue for the user agent.
        ApplicationInjector.injectConfigPrefStore(instance, configPrefStoreProvider.get())
        ApplicationInjector.injectMyPageApi(instance, velriToApiProvider.get())
        ApplicationInjector.injectAppLaunchState(instance, appLaunchStateProvider.get())
        ApplicationInjector.injectMainRepository(instance, mainRepositoryProvider.get())
        ApplicationInjector.injectDibsTracker(instance, dibsTrackerProvider.get())
        ApplicationInjector.injectLoginManager(instance, loginManagerProvider.get())
    }

    /** The members every BaseInjectActivity has: the injector of its fragments. */
    private fun injectBaseInjectActivity(instance: BaseInjectActivity) {
        DispatchingInjectorBinder.injectAndroidxFragmentInjector(instance, dispatchingAndroidInjectorProvider.get())
    }

    private fun injectLotteSplashActivity(instance: LotteSplashActivity) {
        injectBaseInjectActivity(instance)
        LotteSplashActivityInjector.injectMainProperty(instance, appLaunchStateProvider.get())
        LotteSplashActivityInjector.injectConfigValue(instance, configPrefStoreProvider.get())
        LotteSplashActivityInjector.injectViewModelFactory(instance, viewHolderParamsProvider.get())
        LotteSplashActivityInjector.injectServiceEntrance(instance, dibsTrackerProvider.get())
        LotteSplashActivityInjector.injectMallHelper(instance, mallTypeCheckerProvider.get())
    }

    /**
     * The injector factory of one screen class: the AndroidInjector it creates for an instance
     * writes that instance's members.
     */
    private class ScreenInjectorFactory<T : Any>(
        private val membersInjector: (T) -> Unit,
    ) : AndroidInjector.Factory<T> {
        override fun create(instance: T): AndroidInjector<T> {
            Preconditions.checkNotNull(instance)
            return AndroidInjector { membersInjector(it) }
        }
    }

    /** Builds the component for one application instance. */
    private class ComponentFactory : AndroidInjector.Factory<LotteOnApplication> {
        override fun create(instance: LotteOnApplication): AndroidInjector<LotteOnApplication> =
            AppComponentImpl(Preconditions.checkNotNull(instance))
    }

    companion object {
        /** The screens whose members are filled by type, by class name. */
        private val SCREENS = listOf(
            "app.main.headerlayout.MainHeaderFragment",
            "app.search.SearchMainFragment",
            "app.webview2.HomeWebFragment",
            "com.renlavel.on.activity.VideoPagerActivity",
            "com.renlavel.on.camera.CameraUploadFileActivity",
            "com.renlavel.on.camera.api2.ImageSearchCameraActivity",
            "com.renlavel.on.link.LinkActivity",
            "com.renlavel.on.lotteplus.ui.MapViewDetailActivity",
            "com.renlavel.on.main.activity.CoachMarkActivity",
            "com.renlavel.on.main.activity.CoachMarkRenewalActivity",
            "com.renlavel.on.main.activity.LotteMainActivity",
            "com.renlavel.on.main.activity.LotteOnCategoryActivity",
            "com.renlavel.on.main.activity.OnMainActivity",
            "com.renlavel.on.main.activity.SideMenuActivity",
            "com.renlavel.on.main.allviewpopup.AllViewPopupFragment",
            "com.renlavel.on.main.allviewpopup.BrandSearchPopupActivity",
            "com.renlavel.on.main.fragment.DepartmentMainFragment",
            "com.renlavel.on.main.fragment.DshopFragment",
            "com.renlavel.on.main.fragment.LotteMartTabFragment",
            "com.renlavel.on.main.fragment.LotteOnMainFragment",
            "com.renlavel.on.main.fragment.LottePageFragment",
            "com.renlavel.on.main.fragment.LotteSubTabRecyclerViewFragment",
            "com.renlavel.on.main.fragment.ShopFragment",
            "com.renlavel.on.main.fragment.ShopFragment2",
            "com.renlavel.on.obreto.ObreToADVideoActivity",
            "com.renlavel.on.obreto.ObreToActivity",
            "com.renlavel.on.product.activity.ProductDetailActivity",
            "com.renlavel.on.search.LotteSearchMainActivity",
            "com.renlavel.on.sign.CardSignActivity",
            "com.renlavel.on.ui.dialog.BarcodeZoomActivity",
            "com.renlavel.on.ui.dialog.SharingDialogActivity",
            "com.renlavel.on.velrito.VelriToActivity",
            "com.renlavel.on.velrito.appsetting.AppSettingActivity",
            "com.renlavel.on.webapp.activity.LotteWebAppMainActivity",
            "com.renlavel.on.webview.LoginWebViewActivity",
            "com.renlavel.on.webview.RegBioAuthActivity",
            "com.renlavel.on.webview.screen.CartActivity",
            "com.renlavel.on.webview.screen.CommonWebViewActivity",
            "com.renlavel.on.webview.screen.CommonWebViewBackBlockedActivity",
            "com.renlavel.on.webview.screen.CouponCabinetActivity",
            "com.renlavel.on.webview.screen.CouponDownloadWebActivity",
            "com.renlavel.on.webview.screen.EtcWebViewActivity",
            "com.renlavel.on.webview.screen.LinkDetailActivity",
            "com.renlavel.on.webview.screen.LotteWebMainActivity",
            "com.renlavel.on.webview.screen.MyWishActivity",
            "com.renlavel.on.webview.screen.OrderDeliveryActivity",
            "com.renlavel.on.webview.screen.OrderPageActivity",
            "com.renlavel.on.webview.screen.ProductCommonWebViewActivity",
            "com.renlavel.on.webview.screen.ProductDetailWebViewActivity",
            "com.renlavel.on.webview.screen.RecentShoppingActivity",
            "com.renlavel.on.webview.screen.SearchActivity",
            "com.renlavel.on.webview.screen.SearchResultWebActivity",
            "com.renlavel.on.webview.screen.ShippingPointActivity",
            "com.renlavel.on.webview.screen.SideMenuNotiActivity",
            "com.renlavel.on.webview.screen.WebTitleActivity",
            "com.renlavel.on.webviewfragment.WebViewFragment",
        )

        @JvmStatic
        fun newComponentBuilder(): AndroidInjector.Factory<LotteOnApplication> = ComponentFactory()

        private fun <T : Any> screen(membersInjector: (T) -> Unit): Provider<AndroidInjector.Factory<*>> {
            val factory = ScreenInjectorFactory(membersInjector)
            return Provider { factory }
        }

        private fun <T> singleton(factory: Factory<T>): Provider<T> = DoubleCheck.provider<T>(factory)

        private fun <T : ViewModel> viewModel(provider: Provider<T>): Provider<ViewModel> =
            Provider { provider.get() }
    }
}
