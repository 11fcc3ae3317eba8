package app.ui.viewholder

/** The kind of user event a title reports, as accessibility services also name it. */
enum class AccessibleEventBundle {
    EVENT_CLICK,
}
