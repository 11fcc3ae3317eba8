/*
 * Defines a home-screen Glance widget that fills its area with a background drawable and the
 * logo-and-search column from EventWidgetComposables. Tapping anywhere on it opens the search deep
 * link. The host calls provideGlance, which hands renderContent to provideContent.
 */
package app.widget

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.GlanceId
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import android.content.Context
import androidx.glance.ImageProvider
import com.renlavel.R

class EventWidget : GlanceAppWidget() {

    @Composable
    fun renderContent() {
        // fillMaxSize makes the whole widget the tap target. The VIEW intent carries the same URI
        // string as SearchBarWidgetComposables, so both widgets open the same screen.
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(ImageProvider(R.drawable.bg_widget_glass_glow))
                .clickable(
                    actionStartActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("acmemall://native?mall=acmemall&screen=search&src=widget")
                        )
                    )
                ),
            contentAlignment = androidx.glance.layout.Alignment.Center,
            content = EventWidgetComposables.searchRowLambda
        )
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            renderContent()
        }
    }
}
