/*
 * Shows a side navigation drawer: a header for members or guests above a list built from a
 * SideMenuModel. initSession supplies the login state and the mall. reloadAdapter swaps in the
 * matching header and gives the adapter an empty SideMenuBuilder. setCategoryItem then fills that
 * builder section by section and refreshes the list. Expandable theme and brand sections call back
 * through updateData, which adds or removes rows using counts worked out at bind time. Header icon
 * clicks log an analytics event, then open a landing screen or send a close event to
 * navigationCallBack.
 */
package com.renlavel.on.main.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.list.setAccessibilityImportant
import app.injection.ViewHolderAdapter
import app.ui.binding.MemberViewBinding
import app.ui.binding.NoLoginHeaderBinding
import util.orZero
import app.webview.WebUrls.INSTANCE as WebUrls
import com.google.android.material.navigation.NavigationView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.main.category.holder.SubHeaderEntity
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import link.LinkType
import app.injection.ViewHolderFactory

/**
 * Also serves as the click listener for every header icon, so onClick tells them apart by view id.
 */
class LotteNavigationView(context: Context, attrs: AttributeSet?) : NavigationView(context, attrs),
    View.OnClickListener {

    /**
     * Its source data must be a SideMenuBuilder for binding, insertion and removal to do anything.
     * reloadAdapter installs one.
     */
    var baseAdapter: ViewHolderAdapter? = null
    /**
     * Passed into most builder sections and banner callbacks. Until setNavigationViewCallBack is
     * called it is null, and those sections get null too.
     */
    private var navigationCallBack: ((action: SideMenuEvent) -> Unit)? = null
    private var logoutCallBack: (() -> Unit)? = null

    private var userSession: LoginManager? = null
    private var mainProperty: AppLaunchState? = null

    private var sideMenuModel: SideMenuModel? = null
    /**
     * Handed to the expandable text, theme and brand sections so their expand or collapse actions
     * route back into updateData.
     */
    private val updateCallback: (UpdateItemType, Int, Boolean) -> Unit = ::updateData

    private var headerLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The theme and brand counts are set by setRemoveCnt during binding and read by removeItems.
     * They stay 0 until a theme or brand section has been bound.
     */
    private var themeRemoveCount = 0
    private var brandRemoveCount = 0
    private var notiIcon: ImageView? = null

    init {
        // The layout is inflated without a parent, so the NavigationView adds it as a child
        // itself. The header and list views are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_nv_content, null, false)
        addView(view)
        headerLayout = view?.findViewById(R.id.nvHeader)
        recyclerView = view?.findViewById(R.id.nvRecyclerView)

        setAccessibilityImportant(false)
        setupRecyclerView()
    }

    /** 리사이클러뷰 초기화 */
    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // No source data is set here. bindMenuData keeps returning early until reloadAdapter
        // installs a SideMenuBuilder.
        baseAdapter = ViewHolderAdapter(ViewHolderFactory())
        recyclerView?.adapter = baseAdapter
    }

    /** Open Login Url */
    private fun openLogin() {
        LotteScreenFA.logEvent(context, EventType.EVENT_SELECT_CONTENT,"ctl_personal", "ctl_login_select")
        Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
    }

    private fun setMemberGradeIcon(binding: MemberViewBinding) {
        // A missing session or a non-positive resource id leaves the grade icon in its
        // layout-default visibility.
        val iconId = userSession?.getMallIconRes() ?: 0
        if (iconId > 0) {
            binding.ivMemberGrade.visibility = View.VISIBLE
            binding.ivMemberGrade.setImageResource(iconId)
        }
    }

    /**
     * Works out how many rows removeItems takes out when a section collapses. Themes divide by 2
     * and brands by 4, with one more row when there is a remainder. Example: 13 themes give 13/2 -
     * 4 = 2, while 12 give 12/2 - 5 = 1. 16 brands give 16/4 - 3 = 1, and 10 give 10/4 - 2 = 0.
     */
    private fun setRemoveCnt(updateType: UpdateItemType) {
        when (updateType) {
            UpdateItemType.THEME_ITEM -> {
                val size = sideMenuModel?.themeModel?.items?.size.orZero()
                themeRemoveCount = (size / 2) - 5
                val leftItems = size % 2
                if (leftItems > 0) {
                    themeRemoveCount = (size / 2) - 4
                }
            }

            UpdateItemType.BRAND_ITEM -> {
                val size = sideMenuModel?.brandModel?.items?.size.orZero()
                brandRemoveCount = (size / 4) - 3
                val leftItems = size % 4
                if (leftItems > 0) {
                    brandRemoveCount = (size / 4) - 2
                }
            }

            UpdateItemType.DAWN_ITEM -> Unit
        }

    }

    /** 아이템 바인딩 */
    fun bindMenuData(data: SideMenuModel) {

        // If the adapter's source is not a SideMenuBuilder, this returns before sideMenuModel is
        // stored. Later insertItems or openNotification calls then see the previous model.
        val builder = baseAdapter?.getSourceData() as? SideMenuBuilder ?: return
        sideMenuModel = data

        // mallNo and the login flag read as null and false if initSession has not been called yet.
        val mallNo = mainProperty?.mall?.mallNo
        val isLogin = userSession?.sessionState?.isLogin ?: false

        builder.addMemberInfo(isLogin, navigationCallBack, data.header)
        // Only does something if showMemberView has already set notiIcon. Otherwise the unread
        // state is dropped.
        setNotiCnt(data.header?.notice?.alarm.isNullOrEmpty().not())

        // Sections are appended in a fixed order, each behind its own margin: categories, theme
        // categories, banners, images, text groups, special themes, brands, then the customer
        // center last.
        if (data.categoryModel != null) {
            builder.addMargin(31)
            builder.addSubHeader(context.getString(R.string.side_menu_header_category))
            builder.addCategories(data.categoryModel, mallNo, navigationCallBack)
        }

        data.themeCateModel?.let { themeModel ->
            if (!themeModel.title.isNullOrEmpty() && !themeModel.items.isNullOrEmpty()) {
                builder.addMargin(50)
                builder.addSubHeader(
                    themeModel.title.orEmpty(),
                    button = SubHeaderEntity.SubHeaderButton(
                        themeModel.btnDpYn,
                        themeModel.btnName,
                        themeModel.btnLink,
                        "ctl_themecate"
                    )
                )
                builder.addMargin(1)
                builder.addThemeCategories(themeModel.items, mallNo, navigationCallBack)
            }
        }

        if (!data.bannerModelList?.items.isNullOrEmpty()) {
            builder.addMargin(50)
            // Wraps the typed callback so the banner model can call it with Any. Events that are
            // not SideMenuEvent are ignored. With no navigationCallBack the banner callback is set
            // to null.
            data.bannerModelList?.callBack = navigationCallBack?.let { callBack -> { event: Any -> (event as? SideMenuEvent)?.let(callBack); Unit } }
            builder.addPromotionBanner(data.bannerModelList)
        }

        if (data.imageModel != null) {
            builder.addMargin(50)
            builder.addSubHeader(data.imageModel.title.orEmpty())
            builder.addImages(data.imageModel, mallNo, navigationCallBack)
        }

        data.textGroupModel?.forEach { textGroup ->
            builder.addMargin(50)
            builder.addSubHeader(textGroup.title.orEmpty())
            builder.addMargin(10)
            builder.addTextGroup(textGroup, mallNo, navigationCallBack, updateCallback)
        }

        data.themeModel?.let { themeModel ->
            if (!themeModel.title.isNullOrEmpty() && !themeModel.items.isNullOrEmpty()) {
                builder.addMargin(12, R.color.lightgray5)
                builder.addMargin(18)
                builder.addSubHeader(
                    themeModel.title.orEmpty(), true
                )
                builder.addMargin(12)
                // setRemoveCnt must run after the section is built, from the same model, so the
                // collapse count matches the rows just added.
                builder.addSpecialThemesWithExpand(themeModel, mallNo, navigationCallBack, updateCallback)
                setRemoveCnt(UpdateItemType.THEME_ITEM)
            }
        }

        data.brandModel?.let { brandModel ->
            if (!brandModel.title.isNullOrEmpty() && !brandModel.items.isNullOrEmpty()) {

                builder.addMargin(12, R.color.lightgray5)
                builder.addMargin(18)
                builder.addSubHeader(brandModel.title.orEmpty())
                builder.addMargin(12)
                builder.addBrandMallWithExpand(brandModel.items, mallNo, navigationCallBack, updateCallback, UpdateItemType.BRAND_ITEM)
                setRemoveCnt(UpdateItemType.BRAND_ITEM)
            }
        }

        if (mallNo == "4") {
            builder.addMargin(12, R.color.lightgray5)
            builder.addSimpleBanner()
        }

        builder.addCustomerCenter(
            userSession?.sessionState?.isLogin ?: false,
            logoutCallBack,
            navigationCallBack,
            data.footer?.customerCenter,
            data.footer?.chatbot
        )
    }

    /**
     * Returns a new empty builder. It is used both to reset the adapter and as scratch space for
     * insertItems.
     */
    fun createItemBuilder(): SideMenuBuilder = SideMenuBuilder()

    /** 동일 아이템 제거 */
    fun removeItems(updateType: UpdateItemType, position: Int) {
        // Removes removeCount rows ending just before position. Each removeAt uses the same index,
        // so later rows shift into it. Example: position 20 with count 3 removes indices 17, 18
        // and 19. DAWN_ITEM falls into the brand count.
        baseAdapter?.let { adapter ->
            val removeCount =
                if (updateType == UpdateItemType.THEME_ITEM) themeRemoveCount else brandRemoveCount
            val startRemovePos = position - removeCount

            repeat(removeCount) {
                val builder = adapter.getSourceData() as? SideMenuBuilder
                val items = builder?.items
                items?.removeAt(startRemovePos)
            }
            adapter.notifyItemRangeRemoved(startRemovePos, removeCount)
        }
    }

    /** 동일 아이템 삽입 */
    fun insertItems(updateType: UpdateItemType, position: Int) {
        // Rebuilds the whole theme or brand item list from the stored model into a separate
        // builder, then splices it into the adapter's list at position.
        val itemInsertBuilder = createItemBuilder()
        val mallNo = mainProperty?.mall?.mallNo

        when (updateType) {
            UpdateItemType.THEME_ITEM -> {
                sideMenuModel?.let {
                    itemInsertBuilder.addSpecialThemes(it.themeModel, mallNo, navigationCallBack)
                }
            }

            UpdateItemType.BRAND_ITEM -> {
                sideMenuModel?.let {
                    itemInsertBuilder.addBrandMall(it.brandModel?.items, mallNo, navigationCallBack)
                }
            }
            UpdateItemType.DAWN_ITEM -> Unit
        }

        // DAWN_ITEM, a missing model, or no items leave the scratch builder empty, so nothing is
        // inserted or notified.
        if (itemInsertBuilder.items.isEmpty()) {
            return
        }

        // 같은 위치에 하나씩 삽입하므로 순서를 미리 뒤집어 원래 순서를 유지
        itemInsertBuilder.items.reverse()

        val builder = baseAdapter?.getSourceData() as? SideMenuBuilder
        builder?.let { lotteNAVSourceData ->
            lotteNAVSourceData.items.also { items ->
                itemInsertBuilder.items.forEach {
                    // Example: reversed [c, b, a] inserted one by one at index p gives a, b, c
                    // starting at p.
                    items.add(position, it)
                }
            }
        }
        // Uses the scratch builder's size, which equals the number of rows spliced in.
        baseAdapter?.notifyItemRangeInserted(position, itemInsertBuilder.items.size)
    }

    /** 회원용 헤더 */
    fun showMemberView() {
        val binding = MemberViewBinding.inflate(LayoutInflater.from(context), null, false)
        headerLayout?.addView(binding.root)

        binding.ivLoginClose.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivNoti.setOnClickListener(this)
        setMemberGradeIcon(binding)
        binding.tvMemberName.text = buildString {
            append(userSession?.memberName.toString())
            append(" ")
            append("님")
        }
        // Kept so setNotiCnt can toggle the unread marker later. showNonMemberView does not change
        // this field.
        notiIcon = binding.ivNotiIcon
    }

    /** 비회원용 헤더 */
    fun showNonMemberView() {
        val binding = NoLoginHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        headerLayout?.addView(binding.root)

        binding.ivNoLoginSetting.setOnClickListener(this)
        binding.ivNoLoginClose.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    /** 로그인 상태값 리프레시 */
    fun refreshLoginState() {
        val isLogin = userSession?.sessionState?.isLogin ?: false
        headerLayout?.let {
            // Clears the old header first so only one header is shown after each refresh.
            if (it.childCount > 0) {
                it.removeAllViews()
            }
        }
        if (isLogin) {
            showMemberView()
        } else {
            showNonMemberView()
        }
    }

    /** 어댑터 리프레시 */
    fun reloadAdapter() {
        // Resets the header and replaces the list with an empty builder. It must run before
        // setCategoryItem, or bindMenuData finds no builder.
        refreshLoginState()
        baseAdapter?.let {
            it.setDataValue(createItemBuilder())
            it.notifyDataSetChanged()
        }
    }

    /** 알림 웹 페이지 열기 */
    fun openNotification() {
        LotteScreenFA.logEvent(context, EventType.EVENT_SELECT_CONTENT,"ctl_personal", "ctl_alarm_select")
        val params = Mover.Params(context, LinkType.SIDE_MENU_NOTI_WEBVIEW)
        // The header's notice link takes priority. If the model or link is missing, it falls back
        // to the shared alarm URL.
        params.webUrl = sideMenuModel?.header?.notice?.link ?: WebUrls.alarmUrl
        Mover.openLanding(params)
    }

    /** 설정 화면 열기 */
    fun openSettings() {
        LotteScreenFA.logEvent(context, EventType.EVENT_SELECT_CONTENT,"ctl_personal", "ctl_setting_select")
        Mover.openLanding(Mover.Params(context, LinkType.SETTING))
    }

    /** Session와 AppLaunch 설정 */
    fun initSession(userSession: LoginManager, mainProperty: AppLaunchState) {
        // Must run before refreshLoginState or binding. Until then every login check reads false
        // and mallNo is null.
        this.userSession = userSession
        this.mainProperty = mainProperty
    }

    /** 테마, 브랜드 영역의 아코디언 메뉴 동작 상태에 따라 업데이트 */
    fun updateData(
        updateType: UpdateItemType, position: Int, isInsert: Boolean
    ) {
        // true means a section is expanding, so its rows are re-inserted. false collapses it using
        // the precomputed count.
        if (isInsert) {
            insertItems(updateType, position)
        } else {
            removeItems(updateType, position)
        }
    }

    /**
     * Picks which section insertItems and removeItems act on.
     */
    enum class UpdateItemType {
        /** 테마 아이템 */
        THEME_ITEM,

        /** 브랜드 아이템 */
        BRAND_ITEM,

        /** 새벽배송 아이템: folds no rows of its own, only its divider differs */
        DAWN_ITEM
    }

    /** 네비게이션 바 동작 타입 */
    enum class SideMenuEvent {
        /** 사이드 메뉴 닫기 */
        SIDE_MENU_CLOSE,

        /** 사이드 메뉴 뒤로가기 */
        SIDE_MENU_BACK
    }

    /** Match the view width to the screen width */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after the superclass has measured, and writes the full screen width into the layout
        // params.
        layoutParams.width = resources.displayMetrics.widthPixels
    }

    /** Click action event */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSetting, R.id.ivNoLoginSetting -> {
                openSettings()
            }

            R.id.tvLogin -> {
                openLogin()
            }

            R.id.ivNoti -> {
                openNotification()
            }

            // Both close icons send SIDE_MENU_BACK, not SIDE_MENU_CLOSE, to the navigation
            // callback.
            R.id.ivLoginClose, R.id.ivNoLoginClose -> {
                LotteScreenFA.logEvent(context, EventType.EVENT_SELECT_CONTENT,"ctl_personal", "ctl_closebtn_select")
                navigationCallBack?.invoke(SideMenuEvent.SIDE_MENU_BACK)
            }
        }
    }

    /** RecyclerView 셋팅 */
    fun setCategoryItem(data: SideMenuModel) {
        // bindMenuData only appends to the builder, so this call does the list refresh. Calling it
        // twice without reloadAdapter appends the sections a second time.
        bindMenuData(data)
        baseAdapter?.notifyDataSetChanged()
    }

    /** 네비게이션 바의 동작 정의 구현 */
    fun setNavigationViewCallBack(callBack: (action: SideMenuEvent) -> Unit) {
        navigationCallBack = callBack
    }

    /** 로그아웃 동작 구현 */
    fun setNavigationViewLogoutCallBack(callBack: () -> Unit) {
        logoutCallBack = callBack
    }

    /** 새로운 알림 보여주기, 새로운 알림 없는 경우 투명 처리 */
    fun setNotiCnt(hasUnreadItem: Boolean) {
        // INVISIBLE keeps the marker's space in the layout, unlike GONE. This has no effect before
        // a member header exists.
        notiIcon?.visibility = if (hasUnreadItem) View.VISIBLE else View.INVISIBLE
    }

    companion object
}
