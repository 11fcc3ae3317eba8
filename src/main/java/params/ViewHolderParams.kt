package params

import androidx.lifecycle.ViewModel
import app.injection.ViewModelFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The view-model factory that screens and list holders hand to ViewModelProvider. Each view-model
 * class is built by the provider registered for it (or for a subclass of it).
 */
class ViewHolderParams @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model registered for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
