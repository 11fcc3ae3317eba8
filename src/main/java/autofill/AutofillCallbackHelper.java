/*
 * Casts any object to AutofillManager.AutofillCallback, throwing ClassCastException for another
 * type and passing null through.
 */
package autofill;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbackHelper {
    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }
}
