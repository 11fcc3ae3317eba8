/*
 * Registers a Dagger subcomponent that injects AppSettingActivity with per-activity scope, built
 * from AppSettingActivityModule and ViewModelModule, and adds its builder to the map of injector
 * factories keyed by activity class.
 */
package com.renlavel.on.internal.di.module;

import com.renlavel.on.internal.di.PerActivity;
import com.renlavel.on.velrito.appsetting.AppSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AppSettingActivity.AppSettingActivitySubcomponent.class)
public abstract class ActivityBindingModule_AppSettingActivity {
    /**
     * The private constructor stops instances of the module, which holds only abstract bindings.
     */
    private ActivityBindingModule_AppSettingActivity() {
    }

    @PerActivity
    @Subcomponent(modules = {AppSettingActivityModule.class, ViewModelModule.class})
    public interface AppSettingActivitySubcomponent extends AndroidInjector<AppSettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppSettingActivity> {
        }
    }

    /**
     * Binding the builder into the map under the AppSettingActivity class key lets Dagger's
     * dispatching injector find it when that activity asks to be injected; a second entry with the
     * same key would fail the map binding.
     */
    @Binds
    @IntoMap
    @ClassKey(AppSettingActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingActivitySubcomponent.Builder builder);
}
