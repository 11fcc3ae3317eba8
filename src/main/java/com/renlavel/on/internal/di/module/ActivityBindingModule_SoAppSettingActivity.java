/*
 * Registers a Dagger subcomponent that injects SoAppSettingActivity with per-activity scope, built
 * from SoAppSettingActivityModule and ViewModelModule, and adds its builder to the map of injector
 * factories keyed by activity class.
 */
package com.renlavel.on.internal.di.module;

import com.renlavel.on.internal.di.PerActivity;
import com.renlavel.on.velrito.appsetting.SoAppSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_SoAppSettingActivity.SoAppSettingActivitySubcomponent.class)
public abstract class ActivityBindingModule_SoAppSettingActivity {
    /**
     * The private constructor stops instances of the module, which holds only abstract bindings.
     */
    private ActivityBindingModule_SoAppSettingActivity() {
    }

    @PerActivity
    @Subcomponent(modules = {SoAppSettingActivityModule.class, ViewModelModule.class})
    public interface SoAppSettingActivitySubcomponent extends AndroidInjector<SoAppSettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SoAppSettingActivity> {
        }
    }

    /**
     * Binding the builder into the map under the SoAppSettingActivity class key lets Dagger's
     * dispatching injector find it when that activity is injected; a second entry with the same
     * key would fail the map binding.
     */
    @Binds
    @IntoMap
    @ClassKey(SoAppSettingActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SoAppSettingActivitySubcomponent.Builder builder);
}
