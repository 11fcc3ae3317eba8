package app.nav

import bc.t_2

object ScreenFilter {
    /**
     * Any one of these four names matching makes the screen count as a main tab.
     */
    fun isMainTabScreen(screen:String): Boolean = t_2.J(screen, "main", false, 2, null) ||
            t_2.J(screen, "mypage", false, 2, null) ||
            t_2.J(screen, "obreto", false, 2, null) ||
            t_2.J(screen, "product", false, 2, null)
}
