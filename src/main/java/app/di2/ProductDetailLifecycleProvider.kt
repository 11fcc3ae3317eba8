/*
 * Returns the AndroidX Lifecycle owned by the given product detail activity and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.product.activity.ProductDetailActivity

class ProductDetailLifecycleProvider(){

    fun provideLifecycle(activity: ProductDetailActivity): Lifecycle {
        return activity.lifecycle
    }
}
