/*
 * Holds the event widget's Glance content as stored lambdas. searchRowLambda builds a centred
 * column with logoLambda as its body, and EventWidget passes searchRowLambda into its Box.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import com.renlavel.R

object EventWidgetComposables {
    /**
     * Column body: a 36dp-high logo, a 2dp gap, then a 40dp search icon, stacked vertically.
     * ContentScale.Fit scales each image to fit inside those bounds.
     */
    val logoLambda: @Composable ColumnScope.() -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.lotteon_logo_widget),
            contentDescription = "Acme Mall",
            modifier = GlanceModifier.height(36.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(GlanceModifier.height(2.dp))
        Image(
            provider = ImageProvider(R.drawable.ic_widget_search_outline),
            contentDescription = "Search",
            modifier = GlanceModifier.size(40.dp),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Centres the logo column on both axes. It sets no modifier, so its size follows its children.
     */
    val searchRowLambda: @Composable () -> Unit = {
        Column(
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = logoLambda
        )
    }
}
