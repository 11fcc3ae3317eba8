/*
 * Renders a card that lists order claims inside an outer RecyclerView. bindView accepts only a
 * VelriToClaimEntity with a non-empty claim list, stores it, and passes the list to a nested
 * ClaimItemAdapter that draws one row per claim. The card's titles, history link and hidden review
 * button are set once in init, so a recycled holder only needs its list swapped. Tapping the
 * history link or a row first sends an analytics event through VelriToDeliveryViewHolder, then
 * opens a web view: the link uses the stored entity's moveUrl and a row uses its own claim's url.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhVelritoDeliveryBinding
import com.renlavel.on.databinding.VhVelritoDeliveryProductItemBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.zeroIfNull

class VelriToProductClaimViewHolder(
    private val binding: VhVelritoDeliveryBinding,
) : BaseViewHolder(binding.root) {

    /**
     * Holds the last accepted entity so the history-link click set up in init can read its
     * moveUrl. Until bindView succeeds it stays null, and the click then passes a null receiver.
     */
    private var entity: VelriToClaimEntity? = null
    /**
     * Each card has one adapter. It is attached once in init and refilled by bindView.
     */
    private val claimAdapter = ClaimItemAdapter()


    /**
     * A null list counts as zero rows, because getItemCount turns a null size into zero through
     * zeroIfNull.
     */
    class ClaimItemAdapter(
        var claimList: List<VelriToData.ClaimList.Claim>? = null,
    ) : RecyclerView.Adapter<ClaimItemAdapter.ClaimItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimItemViewHolder {
            val binding = VhVelritoDeliveryProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ClaimItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ClaimItemViewHolder, position: Int) {
            // A position outside the list binds nothing, so the row keeps whatever it showed
            // before.
            claimList?.getOrNull(position)?.let {
                // Marks the final row so its divider is hidden. With 3 claims, only position 2
                // gets isLastIndex true.
                holder.bindData(it, isLastIndex = itemCount - 1 == position)
            }
        }

        override fun getItemCount(): Int {
            return claimList?.size.zeroIfNull()
        }

        class ClaimItemViewHolder(private val binding: VhVelritoDeliveryProductItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once, when the holder is created. It reads the claim field at
             * click time, so it uses whatever bindData stored last. Before any bind, it sends a
             * null value and a null url.
             */
            init {
                binding.root.setOnClickListener {
                    val claim = claim
                    val odTypCd = claim?.odTypCd
                    // Codes 31 and 41 both report cancel. Any other code, or a missing one, sends
                    // null as the event value.
                    val value = when (odTypCd) {
                        "30" -> "exchange"
                        "31", "41" -> "cancel"
                        "40" -> "refund"
                        else -> null
                    }

                    VelriToDeliveryViewHolder.Companion.sendFirebaseEventMltPersonal(
                        itemView.context,
                        "mlt_claim_select",
                        value
                    )
                    claim?.url.moveToWebViewWithDomainInfo(itemView.context)
                }
            }

            private var claim: VelriToData.ClaimList.Claim? = null

            fun bindData(theClaim: VelriToData.ClaimList.Claim, isLastIndex: Boolean) {
                this.claim = theClaim
                binding.bindData(claim = theClaim)
                // INVISIBLE keeps the divider's space, so the last row's layout height matches the
                // other rows.
                binding.dividerView.visibility = if (isLastIndex) View.INVISIBLE else View.VISIBLE
            }

            private fun VhVelritoDeliveryProductItemBinding.bindData(
                claim: VelriToData.ClaimList.Claim,
            ) {
                // An absent or empty image gives an empty url. Otherwise a resize suffix is
                // appended, so "p.jpg" becomes "p.jpg/dims/resizef/128x128".
                val imageUrl = claim.pdImg.orEmpty().run {
                    if (length == 0) ""
                    else this + "/dims/resizef/128x128"
                }
                productImageView.loadImage(imageUrl)

                productImageTypeIcon.isVisible = claim.pdOdTypCd == "02"

                //배송예정일
                arrivalTimeTextView.run {
                    // Both branches set visibility because a recycled row may still show a
                    // previous claim's date.
                    if (claim.dvBgtCnts?.isNotEmpty() == true) {
                        text = claim.dvBgtCnts
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }

                // The bracketed type name is passed as the bold part, so only that prefix is
                // emphasized in the title.
                val productType = "[${claim.odTypNm}]"
                productNameTextView.text = getSpannedBoldText(
                    "$productType ${getProductTitle(claim.pdNm.orEmpty(), claim.itmNm)}",
                    productType
                )
                deliveryStateTextView.text = claim.odPrgsStepNm

                //택배사
                if (isShoppingItem(claim)) {
                    deliveryStateDivider.isVisible = true
                    deliveryCompanyTextView.isVisible = true
                    val deliveryCompanyName = buildString {
                        append(claim.trNm.orEmpty())
                        if (claim.lrtrNm?.isNotEmpty() == true) {
                            append(" ${claim.lrtrNm}")
                        }
                    }
                    deliveryCompanyTextView.text = deliveryCompanyName
                } else {
                    if (claim.pdPkcpMthdNm?.isNotEmpty() == true) {
                        deliveryStateDivider.isVisible = true
                        deliveryCompanyTextView.isVisible = true
                        deliveryCompanyTextView.text = claim.pdPkcpMthdNm
                    } else {
                        deliveryStateDivider.isVisible = false
                        deliveryCompanyTextView.isVisible = false
                    }
                }

                // These are set on every bind, so every recycled row shows the arrow and hides the
                // review group.
                productArrowView.isVisible = true
                reviewGroup.isVisible = false
            }

            /**
             * Without an option, the product name is limited to 20 characters. With an option, the
             * name and the option are each limited to 10 and joined by " | ".
             */
            private fun getProductTitle(productName: String, optionName: String?): CharSequence {
                val maxPdNm = 20
                val maxOption = 10
                val builder = StringBuilder()
                if (optionName.isNullOrEmpty()) {
                    builder.append("${productName.getLimitedTextWithEllipsize(maxPdNm)}")
                } else {
                    builder.append("${productName.getLimitedTextWithEllipsize(maxOption)}")
                    builder.append(" | ")
                    builder.append(optionName.getLimitedTextWithEllipsize(maxOption))
                }

                return builder
            }

            private fun isShoppingItem(claim: VelriToData.ClaimList.Claim): Boolean {
                return claim.pdOdTypCd == "05"
            }
        }

    }


    /**
     * Card-level text and the history-link listener are set once per holder, not on each bind.
     */
    init {
        with(binding) {
            deliveryTypeTextView.text = root.context.getString(R.string.velrito_claim_title)
            deliveryMoreListTextView.text =
                root.context.getString(R.string.velrito_claim_history_title)
            deliveryMoreListTextView.setOnClickListener {
                VelriToDeliveryViewHolder.Companion.sendFirebaseEventMltPersonal(
                    binding.root.context,
                    "mlt_claimlist_select"
                )
                entity?.moveUrl.moveToWebViewWithDomainInfo(root.context)
            }

            // The nested list gets a vertical LinearLayoutManager and the shared claimAdapter
            // before any data arrives.
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = claimAdapter
            }
            writableReviewBtn.isVisible = false
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns true only for a VelriToClaimEntity whose claim list is non-empty. In every other
        // case the previous entity and rows stay in place.
        return if (data is VelriToClaimEntity) {
            val claimList = data.claimList
            if (claimList?.isNotEmpty() == true) {
                entity = data
                claimAdapter.claimList = entity?.claimList
                // The whole list is replaced, so all rows are redrawn rather than diffed.
                claimAdapter.notifyDataSetChanged()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Inflates the card layout against the parent without attaching it. The viewModelFactory
     * argument is ignored.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?,
        ): VelriToProductClaimViewHolder {
            val binding = VhVelritoDeliveryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VelriToProductClaimViewHolder(binding)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
