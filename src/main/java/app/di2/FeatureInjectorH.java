/*
 * Subcomponent injector type whose empty Builder only inherits AndroidInjector.Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface FeatureInjectorH extends AndroidInjector {

    public abstract class Builder extends AndroidInjector.Builder {

    }


}
