/*
 * Lets the user sign on a drawing view and sends that signature with a card id through a view
 * model. `onCreate` reads the card extras, then `setupViewModel` and `initViews` run in that
 * order. The register button's selected state acts as the send gate. The draw view sets it to true
 * after each stroke, and clear resets it to false. A response code of "0000" returns RESULT_OK and
 * closes the screen; any other code shows the server message.
 */
package com.renlavel.on.sign

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CardSignBinding
import cardsign.CardSignViewModel
import com.renlavel.R
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.CardSignSendResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import params.ViewHolderParams

class CardSignActivity : BaseInjectActivity() {

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    private lateinit var binding : CardSignBinding
    private lateinit var mViewModel : CardSignViewModel

    private var cardName : String? = null
    private var cardId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CardSignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra may be missing. A null `cardId` makes `onSendClick` send nothing.
        cardName = intent.getStringExtra("card_name")
        cardId = intent.getStringExtra("card_id")

        setupViewModel()
        initViews()
    }

    private fun initViews() {
        binding.cardNameText.text = cardName ?: ""

        // The draw view calls this with true whenever a stroke ends, so the button turns on after
        // the first stroke.
        binding.signView.setCheckActivator(::setCheckRegistrationButton)

        // Starts unselected, so sending is refused until something is drawn.
        setCheckRegistrationButton(false)

        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.clearButton.setOnClickListener(::onClearClick)
        binding.registerButton.setOnClickListener(::onSendClick)
    }

    private fun onCancelClick(v : View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onClearClick(v : View) {
        binding.signView.clearCanvas()
        setCheckRegistrationButton(false)
    }

    private fun onSendClick(v : View) {
        // `isSelected`, not `isEnabled`, is the gate: the button stays clickable and clicks are
        // simply ignored while nothing is drawn.
        if(!v.isSelected) {
            return
        }

        lifecycleScope.launch {
            val signEncodeString = withContext(Dispatchers.Main) {
                binding.signView.encodeToBase64()
            }
            // With a null card id the encoded image is computed and then dropped without a
            // message.
            cardId?.let {
                mViewModel.requestCardSign(it, signEncodeString)
            }
        }
    }

    private fun setupViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(CardSignViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so results arriving after destruction
        // are not delivered here.
        mViewModel.getResult().observe(this, ::onResponse)
    }

    private fun onResponse(response: Response<*>) {
        response.onSuccess { result ->
            if (result is CardSignSendResponse) {
                // A null `data` makes `resultCode` null and falls to the else branch, where the
                // null message shows no toast.
                if(result.data?.resultCode == "0000") {
                    showToast(getString(R.string.card_sign_registration_success))
                    setResult(RESULT_OK)
                    finish()
                }else {
                    showToast(result.data?.resultMsg)
                }
            }
        }.onError { _, _ ->
            showToast(getString(R.string.card_sign_registration_fail))
        }
    }

    fun showToast(text : String?) {
        // Null text is ignored, so callers may pass server messages directly.
        text?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    fun setCheckRegistrationButton(isCheck: Boolean) {
        binding.registerButton.isSelected = isCheck
        // Redraws so any selected-state styling of the button updates at once.
        binding.registerButton.invalidate()
    }
}
