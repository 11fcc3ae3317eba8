/*
 * Builds the search bar content for SearchBarWidget as stored Glance lambdas. searchRowLambda
 * draws a full-width, 52dp row with a bar background and a tap action. It fills that row with
 * logoLambda, which places a logo, placeholder text and a search icon from left to right.
 */
package app.widget

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.renlavel.R

object SearchBarWidgetComposables {
    /**
     * Row body: a 26dp-high logo, a 12dp gap, the Korean placeholder prompt, then a 28dp search
     * icon. defaultWeight gives the text all the remaining width, which pushes the icon to the
     * right edge. Without it, the icon would sit right after the text.
     */
    val logoLambda: @Composable RowScope.() -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.lotteon_logo_widget),
            contentDescription = "Acme Mall",
            modifier = GlanceModifier.height(26.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(GlanceModifier.width(12.dp))
        Text(
            "검색어를 입력하세요",
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(color = ColorProvider(Color(0xFF333333)), fontSize = 15.sp)
        )
        Image(
            provider = ImageProvider(R.drawable.ic_widget_search_outline),
            contentDescription = "Search",
            modifier = GlanceModifier.size(28.dp),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Tapping anywhere on the bar starts an activity for the same deep link EventWidget uses.
     * Padding comes after background and clickable in the chain, so it insets only the children.
     * The background and tap area still cover the full 52dp bar.
     */
    val searchRowLambda: @Composable () -> Unit = {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(52.dp)
                .background(ImageProvider(R.drawable.bg_widget_search_bar))
                .clickable(
                    actionStartActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("acmemall://native?mall=acmemall&screen=search&src=widget")
                        )
                    )
                )
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = logoLambda
        )
    }
}
