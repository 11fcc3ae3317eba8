/*
 * A raw AndroidInjector subcomponent with a nested builder that declares no members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ProductFragmentSubcomponent extends AndroidInjector {
   public abstract static class ProductFragmentSubcomponentBuilder extends AndroidInjector.Builder {
   }
}
