/*
 * Wraps Firebase Remote Config in a singleton and static helpers that fetch, activate and read
 * typed values, logging most steps under the "ab-test" tag. Creating the instance through
 * getOrCreateInstance applies fetch settings, registers XML defaults and attaches an update
 * listener that only logs. The fetch helpers chain fetch then activate and report through an
 * optional callback, which fetchAwait turns into a suspend call. The readers query
 * Firebase.remoteConfig directly, whether or not an instance exists, so XML defaults apply only
 * after one has been created.
 */
package app.analytics

import app.logging.Log2
import app.logging.ThrowableUtils
import app.util.AppHelpers
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renlavel.R
import java.net.URI
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigManager {

	init {
		configure()
	}

	private fun createSettings() = remoteConfigSettings {
		// 31200 seconds is 8 h 40 min; plain fetch() calls within that span of the last successful
		// fetch are served from cache.
		minimumFetchIntervalInSeconds = 31200L
	}

	private fun configure() {
		// These tasks are not awaited, so a read right after construction may still miss the
		// settings or defaults.
		Firebase.remoteConfig.setConfigSettingsAsync(createSettings())
		Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_values)

		// The listener does not activate, so updated keys stay pending until activate2 or
		// fetchWithTimeout activates them.
		Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
			override fun onUpdate(configUpdate: ConfigUpdate) {
				Log2.logger.logKeyValue("ab-test", "Updated keys: " + configUpdate.updatedKeys)
			}

			override fun onError(error: FirebaseRemoteConfigException) {
				Log2.logger.logWarningPair("ab-test", "Config update error with code: " + error.code)
			}
		})
	}

	companion object {

 		@Volatile private var instance: RemoteConfigManager? = null

 		@Suppress("unused")
		fun activate2() {
			Firebase.remoteConfig.activate()
				.addOnSuccessListener {
					Log2.logger.logTiming("ab-test", "Activate ------------------------------ Success!!!")
				}.addOnFailureListener { e ->
					Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
					Log2.logger.logWithCause("ab-test", "Activate ------------------------------ Fail!!!")
				}
		}

		@Suppress("unused")
		suspend fun fetchAwait(timeout: Long) = suspendCancellableCoroutine { cont ->
			fetchWithTimeout(timeout) {
				if (cont.isActive)
					cont.resume(Unit)
			}
		}

		@Suppress("unused")
		fun fetch() {
			// Does not activate, so the getters see nothing new until a later activate.
			Firebase.remoteConfig.fetch()
				.addOnSuccessListener {
					Log2.logger.logTiming("ab-test", "fetch ------------------------------ Success!!!")
				}.addOnFailureListener { e ->
					Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
					Log2.logger.logWithCause("ab-test", "fetch ------------------------------ Fail!!!")
				}
		}

		fun fetchWithTimeout(timeout: Long = 0, callback: ((Boolean) -> Unit)? = null) {
			// fetch(long) takes this as the minimum fetch interval in seconds, so the default 0
			// always goes to the backend.
			Firebase.remoteConfig.fetch(timeout)
				.addOnSuccessListener {
					// Runs only after a successful fetch; each path invokes a given callback once,
					// with false on any failure.
					Firebase.remoteConfig.activate()
						.addOnSuccessListener { isActivated -> callback?.let { cb -> cb.invoke(isActivated) } }
						.addOnFailureListener { e ->
							Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
							Log2.logger.logWithCause("ab-test", "fetchAndActivate activate ------------------------------ Fail!!!")
							callback?.let { cb -> cb.invoke(false) }
						}
				}.addOnFailureListener { e ->
					Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
					Log2.logger.logWithCause("ab-test", "fetchAndActivate fetch ------------------------------ Fail!!!")
					callback?.let { cb -> cb.invoke(false) }
				}
		}

		fun getRemoteConfigHeader(): String {
			val valueJson: MutableMap<String, FirebaseRemoteConfigValue> = Firebase.remoteConfig.all
			val jsonConfig = Gson().toJson(valueJson)

			var result = jsonConfig
 			// 1024*1 is 1024: JSON of 1023 characters is returned as is, 1024 or more becomes the
 			// overflow marker.
 			if (result.length >= 1024*1)
				result = "{\"result\" : \"overflow\"}"

			Log2.logger.logTiming("ab-test", "getRemoteConfigAll() -> $result")

			return result
		}

		/**
		 * defaultValue is used only for an empty key; otherwise the result comes from Firebase
		 * alone.
		 */
		fun getBoolean(key: String, defaultValue: Boolean): Boolean {
			if (key.isEmpty()) {
				Log2.logger.logPair("ab-test", "getRemoteConfigBoolean() empty KEY, return defaultValue=$defaultValue")
				return defaultValue
			}
			val boolValue = Firebase.remoteConfig.getBoolean(key)
			Log2.logger.logTiming("ab-test", "getRemoteConfigBoolean() $key=$boolValue ")
			return boolValue
		}

		fun getBooleanOrFallback(key: String, fallback: Boolean): Boolean {
			var result = fallback
			val config = Firebase.remoteConfig.getValue(key)
			// Values resolved from the XML defaults or the static default return fallback instead.
			if (config.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
				result = config.asBoolean()
			}
			Log2.logger.logTiming("ab-test", "getRemoteConfigBooleanOrFallback() $key=$result ")
			return result
		}

		fun getObject(key: String, clazz: Class<*>): Any? {
			// An empty key and a key with no value both give an empty string and end here as null.
			val jsonString = getString(key)
			if (jsonString.isEmpty()) {
				Log2.logger.logTiming("ab-test", "getRemoteConfigAsClass() - remoteConfigValue is empty, key: $key")
				return null
			}

			// Malformed JSON becomes null and lands in the same warning branch as a failed
			// conversion.
			val jsonParse = runCatching { JsonParser.parseString(jsonString) }.getOrNull()
			val result: Any? = jsonParse?.let { jsonElement -> AppHelpers.fromJsonSafely(jsonElement, clazz) }

			if (result != null) {
				Log2.logger.logTiming("ab-test", "getRemoteConfigAsClass() - success, key: $key, class: ${clazz.simpleName}")
			} else {
				Log2.logger.logWarningPair("ab-test", "getRemoteConfigAsClass() - failed to parse JSON, key: $key, value: $jsonString")
			}

			return result
		}

		fun getString(key: String): String {
			if (key.isEmpty()) {
				Log2.logger.logPair("ab-test", "getRemoteConfigValue() empty KEY ")
				return ""
			}
			val remoteConfigValue: String = Firebase.remoteConfig.getString(key)
			Log2.logger.logTiming("ab-test", "getRemoteConfigValue() $key=$remoteConfigValue ")
			return remoteConfigValue
		}

		@Synchronized
		fun getOrCreateInstance(): RemoteConfigManager {
			var value = instance
			if (value == null) {
				value = RemoteConfigManager()
				Log2.logger.logTiming("ab-test", "Synchronized init() ---------------------------------------------")
				instance = value
			}
			return value
		}

		/**
	 	 * val productDetailUrl = "https://example.com/products/details/12345"
		  * val config = parseRemoteConfigKey(url = productDetailUrl)
	 	 */
		fun parseKeyFromUrl(url: String): String {
			Log2.logger.logPair("ab-test", "parseRemoteConfigKey() url = $url")
			// The path /products/details/12345 gives _products_details_12345, and /a/b.json gives
			// _a_b_json; an unparsable URL or a null path throws inside runCatching and yields "".
			val key = runCatching {
				URI(url).path.replace("[/.]".toRegex(), "_") // Заменяем "/" и "." на подчеркивания
			}
			return key.getOrDefault("")
		}
	}
}
