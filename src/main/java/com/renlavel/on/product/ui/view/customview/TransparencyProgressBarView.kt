package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * AI 메이크업 화면의 투명도 진행 바 자리 (activity_makeup.xml의 transparencyProgressBar).
 * 화면은 아직 이 뷰에서 투명도 값을 읽지 않으므로 뷰 자체만 둡니다.
 */
class TransparencyProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
