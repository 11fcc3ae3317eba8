/*
 * Calls Throwable's suppression methods through reflection; they are looked up once when
 * SuppressedMethods is first initialized. addSuppressed does nothing when no matching method was
 * found. newCollector returns a fresh b_2 typed as c_2, and subclasses may override both methods.
 */
package suppress

import java.lang.reflect.Method
import util.random.b_2
import util.random.c_2

public abstract class SuppressionHelper {

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun newCollector(): c_2 = b_2()

    // Throwable's suppression methods, looked up by reflection
    public object SuppressedMethods {
        @JvmField
        public val addSuppressedMethod: Method?

        @JvmField
        public val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod =
                throwableMethods.find {
                    // The name is checked first, so single() only inspects methods named
                    // addSuppressed, and only one taking a Throwable is accepted.
                    it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
                }

            getSuppressedMethod =
                throwableMethods.find {
                    it.name == "getSuppressed"
                }
        }
    }
}
