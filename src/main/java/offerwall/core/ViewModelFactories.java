/*
 * Exposes the shared ViewModelProvider.Factory held by the ViewModelFactoryProvider singleton
 * instance.
 */
package offerwall.core;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryProvider.INSTANCE.getFactory();
    }
}
