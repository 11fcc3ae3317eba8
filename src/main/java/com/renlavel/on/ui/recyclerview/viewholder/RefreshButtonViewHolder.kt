/*
 * Binds a full-width refresh button row in a list and reports its analytics events. bindData
 * stores the entity, sets the row's margins, draws the bold-highlighted "title current / total"
 * label and, when the entity allows it, sets up a view-promotion impression. A tap on the row
 * passes the entity's link to its callback and sends a select-promotion event built from the same
 * module and content data. Factory2 inflates the row layout for the list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setRoleDescription as applyButtonAccessibility
import app.ui.binding.ItemRefreshButtonBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA

class RefreshButtonViewHolder(itemView: View) : BaseViewHolder(itemView) {
	private val binding = ItemRefreshButtonBinding.bind(itemView)
	/**
	 * Stays null until the first bindData with a matching entity. A tap before that skips the
	 * callback but still sends the click event with null analytics data.
	 */
	private var item: RefreshBtnViewEntity? = null

	init {
		binding.moreBtnIconTextView.applyButtonAccessibility()

		itemView.setOnClickListener {
			item?.refreshBtnClickCallback?.invoke(item?.linkUrl)
			with (LotteScreenFA.Builder()){
				setContextForBuilder(itemView.context)
				setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
				setModuleJsonObj(item?.moduleAnalysisJsonData)
				setContentJsonObj(item?.moduleContentAnalysisJsonData)
				build().sendFirebaseEvent()
			}
		}
	}

	/**
	 * Returns true only for a RefreshBtnViewEntity, and any other data leaves the holder
	 * unchanged.
	 */
	override fun bindData(data: Any?, position: Int): Boolean {
		if (data is RefreshBtnViewEntity) {
			item = data
			setSubtitle(data.moduleId)
			val lp = (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
			// The indexes are turned into pixels with the system density. For example, 8 at
			// density 2.0 gives a 16 px margin. A null index leaves that margin as the layout
			// params already had it.
			data.prevIndex?.let {
				lp.bottomMargin = (it * Resources.getSystem().displayMetrics.density)
					.toInt()
			}
			data.nextIndex?.let {
			 	lp.topMargin = (it * Resources.getSystem().displayMetrics.density)
				.toInt()
			}
			binding.root.layoutParams = lp
			// The index is shown one-based, so index 0 of 5 renders as "title 1 / 5".
			val currentIndex = item?.index?.plus(1)
			binding.moreBtnIconTextView.text = SpanUtils.applyBoldSpan("${item?.titleText} $currentIndex / ${item?.totalSize}", item?.boldText ?: "")

			// A null flag counts as off, so an impression is set up only when it is explicitly
			// true.
			if (item?.enableImpression == true)
				trackImpression()
			return true
		}

		return false
	}

	/**
	 * Builds a new tracker on every bind. The view-promotion event is handed to the tracker rather
	 * than sent here.
	 */
	private fun trackImpression() {
		val impressionTracker = ImpressionTracker()
		impressionTracker.initImpression2(binding.moreBtnIconTextView, item?.shopNo, itemName = item?.moduleId, theHolderName = RefreshButtonViewHolder::class.java.simpleName)
		val fa = LotteScreenFA
			.Builder()
			.setContextForBuilder(itemView.context)
			.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
			.setModuleJsonObj(item?.moduleAnalysisJsonData)
			.setContentJsonObj(item?.moduleContentAnalysisJsonData)
		if (item?.showModuleImpression == true)
			fa.setShowModuleImpression(true)

		impressionTracker.setScreenFa(fa.build())
		impressionTracker.setupAttachListener()
	}

	class Factory2: ViewHolderFactory {
		override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
			// Inflated without attaching, because the list attaches the row itself.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_refresh_button, parent, false)
			return RefreshButtonViewHolder(view)
		}
	}
}
