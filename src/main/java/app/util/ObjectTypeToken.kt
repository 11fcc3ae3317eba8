/*
 * Gives Gson a reusable TypeToken whose captured type is nullable Any.
 */
package app.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken :
    TypeToken<Any?>() {
}
