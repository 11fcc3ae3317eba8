package extensions

/** The number, or [default] (0 unless given) when it is null. */
fun Int?.orDefault(default: Int = 0): Int = this ?: default

/** The value, or [default] when it is null. */
fun <T : Any> T?.orDefault(default: T): T = this ?: default
