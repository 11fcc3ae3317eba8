package com.renlavel.on.ui.recyclerview.viewholder

/**
 * One card of the timeline theme: its image, texts, link and start date as sent
 * ("yyyy-MM-dd'T'HH:mm:ss.SSSzzzz"). startDateMills is filled from startDate (day precision) and
 * orders the cards, earliest first.
 */
data class TimelineThemeItem(
    var imgUrl: String? = null,
    var mainText: String? = null,
    var subText: String? = null,
    var linkUrl: String? = null,
    var startDate: String? = null,
) : Comparable<TimelineThemeItem> {
    var startDateMills: Long = 0L

    override fun compareTo(other: TimelineThemeItem): Int = startDateMills.compareTo(other.startDateMills)
}
