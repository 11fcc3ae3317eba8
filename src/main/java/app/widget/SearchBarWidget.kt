/*
 * Defines an internal Glance widget that fills its area with a centred Box holding the search bar
 * row from SearchBarWidgetComposables. provideGlance hands renderContent to provideContent.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

internal class SearchBarWidget : GlanceAppWidget() {

    @Composable
    private fun renderContent() {
        // No background or click action here, because both are set on the row itself.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = androidx.glance.layout.Alignment.Center,
            content = SearchBarWidgetComposables.searchRowLambda
        )
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { renderContent() }
    }
}
