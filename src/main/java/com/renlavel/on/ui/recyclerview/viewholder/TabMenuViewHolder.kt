/*
 * Shows up to eight keyword labels as a tab menu of one or two rows inside a list row, and
 * outlines the selected label in a dark border. Creator inflates the row. bindView accepts a
 * ModuleInfo whose items are all KeywordItem, stores the dataset, callback bundle, ticket and
 * position, fills the labels and selects index 0. A label click reads the label's tag as its index
 * and redraws the border. It then either notifies the tab selector and the bundle callback
 * (viewType "shop_01") or opens that item's link in a web view. Each border redraw first resets
 * the labels and dividers to light gray, then darkens the selected label's outline and its
 * adjacent dividers.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.R
import com.renlavel.on.databinding.VhTabMenuBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.KeywordItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.RelativeBaseViewHolder
import com.renlavel.on.ui.recyclerview.TabSelectManager

import javax.inject.Inject

class TabMenuViewHolder(itemView: View) : RelativeBaseViewHolder(itemView) {

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the returned holder's
     * view itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return TabMenuViewHolder(layoutInflater.inflate(R.layout.vh_tab_menu, parent, false))
        }
    }

    /**
     * Clicks on the row itself do nothing; label clicks go to the listener set up in init.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * 내부 멤버
     */
    private val binding = VhTabMenuBinding.bind(itemView)

    /**
     * Assigned only by a successful bindView, so clicks and border drawing depend on a prior bind.
     */
    private lateinit var dataSet: List<KeywordItem>
    /**
     * Longer labels are cut to this many characters plus the ellipsis, e.g. "abcdefg" becomes
     * "abcde…".
     */
    private val maxDisplayTextLen = 5
    private val ellipsis = "…"
    private var isTabMode = false // Tab 모드가 아닐 때는 터치이벤트가 WebView 이동만 수행한다.

    /**
     * A label's position here is also its tag, its dataset index, and its index into the drawable
     * lists and tabBox arrays; judging by box2Draw, 0–3 form the top row and 4–7 the bottom row.
     */
    private val textViews = listOf<TextView>(
        binding.tvQuickMenu01,
        binding.tvQuickMenu02,
        binding.tvQuickMenu03,
        binding.tvQuickMenu04,
        binding.tvQuickMenu05,
        binding.tvQuickMenu06,
        binding.tvQuickMenu07,
        binding.tvQuickMenu08
    )

    /**
     * For each single-row index, the divider views that touch that label, e.g. label 1 sits
     * between vId1 and vId2; all of them are darkened when it is selected.
     */
    private var tabBox1 = arrayOf(
        arrayOf(binding.vId1),
        arrayOf(binding.vId1, binding.vId2),
        arrayOf(binding.vId2, binding.vId3),
        arrayOf(binding.vId3)
    )

    /**
     * Two-row version: vId1–vId3 divide the top row, vId4–vId6 the bottom row, and vId7–vId10 lie
     * between the rows under each column, e.g. index 5 darkens vId4, vId5 and vId8.
     */
    private var tabBox2 = arrayOf(
        arrayOf(binding.vId1, binding.vId7),
        arrayOf(binding.vId1, binding.vId2, binding.vId8),
        arrayOf(binding.vId2, binding.vId3, binding.vId9),
        arrayOf(binding.vId3, binding.vId10),
        arrayOf(binding.vId4, binding.vId7),
        arrayOf(binding.vId4, binding.vId5, binding.vId8),
        arrayOf(binding.vId5, binding.vId6, binding.vId9),
        arrayOf(binding.vId6, binding.vId10)
    )

    /**
     * Dark outlines for the selected label in one row, with rounded outer ends; tabInitBox1 holds
     * the light gray counterparts in the same order.
     */
    private val box1Draw = listOf(
        R.drawable.shape_stroke_black1_1dp_rectangle_left_round10,
        R.drawable.shape_stroke_black1_1dp_rectangle,
        R.drawable.shape_stroke_black1_1dp_rectangle,
        R.drawable.shape_stroke_black1_1dp_rectangle_right_round10,
    )

    private val box2Draw = listOf(
        R.drawable.shape_stroke_black1_1dp_rectangle_topleft_round10,
        R.drawable.shape_stroke_black1_1dp_rectangle_top,
        R.drawable.shape_stroke_black1_1dp_rectangle_top,
        R.drawable.shape_stroke_black1_1dp_rectangle_topright_round10,
        R.drawable.shape_stroke_black1_1dp_rectangle_bottomleft_round10,
        R.drawable.shape_stroke_black1_1dp_rectangle_bottom,
        R.drawable.shape_stroke_black1_1dp_rectangle_bottom,
        R.drawable.shape_stroke_black1_1dp_rectangle_bottomright_round10,
    )

    private var executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle? = null
    private var eventTicket: EventTicket? = null
    /**
     * Stays -1 until bindView stores the adapter position passed to it.
     */
    private var positionOfParent: Int = -1

    private lateinit var vIdList1: List<View>
    private lateinit var vIdList2: List<View>
    private lateinit var tabInitBox1 : List<Int>
    private lateinit var tabInitBox2: List<Int>

    init {
        val layoutManager = FlexboxLayoutManager(itemView.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START

        val listener = View.OnClickListener {
            // The tag is the Int index set below, recovered through its string form.
            val tag = it.tag.toString().toInt()
            drawing_border(tag)
            if (isTabMode) {
                tabSelectManager.notifySelector(tag)
                // With no eventTicket the lambda returns before the callback, after the border and
                // selector have already been updated.
                executorOfDatasetRelativeBundle?.updateDataSetRelative?.invoke(eventTicket ?: return@OnClickListener, positionOfParent, tag)
            }
            else {
                moveToDetail(tag)
            }
        }

        textViews.forEachIndexed { index, textView ->
            textView.tag = index
            textView.setOnClickListener(listener)
        }

        //tabBoundary 관련
        vIdList1 = listOf(binding.vId1,binding.vId2, binding.vId3)
        vIdList2 = listOf(binding.vId1,binding.vId2, binding.vId3, binding.vId4, binding.vId5, binding.vId6, binding.vId7, binding.vId8, binding.vId9, binding.vId10)
        // Light gray resting outlines, index-aligned with box1Draw and box2Draw.
        tabInitBox1 = listOf(
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_left_round10,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_right_round10,
        )

        tabInitBox2 = listOf(
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_topleft_round10,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_top,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_top,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_topright_round10,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_bottomleft_round10,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_bottom,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_bottom,
            R.drawable.shape_stroke_lightgray4_1dp_rectangle_bottomright_round10,
        )
    }

    private fun moveToDetail(idx: Int) {
        Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
            // getOrNull gives a null URL for an index past the dataset instead of throwing.
            webUrl = dataSet.getOrNull(idx)?.keywordLinkUrl
            Mover.move(this)
        }
    }

    /**
     * Created on the first tab-mode click; each holder keeps its own selector.
     */
    private val tabSelectManager: TabSelectManager by lazy { TabSelectManager() }
    /**
     * Returns true only when items are non-empty and all KeywordItem; any other case hides the
     * module container and returns false.
     */
    override fun bindView(data: Any?, position: Int, updateDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?, eventTicket: EventTicket?): Boolean {
        if (data !is ModuleInfo<*>) {
            return false
        }
        if (!data.items.isNullOrEmpty()) {
            val moduleItemList = data.items
            // This check is what lets the cast below treat the items as List<KeywordItem>.
            if (moduleItemList != null && moduleItemList.all { it is KeywordItem }) {
                isTabMode = data.viewType == "shop_01"

                this.dataSet = data.items as List<KeywordItem>
                binding.moduleContainer.visibility = View.VISIBLE
                executorOfDatasetRelativeBundle = updateDatasetRelativeBundle
                this.eventTicket = eventTicket
                positionOfParent = position

                // Fewer than four items hides the second row; drawing_border then applies its own
                // threshold of five items when choosing the layout.
                if ((data.items?.size ?: 0) < 4) {
                    binding.llSecondLine.visibility = View.GONE
                } else {
                    binding.llSecondLine.visibility = View.VISIBLE
                }

                // Only labels that have an item get new text; the rest keep whatever they showed
                // before.
                data.items?.forEachIndexed { index, dataItem ->
                    setItemText(textViews[index], (dataItem as? KeywordItem)?.keywordText)
                }
                // Selects the first label on every bind without notifying the tab selector.
                drawing_border(0)
                return true
            }
        }
        binding.moduleContainer.visibility = View.GONE
        return false
    }
    /**
     * Resets every outline, then picks the one-row or two-row layout by dataset size; in the
     * two-row case it also shifts the between-row segments for the selected column before
     * darkening.
     */
    private fun drawing_border(idx: Int) {
        initDrawing()
        if (dataSet.size < 5) {
            // 1줄일때
            binding.llSecondLine.setVisibility(View.GONE)
            textViews[idx].setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    box1Draw[idx]
                )
            )
            for (view in tabBox1[idx]) {
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.black1
                    )
                )
            }
        } else {
            // 2줄일때
            marginRtn(idx)
            // box2Draw chooses rounded corners by position, e.g. index 4 gets the bottom-left
            // rounded outline.
            textViews[idx].setBackground(ContextCompat.getDrawable(itemView.context, box2Draw[idx]))
            for (view in tabBox2[idx]) {
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black1
                    )
                )
            }
        }
    }
    /**
     * Columns share a case across rows (0 with 4, and so on); the values are raw pixels, and
     * segments a case does not set keep the margins from earlier calls.
     */
    private fun marginRtn(area: Int) {
        when (area) {
            0, 4 -> {
                setMargin(binding.vId7, 0, 0, 1, 0)
                setMargin(binding.vId8, 0, 0, 0, 0)
            }

            1, 5 -> {
                setMargin(binding.vId7, 0, 0, 0, 0)
                setMargin(binding.vId8, -4, 0, -1, 0)
                setMargin(binding.vId9, 1, 0, 0, 0)
            }

            2, 6 -> {
                setMargin(binding.vId8, 0, 0, -2, 0)
                setMargin(binding.vId9, -2, 0, -4, 0)
                setMargin(binding.vId10, 3, 0, 0, 0)
            }

            3, 7 -> {
                setMargin(binding.vId9, 0, 0, 0, 0)
                setMargin(binding.vId10, 0, 0, 0, 0)
            }
        }
    }
    private fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Requires the view's parent to be a LinearLayout, otherwise the cast throws
        // ClassCastException.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(left, top, right, bottom)
        view.setLayoutParams(layoutParams)
    }

    /**
     * Chooses the gray set from the second row's current visibility, not from the item count.
     */
    private fun initDrawing() {
        if (binding.llSecondLine.visibility == View.GONE) {
            tabInitBox1.forEachIndexed { i, it -> textViews[i].setBackground(ContextCompat.getDrawable(itemView.context,it))}
            for (view in vIdList1) {
                view.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightgray4))
            }
        } else {
            tabInitBox2.forEachIndexed{i, it -> textViews[i].setBackground(ContextCompat.getDrawable(itemView.context,it))}
            for (view in vIdList2) {
                view.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightgray4))
            }
        }
    }

    /**
     * Null and empty text both display as an empty label; anything over maxDisplayTextLen is
     * truncated with the ellipsis.
     */
    private fun setItemText(textView: TextView, text: String?) {
        (text?:"").let {
            if (it.isEmpty()) ""
            else it
        }.let {
            if (it.length > maxDisplayTextLen) {
                it.substring(0, maxDisplayTextLen).plus(ellipsis)
            }
            else {
                it
            }
        }.also {
            textView.text = it
        }
    }
}
