package app.wish2

import com.renlavel.on.retrofit.model.wish.WishableData

/**
 * A wishable brand item that also knows its store (lrtrNo): WishSyncHandler sends the number with
 * the brand's trade number, so the wish is kept per store.
 */
interface ImpressionTrackers : WishableData {
    val lrtrNo: String?
}
