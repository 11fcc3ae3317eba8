package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.GridCategoryStickyBinding as VhGridCategoryStickyBinding
import com.renlavel.on.ext.observe
import com.renlavel.on.ext.scrollToPositionInCenter
import com.renlavel.on.ui.recyclerview.viewholder.CategoryTabsViewHolder as GridCategoryHelper
import com.renlavel.on.sticky.MainStickyConstraintLayout
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import kotlinx.android.extensions.LayoutContainer

// 그리드 카테고리를 화면에 나타낼 때 상단에 표시되는 고정된 영역을 담당하는 ViewHolder
class GridCategorySticky(val view: MainStickyConstraintLayout): LayoutContainer, LifecycleOwner {
    private val binding: VhGridCategoryStickyBinding = VhGridCategoryStickyBinding.bind(view)

    /**
     * Lifecycle follows window attach and detach, not a fragment, so LiveData observers registered
     * here run only while the sticky view is attached and are dropped on detach.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private lateinit var data : GridCategoryStickyItem
    private val helper : GridCategoryHelper by lazy {
        GridCategoryHelper(binding.gridCategoryContainer)
    }

    private val listCategoryAdapter = GridCategorySubTabAdapter()

    override val containerView: View
        get() = view

    init {
        // Starts hidden; any later change away from VISIBLE folds the data again.
        view.visibility = View.GONE

        // 뷰가 화면에 나타날 때와 사라질 때 해당 함수 호출
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onAppear()
            }

            override fun onViewDetachedFromWindow(v: View) {
                onDisappear()
            }
        })
        // 뷰의 visibility가 변경될 때 해당 함수 호출
        view.setVisibilityChangeListener {
            // visibility가 VISIBLE이 아니면 데이터의 접힘 상태 참으로 변경
            if (it != View.VISIBLE) {
                // bindView must run before the first visibility change, since data is lateinit.
                data.isFolded.value = true
            }
        }

        // 리스트 타입의 카테고리 컨테이너의 레이아웃 매니저 및 어댑터 설정
        binding.listCategoryContainer.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listCategoryAdapter

            // 아이템 간 간격 설정
            val spacing = (6 * Resources.getSystem().displayMetrics.density).toInt()
            // 6 dp in pixels from the system density; at density 3.0 this is 18 px.
            addItemDecoration(
                HorizontalMarginDecoration(spacing)
            )
        }

        // 접기 버튼 클릭 리스너 설정
        binding.foldButton.setOnClickListener {
            // An unset value counts as unfolded, so the first tap sets true.
            data.isFolded.value = !(data.isFolded.value ?: false)
        }

        // 초기 상태 설정
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    // 뷰홀더 생성
    companion object {
        fun create(parent: ViewGroup): GridCategorySticky {
            val view = LayoutInflater.from(parent.context).inflate(
                com.renlavel.on.R.layout.vh_grid_category_sticky, parent, false)

            // The layout root must be a MainStickyConstraintLayout or this cast throws.
            return GridCategorySticky(view as MainStickyConstraintLayout)
        }
    }

    // 뷰홀더에 데이터 바인딩하는 함수
    fun bindView(data: GridCategoryStickyItem) {
        this@GridCategorySticky.data = data
        // Grid and horizontal list are fed the same item, so both show the same tabs.
        helper.bind(data.item)
        listCategoryAdapter.setData(data.item)
    }

    // 뷰가 화면에 나타날 때 해당 함수 호출
    private fun onAppear() {
        // STARTED makes the observers registered below active.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        helper.observeLiveData(this, data.item)

        // 접힘 상태 변경 관찰
        data.isFolded.removeObservers(this)
        // Observers from an earlier attach are removed first, so repeated attaches leave one.
        data.isFolded.observe(this) { isFolded ->

            // 접기 버튼의 활성화 상태 설정
            binding.foldButton.isActivated = !isFolded
            // 리스트 카테고리 컨테이너 visibility 설정
            binding.listCategoryContainer.isVisible = isFolded
            // 그리드 카테고리 타이틀 visibility 설정
            binding.gridCategoryTitle.isVisible = !isFolded
            // 그리드 카테고리 컨테이너 visibility 설정
            binding.gridCategoryContainer.isVisible = !isFolded
            // 클릭 방지 dim button 변경
            binding.preventDim.isVisible = !isFolded
            // Folded shows only the horizontal list; unfolded shows title and grid, with
            // preventDim taking clicks and focus.
            binding.preventDim.apply {
                isClickable = !isFolded
                isFocusable = !isFolded
            }
        }

        // 현재 선택된 탭 관찰
        data.item.currentTabPosition.removeObservers(this)
        data.item.currentTabPosition.observe(this@GridCategorySticky) {
            // 리스트 카테고리 컨테이너에서 선택된 탭이 보이도록 조정
            binding.listCategoryContainer.scrollToPositionInCenter(it, true)
        }
    }

    // 뷰가 화면에서 사라질 때 해당 함수 호출
    private fun onDisappear() {
        // 라이프사이클 상태 변경
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
