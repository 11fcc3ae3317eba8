/*
 * Builds a new LoginManager on each call and passes the arguments through in order. The two
 * NetworkModule parameters share a type, so a call that swaps them still compiles but switches
 * their roles.
 */
package app.di2

import android.content.Context
import network.NetworkModule

class MainDependenciesFactory {

    fun createMainDependencies(
        context: Context,
        networkModuleForBff: NetworkModule,
        networkModule: NetworkModule,
        mainProperty: AppLaunchState,
        configValue: ConfigPrefStore
    ): LoginManager {
        return LoginManager(
            context,
            networkModuleForBff,
            networkModule,
            mainProperty,
            configValue
        )
    }
}
