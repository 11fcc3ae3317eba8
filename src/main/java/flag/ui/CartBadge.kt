package flag.ui

/** What the cart icon shows: the count badge or the plain icon; update draws that state. */
interface CartBadge {
    fun update()
}
