/*
 * Declares a Gson TypeToken capturing nullable Any, like ObjectTypeToken.
 */
package app.util

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenCopy :
    TypeToken<Any?>() {
}
