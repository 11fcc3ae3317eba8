/*
 * Shows a member's favourite offline stores inside a feed list: several stores appear in a
 * horizontal inner RecyclerView, and a single store appears in a fixed card. Creator inflates the
 * layout and hands the binding to the holder before any bindView call, and bindView then chooses
 * the list or the card from an O4ODataEntity. Heart taps go through setPikClick to the view model.
 * The results come back through its pickChange and onePickChange observables, which update strCnt,
 * redraw the heart and may open a dialog built by showStoreAlert. Store taps build a detail URL
 * from the store's affiliate code and open it as a web view through Mover.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhRegularStroreListItemBinding
import com.renlavel.on.databinding.VhStoreListBinding
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule02
import com.renlavel.on.lotteplus.retrofit.model.HolidayList
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule02Dt
import com.renlavel.on.lotteplus.retrofit.model.PickModel
import com.renlavel.on.lotteplus.viewmodel.LottePlusViewModel
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setResponsiveSize
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.webview.WebConfig

import java.util.Locale

/**
 * Outer feed holder that owns the inner adapter and the dialog, navigation and formatting helpers,
 * which both the list items and the single card use.
 */
class RegularStoreListViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * Set only by setO4OViewBinding from Creator, so bindView, onAppear and every helper that
     * touches views must run after Creator has returned the holder.
     */
    private lateinit var binding: VhStoreListBinding
    /**
     * Read from the application object; its curMallType.mallNo is the mall_no sent with every
     * store detail link, whatever mall the store itself belongs to.
     */
    private val mainProperty: MainProperty = (itemView.context.applicationContext as LotteOnApplication).mainProperty
    /**
     * Scoped to this holder's own viewModelStore. It is null when no factory is given, and every
     * view model call below is null-safe, so the holder then still renders but sends no pick
     * requests and receives no pick results.
     */
    var viewModel: LottePlusViewModel? = if(viewModelFactory == null) null else ViewModelProvider(viewModelStore, viewModelFactory).get(LottePlusViewModel::class.java)
    /**
     * Kept so the pickChange observer can reach the current store list and send payload updates to
     * it.
     */
    var mRegularStoreAdapter : RegularStoreAdapter? = null

    /**
     * Must be called exactly once, before binding, because layoutInit adds an item decoration and
     * a second call would stack another one.
     */
    private fun setO4OViewBinding(viewbind: VhStoreListBinding) {
        binding = viewbind
        layoutInit()
    }

    private fun layoutInit() {
        // dp to px with the system density, e.g. density 3.0 gives a 36 px margin and 12 px
        // padding.
        val margin = (12f * Resources.getSystem().displayMetrics.density).toInt()
        val padding = (4f * Resources.getSystem().displayMetrics.density).toInt()
        val layoutManager = LinearLayoutManager(itemView.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(HorizontalMarginDecoration(margin, padding, padding))
    }

    override fun onAppear() {
        super.onAppear()

        // The holder itself is the lifecycle owner. Each event is (position, inserted flag,
        // PickModel) for an item in the horizontal list.
        viewModel?.pickChange?.observe(this, Observer { it ->
            it?.let { data ->
                val pos = data.first
                val pickIns = data.second
                mRegularStoreAdapter?.let {
                    it.getData()?.let { arr ->
                        arr.getOrNull(pos)?.let { store ->
                            if(pickIns != (store.strCnt != null && store.strCnt == 1)){
                                // Updated in place so later full binds and the payload bind below
                                // read the new pick state.
                                store.strCnt = if(pickIns) 1 else 0
                                // 데이터 처리
                                showStoreAlert(pickIns, data.third, it.mMbNo, store.mallNo, store.sstrCd, store.oflnAfflCd)
                                //펫만 변경가능하도록 한다.
                                mRegularStoreAdapter?.notifyItemChanged(pos, pos.toString())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns false, so the row is not shown, when data is not an O4ODataEntity whose dataAny is
     * an O4Omodule02Dt with a non-null store list, when member is null, or when that list is
     * empty.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? O4ODataEntity)?.dataAny?.let { it as? O4Omodule02Dt }?.data?.let {
            val entityData = data as O4ODataEntity
            if(entityData.member == null ) return false//데이터가 없률 경우는 노출시키지 않는다.
            binding.recyclerView.visibility = View.VISIBLE
            binding.llOneStore.visibility = View.GONE
            // Two or more stores use the horizontal list, and exactly one uses the single card; 0
            // falls to the card branch and returns false there.
            if(it.size > 1){
                // Holds the index of the first store flagged pickChange. The flag is cleared as it
                // is found, so a later rebind does not scroll to it again.
                var pickChangedPos : Int = -1
                //이전에 팩 등록한 상위의 포지션 값을 찾아 놓는다.
                for (i in 0 until it.size) {
                    val rstdt = it.getOrNull(i)
                    if(rstdt?.pickChange == true){
                        pickChangedPos = i
                        rstdt?.pickChange = false
                        break
                    }
                }

                binding.recyclerView.adapter = null //모두 날려버린다.
                if(binding.recyclerView.adapter != null){
                    //업데이트만 시킬수 있도록 처리한다.
                    (binding.recyclerView as? RegularStoreAdapter)?.setDataSet(it)
                }
                else{
                    // The adapter gets the member number that its heart taps pass with pick
                    // requests.
                    mRegularStoreAdapter = RegularStoreAdapter(position , it, entityData.member?.mbNo)
                    binding.recyclerView.adapter =  mRegularStoreAdapter 
                }

                if(pickChangedPos > -1){
                    // Posted so the scroll runs after the new adapter has been attached and laid
                    // out.
                    binding.recyclerView.post {
                        binding.recyclerView.scrollToPosition(pickChangedPos)
                        pickChangedPos = -1
                    }
                }
                return true
            }
            else{
                // Only the first store is used, and the list is hidden in favour of the card.
                val firstStore = it.getOrNull(0) ?: return false
                binding.recyclerView.visibility = View.GONE
                binding.llOneStore.visibility = View.VISIBLE
                setOneStoreView( firstStore, entityData.member?.mbNo)
                return true
            }
        }
        return false
    }

    /**
     * Fills the single-store card and wires its heart and card clicks; it also re-registers the
     * onePickChange observer on every call.
     */
    private fun setOneStoreView(dataO4Omodule02: DataO4Omodule02 , mbNo: String?){
        val widthSet = 328
        val heightSet = 184
        binding.ivImg.setResponsiveSize(itemView.context, widthSet, heightSet)
        //store Image
        GlideApp.with(itemView.context)
            .load(dataO4Omodule02.imgRteNm)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The gradient is shown only once a real image has loaded, so the placeholder
                    // and error drawable appear without it. Returning false lets Glide still set
                    // the drawable on the target.
                    binding.vIvImgGradient.visibility = View.VISIBLE
                    binding.vIvImgGradient.setBackgroundResource(R.drawable.bg_o4o_store_gradient)
                    return false
                }
            })
            .centerCrop()
            .placeholder(R.drawable.img_store_default)
            .error(R.drawable.img_store_default)
            .into(binding.ivImg)
        //store Logo
        binding.ivStoreLogoProduct.setImageResource(getO4OMallLogo(dataO4Omodule02.oflnAfflCd))

        // Reset first because the view may keep the state of an earlier bind; only strCnt above 0
        // marks the card as picked.
        binding.llFavoriteOne.isSelected = false
        dataO4Omodule02.strCnt?.let{
            if((dataO4Omodule02.strCnt ?: 0) > 0 ) binding.llFavoriteOne.isSelected = true
        }
        var isSelect = binding.llFavoriteOne.isSelected
        setPickHeartCheck(isSelect, binding.ivHeartOne)
        // Reads isSelected at tap time, so tapping a picked heart requests a delete and otherwise
        // an insert. Type "one" with index 0 marks a single-card request.
        binding.llFavoriteOne.setOnClickListener {
            setPikClick("one", it.isSelected, 0, mbNo, dataO4Omodule02.mallNo, dataO4Omodule02.sstrCd, dataO4Omodule02.oflnAfflCd)
        }
        // Removes any observer left by an earlier bind so events are not handled twice. The
        // current value is captured because observing delivers it at once, and the identity check
        // below ignores that stale value so no old dialog reappears.
        viewModel?.onePickChange?.removeObservers(this)
        val lastOnePick = viewModel?.onePickChange?.value
        viewModel?.onePickChange?.observe(this, Observer { it ->
            it?.let { data ->
                if(data === lastOnePick) return@let
                binding.llFavoriteOne.isSelected = data.first
                dataO4Omodule02.strCnt = if(data.first) 1 else 0
                setPickHeartCheck(data.first, binding.ivHeartOne)
                showStoreAlert(data.first, data.second, mbNo, dataO4Omodule02.mallNo, dataO4Omodule02.sstrCd, dataO4Omodule02.oflnAfflCd)
            }
        })

        binding.tvOneStoreName.text = "${dataO4Omodule02.strKndCdText} ${dataO4Omodule02.strNm}"
        // The month comes from the first holiday only and non-numeric text gives 0, e.g. "05"
        // shows as "5월 휴무일".
        var monthNum = dataO4Omodule02.holidayList?.getOrNull(0)?.month?.toIntOrNull() ?: 0
        binding.tvOneHolidayMonth.text = "${monthNum}월 휴무일"
        binding.tvOneHolidayDay.text =  getHoliday(dataO4Omodule02.holidayList )
        // INVISIBLE rather than GONE keeps the card height the same whether or not holidays exist.
        if(dataO4Omodule02.holidayList.isNullOrEmpty()){
            binding.gpOneHolidayLayout.visibility = View.INVISIBLE
        }
        else{
            binding.gpOneHolidayLayout.visibility = View.VISIBLE
        }
        binding.tvOneAddress.text = dataO4Omodule02.strAddr ?: ""
        // Numbers already containing '-' are kept as given. Otherwise PhoneNumberUtils formats
        // them for the default locale's country and the raw text is kept if formatting returns
        // null.
        var strPhone = dataO4Omodule02.rprtTelNo ?: ""
        //전화번호가 하이픈이 없으면 붙여줘야한다.
        if(!strPhone.contains("-")) strPhone = PhoneNumberUtils.formatNumber(strPhone, Locale.getDefault().country) ?: strPhone // Locale 기본값을 사용하여 국가 코드를 가져옵니다

        binding.tvOnePhone.text = strPhone
        // The whole card opens the store detail page for this store's affiliate code and store
        // code.
        binding.llOneStore.setOnClickListener {
            setItemClick(dataO4Omodule02.oflnAfflCd, dataO4Omodule02.sstrCd, mainProperty.curMallType.mallNo)
        }
    }

    /**
     * Inner adapter for the horizontal list. Being an inner class, it and its holders call the
     * outer holder's helpers and view model directly.
     */
    inner class RegularStoreAdapter(position: Int, dataEntity: List<DataO4Omodule02>?, mbNo: String?) :
        RecyclerView.Adapter<RegularStoreAdapter.RegularStoreItemViewHolder>() {

        private var mMasterPos: Int = position
        private var dataSet: List<DataO4Omodule02>? = dataEntity
        var mMbNo: String? = mbNo
        /**
         * Keeps the heart container of each bound item, indexed by binding order.
         */
        var mListImagePick : MutableList<LinearLayout>? = mutableListOf()

        fun getData(): List<DataO4Omodule02>? = dataSet

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularStoreItemViewHolder {
            val binding = VhRegularStroreListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return RegularStoreItemViewHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }

        override fun onBindViewHolder(holder: RegularStoreItemViewHolder, position: Int) {
            // Passes the whole list, and the item holder picks its own element by position.
            holder.bindView(dataSet, position)
        }

        /**
         * Partial bind path for the String payload sent by the pickChange observer; only the heart
         * is refreshed, not the image or texts.
         */
        override fun onBindViewHolder(
            holder: RegularStoreItemViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            // With no payloads, the base class's implementation falls through to the full
            // onBindViewHolder.
            if(payloads.isNullOrEmpty()){
                super.onBindViewHolder(holder, position, payloads)
            }
            else{
                payloads.forEach { pl ->
                    (pl as? String)?.let {
                        // The payload is the item position as text, e.g. "2" reads strCnt of item
                        // 2, and a value above 0 selects the heart and plays the filled animation.
                        it.toIntOrNull()?.let { pos ->
                            val pickHol : Int = dataSet?.getOrNull(pos)?.strCnt ?: 0
                            holder.ibinding.llFavorite.apply {
                                isSelected = pickHol > 0
                            }
                            setPickHeartCheck(holder.ibinding.llFavorite.isSelected, holder.ibinding.ivHeart)
                        }
                    }
                }
            }
        }

        /**
         * Replaces the list and redraws every item, since no per-item diff is made.
         */
        fun setDataSet(dataEntity: List<DataO4Omodule02>?){
            this.dataSet = dataEntity
            notifyDataSetChanged()
        }

        /**
         * One store card in the horizontal list. It reads its store from the list passed to
         * bindView by position.
         */
        inner class RegularStoreItemViewHolder(itemView: View, bindingItem: VhRegularStroreListItemBinding) : BaseViewHolder(itemView) {

            private val mainProperty: MainProperty = (itemView.context.applicationContext as LotteOnApplication).mainProperty
            private var mListData: List<DataO4Omodule02>? = null
            var ibinding: VhRegularStroreListItemBinding = bindingItem

            override fun bindView(data: Any?, position: Int): Boolean {
                // Anything other than a list makes mListData null, so the card shows blank texts
                // and placeholders.
                mListData = data as? List<DataO4Omodule02>

                // Replaces the stored view when the position already has a slot, otherwise
                // appends. A position beyond the end is appended at the end, not at that index.
                mListImagePick?.let{
                    if(it.size > position){
                        it.set(position, ibinding.llFavorite)
                    }
                    else{
                        it.add(ibinding.llFavorite)
                    }
                }

                val data = mListData?.getOrNull(position)
                // Stored for onClick, which reads the position back from the tag.
                itemView.tag = position
                GlideApp.with(itemView.context)
                    .load(data?.imgRteNm)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ibinding.vIvStoreGradient.visibility = View.VISIBLE
                            ibinding.vIvStoreGradient.setBackgroundResource(R.drawable.bg_o4o_store_gradient)
                            return false
                        }
                    })
                    .centerCrop()
                    .placeholder(R.drawable.img_store_default)
                    .error(R.drawable.img_store_default)
                    .into(ibinding.ivStore)
                //store Logo
                ibinding.ivStoreLogo.setImageResource(getO4OMallLogo(data?.oflnAfflCd))

                // Reset before applying strCnt because recycled views keep their previous
                // selection.
                ibinding.llFavorite.isSelected = false
                val pickHol : Int = data?.strCnt ?: 0
                if(pickHol > 0) ibinding.llFavorite.isSelected = true

                setPickHeartCheck(ibinding.llFavorite.isSelected,  ibinding.ivHeart)
                ibinding.tvStoreName.text = "${data?.strKndCdText} ${data?.strNm}"
                var monthNum = data?.holidayList?.getOrNull(0)?.month?.toIntOrNull() ?: 0
                ibinding.tvHolidayMonth.text = "${monthNum}월 휴무일"
                ibinding.tvHolidayDay.text =  getHoliday(data?.holidayList )
                if(data?.holidayList.isNullOrEmpty()){
                    binding.gpOneHolidayLayout.visibility = View.INVISIBLE
                }
                ibinding.tvAddress.text = data?.strAddr ?: ""
                var strPhone = data?.rprtTelNo ?: ""
                //전화번호가 하이픈이 없으면 붙여줘야한다.
                if(!strPhone.contains("-")) strPhone = PhoneNumberUtils.formatNumber(strPhone, Locale.getDefault().country) ?: strPhone // Locale 기본값을 사용하여 국가 코드를 가져옵니다
                ibinding.tvPhone.text = strPhone

                // Copied at bind time so a later tap sends this item's keys even if the list
                // reference changes.
                val mallNo = data?.mallNo
                val sstrCd = data?.sstrCd
                val oflnAfflCd = data?.oflnAfflCd
                // Same delete-or-insert choice as the single card, with type "list" and this
                // item's position.
                ibinding.llFavorite.setOnClickListener {
                    setPikClick("list", it.isSelected, position, mMbNo, mallNo, sstrCd, oflnAfflCd)
                }
                return true
            }

            /**
             * Casts the tag set in bindView to an Int, so it relies on bindView having run for the
             * clicked view.
             */
            override fun onClick(v: View) {
                val pos = v.tag as Int

                Logger.d("$pos=========ITEM CLICK==========")
                val oflnAfflCd = mListData?.getOrNull(pos)?.oflnAfflCd
                val sstrCd = mListData?.getOrNull(pos)?.sstrCd

                setItemClick(oflnAfflCd, sstrCd, mainProperty.curMallType.mallNo)
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }

    /**
     * @description 단골매장 항목 클릭 - 제휴사 코드에 맞는 매장 상세 웹뷰로 이동한다.
     */
    private fun setItemClick(oflnAfflCd: String?, sstrCd: String?, mallNo: String?) {
        // Stays null for an empty code or a code not listed below, and Mover is then called with a
        // null webUrl. For example, "LTMT" with sstrCd "123" gives the base URL plus
        // "/offlinestore/offLineStoreDetailInfoLTMT?mall_no=<mallNo>&sstrCd=123".
        var webUrl: String? = null
        if (!oflnAfflCd.isNullOrEmpty()) {
            // 전시매장 상세는 해당 몰별로 만들어둔 값으로 변경한다.
            when(oflnAfflCd) {
                "GRS"  -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfoGRS?mall_no=${mallNo}&sstrCd=" + sstrCd
                "ELLT" -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfoELLT?mall_no=${mallNo}&sstrCd=" + sstrCd
                "LOHB" -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfoLohb?mall_no=${mallNo}&sstrCd=" + sstrCd
                "LTFS" -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfoLTFS?mall_no=${mallNo}&sstrCd=" + sstrCd
                "LTHM" -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfo?mall_no=${mallNo}&sstrCd=" + sstrCd
                "LTMT" -> webUrl = "${WebConfig.URL_LOTTE_PLUS}/offlinestore/offLineStoreDetailInfoLTMT?mall_no=${mallNo}&sstrCd=" + sstrCd
            }
        }

        // move webView
        Mover.move(
            Mover.Params(
                itemView.context, LandingType.WEBVIEW
            ).also {
                it.webUrl = webUrl
            },
        )
    }

    /**
     * @description 찜 변경 결과에 따라 대표 단골지점 변경을 요청한다.
     */
    private  fun showStoreAlert(isInsert: Boolean, model: PickModel, mMbNo: String? = "", mallNo: String? = "", sstrCd: String? = "", oflnAfflCd: String? = ""){
        // Does nothing without a targetStore. The dialog type follows from the result: 1 when an
        // inserted store is now the main store, 2 when an insert offers to switch the current main
        // store, and 3 when a delete reports the next main store.
        model.targetStore?.let {
            var strAlertMsg = ""
            var alertType = 0
            if(isInsert){
                //insert
                //등록된 항목이 대표단골 매장인지 확인한다.
                val warpStoreName = "${it.strKndCdText} ${it.strNm}"

                if(it.rprtRglBstrYn == "Y"){
                    //대표 단골지점으로 바꼈습니다.
                    strAlertMsg = "대표 단골지점이 '" + warpStoreName + "' 으로 변경 되었습니다."
                    alertType = 1
                }
                else{
                    // Without a currentMainStore the message stays empty and no dialog is shown.
                    model.currentMainStore?.let {
                        val beforeStoreName = "${it.strKndCdText} ${it.strNm}"
                        strAlertMsg = "'" + warpStoreName + "'을 대표 단골지점으로 설정 하시겠습니까?\n[현재 대표 단골지점 : ${beforeStoreName}]"
                        alertType = 2
                    }
                }
            }
            else{

                // delete
                model.nextMainStore?.let{
                    // Without a nextMainStore a delete shows no dialog.
                    val afterStoreName = "${it.strKndCdText} ${it.strNm}"
                    strAlertMsg = "대표 단골지점이 " + afterStoreName + "으로 변경되었습니다.\n대표단골지점을 다시 변경하시겠습니까?"
                    alertType = 3
                }
            }

            //대표 단골지점 변경 요청
            if(!strAlertMsg.isNullOrEmpty() && alertType > 0){
                // The alert is shown with the store keys, and its positive button acts by type.
                if(alertType > 0){
                    // Each store key is passed through so type 2 can send the change request for
                    // the same store.
                    setDialog(strAlertMsg, alertType, mMbNo, mallNo, sstrCd, oflnAfflCd).show()
                }
            }
        }
    }

    /**
     * Returns an unshown builder and the caller calls show(). Only type 2 and type 3 act on the
     * positive button; type 1 only dismisses it.
     */
    private fun setDialog( msg: String?, type: Int, mMbNo: String? = "", mallNo: String? = "", sstrCd: String? = "", oflnAfflCd: String? = ""): AlertDialog.Builder {
        val alertDialog = AlertDialog.Builder(itemView.context)
            .setMessage(msg)
            .setPositiveButton(
                itemView.context.getString(R.string.common_001),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    when(type){
                        // Asks the view model to make the target store the main store, with the
                        // same trailing arguments as the pick requests.
                        2 -> viewModel?.apply {
                            requestPickRepresentStoreChange(mMbNo, mallNo, sstrCd, oflnAfflCd, "", "A")
                        }
                        3 -> {
                            // Opens the store info page through moveToWebview, which adds request
                            // code 400 to the navigation.
                            moveToWebview(WebConfig.URL_LOTTE_PLUS +"/offlinestore/storeInfoPopup")
                        }
                    }
                    dialogInterface.dismiss()
                },
            )

        return alertDialog
    }

    /**
     * Like setItemClick's navigation, but it also sets requestCode on the Mover parameters.
     */
    private fun moveToWebview(strUrl: String?): Unit = Mover.move(

        Mover.Params(
            itemView.context, LandingType.WEBVIEW
        ).also {
            it.requestCode = 400
            it.webUrl = strUrl
        },
    )

    /**
     * @description 좋아요 애니 처리
     */
    private fun setPickHeartCheck(isCheck: Boolean, ivHeart: LottieAnimationView){
        // Chooses one of two Lottie assets by state and plays it once, since the repeat count is
        // 0.
        ivHeart.setAnimation(if(isCheck) "01_wish_white_20.json" else "01_wish_white_20_r.json")
        ivHeart.setRepeatCount(0)
        ivHeart.playAnimation()
    }

    /**
     * @description 선택 상태면 찜 삭제, 아니면 찜 등록을 요청한다.
     */
    fun setPikClick(type: String, selected: Boolean , index: Int, mbNo: String?, mallNo : String?, sstrCd: String?, oflnAfflCd: String?){
        // The selected flag is the heart's state at tap time. type and index are passed on
        // unchanged, and the results are expected back through pickChange or onePickChange.
        if(selected){
            viewModel?.apply {
                requestPickDelete(type, index, mbNo, mallNo, sstrCd, oflnAfflCd, "", "A")
            }
        }
        else{
            viewModel?.apply {
                requestPickInsert(type, index, mbNo, mallNo, sstrCd, oflnAfflCd, "", "A")
            }
        }
    }

    /**
     * @description  strMallType 몰 유형 상품정보에서 넘어오는 값에 따라 처리한다.
     *
     */
    fun getO4OMallLogo(strMallType: String?): Int{
        // Returns 0 for a null, empty, "LTEC" or unlisted code, and callers pass it straight to
        // setImageResource.
        if(strMallType.isNullOrEmpty()){
            return 0
        }
        var resId = 0
        when(strMallType){
            "LTHM" -> resId = R.drawable.himart_circle_logo// 하이마트
            "LTMT" -> resId = R.drawable.mart_circle_logo // 롯데마트
            "LTEC" -> {}
            "LTFS" -> resId = R.drawable.fresh_circle_logo
            "LOHB" -> resId = R.drawable.lohbs_circle_logo // 롭스
            "ELLT" -> resId = R.drawable.department_circle_logo // 엘롯데
        }
        return resId
    }

    /**
     * Joins holidays as day and weekday with ", " between them. For example, days "03" and "17"
     * with weekDay "1" and "4" give "3일(일), 17일(수)", and an unparsable day shows as 0.
     */
    fun getHoliday(arrHoliday: List<HolidayList>?): String {
        if(arrHoliday.isNullOrEmpty()) return ""
        var ret = ""

        arrHoliday?.forEachIndexed { index, item ->
            val weekText = getWeekText(item?.weekDay)
            var dayNum = item?.day?.toIntOrNull() ?: 0
            var strTemp = "${dayNum}일(${weekText})"
            if (index > 0) strTemp = ", $strTemp"
            ret += strTemp
        }

        return ret
    }

    /**
     * Maps "1" through "7" to the Korean weekday starting from Sunday; any other value gives an
     * empty string.
     */
    fun getWeekText(strWeekDay: String?): String {
        if(strWeekDay.isNullOrEmpty()) return ""
        var ret = ""
        when(strWeekDay) {
            "1" -> ret = "일"
            "2" -> ret = "월"
            "3" -> ret = "화"
            "4" -> ret = "수"
            "5" -> ret = "목"
            "6" -> ret = "금"
            "7" -> ret = "토"
        }
        return ret
    }

    /**
     * Clicks are handled by the card listener and the inner item holders instead.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Factory that builds the holder with its binding and view model factory.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhStoreListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
                )
            // setO4OViewBinding runs here, before the holder is returned, so binding is set before
            // any bindView or onAppear call.
            return RegularStoreListViewHolder(binding.root, viewModelFactory).also { holder ->
                holder.setO4OViewBinding(binding)
            }
        }
    }
}
