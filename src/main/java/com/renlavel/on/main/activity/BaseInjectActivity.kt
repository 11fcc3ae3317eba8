package com.renlavel.on.main.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.util.SecurityCheckUtil

/**
 * Base activity that injects its Dagger members and runs a security check on resume.
 */
abstract class BaseInjectActivity : BaseActivity(),
    HasSupportFragmentInjector {
    @Inject
    lateinit var androidxFragmentInjector: DispatchingAndroidInjector<Fragment>

    val disposables: CompositeDisposable by lazy(DisposablesFactory.instance)

    protected open fun isSecurityCheckEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate so injected members exist when fragments are
        // restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes current subscriptions but leaves the container usable for new ones.
        disposables.clear()
    }

    /**
     * 보안 검사 후 호출되는 메서드 (하위 클래스에서 override)
     */
    protected open fun onSecureResume() {
        // 기본 구현: 아무것도 하지 않음
    }

    override fun onResume() {
        super.onResume()

        if (isSecurityCheckEnabled()) {
            // 디버깅 검출 시 차단
            if (SecurityCheckUtil.checkDebuggable(applicationContext) &&
                SecurityCheckUtil.shouldBlock()
            ) {
                // Returning skips onSecureResume; the dialog's only button finishes the activity.
                showSecurityThreatDialog()
                return
            }
        }

        // 모든 검사 통과 -> 정상 실행
        onSecureResume()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = androidxFragmentInjector
}
