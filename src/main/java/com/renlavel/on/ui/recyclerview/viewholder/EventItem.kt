package com.renlavel.on.ui.recyclerview.viewholder

/**
 * One row of the event module's list (an event or a winners' announcement): its title and date,
 * the mall it belongs to (number and name, which pick the tag's colour) and the page it opens.
 */
class EventItem(
    var mallNo: String? = null,
    var mallNm: String? = null,
    var title: String? = null,
    var date: String? = null,
    var linkUrl: String? = null,
)
