package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.google.android.material.button.MaterialButton
import com.renlavel.on.databinding.VhGridCategorySubTabBinding
import com.renlavel.on.ext.getColorById
import com.renlavel.on.ext.getColorStateListById
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder

/**
 * One tab in the sticky horizontal list; its colors follow the tab's isChecked LiveData while
 * attached.
 */
class GridCategorySubTabViewHolder(itemView: View): BaseLifeCycleOwenerViewHolder(itemView) {
    private val binding: VhGridCategorySubTabBinding = VhGridCategorySubTabBinding.bind(itemView)

    /**
     * Set in bindView; onAppear reads it, so a successful bind must come before the view appears.
     */
    private lateinit var item: GridCategoryItem.Tab

    // 탭 클릭 이벤트를 처리하는 콜백 함수 변수
    var onTabClicked: () -> Unit = {}

    // 초기화 블록에서 클릭 리스너 설정
    init {
        // 탭 버튼 클릭 리스너 설정
        binding.tabButton.setOnClickListener {
            // 탭 클릭 이벤트 처리 콜백 함수 호출
            onTabClicked()
        }
    }

    // 뷰홀더에 데이터 바인딩하는 함수
    override fun bindView(data: Any?, position: Int): Boolean {
        // 데이터가 GridCategoryItem.Tab 타입이 아니면 false 반환
        if (data !is GridCategoryItem.Tab) return false

        // 데이터를 아이템 필드에 할당
        item = data

        // 탭 버튼 텍스트 설정
        binding.tabButton.text = item.name

        // 바인딩 성공시 true 반환
        return true
    }

    // 뷰가 화면에 나타날 때 호출
    override fun onAppear() {
        super.onAppear()

        // 선택 상태 변경 관찰
        item.isChecked.removeObservers(this)
        // Observers from a previous appearance are removed first, so each rebind leaves a single
        // observer.
        item.isChecked.observe(this) {
            setChecked(binding.tabButton, it)
        }
    }

    // 뷰의 선택 상태를 설정하는 함수
    private fun setChecked(button: MaterialButton, checked: Boolean){
        // 텍스트 컬러 설정
        button.setTextColor(
            // isChecked가 true이면 white1, false이면 black4 컬러 사용
            button.context.getColorById(if (checked) com.renlavel.on.R.color.white1 else com.renlavel.on.R.color.black4)
        )
        // 배경 틴트 설정
        button.backgroundTintList = button.context.getColorStateListById(
            // isChecked가 true이면 navy1, false이면 lightgray6 배경 사용
            if (checked) com.renlavel.on.R.color.navy1 else com.renlavel.on.R.color.lightgray6
        )
    }

    /**
     * Tab taps go through tabButton's listener to onTabClicked, not here.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
