package com.renlavel.on.retrofit.model

/**
 * The "show others" row under a recommendation swipe list; the callback gets the adapter position
 * of the list row to reload.
 */
class RecoRefreshData(val recoRefreshCallback: (Int) -> Unit)
