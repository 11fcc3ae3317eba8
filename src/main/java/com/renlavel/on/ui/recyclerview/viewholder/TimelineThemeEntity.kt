package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/** The timeline theme module (theme_03): its cards. */
class TimelineThemeEntity : ModuleHolderEntity() {
    var items: MutableList<TimelineThemeItem>? = null
}
