/*
 * Shows a horizontal strip of store banners inside one list row. The outer holder takes an
 * O4ODataEntity whose dataAny is an O4Omodule05Dt and hands that entity's data list to a nested
 * RegularStoreAdapter. Creator inflates the row and passes the binding in before any bind, which
 * also sets up the inner list's horizontal layout and margins once. Each inner item holder picks a
 * background gradient and a logo from the entry's oflnAfflCd code and shows strNm. A click reads
 * the item's position from the view tag and opens a web view at a store detail URL chosen by the
 * same code, using the current mall number and the entry's sstrCd.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhProductMoreListBinding
import com.renlavel.on.databinding.VhRegularStroreBannerItemBinding
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule05
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule05Dt
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class RegularStoreBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Set only by setO4OViewBinding, which Creator calls; layoutInit and bindView read it, so a
     * holder built without Creator would throw on first access.
     */
    private lateinit var binding: VhProductMoreListBinding


    /**
     * Injectable factory that inflates the row without attaching it to parent, so the RecyclerView
     * can attach it, and wires the binding into the holder before returning it.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {

            val binding = VhProductMoreListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            val vh = RegularStoreBannerViewHolder(binding.root)
            // Must run before bindView, because it initialises the lateinit binding and sets up
            // the inner list's layout.
            vh.setO4OViewBinding(binding)

            return vh
        }
    }


    private fun setO4OViewBinding(viewbind: VhProductMoreListBinding) {
        this.binding = viewbind
        // Runs once per holder, so the decoration is added once; calling layoutInit again would
        // stack a second decoration.
        layoutInit()
    }

    private fun layoutInit() {

        // Converts dp to pixels with the system display density and truncates the result; at
        // density 3.0 this gives 36 px for the outer margin and 12 px for each inner margin.
        val cardViewMargin = (12 * Resources.getSystem().displayMetrics.density).toInt()
        val innerMargin = (4 * Resources.getSystem().displayMetrics.density).toInt()
        val context = itemView.context

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(HorizontalMarginDecoration(cardViewMargin, innerMargin, innerMargin))
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun onClick(v: View) {
    }


    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false without touching the view in three cases: data isn't an O4ODataEntity, its
        // dataAny isn't an O4Omodule05Dt, or that object holds a null or empty list.
        val innerTypeDescriptor = data as? O4ODataEntity ?: return false
        val dataEntity = innerTypeDescriptor.dataAny as? O4Omodule05Dt

        val details = dataEntity?.data

        if (details.isNullOrEmpty()) {
            return false
        }

        // A recycled row reuses its existing adapter and swaps in the new list rather than
        // building a new adapter; an adapter of any other type is left unchanged.
        if (binding.recyclerView.adapter != null)  {
            (binding.recyclerView.adapter as? RegularStoreAdapter)?.let {
                it.setDataSet(details)
            }
        } else {
            binding.recyclerView.adapter = RegularStoreAdapter(details)
        }

        return true
    }


    class RegularStoreAdapter(
        dataEntity: List<DataO4Omodule05>?,
    ) :
        RecyclerView.Adapter<RegularStoreAdapter.RegularStoreItemViewHolder>() {


        /**
         * The list being shown; getItemCount treats null as empty, and setDataSet replaces the
         * whole list.
         */
        private var dataSet = dataEntity


        inner class RegularStoreItemViewHolder(
            itemView: View, bindingItem: VhRegularStroreBannerItemBinding

            ) : BaseViewHolder(itemView) {

            private var ibinding = bindingItem
            private val mainProperty: MainProperty

            /**
             * Requires the application context to be a LotteOnApplication, or the cast throws;
             * mainProperty supplies the current mall number for click URLs.
             */
            init {
                val application = itemView.context.applicationContext
                mainProperty = (application as LotteOnApplication).mainProperty
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                if (data !is DataO4Omodule05) {
                    return false
                }

                // Stores the adapter position on the view so onClick can find this entry in
                // dataSet.
                itemView.tag = position

                val llItemAllLayout = ibinding.llItemAllLayout
                val strMallType = data.oflnAfflCd

                // Stays 0 for a null, empty or unrecognised code; setBackgroundResource(0) then
                // removes the background, which also clears a gradient left by a recycled item.
                var drawables_shape = 0
                if (!strMallType.isNullOrEmpty()) {
                    when (strMallType) {
                        "LTMT" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_mart// 마트
                        }

                        "LTHM" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_himart// 하이마트
                        }

                        "GRS" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_baro_on// 바로온 = GRS
                        }
                        "LTFS" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_fresh// 슈퍼 = LTFS
                        }
                        "LOHB" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_lohbs// 롭스 = LOHB
                        }
                        "ELLT" -> {
                            drawables_shape = R.drawable.bg_gradient_back_color_department// 백화점 = ELLT
                        }
                        "LTEC" -> {
                            // LTEC reuses the same gradient as LTMT.
                            drawables_shape = R.drawable.bg_gradient_back_color_mart// H&H = LTEC
                        }
                        else -> {

                        }
                    }
                }
                llItemAllLayout.setBackgroundResource(drawables_shape)
                // getImgLogo returns 0 for LTEC and for unrecognised codes, which leaves the logo
                // view with no image.
                ibinding.ivStoreLogo.setImageResource(getImgLogo(data.oflnAfflCd))
                val tvStoreArea = ibinding.tvStoreArea
                val strAreaName = data.strNm
                // A null store name is shown as empty text.
                tvStoreArea.text = strAreaName ?: ""

                return true
            }


            override fun onLongClick(v: View): Boolean {
                return false
            }

            override fun onClick(v: View) {
                // Reads the position that bindView stored in the tag; the tag holds an Int only
                // after the item has been bound.
                val clickPos: Int = v.tag as Int
                val strMallType = dataSet?.get(clickPos)?.oflnAfflCd
                val strStoreCode = dataSet?.get(clickPos)?.sstrCd
                Logger.d("$clickPos=========ITEM CLICK==========")

                val params = Mover.Params(itemView.context, LandingType.WEBVIEW)
                val mallNo = mainProperty.curMallType.mallNo
                // Stays null for LTEC, for unrecognised codes and for a missing code; Mover.move
                // is still called with that null webUrl.
                var strUrl: String? = null
                if (!strMallType.isNullOrEmpty()) {
                    when (strMallType) {
                        "LTMT" -> {
                            // For example, mallNo 2 and sstrCd "100" give the WebConfig base URL
                            // plus /offlinestore/offLineStoreDetailInfoLTMT?mall_no=2&sstrCd=100;
                            // a null store code is concatenated as the text null.
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfoLTMT?mall_no=" + mallNo + "&sstrCd=" + strStoreCode// 마트
                        }

                        "LTHM" -> {
                            // LTHM uses the detail path with no code suffix, unlike the other
                            // branches.
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfo?mall_no=" + mallNo + "&sstrCd=" + strStoreCode// 하이마트
                        }

                        "GRS" -> {
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfoGRS?mall_no=" + mallNo + "&sstrCd=" + strStoreCode// 바로온 = GRS
                        }
                        "LTFS" -> {
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfoLTFS?mall_no=" + mallNo + "&sstrCd=" + strStoreCode // 슈퍼 = LTFS
                        }
                        "LOHB" -> {
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfoLohb?mall_no=" + mallNo + "&sstrCd=" + strStoreCode// 롭스 = LOHB
                        }
                        "ELLT" -> {
                            strUrl =
                                WebConfig.URL_LOTTE_PLUS + "/offlinestore/offLineStoreDetailInfoELLT?mall_no=" + mallNo + "&sstrCd=" + strStoreCode// 백화점 = ELLT
                        }
                        else -> {

                        }
                    }
                }
                params.webUrl = strUrl
                Mover.move(params)

            }

            /**
             * Maps an oflnAfflCd code to a logo drawable, returning 0 for null, empty, LTEC or
             * unrecognised codes; each inner if repeats its when branch's own match, so it is
             * always true there.
             */
            fun getImgLogo(strMallType: String?): Int {

                var drawables = 0

                if (strMallType.isNullOrEmpty()) {
                    return 0
                }

                when (strMallType) {
                    "LTMT" -> {
                        if (strMallType == "LTMT") {
                            drawables = R.drawable.img_logo_mart// 마트
                            return drawables

                        }
                    }

                    "LTHM" -> {
                        if (strMallType == "LTHM") {
                            drawables = R.drawable.img_logo_himart// 하이마트
                            return drawables
                        }
                    }

                    "GRS" -> {
                        if (strMallType == "GRS") {
                            drawables = R.drawable.img_logo_baro_on// 바로온 = GRS
                            return drawables
                        }
                    }

                    "LTFS" -> {
                        if (strMallType == "LTFS") {
                            drawables = R.drawable.img_logo_super // 슈퍼 = LTFS
                            return drawables
                        }
                    }

                    "LOHB" -> {
                        if (strMallType == "LOHB") {
                            drawables = R.drawable.img_logo_lohbs  // 롭스 = LOHB
                            return drawables
                        }
                    }

                    "ELLT" -> {
                        if (strMallType == "ELLT") {
                            drawables = R.drawable.img_logo_department_store // 백화점 = ELLT
                            return drawables
                        }
                    }

                    // H&H = LTEC has no logo
                    "LTEC" -> {
                    }
                    else -> {

                    }
                }
                return drawables
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularStoreItemViewHolder {
            val binding = VhRegularStroreBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Passes both the root view and the binding; the holder draws through the binding.
            return RegularStoreItemViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: RegularStoreItemViewHolder, position: Int) {
            // RecyclerView only asks for positions below getItemCount, so a null dataSet (count 0)
            // never reaches get.
            holder.bindView(dataSet?.get(position), position)
        }

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }


        fun setDataSet(dataEntity: List<DataO4Omodule05>?) {
            this.dataSet = dataEntity
            // Rebinds every visible item, which also refreshes the position tags that onClick
            // reads.
            this.notifyDataSetChanged()
        }
    }
}
