package offerwall.storage

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.offerwall.data.Tag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the offerwall's tag list (api/tags) in its own preferences file as JSON, so the list
 * filters work before the next tag download.
 */
object TagStorage {
    private const val PREFS_NAME = "offerwall_tags"
    private const val KEY_TAGS = "tags"

    private val gson = Gson()
    private val listType = object : TypeToken<List<Tag>>() {}.type

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved tags; an empty list when none were saved or the saved text does not parse. */
    @JvmStatic
    fun loadTags(prefs: SharedPreferences): List<Tag> {
        val json = prefs.getString(KEY_TAGS, null) ?: return emptyList()
        return runCatching { gson.fromJson<List<Tag>>(json, listType) }.getOrNull().orEmpty()
    }

    @JvmStatic
    fun saveTags(prefs: SharedPreferences, tags: List<Tag>) {
        prefs.edit().putString(KEY_TAGS, gson.toJson(tags)).apply()
    }
}
