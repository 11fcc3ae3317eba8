/*
 * Runs one wish-list sync through ProductWishManager from a coroutine.
 */
package app.di2

import app.wish.ProductWishManager

internal suspend fun timer(){
    ProductWishManager.syncWishList()
}
