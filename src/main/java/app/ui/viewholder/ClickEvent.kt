package app.ui.viewholder

/** What part of a title was clicked, reported with the title's click callback. */
enum class ClickEvent {
    /** The title item itself. */
    TYPE_ITEM,
}
