package com.renlavel.on.main.fragment

/** How a home tab opens: its own list in the pager, or a web page on top of the home. */
enum class MainTabType {
    Native,
    MOVE_WEB,
}
