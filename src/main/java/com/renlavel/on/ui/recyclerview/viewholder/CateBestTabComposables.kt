/*
 * Holds two composable lambdas: the category-best title, and the same title wrapped in
 * PretendardTheme.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.compose.runtime.Composable
import app.theme.PretendardTheme
import app.ui.viewholder.DBCateBestTitle as cateBestTitle

object CateBestTabComposables {
    val titleContent: @Composable () -> Unit = {
        cateBestTitle()
    }

    val themedTitleContent: @Composable () -> Unit = {
        PretendardTheme(titleContent)
    }
}
