/*
 * Shows a list of won events inside one recycler row. The outer holder sets fixed title texts and
 * wires a "more" link once in init, then on each bind passes the entity's win list to a nested
 * adapter that renders one card per win. Both the link and each card first call
 * VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal with their own event key, then open a web
 * view with the entity's or the win's URL. Click listeners read the currently bound item at click
 * time, so recycled holders open the right URL.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhVelritoEventItemBinding
import com.renlavel.on.databinding.VhVelritoInquiryBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.util.convertPattern
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.zeroIfNull

class VelriToEventViewHolder(private val binding: VhVelritoInquiryBinding) : BaseViewHolder(binding.root) {

    /**
     * Set only by a bindView call that succeeds; before that, the more link hands a null URL to
     * moveToWebViewWithDomainInfo.
     */
    private var entity: VelriToEventEntity? = null
    private val eventItemAdapter = EventItemAdapter()

    init {
        binding.apply {
            titleTextView.setText(R.string.velrito_event_win_history_title)
            moreListTextView.setText(R.string.velrito_event_win_history_description)
            moreListTextView.setOnClickListener {
                VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal(root.context, "mlt_eventlist_select")
                entity?.moveUrl.moveToWebViewWithDomainInfo(itemView.context)
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = eventItemAdapter
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? VelriToEventEntity)?.apply {
            // An empty or null win list returns false before any assignment, so the earlier entity
            // and adapter list stay in place.
            if (eventWinList.isNullOrEmpty()) return false

            entity = this

            // The adapter reads this list directly, with no copy.
            eventItemAdapter.eventWinList = entity?.eventWinList
            // The whole list is replaced, so every visible card is rebound.
            eventItemAdapter.notifyDataSetChanged()

            return true
        }
        // Reached when data is null or not a VelriToEventEntity.
        return false
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToEventViewHolder {
            val binding = VhVelritoInquiryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VelriToEventViewHolder(binding)
        }
    }

    class EventItemAdapter(var eventWinList: List<VelriToData.EventWinList.EventWin>? = null): RecyclerView.Adapter<EventItemAdapter.EventWinItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventWinItemViewHolder {
            val binding = VhVelritoEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventWinItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: EventWinItemViewHolder, position: Int) {
            // An out-of-range position binds nothing, so the card keeps whatever it showed before.
            eventWinList?.getOrNull(position)?.let {
                holder.bindData(it)
            }
        }

        override fun getItemCount(): Int {
            // A null list reports zero rows.
            return eventWinList?.size.zeroIfNull()
        }

        class EventWinItemViewHolder(private val binding: VhVelritoEventItemBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                // Registered once per holder; it reads eventWin on each click, so it follows
                // whichever win was bound last.
                binding.root.setOnClickListener {
                    VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal(binding.root.context, "mlt_eventresult_select")
                    eventWin?.evUrl.moveToWebViewWithDomainInfo(itemView.context)
                }
            }

            /**
             * Kotlin runs initializers in source order, so this is set to null after the listener
             * above is added; the listener only reads it later, on click.
             */
            private var eventWin: VelriToData.EventWinList.EventWin? = null

            fun bindData(theEventWin: VelriToData.EventWinList.EventWin) {
                eventWin = theEventWin

                binding.apply {
                    val eventFullTitle = itemView.context.getString(R.string.velrito_event_win_full_title)
                    val eventWinTitle = itemView.context.getString(R.string.velrito_event_win)
                    // The full title is passed as the origin, and the win string is passed as the
                    // part to restyle in primary1, bold.
                    eventResultTextView.setText(getSpannedColorText(
                        origin = eventFullTitle,
                        changed = eventWinTitle,
                        color = ContextCompat.getColor(itemView.context, R.color.primary1),
                        bold = true
                    ))
                    eventTitleTextView.setText(theEventWin.evNm)

                    // A missing date becomes an empty input to convertPattern. Each date is
                    // reformatted from yyyyMMdd to yyyy.MM.dd, and the two are then joined with "
                    // ~ " into the date format string.
                    val startDate = convertPattern("yyyyMMdd", "yyyy.MM.dd", theEventWin.evStartDate ?: "")
                    val endDate = convertPattern("yyyyMMdd", "yyyy.MM.dd", theEventWin.evEndDate ?: "")

                    eventDateTextView.setText(itemView.context.getString(R.string.velrito_event_date_format, "$startDate ~ $endDate"))

                    // One formatted line per benefit; the trailing newline is dropped below
                    val evBenefitBuilder = StringBuilder()
                    // A null benefit list leaves the text empty. A null entry is formatted with an
                    // empty string, so it still takes up a line. Two benefits give two formatted
                    // lines with a newline between them.
                    theEventWin.evBenefitList?.forEach { benefit ->
                        evBenefitBuilder.append(itemView.context.getString(R.string.velrito_event_win_benefit_format, benefit ?: ""))
                        evBenefitBuilder.append("\n")
                    }
                    eventBenefitTextView.setText(evBenefitBuilder.removeSuffix("\n"))
                }
            }
        }
    }
}
