package com.renlavel.on.ui.recyclerview.viewholder

/** The sticky sub-tab strip's adapter, under the name the sticky views use. */
typealias StickyTabAdapter = TabItemAdapter3
