/*
 * Base fragment that gets Dagger members injection when it is attached. It exposes a dispatching
 * injector so that its child fragments can be injected as well.
 */
package com.renlavel.on.main.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class InjectableChildFragment : ScopedLifecycleFragment(), HasSupportFragmentInjector {

    /**
     * Set by AndroidSupportInjection.inject. Because it is lateinit, reading it before onAttach
     * throws.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected field is ready before any base
        // attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector
}
