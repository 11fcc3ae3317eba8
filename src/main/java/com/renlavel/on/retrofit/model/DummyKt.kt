/*
 * Maps each Dummy code to a request id string in a read-only map built once, when the DummyKt
 * class (named by JvmName for Java callers) initializes.
 */
@file:JvmName("DummyKt")

package com.renlavel.on.retrofit.model

/**
 * A lookup with get for a code that has no entry, such as DSearch14, returns null. Ids can't be
 * derived from codes: DDeal01 maps to seltDealCatList and DLive01 to seltDLive.
 */
val dummyRequestIdMap =
    mapOf(
        Dummy.Ad02 to "seltAd02",
        Dummy.Ad03 to "seltAd03",
        Dummy.Ad04 to "seltAd04",
        Dummy.DCxReco01 to "seltDCxReco01",
        Dummy.DCxReco02 to "seltDCxReco02",
        Dummy.DCxReco03 to "seltDCxReco03",
        Dummy.DCxReco13 to "seltDCxReco13",
        Dummy.DCxReco15 to "seltDCxReco15",
        Dummy.DCxReco16 to "seltDCxReco16",
        Dummy.DDeal01 to "seltDealCatList",
        Dummy.DDealCxReco01 to "seltDDealCxReco01",
        Dummy.DDealSearch01 to "seltDDealSearch01",
        Dummy.DDelivery01 to "seltDDelivery01",
        Dummy.DEvent01 to "seltDEvent01",
        Dummy.DFunding01 to "seltDFunding01",
        Dummy.DFunding02 to "seltDFunding02",
        Dummy.DLive01 to "seltDLive",
        Dummy.DMidcategory01 to "seltDMidcategory01",
        Dummy.DPromotion02 to "seltDPromotion02",
        Dummy.DSearch04 to "seltDSearch04",
        Dummy.DSearch05 to "seltDSearch05",
        Dummy.DSearch06 to "seltDSearch06",
        Dummy.DSearch07 to "seltDSearch07",
        Dummy.DSearch13 to "seltDSearch13",
        Dummy.DSearch15 to "seltDSearch15",
        Dummy.DWish07 to "seltDWish07",
        Dummy.DWish08 to "seltDWish08",
    )
