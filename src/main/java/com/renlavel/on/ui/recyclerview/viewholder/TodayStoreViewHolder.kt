/*
 * Shows a daily store card with a date heading, the seller's round profile image and name, a label
 * with the story and dibs counts, a swipeable pager over the entity's article list with an
 * indicator, and a dibs toggle button. bindView stores the entity and its trNo and draws
 * everything from local data, with the dibs count at 0. onAppear then subscribes to the view
 * model's dibsChanged and calls initDibsViews, which requests the dibs status and count for that
 * trNo. Responses update dataSet.isDibs and the label, and setDibsBtn redraws the button from
 * isDibs.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhTodayStoreBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.TodayStoreViewEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.StoreDibsCount
import com.renlavel.on.util.getToday
import com.renlavel.on.webview.WebConfig

class TodayStoreViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?
) : BaseLifeCycleOwenerViewHolder(itemView) {

    private lateinit var binding: VhTodayStoreBinding
    private var dataSet: TodayStoreViewEntity? = null
    private val context: Context = itemView.context
    /**
     * Store number taken from the seller profile in bindView; it keys the dibs requests, the
     * matching of status responses and the detail URL.
     */
    private var trNo: String? = null
    /**
     * Size of the article list, kept so the label can be rebuilt when a dibs count arrives.
     */
    private var storyCount: Int = 0
    /**
     * Stays null when no factory is passed, and then every dibs request and observation is skipped
     * through the safe calls.
     */
    var viewModel: DibsViewModel? = null

    init {
        // The view model comes from the ViewModelStore this holder exposes, so it is tied to this
        // holder rather than to the screen.
        viewModel = viewModelFactory?.let {
            ViewModelProvider(this.viewModelStore, it).get(DibsViewModel::class.java)
        }
        binding = VhTodayStoreBinding.bind(itemView)

        // The listener is set once at construction, so each tap reads whatever dataSet and trNo
        // the latest bind left behind.
        binding.imageDibsLayout.setOnClickListener {
            if ((context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin) {
                // When isDibs is null, neither branch runs and the tap does nothing; a null trNo
                // is sent as an empty string.
                if (dataSet?.isDibs == true) {
                    viewModel?.requestStoreDeleteDibs(trNo ?: "")
                } else if (dataSet?.isDibs == false) {
                    viewModel?.requestStoreSetDibs(trNo ?: "")
                }
            } else {
                Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
            }
        }
    }

    /**
     * Returns false without touching the views when data is not a TodayStoreViewEntity. setSeller
     * runs before the pager so that storyCount is already set.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is TodayStoreViewEntity) return false
        dataSet = data
        trNo = data.sellerProfile?.trNo

        setToday()
        setSeller()
        // Draws the button from the entity's own isDibs as a still frame, with no animation
        // played.
        setDibsBtn(true)
        binding.todayStoreViewPager.setAdapter(TodayStoreSwipeAdapter(dataSet?.atclList?.dataList), false)
        binding.todayStoreIndicator.attachTo(binding.todayStoreViewPager)
        return true
    }

    /**
     * Does nothing when trNo is null or empty. For example, trNo "123" sends a status query whose
     * storeNo list is ["123"] and a count request for "123", and both answers return through
     * dibsChanged.
     */
    fun initDibsViews() {
        if (trNo.isNullOrEmpty()) return
        val trNoList = mutableListOf(trNo!!)
        val queryBody = DibsStoreQuery.QueryBody().apply { storeNo = trNoList }
        viewModel?.requestStoreDibsStatus(queryBody)
        viewModel?.requestStoreDibsCount(trNo!!)
    }

    override fun onAppear() {
        super.onAppear()
        // The observer is registered each time the holder appears, with the holder as lifecycle
        // owner, and it handles three response types.
        viewModel?.dibsChanged?.observe(this, Observer { response ->
            if (response is DibsStoreQuery.QueryResponse) {
                response.items?.forEach {
                    if (it.itemNo == trNo) {
                        // Only the item whose itemNo equals trNo changes state, and any status
                        // other than "Y" reads as not set.
                        dataSet?.isDibs = it.status == "Y"
                        setDibsBtn(true)
                    }
                }
            } else if (response is IndexedDibsResponse) {
                // For this response the button is redrawn with its animation played rather than
                // shown as a still frame.
                dataSet?.isDibs = response.isDibs
                setDibsBtn(false)
            } else if (response is StoreDibsCount) {
                // Rebuilds the label from the stored storyCount and the count in the response,
                // replacing the 0 that setSeller wrote.
                val dibsTotalCount = "스토리 $storyCount / 찜 ${response.dibsCount}"

                binding.vtStoryZzim.apply {
                    text = dibsTotalCount
                }
            }
        })
        // Sends the status and count requests for the current trNo once the observer is in place.
        initDibsViews()
    }

    private fun setToday() {
        binding.tvTodayStore.apply {
            // Puts today's date, formatted by getToday with the given pattern, in front of the
            // heading text.
            text = "${getToday("yyyy년 MM월 dd일")} 오늘의 스토어"
        }
    }

    /**
     * Loads the profile image cropped to a circle, showing the default color while loading and on
     * error.
     */
    private fun setSeller() {
            GlideApp.with(itemView.context)
                .load(dataSet?.sellerProfile?.prflImgFullUrl)
                .placeholder(R.color.defaultImageColor)
                .error(R.color.defaultImageColor)
                .centerCrop()
                .circleCrop()
                .into(binding.ivSeller)

        // Tapping the image opens the detail page for the trNo held at tap time.
        binding.ivSeller.setOnClickListener {
            moveToDetail(trNo)
        }

        binding.tvSeller.apply {
            text = dataSet?.sellerProfile?.trNm
        }

        // Falls back to 0 when the article list or its data list is null. The label starts with a
        // dibs count of 0 until a StoreDibsCount arrives.
        storyCount = dataSet?.atclList?.dataList?.size ?: 0

        val dibsTotalCount = "스토리 $storyCount / 찜 0"

        binding.vtStoryZzim.apply {
            text = dibsTotalCount
        }
    }

    /**
     * isInit true shows a still frame at progress 0 and is used on bind and after a status
     * response; false plays the animation once. The background uses the red stroke when isDibs is
     * true and the light gray stroke otherwise, including when it is null.
     */
    fun setDibsBtn(isInit: Boolean) {

        // The other animation file replaces this default when isInit is true and isDibs is true,
        // or when isInit is false and isDibs is not true.
        var animationId = "01_wish_gray_44.json"

        if (isInit) {
            if (dataSet?.isDibs == true) {
                binding.imageDibsLayout.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.shape_oval_solid_white_stroke_red
                    )
                animationId = "01_wish_gray_44_r.json"
            } else {
                binding.imageDibsLayout.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.shape_oval_solid_white_stroke_lightgray3
                    )
            }
        } else {
            if (dataSet?.isDibs == true) {
                binding.imageDibsLayout.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.shape_oval_solid_white_stroke_red
                    )
            } else {
                binding.imageDibsLayout.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.shape_oval_solid_white_stroke_lightgray3
                    )
                animationId = "01_wish_gray_44_r.json"
            }
        }

        binding.imageDibs.apply {
            setAnimation(animationId)
            // A repeat count of 0 plays the animation a single time.
            repeatCount = 0
        }

        if (isInit) binding.imageDibs.progress = 0f else binding.imageDibs.playAnimation()
    }

    /**
     * Does nothing for a null trNo; otherwise opens a web view at the store detail base URL
     * followed by "/" and trNo.
     */
    private fun moveToDetail(trNo: String?) {
        trNo?.let {
            val url = WebConfig.URL_STORE_DETAIL + "/" + trNo
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
        }
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Inflates vh_today_store without attaching it to the parent, and passes the factory through
     * so the holder can obtain its view model.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_today_store, parent, false)
                .let {
                    TodayStoreViewHolder(it, viewModelFactory)
                }
        }
    }
}
