package com.renlavel.on.main.fragment

import quickcart.QuickCartViewModel

/**
 * A screen (the home activity, a home fragment) that owns the quick cart its tabs share: a tab
 * asks its parent fragment, then its activity, for it and redraws the items a cart result names.
 */
interface ViewModelHolder {
    /** Null until the holder has created its quick cart. */
    fun viewModelProvider(): QuickCartViewModel?
}
