/*
 * Turns a NetworkModule into typed API service objects by passing each interface's class to
 * getApiService. The methods keep no state. Which host each service reaches depends only on the
 * module the caller passes in, so one module can back all four interfaces or each can get its own.
 */
package app.di2

import app.network.api.VelriToApi
import app.network.api.ShopApi
import app.product.api.CartRegisterApi
import app.product.api.ProductApi
import network.NetworkModule

class ApiServiceProvider(){

    fun provideMyAccountApi(
        networkModule: NetworkModule
    ): VelriToApi {
        return networkModule.getApiService(VelriToApi::class.java);
    }

    fun provideShopApi(
        networkModule: NetworkModule
    ): ShopApi {
        return networkModule.getApiService(ShopApi::class.java);
    }

    fun provideProductApi(
        networkModule: NetworkModule
    ): ProductApi {
        return networkModule.getApiService(ProductApi::class.java);
    }

    fun provideCartRegisterApi(
        networkModule: NetworkModule
    ): CartRegisterApi {
        return networkModule.getApiService(CartRegisterApi::class.java);
    }
}
