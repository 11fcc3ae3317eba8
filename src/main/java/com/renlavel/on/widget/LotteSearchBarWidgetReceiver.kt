/*
 * Registers SearchBarWidget with the Android widget host; GlanceAppWidgetReceiver forwards every
 * update and resize broadcast to glanceAppWidget.
 */
package com.renlavel.on.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.SearchBarWidget as LotteSearchBarWidget

class LotteSearchBarWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = LotteSearchBarWidget()
}
