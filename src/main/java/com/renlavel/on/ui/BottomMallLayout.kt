/*
 * A NestedScrollView that inflates a mall list into itself and wires its RecyclerView to an
 * adapter built from ViewHolderFactory. It also turns product lists into a SampleDataSet on
 * Dispatchers.Default, giving non-null products one of three item kinds in turn. createDataSet
 * only returns the set; the caller decides what to do with it.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.renlavel.on.databinding.ContentMallListBinding
import app.injection.ViewHolderFactory
import com.renlavel.on.sample.model.ProductEntity
import com.renlavel.on.sample.recyclerview.dataset.SampleDataSet
import com.renlavel.on.ui.recyclerview.BaseAdapter
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BottomMallLayout @JvmOverloads constructor(
    context : Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    /**
     * Properties initialize in declaration order, so baseAdapter and binding are both set before
     * the init block calls initBottomView; the init block must stay below them.
     */
    private val baseAdapter : BaseAdapter = BaseAdapter(ViewHolderFactory())

    /**
     * attachToRoot true adds the inflated layout as this scroll view's child, and NestedScrollView
     * allows only one direct child.
     */
    private val binding : ContentMallListBinding =
        ContentMallListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initBottomView()
    }

    /**
     * Declared after init, so it still holds 0 while initBottomView runs; only createDataSet reads
     * it.
     */
    private val SAMPLE_VIEW_NUMS = 3

    private fun initBottomView(){

        with(binding.recyclerViewInBottomSheet) {
            // Lets the outer NestedScrollView handle scrolling instead of the inner RecyclerView.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecoration(BaseItemDecoration())
            adapter = baseAdapter
        }

    }

    /**
     * A null source yields an empty SampleDataSet; null entries inside the list are skipped.
     */
    suspend fun createDataSet(source : List<ProductEntity?>?) = withContext(Dispatchers.Default){
        val list = SampleDataSet()
        // only non-null entries advance the index
        var index = 0
        if (source != null) {
            for (productEntity in source) {
                if (productEntity != null) {
                    // Example: for [A, null, B, C, D], A gets index 0 (sample view), null is
                    // skipped, B gets 1 (simple view), C gets 2 (empty view) and D gets 3, which
                    // wraps to 0.
                    when(index % SAMPLE_VIEW_NUMS){
                        0->{ //문구테이블만 등록
                            list.addItemIntoSampleView(productEntity)
                        }

                        1->{ //문구테이블 + 장바구니 타입 추가
                            list.addItemIntoSampleSimpleView(productEntity)
                        }

                        2->{ //빈문구/쿠폰/장바구니 지우기
                            list.addEmptyView(productEntity)
                        }
                        else   -> {
                            //DataSource 는 SAMPLE_VIEW_NUMS 로만 나옴
                            //이 모든 타입들이 섞인 타입
                            list.addMultiView(source.subList(index - 2, index + 1).filterNotNull().toMutableList().apply {
                                addAll(source.subList(index - 2, index + 1).filterNotNull())
                                addAll(source.subList(index - 2, index + 1).filterNotNull())
                            })
                        }
                    }
                    index++
                }
            }
        }

        return@withContext list
    }

}
