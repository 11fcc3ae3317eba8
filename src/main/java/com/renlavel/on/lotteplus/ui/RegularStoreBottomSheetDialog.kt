/*
 * Shows a bottom sheet listing the stores passed to its constructor. The title names the selected
 * store, and that store's row gets an outline. The constructor values pass unchanged into
 * RegularStoreAdapter, which binds one card per store and gives each row holder a click listener.
 * A tap reports the store through the optional callback. The sheet then closes through the dialog
 * reference the adapter holds.
 */
package com.renlavel.on.lotteplus.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.renlavel.on.R
import com.renlavel.on.databinding.ContentRegularDialogBinding
import com.renlavel.on.lotteplus.retrofit.model.StoreInfo
import com.renlavel.on.ui.widget.VerticalMarginDecoration

// The defaults give the no-argument constructor the system recreates the sheet with.
class RegularStoreBottomSheetDialog(
    val data : List<StoreInfo>? = null,
    val selectStore : StoreInfo = StoreInfo(),
    val masterIndex : Int = 0,
    val mMbNo : String? = null,
    val updateDatasetRelativePickRefresh: ((Int, Int, Triple<String, String, Boolean>, String, String, String, String, Any?) -> Unit)? = null,
    private val currentMallNo: String = ""
) : BottomSheetDialogFragment() {
    /**
     * This is assigned in onCreateView and first read in initView, so initView must not run before
     * a view is inflated.
     */
    private lateinit var binding: ContentRegularDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process), the sheet has lost its stores and
        // the list it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = ContentRegularDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        binding.ibCollapse.setOnClickListener {
            dismiss()
        }
        // 선택한 단골매장 타이틀
        val orgNm = (selectStore.strKndCdText ?: "") + " " + (selectStore.strNm ?: "")
        binding.tvSelectRegularStore.text = orgNm

        // Six density-independent pixels are converted to whole pixels using the system display
        // metrics, so density 3.0 gives 18 px.
        val decorationMargin = Resources.getSystem().displayMetrics.run {
            (6 * density).toInt()
        }

        binding.run {
            rvRegularStore.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the sheet itself so a row click can dismiss it; a null store
            // list produces zero rows.
            rvRegularStore.adapter = RegularStoreAdapter(this@RegularStoreBottomSheetDialog, data, selectStore, masterIndex, mMbNo, updateDatasetRelativePickRefresh, currentMallNo)
            // The decoration is added to the RecyclerView inflated for this view, so each view has
            // only one.
            rvRegularStore.addItemDecoration(VerticalMarginDecoration(decorationMargin))
        }
    }

    class RegularStoreAdapter(
        val dialog : RegularStoreBottomSheetDialog,
        private var dataSet : List<StoreInfo>?,
        val selectStore: StoreInfo,
        val masterIndex : Int,
        val mbNo : String?,
        val updateDatasetRelativePickRefresh: ((Int, Int, Triple<String, String, Boolean>, String, String, String, String, Any?) -> Unit)?,
        val mallNo: String,
    ) : RecyclerView.Adapter<RegularStoreAdapter.RegularStoreViewHolder>() {
        inner class RegularStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The views are looked up once per holder and reused on every bind.
             */
            val tv_change_regular_store = itemView.findViewById<TextView>(R.id.tvChangeRegularStore)
           val tv_my_rep_regular_rv = itemView.findViewById<TextView>(R.id.tvMyRepRegularRv)
            val mcv_item = itemView.findViewById<MaterialCardView>(R.id.mcv_item)
            /**
             * This is captured before any bind changes the stroke, so a recycled row can return to
             * the layout's own outline.
             */
            val defaultStrokeColor = mcv_item.strokeColor
            init {
                // The listener is attached once per holder and reads the row position only at
                // click time.
                itemView.setOnClickListener(RegularStoreViewHolderClickListener(this@RegularStoreViewHolder))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularStoreViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.content_regular_store_rv, parent, false)
            return RegularStoreViewHolder(view)
        }

        override fun onBindViewHolder(holder: RegularStoreViewHolder, position: Int) {
            val data = dataSet?.get(position)
            data?.let {
                holder.tv_change_regular_store.text = "${it.strKndCdText ?: ""} ${it.strNm ?: ""}"
                // 대표 단골매장 표시 (몰 번호 "7" 제외)
                if (it.rprtRglBstrYn.equals("Y") && mallNo != "7") {
                    holder.tv_my_rep_regular_rv.visibility = View.VISIBLE
                } else {
                    holder.tv_my_rep_regular_rv.visibility = View.GONE
                }
                // The selected row is matched by kind text and name, not by identity. Kotlin's
                // nullable equals treats two nulls as equal, so a store with both fields null
                // matches a selection with both fields null.
                if (selectStore.strKndCdText.equals(it.strKndCdText) &&
                    (selectStore.strNm.equals(it.strNm))) {
                    // Non-selected rows get the saved default stroke back, so a recycled holder
                    // does not keep an earlier outline.
                    holder.mcv_item.setStrokeColor(holder.itemView.context.resources.getColor(R.color.black1))
                } else {
                    holder.mcv_item.setStrokeColor(holder.defaultStrokeColor)
                }
            }
        }

        /**
         * A null list reports zero items, so onBindViewHolder is never asked for a position
         * outside the list.
         */
        override fun getItemCount(): Int = dataSet?.size ?: 0

        /**
         * A tap on a store hands it to the list's pick-refresh callback (master index, store
         * position, its kind text, name and representative flag, member, mall, store and
         * affiliate codes, and the store itself), then closes the sheet.
         */
        inner class RegularStoreViewHolderClickListener(private val holder: RegularStoreViewHolder) : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position can be NO_POSITION (-1) while a layout is pending; getOrNull then
                // yields null and the tap is ignored.
                val position = holder.bindingAdapterPosition
                val store = dataSet?.getOrNull(position) ?: return
                updateDatasetRelativePickRefresh?.invoke(
                    masterIndex,
                    position,
                    Triple(store.strKndCdText.orEmpty(), store.strNm.orEmpty(), store.rprtRglBstrYn == "Y"),
                    mbNo.orEmpty(),
                    store.mallNo ?: mallNo,
                    store.sstrCd.orEmpty(),
                    store.oflnAfflCd.orEmpty(),
                    store,
                )
                // The dialog is dismissed only after the callback returns.
                dialog.dismiss()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
