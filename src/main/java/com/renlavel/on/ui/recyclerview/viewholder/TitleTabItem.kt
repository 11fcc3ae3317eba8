package com.renlavel.on.ui.recyclerview.viewholder

import app.sticky.StickyTabData
import app.sticky.TabController

/**
 * Tab controller over the given tabs that also carries a title and sub-tag title.
 */
class TitleTabItem(
    val title: String,
    val subTagTitle: String,
    tabList: List<StickyTabData>,
) : TabController(tabList)
