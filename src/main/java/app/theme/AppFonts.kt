/*
 * Builds one Compose font family from the entries of FontWeight2, pairing each entry's font
 * resource with its numeric weight, and hands it out through a property, two accessors and a
 * Material typography. The family is built once, on first use of the object, so every caller
 * shares the same instance.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.list.FontWeight2

/**
 * The app's text font (Pretendard) for Compose screens, one Font per weight of FontWeight2.
 */
object AppFonts {
    val fontFamily: FontFamily = FontFamily(
        FontWeight2.values().map { Font(it.fontRes, FontWeight(it.weight)) }
    )

    fun fontFamily(): FontFamily = fontFamily

    /**
     * The property fontFamily already has the JVM getter getFontFamily(), so this function needs
     * another JVM name (fontFamilyOf) to avoid a clash.
     */
    @JvmName("fontFamilyOf")
    fun getFontFamily(): FontFamily = fontFamily

    /** Material's default typography with every style drawn in [fontFamily]. */
    fun typography(): Typography {
        val base = Typography()
        // The qualified this is needed because inside a TextStyle extension a bare fontFamily
        // would mean the style's own property.
        fun TextStyle.pretendard() = copy(fontFamily = this@AppFonts.fontFamily)
        return Typography(
            displayLarge = base.displayLarge.pretendard(),
            displayMedium = base.displayMedium.pretendard(),
            displaySmall = base.displaySmall.pretendard(),
            headlineLarge = base.headlineLarge.pretendard(),
            headlineMedium = base.headlineMedium.pretendard(),
            headlineSmall = base.headlineSmall.pretendard(),
            titleLarge = base.titleLarge.pretendard(),
            titleMedium = base.titleMedium.pretendard(),
            titleSmall = base.titleSmall.pretendard(),
            bodyLarge = base.bodyLarge.pretendard(),
            bodyMedium = base.bodyMedium.pretendard(),
            bodySmall = base.bodySmall.pretendard(),
            labelLarge = base.labelLarge.pretendard(),
            labelMedium = base.labelMedium.pretendard(),
            labelSmall = base.labelSmall.pretendard(),
        )
    }
}
