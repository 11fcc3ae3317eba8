/*
 * Hosts a spinner for choosing a mall from a MallSelectEntity's list. onBind keeps the entity as
 * shared state, gives it this holder's reset callback, refills the adapter and restores the
 * entity's stored selectPosition. When the user picks a different row, the listener writes the new
 * position back into the entity and passes the chosen item to the entity's onMallSelect callback.
 * The entity therefore carries both the selection and the callbacks across rebinds. Outside code
 * can call its mallInitializer to move the spinner back to row 0.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DEvent02Response
import com.renlavel.on.retrofit.converter.converters.MallSelectEntity
import app.ui.binding.MallSpinnerBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import util.unbox

/**
 * recycler item holder
 * - mall name select spinner
 *
 * @param binding
 */
class MallSelectViewHolder(
    private val binding: MallSpinnerBinding,
) : BaseViewHolder(binding.root) {

    /**
     * The bound entity. The listener reads and writes its position, so the selection survives
     * recycling as long as the same entity is bound again.
     */
    private var selectedMall: MallSelectEntity? = null
    /**
     * One instance per holder, handed to each bound entity as its mallInitializer.
     */
    private val resetSelectionAction = ResetSelectionAction(binding)
    private val mallAdapter: MallSelectAdapter

    init {
        val context = itemView.context
        mallAdapter = MallSelectAdapter(context)
        binding.mallSpinner.adapter = mallAdapter
        binding.mallSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting the already stored position returns early. For example, with a stored
                // position of 2, the setSelection(2) in onBind reaches this check as 2 == 2, so
                // rebinding does not fire onMallSelect again.
                if (selectedMall?.selectPosition == position) {
                    return
                }
                selectedMall?.selectPosition = position
                // The chosen item is looked up by the position just stored. If selectedMall is
                // null, the chain yields null and no callback runs.
                val selectMall = selectedMall?.mallSelectList?.get(selectedMall?.selectPosition.unbox())
                selectMall?.let {
                    selectedMall?.onMallSelect?.invoke(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Nothing to do.
            }
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {

        // Non-matching items return false and leave the previous entity and the spinner contents
        // in place.
        val mallSelect = item as? MallSelectEntity ?: return false
        selectedMall = mallSelect
        // Overwrites any earlier reset action on the entity, so a reset targets the spinner
        // currently showing that entity.
        selectedMall?.mallInitializer = resetSelectionAction

        // Clearing, adding and notifying rebuild the whole list, so rows from a previously bound
        // entity do not remain.
        mallAdapter.clear()
        mallAdapter.addAll(selectedMall?.mallSelectList ?: emptyList())
        mallAdapter.notifyDataSetChanged()
        // The stored position is restored only after the list is filled; setting it earlier would
        // point into the old or empty list.
        binding.mallSpinner.setSelection(selectedMall?.selectPosition.unbox())
        return true
    }

    /**
     * mall name select adapter
     */
    class MallSelectAdapter(
        context: Context,
    ) : ArrayAdapter<DEvent02Response.Data.MallSelect>(context, R.layout.view_spinner_item_d_event_02_mall) {
        /**
         * In the open list, row 0 is bold with an up arrow. Every other row gets the default
         * typeface and no drawable, which also resets recycled row views.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            (view as? TextView)?.apply {
                if (position == 0) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.filter_all_arrow_up, 0)
                } else {
                    setTypeface(Typeface.DEFAULT)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            return view
        }

        /**
         * The closed spinner always shows a down arrow beside the selected text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            (view as? TextView)?.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.filter_all_arrow_down, 0)
            }
            return view
        }
    }

    /**
     * viewHolder factory
     * mall name select spinner
     */
    class MallSelectViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = MallSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MallSelectViewHolder(binding)
        }
    }

    /**
     * 몰선택 스피너 리셋
     * 0 번째로 리셋
     *
     * @property binding
     */
    inner class ResetSelectionAction(private val binding: MallSpinnerBinding) : () -> Unit {
        /**
         * Selecting row 0 passes through the listener. The listener stores 0 and calls
         * onMallSelect with the first item, unless 0 was already the stored position.
         */
        override fun invoke() {
            binding.mallSpinner.setSelection(0)
        }
    }

}
