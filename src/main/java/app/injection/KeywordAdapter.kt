/*
 * Shows a module's composite data list as hashtag-style keyword tabs in a RecyclerView.
 * setModuleInfo swaps the module, loads its saved selection into selectionTracker and rebinds
 * every row, while savePositionSelected writes the current selection back. All tabs share one
 * click listener: outside selection mode it logs an analytics event and opens the item's link in a
 * webview, and in selection mode it updates selectionTracker and calls the module's item callback.
 * Tabs subscribe to selectionTracker only if selectionMode is already true when their holder is
 * created.
 */
package app.injection

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.setRoleDescription
import app.ui.binding.VhKeywordItemBinding
import app.ui.decor.runSafely
import app.util.truncate
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.TabTextView
import kotlinx.android.extensions.LayoutContainer
import link.LinkType

class KeywordAdapter(moduleInfo: CompositeDataListEntity? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for rows of modules other than "keyword_02".
     */
    var normalViewType = 0
    val keywordViewType = 1

    private var moduleInfo:CompositeDataListEntity? = null

    var selectionMode = false
    var itemClickListener: View.OnClickListener = View.OnClickListener(this::onTabClicked)

    val selectionTracker = ObservableInt()

    init {
        this.moduleInfo = moduleInfo
    }

    fun savePositionSelected(){
        moduleInfo?.positionSelected = selectionTracker.value
    }

    override fun getItemCount() = moduleInfo?.compositeDataList?.size ?: 0

    /**
     * Every position gets the same type, chosen only by the module id.
     */
    override fun getItemViewType(position: Int) = if(moduleInfo?.moduleId == "keyword_02") keywordViewType else normalViewType

    fun setModuleInfo(info:CompositeDataListEntity){
        moduleInfo = info
        // With no module or no saved position, this falls back to -1, the same value bindItem
        // passes outside selection mode.
        selectionTracker.value = moduleInfo?.positionSelected ?: -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KeywordViewHolder
        holder.bindItem(position)
    }

    private fun KeywordViewHolder.bindItem(position: Int){
        // The tracked selection is ignored unless selectionMode is on.
        val selectedPosition = if (selectionMode) selectionTracker.value else -1
        // A position past the list's end, or a null list, leaves the holder's previous content in
        // place.
        moduleInfo?.compositeDataList?.getOrNull(position)?.let { data ->
            bindData(data, position, selectedPosition, selectionMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = VhKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeywordViewHolder(binding.root, binding).also { vh ->
            // Height in dp, converted to pixels
            vh.binding.tvKeywordItem.layoutParams?.let { params ->
                params.height = ((when(viewType){
                    // At a density of 2.0, 44 dp becomes 88 px and 34 dp becomes 68 px.
                    keywordViewType -> 44 // Keyword
                    else -> 34      // Not Keyword
                }) * Resources.getSystem().displayMetrics.density).toInt()
                vh.binding.tvKeywordItem.layoutParams = params
            }
            // The listener is shared, so the clicked position is read back from the tab itself.
            vh.binding.tvKeywordItem.setOnClickListener(itemClickListener)

            // Holders created while selectionMode is false never receive selection updates.
            if (selectionMode) selectionTracker.addListener(vh.binding.tvKeywordItem::refreshSelection)
        }
    }

    // In selection mode the tapped tab becomes selected; otherwise the click is logged and its link is opened.
    private fun onTabClicked(view: View) {
        (view as? TabTextView)?.let {
            // Nothing happens unless runSafely yields a non-null position.
            it.runSafely {
                it.position
            }?.let { position ->
                if (!selectionMode){
                    LotteScreenFA.Builder().apply {
                        contextForBuilder = it.context
                        eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                        promotionId = moduleInfo?.moduleId
                        creativeName = moduleInfo?.compositeDataList?.getOrNull(position)?.getTextLinkUrl()
                        // The slot is one-based, so the third of eight tabs gives "3/8".
                        creativeSlot = "${position+1}/${itemCount}"
                    }.build().sendFirebaseEvent()
                    Mover.openLanding(Mover.Params(it.context, LinkType.WEBVIEW).apply { webUrl = moduleInfo?.compositeDataList?.getOrNull(position)?.getTextLinkUrl() })

                } else {
                    // The tracker is updated and its listeners notified before the module's
                    // callback runs.
                    selectionTracker.setValueAndNotify(position)
                    moduleInfo?.itemCallback?.invoke(position)
                }
            }
        }
    }

    class KeywordViewHolder(override val containerView: View, val binding: VhKeywordItemBinding) : RecyclerView.ViewHolder(containerView) , LayoutContainer{

        init {
            binding.tvKeywordItem.setRoleDescription()
        }

        fun bindData(data:Any?, position:Int, selectedPosition:Int, isSelectionMode:Boolean): Boolean {
            when(data){
                is CompositeData -> {
                    // The "#" is added before truncate(10), so it is part of the truncated string.
                    val displayText = "#${data.getText()}".truncate(10)
                    // In selection mode the text colour is not set here.
                    if(!isSelectionMode)binding.tvKeywordItem.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                    binding.tvKeywordItem.text = displayText
                    binding.tvKeywordItem.updateSelection(position, selectedPosition)
                }
            }

            // Always returns false; data that is not CompositeData leaves the view unchanged.
            return false
        }
    }
}
