package com.renlavel.on.ui.recyclerview.viewholder

/** The tab promotion module (pd_tab_n02) under the name its converter and tab adapter use. */
typealias PdTabN02Entity = PromotionModule
