/*
 * Classifies a screen name as a main-tab screen by its prefix.
 */
package app.nav

object ScreenFilter {
    fun isMainTabScreen(screen:String): Boolean = screen.startsWith("main") ||
            screen.startsWith("mypage") ||
            screen.startsWith("obreto") ||
            screen.startsWith("product")
}
