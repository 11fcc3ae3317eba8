/*
 * Binds one AddInputOptionData entry to a titled input field that accepts digits or free text,
 * depending on its itypOptDvsCd. Creator inflates the layout and builds the holder, and the list
 * then calls bindView for each item. bindView attaches a text watcher that was built with this
 * holder, sets up the field, and restores the stored itypOptVal. When the job field is set, it is
 * started when the holder appears and cancelled when it disappears.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.ui.binding.VhPdOptionInputTextNumberBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

import kotlinx.coroutines.Job

class PdOptionInputTextNumberViewHolder(itemView: View, private val mBinding: VhPdOptionInputTextNumberBinding) :
    BaseViewHolder(itemView) {
    private val textWatcher = PdOptionInputTextNumberTextWatcher(this, itemView)
    var addInputOptionData: AddInputOptionData? = null

    /**
     * Optional coroutine job tied to visibility: onAppear starts it and onDisappear cancels it,
     * and a null job makes both calls do nothing.
     */
    var job: Job? = null

    public override fun onAppear() {
        super.onAppear()
        job?.start()
    }

    override fun onDisappear() {
        super.onDisappear()
        job?.cancel()
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Returns false without touching the views for any item that is not AddInputOptionData. A code
     * other than NO or TXT leaves the hint and input type as an earlier bind left them.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is AddInputOptionData)
            return false


        addInputOptionData = data
        mBinding.tvTitle.text = data.itypOptNm
        mBinding.etInput.addTextChangedListener(textWatcher)

        when (data.itypOptDvsCd) {
            "NO" -> {   //숫자
                mBinding.etInput.hint = itemView.context.getString(R.string.pd_input_option_number_hint)
                mBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "TXT" -> {  //텍스트
                mBinding.etInput.hint = itemView.context.getString(R.string.pd_input_option_text_hint)
                mBinding.etInput.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // setText runs after the watcher is attached, so restoring a stored value also passes
        // through the watcher. A null value clears the field's current text.
        addInputOptionData?.let {
            if (it.itypOptVal != null)
                mBinding.etInput.setText(it.itypOptVal ?: "")
            else
                mBinding.etInput.setText("")
        }
        return true
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding =
                VhPdOptionInputTextNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val view = binding.root
            return PdOptionInputTextNumberViewHolder(view, binding)
        }
    }
}
