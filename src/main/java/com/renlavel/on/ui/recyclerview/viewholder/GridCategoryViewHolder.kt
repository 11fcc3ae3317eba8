package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GridCategoryBinding as VhGridCategoryBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

// 그리드 카테고리용 ViewHolder 클래스 정의
class GridCategoryViewHolder(itemView: View) : BaseLifeCycleOwenerViewHolder(itemView){
    // 뷰 바인딩 설정
    private val binding: VhGridCategoryBinding = VhGridCategoryBinding.bind(itemView)

    // 지연 초기화된 helper 변수
    private val helper: CategoryTabsViewHolder by lazy {
        // Created on first use and kept for every later rebind of this holder.
        CategoryTabsViewHolder(binding.categoryContainer)
    }

    /**
     * Set only when bindView accepts a GridCategoryItem; onAppear reads it, so it must follow a
     * successful bind.
     */
    private lateinit var data: GridCategoryItem

    // 뷰홀더에 데이터 바인딩하는 함수
    override fun bindView(data: Any?, position: Int): Boolean {
        // 데이터가 GridCategoryItem 타입이 아니면 false 반환
        if (data !is GridCategoryItem) return false

        // 데이터 바인딩
        this@GridCategoryViewHolder.data = data
        // helper를 이용해 데이터 바인딩
        helper.bind(data)
        // 데이터 onBind 메서드 호출
        data.onBind(adapterPosition)

        // 현재 탭 위치가 없으면 기본 탭 위치로 설정
        if (data.currentTabPosition.value == null && data.defaultTabPosition != -1) {
            // Applied only while no tab is selected and the default is not -1, so a later rebind
            // keeps the current selection.
            data.setCurrentTabPosition(data.defaultTabPosition, false)
        }

        // 바인딩 성공시 true 반환
        return true
    }

    // 뷰가 화면에 나타날 때 호출
    override fun onAppear() {
        // Observers are attached on each appearance, using the item from the last bind.
        super.onAppear()

        // helper를 이용해 LiveData 관찰 설정
        helper.observeTabs(this@GridCategoryViewHolder, data)
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    // 뷰홀더 생성자 클래스
    class Creator : HolderCreator {
        // 새로운 ViewHolder 인스턴스 생성하는 함수
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): GridCategoryViewHolder {
            // 레이아웃 인플레이션
            val view = LayoutInflater.from(parent.context).inflate(
                com.renlavel.on.R.layout.vh_grid_category, parent, false)
            // ViewHolder 인스턴스 생성
            return GridCategoryViewHolder(view)
        }

    }
}
