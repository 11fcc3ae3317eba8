/*
 * Holder that is a CoroutineScope on the main dispatcher, tied to one Job that is cancelled when
 * the observed lifecycle is destroyed.
 */
package app.injection

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class ScopedViewHolder(
    itemView : View
) : LifecycleViewHolder(itemView), CoroutineScope {

    val scope: Job by lazy {
        Job()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // A cancelled Job is never reset, so coroutines launched in this scope afterwards are
        // cancelled at once.
        scope.cancel()
    }

}
