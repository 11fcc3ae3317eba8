package com.renlavel.on.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.renlavel.on.R

@SuppressLint("ViewConstructor")
class ProductTwoHorizontalListItemWithLayout(context: Context) :
    ProductTwoHorizontalListItem(context) {

    init {
        // VH에서 자신의 XML 레이아웃을 LayoutInflater로 inflate
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as root with attach true adds the layout as a child of this view.
        val inflatedView = layoutInflater.inflate(
            R.layout.vh_product_price_type_list_item,
            this,
            true
        )

        // inflate된 View를 ProductTwoHorizontalListItem의 Base 클래스 함수를 통해 전달
        itemView = inflatedView

        // 뷰 설정 후 바인딩 요청
        requestBind()
    }
}
