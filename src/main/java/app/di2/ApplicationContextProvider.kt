/*
 * Hands back the application-wide Context held by the given LotteOnApplication instance.
 */
package app.di2

import android.content.Context
import com.renlavel.on.application.LotteOnApplication

class ApplicationContextProvider {
    fun provideApplicationContext(application: LotteOnApplication): Context {
        return application.applicationContext
    }
}
