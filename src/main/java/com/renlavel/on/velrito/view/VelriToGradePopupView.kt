/*
 * Shows a popup with a vertical list of mall names and, beside it, a grid with one column per
 * membership grade. The grid's first row holds the grade names, and each later row holds one
 * mall's circular icons, with the cell for that mall's grade highlighted. Assigning
 * familyGradesInfo builds a single mall/grade list, hands it to both adapters and redraws them.
 * setAnchorViewPosition moves the popup's arrow under an anchor view, and the close button calls
 * onCloseBtnClickListener.
 */
package com.renlavel.on.velrito.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.VhVelritoGradePopupItemBinding
import com.renlavel.on.databinding.ViewVelritoGradePopupBinding
import com.renlavel.on.velrito.MembershipGrade
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.ui.widget.VerticalMarginDecoration
import com.renlavel.on.util.zeroIfNull
import kotlin.math.roundToInt

class VelriToGradePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this FrameLayout, so the binding's views are children
     * of this view from construction.
     */
    private val binding = ViewVelritoGradePopupBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This order fixes the grid's column order. Its size sets both the span count and the
     * decoration's column count, and index 0 is the fallback grade for malls with no grade name.
     */
    private val gradeTypeList = arrayListOf(
        MembershipGrade.ACE,
        MembershipGrade.GOLD,
        MembershipGrade.VIP,
        MembershipGrade.MVG
    )
    private val mallNameAdapter = MallNameAdapter()
    private val gradeAdapter = GradeAdapter(gradeTypeList = gradeTypeList)

    /**
     * Called when the close button is tapped; while it is null, taps do nothing.
     */
    var onCloseBtnClickListener: (() -> Unit)? = null

    /**
     * Runs after the property initializers above, so the adapters and gradeTypeList already exist
     * when the lists are set up.
     */
    init {
        initMallNameRecyclerView()
        initGradeRecyclerView()
        binding.closeBtn.setOnClickListener {
            onCloseBtnClickListener?.invoke()
        }
    }

    private fun initMallNameRecyclerView() {
        binding.mallNameRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // 5dp converted to pixels with the system display density.
            addItemDecoration(VerticalMarginDecoration((5 * Resources.getSystem().displayMetrics.density).roundToInt()))
            adapter = mallNameAdapter
        }
    }

    /**
     * Sets the arrow's start margin to the anchor's center minus the popup's start margin minus
     * 7dp, so both inputs must be in the same pixel coordinates; for example, with center 300,
     * margin 40 and density 2 the margin is 300 - 40 - 14 = 246.
     */
    fun setAnchorViewPosition(
        anchorViewCenterXPosition: Int,
        popupViewStartMargin: Int
    ) {
        binding.arrowView.apply {
            (layoutParams as MarginLayoutParams).apply {
                marginStart = anchorViewCenterXPosition - popupViewStartMargin -
                    (7 * Resources.getSystem().displayMetrics.density).roundToInt()
                // Reassigning layoutParams makes the view apply the changed margin; editing the
                // params object alone does not request a new layout.
                layoutParams = this
            }
        }
    }

    private fun initGradeRecyclerView() {
        binding.gradeRecyclerView.apply {
            val gradeTypeCount = gradeTypeList.size

            // One span per grade, so each grid row holds exactly one cell per grade.
            layoutManager = GridLayoutManager(context, gradeTypeCount)
            addItemDecoration(GradeItemDecoration(columnSpeanCount = gradeTypeCount))
            adapter = gradeAdapter
        }
    }

    /**
     * Setting null only stores it; both adapters keep showing the previous list.
     */
    var familyGradesInfo: VelriToData.FamilyGradesInfo? = null
        set(value) {
            field = value
            if (value == null) return

            // 몰별 등급 정보가 없으면 첫 번째 등급으로 표시
            val initGradeName = gradeTypeList[0].grade
            // Five malls in display order. The same list instance drives the name column and the
            // icon rows, so grid row n + 1 belongs to mall n.
            val mallGradeItemList = arrayListOf(
                MallGradeItem("롯데ON", value.lotteOnGradeName ?: initGradeName),
                MallGradeItem("롯데백화점", value.elotteGradeName ?: initGradeName),
                MallGradeItem("롯데마트", value.martGradeName ?: initGradeName),
                MallGradeItem("롯데슈퍼프레시", value.superGradeName ?: initGradeName),
                MallGradeItem("롭스", value.lobbsGradeName ?: initGradeName)
            )

            mallNameAdapter.mallGradeItemList = mallGradeItemList
            // The whole list is replaced, so a full refresh is used.
            mallNameAdapter.notifyDataSetChanged()

            gradeAdapter.mallGradeItemList = mallGradeItemList
            gradeAdapter.notifyDataSetChanged()
        }

    /**
     * Fills the left column with one fixed-height text row per mall name.
     */
    class MallNameAdapter(
        var mallGradeItemList: List<MallGradeItem>? = null
    ) : RecyclerView.Adapter<MallNameAdapter.MallNameViewHolder>() {
        /**
         * 20dp in pixels, computed once per adapter.
         */
        private val itemHeight = (20 * Resources.getSystem().displayMetrics.density).roundToInt()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallNameViewHolder {
            val mallNameView = TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(Color.BLACK)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                height = itemHeight
            }

            return MallNameViewHolder(mallNameView)
        }

        override fun onBindViewHolder(holder: MallNameViewHolder, position: Int) {
            // getOrNull leaves the text null instead of throwing when the position is past the end
            // of the list.
            holder.bindData(mallGradeItemList?.getOrNull(position)?.mallName)
        }

        /**
         * Reports zero rows while no list has been set.
         */
        override fun getItemCount() = mallGradeItemList?.size.zeroIfNull()

        class MallNameViewHolder(
            private val mallNameView: TextView
        ) : RecyclerView.ViewHolder(mallNameView) {
            fun bindData(mallName: String?) {
                mallNameView.text = mallName
            }
        }
    }

    /**
     * Lays out the grid in row-major order: position p is column p % spanCount and row p /
     * spanCount. Row 0 holds the grade-name headers, and row r ≥ 1 holds the icons for mall r - 1.
     */
    class GradeAdapter(
        var mallGradeItemList: List<MallGradeItem>? = null,
        private val gradeTypeList: List<MembershipGrade>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val spanCount = gradeTypeList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_GRADE_NAME) {
                val gradeNameView = TextView(parent.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    setTypeface(Typeface.DEFAULT_BOLD)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                GradeNameViewHolder(gradeNameView)
            } else {
                GradeIconViewHolder(VhVelritoGradePopupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // With 4 grades, position 9 gives column 1, so the grade at index 1, and row 2, which
            // is the second mall.
            val membershipGrade = gradeTypeList.getOrElse(position % spanCount) { MembershipGrade.ACE }
            val rowPosition = position / spanCount

            when (holder) {
                is GradeNameViewHolder -> holder.bindData(membershipGrade)
                is GradeIconViewHolder -> {
                    // Row 1 maps to mall index 0. If no mall exists at that index, the holder is
                    // left unbound and keeps whatever it last showed.
                    mallGradeItemList?.getOrNull(rowPosition - 1)?.also { mallGradeItem ->
                        holder.bindData(mallGradeItem, membershipGrade)
                    }
                }
            }
        }

        /**
         * One header row plus one row per mall. With five malls and four grades that is 6 × 4 = 24
         * cells; with no list it is still the 4 header cells.
         */
        override fun getItemCount() = (mallGradeItemList?.size.zeroIfNull() + 1) * spanCount

        /**
         * Positions 0 until spanCount are headers, and every other position is an icon cell.
         */
        override fun getItemViewType(position: Int): Int {
            val rowPosition = position / spanCount

            return if (rowPosition < 1) {
                VIEW_TYPE_GRADE_NAME
            } else {
                VIEW_TYPE_GRADE_ICON
            }
        }

        class GradeNameViewHolder(
            private val gradeNameView: TextView
        ) : RecyclerView.ViewHolder(gradeNameView) {
            fun bindData(membershipGrade: MembershipGrade) {
                gradeNameView.text = membershipGrade.grade
                gradeNameView.setTextColor(ContextCompat.getColor(gradeNameView.context, membershipGrade.gradeColorResId))
            }
        }

        /**
         * Declared inner so it can read the adapter's spanCount.
         */
        inner class GradeIconViewHolder(
            private val binding: VhVelritoGradePopupItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            private val disableColor = Color.parseColor("#c3c3c3")
            private val strokeWidth = (1 * Resources.getSystem().displayMetrics.density).roundToInt()

            fun bindData(mallGradeItem: MallGradeItem, membershipGrade: MembershipGrade) {
                // Decides which connecting lines to show by column: the first column has no left
                // line, the last column no right line, and middle columns keep both.
                when (adapterPosition % spanCount) {
                    0 -> {
                        binding.leftLineView.isVisible = false
                        binding.rightLineView.isVisible = true
                    }

                    spanCount - 1 -> {
                        binding.leftLineView.isVisible = true
                        binding.rightLineView.isVisible = false
                    }

                    else -> {
                        binding.leftLineView.isVisible = true
                        binding.rightLineView.isVisible = true
                    }
                }

                val color: Int
                val textSize: Float

                // Builds a new oval for each bind, so cells never share stroke state.
                val boxBackgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                }

                // A cell is highlighted only when the mall's grade name exactly equals this
                // column's grade string; otherwise it is drawn grey and smaller.
                if (mallGradeItem.gradeName == membershipGrade.grade) {
                    color = ContextCompat.getColor(itemView.context, membershipGrade.gradeColorResId)
                    textSize = 13f
                    boxBackgroundDrawable.setStroke(strokeWidth, color)
                } else {
                    color = disableColor
                    textSize = 11f
                    boxBackgroundDrawable.setStroke(strokeWidth, color)
                }

                binding.gradeTextView.also {
                    // Only the first character of the grade name is shown in the circle.
                    it.text = membershipGrade.grade[0].toString()
                    it.setTextColor(color)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    it.background = boxBackgroundDrawable
                }
            }
        }

        companion object {
            private const val VIEW_TYPE_GRADE_NAME = 0
            private const val VIEW_TYPE_GRADE_ICON = 1
        }
    }

    /**
     * Pairs one mall's display name with its grade name, which is matched against
     * MembershipGrade.grade strings.
     */
    data class MallGradeItem(
        val mallName: String,
        val gradeName: String
    )
}
