package offerwall.core

/**
 * The user's gender as the offerwall stores and filters it; [value] is the code saved in the
 * preferences and compared with an ad's excluded genders.
 */
enum class Gender(val value: String) {
    MALE("M"),
    FEMALE("F"),
    UNKNOWN("U");

    companion object {
        /** The gender saved as [value] (case ignored); UNKNOWN for any other text. */
        @JvmStatic
        fun fromValue(value: String?): Gender =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
