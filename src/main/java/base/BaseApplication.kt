package base

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Dagger-android base of the application: the component that applicationInjector() returns injects
 * the application's members (and the dispatcher below) once, before anything reads them.
 * Activities, fragments, services and receivers get their members through androidInjector().
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject
    @Volatile
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /** The component that injects this application. */
    protected abstract fun applicationInjector(): AndroidInjector<*>

    override fun onCreate() {
        super.onCreate()
        injectIfNecessary()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // A content provider's onCreate runs before the application's, so it may get here first.
        injectIfNecessary()
        return checkNotNull(androidInjector)
    }

    /**
     * Injects the members once; a second call (from onCreate after a provider's call, or from
     * another thread) finds them set and returns.
     */
    private fun injectIfNecessary() {
        if (androidInjector != null) return
        synchronized(this) {
            if (androidInjector != null) return
            @Suppress("UNCHECKED_CAST")
            (applicationInjector() as AndroidInjector<BaseApplication>).inject(this)
            check(androidInjector != null) {
                "The AndroidInjector returned from applicationInjector() did not inject the BaseApplication"
            }
        }
    }
}
