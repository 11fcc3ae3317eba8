/*
 * Shows a bottom sheet whose header names the current store from dataSet and whose list holds the
 * rows of dataSet.data. onCreateView inflates the binding, and onViewCreated then fills the header
 * and the list through initView. onCreateDialog separately repaints the window background so the
 * navigation bar area takes the host activity's navigation bar color. RegularStoreAdapter draws
 * each row, and a tapped row hands its strNm and strNo to updateWebViewStore before the sheet is
 * dismissed.
 */
package com.renlavel.on.lotteplus.ui

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ContentRegularDialogBinding
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule01
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import com.renlavel.on.ui.widget.VerticalMarginDecoration

/**
 * Bottom sheet listing dataSet.data; tapping a row reports that store through updateWebViewStore
 * and closes the sheet. The defaults give the no-argument constructor the system recreates it with.
 */
class O4OWebviewStoreBottomSheetDialog(
    val dataSet: O4Omodule01Dt = O4Omodule01Dt(),
    val updateWebViewStore: (_regularStoreIdNm:String?, _regularStoreIdNo:String?)->Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    // Assigned only in onCreateView, so initView and anything else reading it must run after that,
    // or an UninitializedPropertyAccessException is thrown.
    private lateinit var binding: ContentRegularDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process), the sheet has lost its list and the
        // page it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentRegularDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android 6.0 대응
            setNavigationBarColor(dialog)
        }

        return dialog
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setNavigationBarColor(dialog: Dialog) {
        val window: Window? = dialog.window
        if (window != null) {
            val display = DisplayMetrics()
            // Fills display with the default display's size, and heightPixels is then used as the
            // inset for the second layer.
            window.windowManager.defaultDisplay.getMetrics(display)
            val background = GradientDrawable()
            val navigationBar = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // With the fragment detached, activity is null and no color is set.
                activity?.window?.let { setColor(it.navigationBarColor) }
            }

            // The second layer starts below the screen height so it only fills the navigation bar area
            val layerList =
                LayerDrawable(arrayOf<Drawable>(background, navigationBar))
            // Index 1 is navigationBar, so with a heightPixels of 2340 its top edge sits 2340 px
            // down and only the strip below that is painted.
            layerList.setLayerInsetTop(1, display.heightPixels)
            window.setBackgroundDrawable(layerList)
        }
    }

    private fun initView(){

        binding.ibCollapse.setOnClickListener { dismiss() }

        // Null parts become empty text, so a store whose kind text and name are both null shows a
        // single space.
        val selectRegularStore = "${dataSet.strKndCdText ?: ""} ${dataSet.strNm ?: ""}"
        binding.tvSelectRegularStore.text = selectRegularStore

        // Converts 6 dp with the system density: a density of 3.0 gives 18 px, and 2.625 gives
        // 15.75, which toInt truncates to 15.
        val itemVerticalMargin = (Resources.getSystem().displayMetrics.density * 6).toInt()

        val rvRegularStore = binding.rvRegularStore
        with(rvRegularStore) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // The adapter receives this fragment so a row tap can dismiss it; a null dataSet.data
            // makes getItemCount return 0, leaving the list empty.
            adapter = RegularStoreAdapter(this@O4OWebviewStoreBottomSheetDialog, dataSet.data, updateWebViewStore)
            addItemDecoration(VerticalMarginDecoration(itemVerticalMargin))
        }
        

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Keeps its own reference to the list passed in, so rows show whatever that list holds when
    // they are bound or clicked.
    class RegularStoreAdapter(
        val dialog: O4OWebviewStoreBottomSheetDialog,
        private var dataSet: List<DataO4Omodule01>?,
        val updateWebViewStore: (_regularStoreIdNm:String?, _regularStoreIdNo:String?)->Unit
    ) : RecyclerView.Adapter<RegularStoreAdapter.RegularStoreViewHolder>() {

        inner class RegularStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val tvChangeRegularStore: TextView = itemView.findViewById(R.id.tvChangeRegularStore)
            val tvMyRepRegularRv: TextView = itemView.findViewById(R.id.tvMyRepRegularRv)

            init {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Reads the row at the holder's position at click time rather than the one
                        // captured when it was bound.
                        val selectedStoreData = dataSet?.get(bindingAdapterPosition)
                        val selectedStoreIdName = selectedStoreData?.strNm
                        val selectedStoreIdNo = selectedStoreData?.strNo
                        updateWebViewStore(selectedStoreIdName, selectedStoreIdNo)
                        // The callback runs first, so the host receives the store before the sheet
                        // closes.
                        dialog.dismiss()
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularStoreViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.content_regular_store_rv, parent, false)
            return RegularStoreViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RegularStoreViewHolder, position: Int) {
            dataSet?.get(position)?.let { _data ->
                val regularStore = "${_data.strKndCdText ?: ""} ${_data.strNm ?: ""}"
                holder.tvChangeRegularStore.text = regularStore
                // Only the exact uppercase "Y" shows the badge; a null flag counts as not "Y". The
                // else branch is needed because recycled rows keep the visibility set for an
                // earlier item.
                if(_data.rprtRglBstrYn.equals("Y")) {
                    holder.tvMyRepRegularRv.visibility = View.VISIBLE
                } else {
                    holder.tvMyRepRegularRv.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows instead of throwing.
            return dataSet?.size ?: 0
        }
    }
}
