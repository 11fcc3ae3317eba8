/*
 * Renders a sub-header title with an optional more button that opens a link in a web view.
 * bindData copies the entity into the views and into the linkUrl and contentType fields, which the
 * click listener attached at construction reads later. Clicks with no link are ignored; otherwise
 * an analytics event may be logged before the landing opens. The nested factory inflates the
 * layout and wraps it in this holder.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setAccessibilityFocusable
import app.list.setAccessibilityImportant
import com.renlavel.on.databinding.VhSideMenuSubHeaderBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import link.LinkType
import params.ViewHolderParams

class SubHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var linkUrl: String = ""
    private var contentType: String = ""
    val binding = VhSideMenuSubHeaderBinding.bind(itemView).apply {
        moreButton.setOnClickListener {
            onItemClick(itemView)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        (data as? SubHeaderEntity)?.apply {
            binding.titleText.text = title
            // A missing button or btnDpYn hides the button; "y" counts the same as "Y".
            binding.moreButton.isVisible = button?.btnDpYn?.equals("Y", ignoreCase = true) ?: false
            if (binding.moreButton.isVisible) {
                binding.moreButton.text = button?.btnName ?: "전체보기"
                linkUrl = button?.btnLink ?: ""
                // Screen readers get the title and button label as one phrase, joined by a space.
                binding.root.contentDescription = binding.titleText.text.toString() + " ${binding.moreButton.text}"
                binding.root.setAccessibilityImportant()
            } else {
                binding.root.setAccessibilityFocusable(false)
            }
            // Updated on every bind, even when the button is hidden.
            contentType = button?.theContentType ?: ""
        }
        return true
    }

    private fun onItemClick(itemView: View) {
        // A null btnLink was stored as empty, so such a click does nothing.
        if (linkUrl.isEmpty()) return

        // Analytics event is only sent when a content type was provided
        if (contentType.isNotEmpty()) {
            LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, contentType, "ctl_more_select", label = "카테고리레이어")
        }
        Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            webUrl = linkUrl
        })
    }

    class SubHeaderViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_sub_header, parent, false)
            return SubHeaderViewHolder(view)
        }
    }
}
