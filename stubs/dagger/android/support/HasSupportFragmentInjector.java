// Stand-in for dagger-android-support's HasSupportFragmentInjector, which the served
// dagger-android-support 2.57.2 no longer has. It is a HasAndroidInjector, so
// AndroidSupportInjection finds the injector an activity or parent fragment hands out here.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface HasSupportFragmentInjector extends HasAndroidInjector {
    AndroidInjector<Fragment> supportFragmentInjector();

    @SuppressWarnings("unchecked")
    @Override
    default AndroidInjector<Object> androidInjector() {
        AndroidInjector<?> injector = supportFragmentInjector();
        return (AndroidInjector<Object>) injector;
    }
}
