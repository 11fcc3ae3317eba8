package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * 상품상세의 찜(dibs) 로티 애니메이션 자리 (activity_product_detail.xml의 productDibsLottieView).
 * 화면은 아직 이 뷰에 애니메이션을 넘기지 않으므로 뷰 자체만 둡니다.
 */
class ProductDibsLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr)
