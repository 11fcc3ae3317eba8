package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 장바구니 추천 상품 레이어 자리 (activity_product_detail.xml의 cartRecommendProductsLayerView).
 * 상품상세 화면은 아직 이 레이어에 추천 상품을 넘기지 않으므로 뷰 자체만 둡니다.
 */
class CartRecommendProductsLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
