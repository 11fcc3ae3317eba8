package app.adlist

import app.ui.BaseFragment

/**
 * Base fragment for the ad list; the presenter registers itself on it through setPresenter.
 */
abstract class AdListView : BaseFragment(), TagAdapter
