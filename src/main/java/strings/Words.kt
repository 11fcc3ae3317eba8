package strings

/**
 * The words of the text, split at spaces with empty pieces dropped: "Brand Name" gives
 * ["Brand", "Name"], so each word can be styled where it stands.
 */
fun String.splitWords(): List<String> = split(' ').filter { it.isNotEmpty() }
