/*
 * Binds an event list header that holds two tabs (ongoing and done) and a mall spinner, and turns
 * a change in either into a DEvent01Request handed to the response's requestCallback. The bound
 * DEvent01Response also stores the selected tab and spinner positions, so each rebind restores
 * them. Tab clicks go through selectTab to sendRequest, and spinner picks go through
 * onItemSelected. sendRequest does nothing until bindData has supplied a response.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DEvent01Request
import com.renlavel.on.retrofit.converter.converters.DEvent01Response
import app.ui.binding.EventHeaderBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class EventHeaderViewHolder constructor(
    itemView: View,
    val binding: EventHeaderBinding
) : BaseViewHolder(itemView) {
    /**
     * One spinner entry: mallNm is the shown label, mallCd goes into the request, and mallNo is
     * matched against the response's mall number.
     */
    @Keep
    data class SpinnerItem(val mallNm: String, val mallCd: String, val mallNo: String)

    /**
     * Stays false until bindSelection sets the spinner in code for a response without a stored
     * position. Until then, onItemSelected sends a request only for a position other than the
     * stored one. After that, every selection sends a request.
     */
    private var spinnerSelectionPending = false

    /**
     * The model last given to bindData, which also stores the tab and spinner positions; while it
     * is null no request is sent.
     */
    private var response: DEvent01Response? = null

    /**
     * A spinner position is an index into this list, and setupSpinner builds the shown labels from
     * it in the same order.
     */
    private val spinnerItems = listOf(
        SpinnerItem("전체", "ALL", ""),
        SpinnerItem("알파몰", "LTON", "1"),
        SpinnerItem("베타스토어", "ELLT", "2"),
        SpinnerItem("감마마켓", "LTMT", "4")
    )

    /**
     * Page type of the next request: evt for tab index 0, win otherwise.
     */
    var tabCode = "evt"

    private val tabClickListener = View.OnClickListener {
        onTabClicked(it)
    }

    init {
        setupSpinner()

        binding.eventOngoingText.setOnClickListener(tabClickListener)
        binding.eventDoneText.setOnClickListener(tabClickListener)
    }

    /**
     * Clicking the tab that is already selected leaves the highlight as is but still sends a
     * request through selectTab.
     */
    fun onTabClicked(view: View) {
        when {
            view == binding.eventOngoingText && binding.eventOngoingText.isSelected.not() -> {
                binding.eventOngoingText.isSelected = true
                binding.eventDoneText.isSelected = false
            }
            view == binding.eventDoneText && binding.eventDoneText.isSelected.not() -> {
                binding.eventOngoingText.isSelected = false
                binding.eventDoneText.isSelected = true
            }
        }
        selectTab(
            when (view) {
                binding.eventOngoingText -> 0
                else -> 1
            }
        )
    }

    fun setupSpinner() {
        val spinnerValues = spinnerItems.map { it.mallNm }
        val spinnerAdapter = ArrayAdapter(itemView.context, R.layout.view_spinner_item, spinnerValues)
        with(binding) {
            eventSpinner.adapter = spinnerAdapter
            eventSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A pick that differs from the stored position is the user's, not bindSelection's.
                    val picked = response?.selectedSpinnerPosition != position
                    // Writes the new position back to the model so that sendRequest and later
                    // rebinds use it; this does nothing while response is null.
                    with(response) {
                        this?.selectedSpinnerPosition = position
                    }
                    if(spinnerSelectionPending || picked) {
                        sendRequest(tabCode)

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    /** no-op **/
                }
            }
        }
    }

    /**
     * Returns the index of the first item whose mallNo equals matchedSpinner, or defaultValue when
     * none does, including when it is null.
     */
    fun findSpinnerIndex(
        spinnerItems: List<SpinnerItem>,
        matchedSpinner: String?,
        defaultValue: Int
    ): Int {
        return spinnerItems.indexOfFirst { it.mallNo == matchedSpinner }
            .let { index -> if (index == -1) defaultValue else index }
    }

    fun selectTab(pos: Int) {
        response?.selectedTabPosition = pos

        tabCode = if (pos == 0) "evt" else "win"
        sendRequest(tabCode)
    }

    fun sendRequest(tabCode: String) {
        val moduleInfo = response
        if(moduleInfo != null) {
            // Falls back to mall number 1 and code LTON when the model has no number or the stored
            // position is out of range, e.g. -1.
            val localMallNumber = moduleInfo.mallNumber ?: "1"
            val mallCd = spinnerItems.getOrNull(moduleInfo.selectedSpinnerPosition)?.mallCd ?: "LTON"
            val request = DEvent01Request(
                localMallNumber,
                mallCd,
                pageType = tabCode
            )
            response?.requestCallback?.invoke(request)
        }
    }

    /**
     * A stored tab position other than 0 or 1 leaves both tabs unselected and maps to win.
     */
    private fun bindSelection() {
        with(binding) {
            eventOngoingText.isSelected = response?.selectedTabPosition == 0
            eventDoneText.isSelected = response?.selectedTabPosition == 1
        }
        // A new holder sends the tab code of the stored tab, as selectTab computes it.
        tabCode = if (response?.selectedTabPosition == 0) "evt" else "win"

        // sanitize selected spinner position
        if ((response?.selectedSpinnerPosition ?: -1) < 0) {
            with(response) {
                this ?: return@with

                // Mall number 9 is looked up as 4, and a number not in the list selects index 0,
                // the ALL entry; e.g. "2" selects index 2.
                val localMallCode = if (this.mallNumber == "9") "4" else this.mallNumber
                this.selectedSpinnerPosition = findSpinnerIndex(spinnerItems, localMallCode, 0)
                binding.eventSpinner.setSelection(this.selectedSpinnerPosition)
                spinnerSelectionPending = true
            }
        } else {
            // A stored position is shown without a request; the callback this triggers matches it.
            spinnerSelectionPending = false
            binding.eventSpinner.setSelection(response?.selectedSpinnerPosition ?: 0)
        }
    }

    /**
     * Returns false for any other data type and leaves the holder untouched.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is DEvent01Response) return false

        setSubtitle(data.moduleId)

        // Must come before bindSelection, which reads the stored positions from it.
        response = data

        bindSelection()
        return true
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = EventHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EventHeaderViewHolder(binding.root, binding)
        }
    }
}
