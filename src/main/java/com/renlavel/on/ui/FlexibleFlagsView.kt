/*
 * Lays out a list of flag labels as rows of boxed views inside a vertical LinearLayout, stopping
 * once the row character budget, the line count or the flag cap runs out. setFlags drives
 * everything: it clears the rows, optionally switches to the renewal sizes, then passes each flag
 * to tryAddFlag. tryAddFlag measures the flag, asks checkPlacement where it may go, opens a row
 * with startNewLine when told to, builds the view with createFlagLayout and records it through
 * addFlagView. The counters currentRowChars, flagsInRow, lineCount and totalFlags are shared by
 * these steps and change only through them or reset. Adding stops at the first flag that does not
 * fit, so later, shorter flags are never tried.
 */
package com.renlavel.on.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.list.loadFit
import app.list.setPretendardFont
import app.logging.Log2
import app.ui.decor.runSafely
import util.orZero
import com.renlavel.R
import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView

class FlexibleFlagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Each entry gives the character budget per row, the number of rows and the flag cap.
     * Assigning columnType copies the first two into the working fields, while checkPlacement
     * reads maxFlags straight from the entry.
     */
    enum class ColumnType(val maxChars: Int, val maxLines: Int, val maxFlags: Int) {
        SINGLE(30, 1, 4),
        ONE_HALF(20, 1, 2),
        DOUBLE(16, 2, 4),
        TWO_HALF(12, 2, 2),
        TWO_HALFX2(14, 2, 2),
        TWO_HALF_COMPACT(10, 2, 2),
        TRIPLE_DOUBLELINE(20, 2, 4),
        TRIPLE_DOUBLELINE_SMALL(8, 2, 4),
        TRIPLE_FULL(20, 1, 2),
        TRIPLE_FULL_ST(18, 1, 2),
        TWO_HALF_SINGLELINE(10, 1, 2),
        BEST_DOUBLE(16, 1, 2);
    }

    /**
     * These start at 20 and 1, not SINGLE's 30 and 1, because the initial value of columnType does
     * not run its setter; only an explicit assignment updates them.
     */
    private var maxCharsPerRow = 20
    private var maxLines = 1
    /**
     * Apart from reset, only startNewLine and addFlagView write these counters.
     */
    private var currentRowChars = 0
    private var flagsInRow = 0
    private var totalFlags = 0
    private var lineCount = 0

    /**
     * Size of the list last passed to setFlags. reset leaves it alone, so it keeps its value until
     * the next setFlags call.
     */
    private var totalFlagCount = 0
    data class FlagAddResult(
        val totalFlags: Int,
        val addedFlags: Int,
        val skippedFlags: Int,
        val usedLines: Int,
        val maxLines: Int
    )

    /**
     * One dip converted to whole pixels, e.g. 2 px at density 2.0, used as the stroke width of
     * every flag background.
     */
    val borderWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Row that currently receives flags. It is null until the first startNewLine after
     * construction or reset, and checkPlacement reads null as "no row yet".
     */
    private var flagContainer: LinearLayout? = null
    /**
     * Set by setFlags and read while views are built, where it selects the top and bottom padding
     * pair and a 12 dp rather than 16 dp icon.
     */
    var isRenewal = false

    private val logTag = "FlexibleFlags"

    /**
     * The reason text is used only in log messages written by tryAddFlag.
     */
    data class PlacementDecision(
        val canAdd: Boolean,
        val needNewRow: Boolean,
        val reason: String
    ) {
        companion object {
            fun allowAdd() = PlacementDecision(true, false, "ADD_TO_CURRENT")
            fun newRowDecision(reason: String) = PlacementDecision(true, true, "ADD_TO_NEW_ROW: $reason")
            fun cannotAddDecision(reason: String) = PlacementDecision(false, false, "CANNOT_ADD: $reason")
        }
    }

    var columnType: ColumnType = ColumnType.SINGLE
        set(type) {
            field = type
            maxCharsPerRow = type.maxChars
            maxLines = type.maxLines
        }


    /**
     * Sizes are pixels computed from the system display density when the object is created, e.g. a
     * 20 dp height at density 3.0 becomes 60 px. defaultBackgroundColor holds a color resource id
     * passed to ContextCompat.getColor, whereas defaultTextColor holds an already resolved color
     * int.
     */
    data class FlagItemConfig(
        var itemHeight: Int = (20 * Resources.getSystem().displayMetrics.density).toInt(),
        var itemRadius: Int = (0 * Resources.getSystem().displayMetrics.density).toInt(),

        var itemHorizontalPadding: Int = (4 * Resources.getSystem().displayMetrics.density).toInt(),
        var itemVerticalPadding: Int = (2 * Resources.getSystem().displayMetrics.density).toInt(),
        var itemTopPadding: Int = (2 * Resources.getSystem().displayMetrics.density).toInt(),
        var itemBottomPadding: Int = (3 * Resources.getSystem().displayMetrics.density).toInt(),

        var itemTextSize: Int = (11 * Resources.getSystem().displayMetrics.density).toInt(),
        var isItemTextBold: Boolean = false,

        var verticalGap: Int = (4 * Resources.getSystem().displayMetrics.density).toInt(),
        var horizontalGap: Int = (4 * Resources.getSystem().displayMetrics.density).toInt(),

        var rowGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,

        var isDarkTheme: Boolean = false,

        var defaultBackgroundColor: Int = R.color.lightgray5,
        var defaultTextColor: Int = Color.BLACK,

        // A flag's name is cut to this many characters.
        var maxLength: Int = Int.MAX_VALUE
    )

    var flagItemConfig = FlagItemConfig()

    init {
        orientation = VERTICAL
        clearPadding()
    }


    /**
     * This can go negative, because a flag that opens a new row is placed without a length check.
     * A name longer than maxCharsPerRow therefore pushes currentRowChars past the budget.
     */
    val remainingCharsInCurrentRow: Int
        get() = maxCharsPerRow - currentRowChars

    val remainingLines: Int
        get() = maxLines - lineCount

    private fun getAllFlagViews(): List<View> {
        val count = mutableListOf<View>()

        for (rowIdx in 0 until childCount) {
            val row = getChildAt(rowIdx) as? LinearLayout ?: continue

            // Flags and gap views alternate within a row; take only the flags
            for (flagIdx in 0 until row.childCount step 2) {
                count.add(row.getChildAt(flagIdx))
            }
        }

        return count
    }

    private fun getFlagAddResult(): FlagAddResult {
        // Skipped is the total minus what was placed, e.g. 5 flags given and 3 placed gives 2
        // skipped. Placed flags are counted from the even-index children of every row.
        val currentlyAdded = getAllFlagViews().size
        val skipped = totalFlagCount - currentlyAdded

        return FlagAddResult(
            totalFlags = totalFlagCount,
            addedFlags = currentlyAdded,
            skippedFlags = skipped,
            usedLines = lineCount,
            maxLines = maxLines
        )
    }

    fun startNewLine() {
        // lineCount counts opened rows, so it is also the 1-based index of the new row. The first
        // row gets no top margin and each later row is separated by verticalGap.
        lineCount++
        currentRowChars = 0
        flagsInRow = 0

        flagContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = flagItemConfig.rowGravity
        }

        val margin = if (lineCount> 1) flagItemConfig.verticalGap else 0
        // Every row is exactly itemHeight tall instead of wrapping its content.
        val rowParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            flagItemConfig.itemHeight
        ).apply {
            topMargin = margin
        }

        flagContainer!!.layoutParams = rowParams

        addView(flagContainer)
    }


    fun createBackground(flagInfo: FoFlagInfo): GradientDrawable {
        val bgColor: Int
        val borderColor: Int

        // In dark theme the flag's own colors are ignored, and fill and stroke share one
        // translucent white.
        if (flagItemConfig.isDarkTheme) {
            bgColor = ContextCompat.getColor(context, R.color.white_alpha10)
            borderColor = ContextCompat.getColor(context, R.color.white_alpha10)
        } else {
            // A missing color string gives null here, and the ?: fallback then applies: a
            // transparent border, and the background from the configured resource id.
            borderColor = runSafely { flagInfo.flagBorderColor?.let { Color.parseColor(it) } } ?: Color.TRANSPARENT

            bgColor = runSafely { flagInfo.flagBackgroundColor?.let { Color.parseColor(it) } }
                ?: ContextCompat.getColor(context, flagItemConfig.defaultBackgroundColor)
        }

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = flagItemConfig.itemRadius.toFloat()
            setStroke(borderWidth, borderColor)
            setColor(bgColor)
        }
    }

    fun createTextView(flagInfo: FoFlagInfo): TextView {
        val textView = ExcludeFontPaddingTextView(context).apply {
            // take cuts the name to maxLength characters, and a null name leaves the text null.
            text = flagInfo.flagName?.take(flagItemConfig.maxLength)
            // itemTextSize is already in pixels, hence COMPLEX_UNIT_PX rather than sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, flagItemConfig.itemTextSize.toFloat())
            val weight = if (flagItemConfig.isItemTextBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
            setPretendardFont(weight)
            setTextColor(resolveTextColor(flagInfo))

            gravity = Gravity.CENTER
            maxLines = 1
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        return textView
    }

    fun createFlagLayout(flagInfo: FoFlagInfo): LinearLayout {
        val flagLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL

            gravity = Gravity.CENTER_VERTICAL
            background = createBackground(flagInfo)
            // Renewal mode uses separate top and bottom paddings, 2 and 3 dp by default, in place
            // of equal vertical padding.
            setPadding(
                flagItemConfig.itemHorizontalPadding,
                if (isRenewal) flagItemConfig.itemTopPadding else flagItemConfig.itemVerticalPadding,
                flagItemConfig.itemHorizontalPadding,
                if (isRenewal) flagItemConfig.itemBottomPadding else flagItemConfig.itemVerticalPadding
            )
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        // A non-blank icon URL comes first, followed by a 2 dp spacer, and then the name text. A
        // flag with neither produces an empty padded box.
        if(!flagInfo.flagIconImageUrl.isNullOrBlank()) {
            flagLayout.addView(flagInfo.flagIconImageUrl?.let { createIconView(it) })
            flagLayout.addView(createSpacer())
        }
        if(!flagInfo.flagName.isNullOrBlank()) {
            flagLayout.addView(createTextView(flagInfo))
        }
        return flagLayout
    }

    fun createSpacer(): View {
        val view = View(context)
        val width = (2 * Resources.getSystem().displayMetrics.density).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, 1)
        return view
    }

    fun createIconView(iconUrl: String): ImageView {
        // At density 3.0 this gives 36 px in renewal mode and 48 px otherwise.
        val size = ((if (isRenewal) 12 else 16) * Resources.getSystem().displayMetrics.density).toInt()

        val iconView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_XY
            loadFit(iconUrl)
        }

        return iconView
    }


    /**
     * The gap is horizontalGap wide and 1 px tall. addFlagView inserts one before every flag
     * except the first in a row.
     */
    fun createGapView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(flagItemConfig.horizontalGap, 1)
        }
    }


    fun checkPlacement(itemLength: Int): PlacementDecision {
        // The cap counts flags across all rows, not per row.
        if (totalFlags >= columnType.maxFlags) {
            return PlacementDecision.cannotAddDecision("MAX_FLAGS_REACHED")
        }

        // Before any row exists, the first flag opens one as long as rows remain.
        if (flagContainer == null) {
            return if (lineCount < maxLines) {
                PlacementDecision.newRowDecision("FIRST_FLAG_IN_ROW")
            } else {
                PlacementDecision.cannotAddDecision("MAX_LINES_REACHED")
            }
        }

        // The +1 charges one character for the gap view that addFlagView puts before any flag that
        // is not first in its row. Example with SINGLE (30 chars): a row holding one flag of 13
        // chars takes a 10-char item, since 13+10+1 = 24 fits. A further 8-char item needs 24+8+1
        // = 33, and because SINGLE allows only one line it is refused.
        val neededChars = if (flagsInRow > 0) {
            currentRowChars + itemLength + 1
        } else {
            currentRowChars + itemLength
        }

        return if (neededChars <= maxCharsPerRow) {
            PlacementDecision.allowAdd()
        } else {
            // A line break is granted without checking that the item fits in the empty row.
            if (lineCount < maxLines) {
                PlacementDecision.newRowDecision("LINE_BREAK")
            } else {
                PlacementDecision.cannotAddDecision("MAX_LINES_AND_CHARS_EXCEEDED")
            }
        }
    }

    fun addFlagView(flagView: View, length: Int) {
        // Nothing happens when no row exists, so a newRow decision must be followed by
        // startNewLine first, as tryAddFlag does.
        val container = flagContainer ?: return

        if (flagsInRow > 0) {
            val gapView = createGapView()
            container.addView(gapView)
            // The gap costs one character, matching the +1 in checkPlacement.
            currentRowChars++
        }

        container.addView(flagView)
        currentRowChars += length
        flagsInRow++
        totalFlags++
    }

    fun addFlags(flagInfoList: List<FoFlagInfo>) {
        var addedCount = 0
        var skippedCount = 0

        // The loop stops at the first refused flag, and the log line appears only when a refusal
        // happened.
        for (flag in flagInfoList) {
            if (tryAddFlag(flag)) {
                addedCount++
            } else {
                skippedCount++
                break
            }
        }
        if (skippedCount > 0) {
            Log2.logger.log(logTag, "Added: $addedCount flags, Skipped: $skippedCount flags (maxLines: $maxLines reached)")
        }
    }

    fun tryAddFlag(flagInfo: FoFlagInfo): Boolean {
        // Length is the name's character count plus 2 when an icon URL is present, e.g. "Sale"
        // with an icon gives 6. The same value is later added to currentRowChars.
        val totalLength = flagInfo.flagName?.length.orZero() + (if(flagInfo.flagIconImageUrl == null) 0 else 2)
        val placement = checkPlacement(totalLength)

        if (!placement.canAdd) {
            Log2.logger.log(logTag, "Cannot add flag '${flagInfo.flagName}': ${placement.reason}")
            return false
        }

        if (placement.needNewRow) {
            startNewLine()
        }

        val layout = createFlagLayout(flagInfo)
        addFlagView(layout, totalLength)
        return true
    }

    /**
     * columnType, isRenewal, flagItemConfig and totalFlagCount are left unchanged.
     */
    fun reset() {
        removeAllViews()
        flagContainer = null
        currentRowChars = 0
        flagsInRow = 0
        lineCount = 0
        totalFlags = 0
    }

    fun resolveTextColor(flagInfo: FoFlagInfo): Int {
        return when {
            flagItemConfig.isDarkTheme ->
                ContextCompat.getColor(context, R.color.white1)

            else -> {
                // Outside dark theme the flag's text color string is parsed, and defaultTextColor
                // is used whenever that yields null.
                runSafely { flagInfo.flagTextColor?.let { Color.parseColor(it) } }
                    ?: flagItemConfig.defaultTextColor
            }
        }
    }

    fun setFlags(flagInfoList: List<FoFlagInfo>, isRenewal:Boolean = false) {
        // The order matters. totalFlagCount is set first because reset does not touch it, and
        // isRenewal and the renewal config must be in place before addFlags builds the rows and
        // views that read them.
        totalFlagCount = flagInfoList.size
        reset()
        this.isRenewal = isRenewal
        if (this.isRenewal) applyRenewalConfig()
        addFlags(flagInfoList)
    }

    fun clearPadding() {
        setPadding(0, 0, 0, 0)
    }


    /**
     * These values are written into the shared flagItemConfig, so they stay there after a later
     * setFlags call with isRenewal false. The text color is resolved to an int now to match its
     * field, while the background stays a resource id.
     */
    fun applyRenewalConfig() {
        flagItemConfig.apply {
            itemHeight = (17 * Resources.getSystem().displayMetrics.density).toInt()
            horizontalGap = (2 * Resources.getSystem().displayMetrics.density).toInt()
            verticalGap = (2 * Resources.getSystem().displayMetrics.density).toInt()
            itemTextSize = (10 * Resources.getSystem().displayMetrics.density).toInt()
            defaultBackgroundColor = R.color.lightgray6
            defaultTextColor = ContextCompat.getColor(context, R.color.grayscale_010)
        }
    }
}
