package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.view.View
import com.renlavel.on.ui.dialog.SimplePopupWindow

/** Explains the seller's 24-hour answer rate in a small popup next to the tapped rate. */
class TmInAnsRtClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        SimplePopupWindow(context).apply {
            setMessage("최근 3개월 동안 고객 문의에 24시간 안에 답변한 비율입니다.")
            showPopupWindow(v, 40, 40)
        }
    }
}

/** Explains the seller's on-time shipping rate in a small popup next to the tapped rate. */
class DvDdObyRtClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        SimplePopupWindow(context).apply {
            setMessage("최근 3개월 동안 약속한 발송일 안에 상품을 발송한 비율입니다.")
            showPopupWindow(v, 40, 40)
        }
    }
}
