/*
 * Wraps the screen's inner content, built from the sub-header and the activity, in the Pretendard
 * theme.
 */
package com.renlavel.on.velrito

import androidx.compose.runtime.Composable
import app.subheader.SubHeaderData
import app.theme.PretendardTheme

@Composable
fun MainComposableContent(
    subHeader: SubHeaderData,
    activity: VelriToActivity
) {
    PretendardTheme {
        MainComposableContentInner(subHeader , activity)
    }
}
