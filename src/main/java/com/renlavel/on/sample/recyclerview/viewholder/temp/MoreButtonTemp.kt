/*
 * Shows a "More Temp" button whose click hands a string to one of two callbacks supplied with the
 * bound data. bindView accepts only SeeMoreTempEntity and stores its two callbacks. When onClick
 * runs, it draws a random Boolean through getRandom and calls either callerOne with "true" or
 * callerTwo with "false". Creator is injectable through its @Inject constructor and attaches the
 * binding after construction.
 */
package com.renlavel.on.sample.recyclerview.viewholder.temp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhMoreButtonBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class MoreButtonTemp(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Both stay null until a SeeMoreTempEntity is bound; a null callback makes its branch of
     * onClick do nothing.
     */
    private var mCallerMethodOne : ((String) -> Unit)? = null
    private var mCallerMethodTwo : ((String) -> Unit)? = null
    private lateinit var binding: VhMoreButtonBinding

    private fun setViewBinding(viewbind: VhMoreButtonBinding){
        this.binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        return when(data){
            is SeeMoreTempEntity -> {
                binding.btnMore.text = "More Temp"
                mCallerMethodOne = data.callerOne
                mCallerMethodTwo = data.callerTwo
                true
            }
            else -> return false
        }
    }

    override fun onClick(v: View) {
        // Each click picks a branch with even odds, so repeated clicks can reach either callback.
        getRandom<Boolean>().apply {
            when (this) {
                true -> {
                    mCallerMethodOne?.invoke("true")
                }

                false -> {
                    mCallerMethodTwo?.invoke("false")
                }
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Either callback may be null, and bindView stores both as given.
     */
    data class SeeMoreTempEntity(
        val callerOne: ((String) -> Unit)?,
        val callerTwo: ((String) -> Unit)?
    )

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder  = VhMoreButtonBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { viewBinding ->
                    MoreButtonTemp(viewBinding.root)
                        .apply { setViewBinding(viewBinding) }
                }
    }
}
