/*
 * Creates a MallTypeChecker from the application's config store; the object only forwards to the
 * extension.
 */
package cart.quick

import android.content.Context
import com.renlavel.on.application.LotteOnApplication

fun Context.createMallChecker(): MallTypeChecker {
    // A different Application class here throws ClassCastException.
    val configValue = (applicationContext as LotteOnApplication).configValue
    return MallTypeChecker(configValue)
}

/** The same factory for callers that write MallCheckerFactory.createMallChecker(context). */
object MallCheckerFactory {
    fun createMallChecker(context: Context): MallTypeChecker = context.createMallChecker()
}
