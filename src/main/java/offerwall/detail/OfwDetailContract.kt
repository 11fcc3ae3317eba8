package offerwall.detail

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.base.detail.AODelayCpcData
import offerwall.participate.ParticipateError

/** The ad detail screen (OfwDetailFragment) and the presenter that loads and participates in its ad. */
interface OfwDetailContract {

    interface View {
        fun attachPresenter(presenter: Any)
        fun isActive(): Boolean
        fun bindAd(ad: Ad)
        fun setTitleBar(title: String)
        fun setActiveState(isActive: Boolean)
        fun showCustomDialog(custom: CustomDialog)
        fun showMessage(message: String)
        fun showParticipateError(type: ParticipateError)
        fun showRetryView()
        fun removeRetryView()
        fun openLink(url: String)
        fun openWebPage(url: String, title: String)
        fun openDetailActivity(adId: Int)
        fun onError(errorResponse: VellezoError)
    }

    interface Presenter {
        fun subscribe()
        fun unsubscribe()
        /** from: where the load comes from ("reload" after the retry view). */
        fun loadAd(from: String)
        fun participate()
        fun getDelayCpcData(): AODelayCpcData?
        fun restoreDelayCpcData(data: AODelayCpcData?)
    }
}
