package com.renlavel.on.ui.recyclerview.viewholder

/** The sticky sub-tab strip's adapter, under the name the sticky views use. */
typealias StickyTabAdapter = TabItemAdapter3

/** The same sticky sub-tab adapter, under the name the tab list holders use. */
typealias StickySubTabAdapter = TabItemAdapter3

/** The same adapter, under the name the deal category tab holder uses. */
typealias StickyTabAdapter2 = TabItemAdapter3
