/*
 * Registers EventWidget with the Android widget host; GlanceAppWidgetReceiver forwards every
 * update and resize broadcast to glanceAppWidget.
 */
package com.renlavel.on.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.EventWidget as LotteEventWidget

class LotteEventWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = LotteEventWidget()
}
