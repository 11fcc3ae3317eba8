package app.product.option

object PrefixAppender : Function1<String, CharSequence> {
    // Prefixes the text with a Hangul middle-dot bullet
    fun prefixWithMarker(text: String): CharSequence {
        return "\u318d" + text
    }

    /**
     * Delegating here lets the object serve as a (String) -> CharSequence.
     */
    override fun invoke(msg: String): CharSequence {
        return prefixWithMarker(msg)
    }
}
