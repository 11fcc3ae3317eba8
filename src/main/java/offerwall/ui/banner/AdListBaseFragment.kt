/*
 * Abstract base that joins the app's BaseFragment with the AdListView contract.
 */
package offerwall.ui.banner

import app.ui.BaseFragment

abstract class AdListBaseFragment : BaseFragment(), AdListView
