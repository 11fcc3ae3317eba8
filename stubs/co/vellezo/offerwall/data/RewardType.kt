// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.RewardType: a kind of reward (name, unit,
// priority). Kept as a JSON object string: RewardRegistry parses the server's list with fromJson, and
// AdRepository stores reward totals keyed by toJsonString and reads the keys back with fromJson.
package co.vellezo.offerwall.data

import org.json.JSONObject

data class RewardType(
    val id: Int,
    val name: String,
    val unit: String,
    val priority: Int
) {
    fun toJsonString(): String =
        JSONObject()
            .put(KEY_ID, id)
            .put(KEY_NAME, name)
            .put(KEY_UNIT, unit)
            .put(KEY_PRIORITY, priority)
            .toString()

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_NAME = "name"
        private const val KEY_UNIT = "unit"
        private const val KEY_PRIORITY = "priority"

        /**
         * Null for text that is not a JSON object or that has no id.
         */
        @JvmStatic
        fun fromJson(json: String?): RewardType? {
            if (json.isNullOrBlank()) return null
            return try {
                val obj = JSONObject(json)
                if (!obj.has(KEY_ID)) return null
                RewardType(
                    obj.getInt(KEY_ID),
                    obj.optString(KEY_NAME),
                    obj.optString(KEY_UNIT),
                    obj.optInt(KEY_PRIORITY)
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
