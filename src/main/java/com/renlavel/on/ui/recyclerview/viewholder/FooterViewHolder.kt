/*
 * Renders a footer list item from a FooterMainModel. bindData shows or hides four fixed menu
 * links, up to twenty basic-info rows inside a collapsible accordion, and a RelativeLayout of text
 * links built at run time with dividers between them. Each clickable view carries a Pair of a
 * target code and a link in its tag. One shared listener reads that tag to open an email app, a
 * browser, one of two in-app web view types, or a location-permission step first. attachBinding
 * must run before any bind because the lazy view lists and the click wiring read the binding. The
 * ids of generated link and divider views are kept so the next bind can remove them before
 * rebuilding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.FooterDataModel
import com.renlavel.on.retrofit.model.FooterMainModel
import mall.config.DomainConfig
import app.ui.binding.FooterBinding
import app.list.setPretendardFont
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.location.LocationTracker
import app.header.MallType
import app.di2.ConfigPrefStore

/**
 * One instance is reused for successive FooterMainModel items, so every bind resets the views and
 * lists that the previous bind set.
 */
class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Assigned only in attachBinding; reading it earlier throws
     * UninitializedPropertyAccessException, and the same holds for the lazy lists below.
     */
    private lateinit var binding: FooterBinding

    /**
     * Fixed menu slots filled in order by bindMenuList, so menu items past the fourth are not
     * shown.
     */
    private val menuTextViews by lazy {
        listOf(
            binding.menuText1,
            binding.menuText2,
            binding.menuText3,
            binding.menuText4
        )
    }
    /**
     * Divider i sits between menu text i and i+1 and is shown only when text i+1 is shown.
     */
    private val dividerViews by lazy {
        listOf(
            binding.menuDivider1,
            binding.menuDivider2,
            binding.menuDivider3
        )
    }

    /**
     * Twenty fixed rows; bindBasicInfo hides rows with no matching entry and ignores entries past
     * the twentieth.
     */
    private val basicTextViews by lazy {
        listOf(
            binding.basicInfo.basicInfoText1,
            binding.basicInfo.basicInfoText2,
            binding.basicInfo.basicInfoText3,
            binding.basicInfo.basicInfoText4,
            binding.basicInfo.basicInfoText5,
            binding.basicInfo.basicInfoText6,
            binding.basicInfo.basicInfoText7,
            binding.basicInfo.basicInfoText8,
            binding.basicInfo.basicInfoText9,
            binding.basicInfo.basicInfoText10,
            binding.basicInfo.basicInfoText11,
            binding.basicInfo.basicInfoText12,
            binding.basicInfo.basicInfoText13,
            binding.basicInfo.basicInfoText14,
            binding.basicInfo.basicInfoText15,
            binding.basicInfo.basicInfoText16,
            binding.basicInfo.basicInfoText17,
            binding.basicInfo.basicInfoText18,
            binding.basicInfo.basicInfoText19,
            binding.basicInfo.basicInfoText20
        )
    }


    /**
     * Accordion state; it starts collapsed and survives rebinds of this holder, since
     * bindBasicInfo reapplies it rather than resetting it.
     */
    private var expanded: Boolean = false
    /**
     * Ids of generated views in creation order: dividerIds[i] is the divider after link i and
     * linkIds[i] is link i, and the layout rules look them up by that position.
     */
    private val dividerIds: ArrayList<Int> = arrayListOf()
    private val linkIds: ArrayList<Int> = arrayListOf()

    /**
     * Compared with FooterMainModel.mallNo in bindMenuList to choose the logo and which info views
     * show.
     */
    private val mallNo = MallType.LOTTE_ON.mallNo
    /**
     * Built once per holder from DomainConfig.mainDomain, when the holder is constructed.
     */
    private val termsUrl = DomainConfig.mainDomain + "/m/common/footerTerms"

    /**
     * Substituted for keyword link values in bindMenuItem and openWebView; the mall number is
     * passed as the mall_no query value.
     */
    private val privacyUrl =
        DomainConfig.mainDomain + "/m/common/footerPinfop?mall_no=${MallType.LOTTE_ON.mallNo}"

    /**
     * Substituted for the getYth keyword in bindMenuItem.
     */
    private val youthUrl =
        DomainConfig.mainDomain + "/m/common/footerYth?mall_no=${MallType.LOTTE_ON.mallNo}"

    /**
     * One listener shared by the item root, the menu texts, the basic-info rows and the generated
     * links, so every tap goes through onItemClick and its tag check.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(it)
    }

    init {
        // Taps on the root also reach onItemClick; without a Pair tag they do nothing.
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Expects the view tag to be Pair(oputTgtCd, link). A missing tag, a non-Pair tag, or a null
     * or empty link does nothing. A null code becomes empty, so it takes the else branch.
     */
    private fun onItemClick(view: View) {
        view.tag?.let { tag ->
            val pairData = tag as? Pair<*, *>
            val oputTgtCd = pairData?.first as String? ?: ""
            val link = pairData?.second as String?

            if (link != null && link.isNotEmpty()) {
                // Code "03" sends an email when the link passes isEmailAddress and otherwise opens
                // an external browser. Code "02" opens the ETC_WEBVIEW type. Every other code
                // opens the plain web view, except store-info links, which go through the
                // location-permission step first.
                when (oputTgtCd) {
                    "03" -> if (isEmailAddress(link)) sendEmail(
                        view,
                        link
                    ) else openBrowser(view, link)

                    "02" -> openEtcWebView(view, link)
                    else -> if (link.contains("offlinestore/offLineStoreInfo")) {
                        openLinkWithAgreement(view, link)
                    } else {
                        openWebView(view, link)
                    }
                }
            }
        }
    }

    private fun isEmailAddress(link: String): Boolean {
        // The whole string must match, so a value with no @, or one that starts or ends with a
        // dot, is sent to the browser instead.
        return Regex("^((?!\\.)[\\w-_.]*[^.])(@\\w+)(\\.\\w+(\\.\\w+)?[^.\\W])$").matches(link)
    }

    /**
     * Opens the web view at once when location permission is already held; otherwise it builds a
     * LocationTracker with a callback that opens it.
     */
    fun openLinkWithAgreement(v: View, link: String) {
        // ✅ 위치 권한 체크
        val locationTracker = LocationTracker(v.context)
        // This first tracker is built only to query the permission. The callback in the else
        // branch ignores its Boolean, so once it runs the page opens whether or not permission was
        // granted.
        if (locationTracker.hasLocationPermission()) {
            // 이미 동의된 상태 → 바로 이동
            openWebView(v, link)
        } else {
            // 아직 동의 안 됨 → 콜백에서 이동
            LocationTracker(
                v.context,
                ConfigPrefStore(v.context),
                { _: Boolean -> openWebView(v, link) },
                )
        }
    }


    companion object {
        /**
         * Caps the generated links in the multi-row layout; with four or fewer links the cap is
         * never reached.
         */
        const val MAX_ITEMS = 8 // 최대 링크 개수
    }

    /**
     * Appends one TextView per link, up to eight, to textLinkLayout, plus a 1dp by 10dp divider
     * after each link but the last. Callers must clear earlier views and ids first, as
     * bindTextLinks does, because the layout rules look ids up by index. Four or fewer links share
     * one row; five or more are laid out in rows of three.
     */
    fun addFooterLinks(footerTextLnkList: List<FooterDataModel?>?) {
        // A null list counts as zero and takes the one-row branch, where the null-safe loop adds
        // nothing.
        val footerTextLnkSize: Int = footerTextLnkList?.size ?: 0

        // Example with three links: link 0 sits at the start, then divider 0, link 1 right of
        // divider 0, divider 1, and link 2 right of divider 1, with no divider after link 2.
        if (footerTextLnkSize <= 4) {  // 한줄 구성
            footerTextLnkList?.forEachIndexed { index, dataModel ->

                // 링크는 최대 8개까지 그린다.
                if (index < MAX_ITEMS) {
                    // 텍스트뷰 생성 및 속성 설정
                    val linkTextView = createLinkView(index)
                    // Recorded so bindTextLinks can remove this view on the next bind.
                    linkIds.add(linkTextView.id)

                    val textViewLayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    //첫 링크가 아니면 앞에 divider가 있다
                    val bool_addDivider: Boolean = index > 0

                    // The RIGHT_OF target dividerIds[index - 1] always exists here because every
                    // earlier link got a divider.
                    when {
                        //기본적인 divider 일때,이전 divider의 right에 배치
                        bool_addDivider -> {
                            // RelativeLayout의 marginStart (8dp)
                            val linkMarginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
                            textViewLayoutParams.marginStart = linkMarginStart

                            // 텍스트뷰를 왼쪽의 dividerIds.get에 배치
                            textViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, dividerIds[index - 1])
                        }
                        //첫 링크는 시작 여백 없이 배치
                        (!bool_addDivider) -> {
                            textViewLayoutParams.marginStart = 0
                        }
                    }

                    linkTextView.layoutParams = textViewLayoutParams
                    // Runs before bindMenuItem, which then sets the font weight.
                    TextViewCompat.setTextAppearance(linkTextView, R.style.footerLinkTextStyle)
                    //텍스트뷰 내용 바인딩
                    if (dataModel != null) {
                        // A null entry still produces a link and a divider, just without text or
                        // tag.
                        bindMenuItem(linkTextView, dataModel)
                    }
                    //텍스트뷰 추가
                    binding.textLinkLayout.addView(linkTextView)

                    // divider 뷰 생성 및 속성 설정
                    // 마지막 링크에는 divider 없음
                    // 만들어야하는 경우는 2번째 그룹의 첫째 링크에도 divider가 무조건 나와야한다.
                    if (index in 0..footerTextLnkSize - 2) {

                        // Single-row dividers are centred vertically with CENTER_VERTICAL, unlike
                        // the multi-row case, which positions them with top margins.
                        val dividerLayoutParams = RelativeLayout.LayoutParams(
                            (1 * Resources.getSystem().displayMetrics.density).toInt(), // 너비 1dp
                            (10 * Resources.getSystem().displayMetrics.density).toInt()  // 높이 10dp
                        )

                        // divider 텍스트뷰를 왼쪽의 textView의 right에 배치
                        dividerLayoutParams.addRule(RelativeLayout.RIGHT_OF, linkTextView.id)
                        // divider의 중앙 정렬
                        dividerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1)

                        // 간격 설정
                        val dividerMarginStart =
                            (8 * Resources.getSystem().displayMetrics.density).toInt()
                        dividerLayoutParams.marginStart = dividerMarginStart

                        //divider 생성 & 속성 설정
                        val dividerView = createDividerView(index)
                        dividerView.layoutParams = dividerLayoutParams
                        //divider View id ArrayList에 저장
                        dividerIds.add(dividerView.id)
                        //뷰 추가
                        binding.textLinkLayout.addView(dividerView)
                    }
                }
            }
        } else {
            //위아래 2줄 구조
            footerTextLnkList?.forEachIndexed { index, dataModel ->
                // 링크는 최대 8개까지 그린다.
                if (index < MAX_ITEMS) {
                    // 텍스트뷰 생성 및 속성 설정
                    val linkTextView = createLinkView(index)
                    linkIds.add(linkTextView.id)

                    val textViewLayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Rows hold three links. With eight links the rows are indexes 0-2, 3-5 and
                    // 6-7; index 6 also matches the next case and goes below link 3.
                    when {
                        // **첫 번째 텍스트뷰는 부모 layout 기준 왼쪽 정렬**
                        index == 0 -> {
                            textViewLayoutParams.marginStart = 0
                            // start_of align 필요 없음 (부모 기준)
                        }

                        // **2번째 그룹 첫 번째 텍스트뷰** (index % 3 == 0)
                        index != 0 && index % 3 == 0 && index >= 3 -> {
                            // A link that starts a later row drops 7dp below the link three places
                            // back and restarts at the parent's start edge.
                            textViewLayoutParams.topMargin = (7 * Resources.getSystem().displayMetrics.density).toInt()
                            // 위 3개 텍스트뷰 기준 줄바꿈
                            textViewLayoutParams.addRule(RelativeLayout.BELOW, linkIds[index - 3])
                            // 부모 기준 시작 정렬
                            textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        }

                        // 2번째 그룹 내부 텍스트뷰 (index % 3 != 0 && index > 3)
                        index % 3 != 0 && index > 3 -> {
                            // Later-row links keep the 7dp offset below the link above them and
                            // sit right of the divider after the previous link in the same row.
                            textViewLayoutParams.topMargin = (7 * Resources.getSystem().displayMetrics.density).toInt()
                            val linkMarginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
                            textViewLayoutParams.marginStart = linkMarginStart

                            // 위 그룹 텍스트뷰 아래, 왼쪽 divider의 right에 배치
                            textViewLayoutParams.addRule(RelativeLayout.BELOW, linkIds[index-3])
                            textViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, dividerIds[index - 1])
                        }

                        // 첫번 째 그룹 내부 텍스트구성
                        index % 3 != 0 -> {
                            // 첫번 째 그룹 내부 텍스트구성
                            // RelativeLayout의 marginStart (8dp)
                            val linkMarginStart =
                                (8 * Resources.getSystem().displayMetrics.density).toInt()
                            // Only indexes 1 and 2 reach here; they stay on the first row after
                            // the previous divider.
                            textViewLayoutParams.marginStart = linkMarginStart

                            // 텍스트뷰를 왼쪽의 dividerIds.get에 배치
                            textViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, dividerIds[index-1])
                        }
                    }

                    linkTextView.layoutParams = textViewLayoutParams
                    TextViewCompat.setTextAppearance(linkTextView, R.style.footerLinkTextStyle)

                    //텍스트뷰 내용 바인딩
                    if (dataModel != null) {
                        bindMenuItem(linkTextView, dataModel)
                    }
                    //텍스트뷰 추가
                    binding.textLinkLayout.addView(linkTextView)

                    // divider 뷰 생성 및 속성 설정
                    // 마지막 링크에는 divider 없음
                    // 만들어야하는 경우는 2번째 그룹의 첫째 링크에도 divider가 무조건 나와야한다.
                    if (index in 0..minOf(footerTextLnkSize, MAX_ITEMS) - 2) {

                        // The divider range uses the drawn count, min(size, 8) - 2, so with ten
                        // links dividers follow links 0 to 6 and link 7 has none. The last link of
                        // a full row also gets one; for example, five links give dividers after
                        // links 0 to 3.
                        val dividerLayoutParams = RelativeLayout.LayoutParams(
                            (1 * Resources.getSystem().displayMetrics.density).toInt(), // 너비 1dp
                            (10 * Resources.getSystem().displayMetrics.density).toInt()  // 높이 10dp
                        )

                        // 2번째 그룹의 첫째 divider는 텍스트뷰 기준 하단에 두어야한다.
                        when {
                            (index >= 3) -> {
                                //하단 정렬
                                // 상단 마진
                                dividerLayoutParams.topMargin = (11 * Resources.getSystem().displayMetrics.density).toInt()
                                // Later-row dividers sit 11dp below the link three places back,
                                // 4dp deeper than their links' 7dp. This matches the 4dp top
                                // margin of first-row dividers.
                                dividerLayoutParams.addRule(RelativeLayout.BELOW, linkIds[index-3])
                            }
                            //기본적인 경우 무조건 같은 그룹의 바로 왼쪽 텍스트뷰 오른쪽이다.
                            (index < 3) -> {
                                // No BELOW rule is set here, so this offset is measured from the
                                // top of textLinkLayout.
                                dividerLayoutParams.topMargin = (4 * Resources.getSystem().displayMetrics.density).toInt()
                            }
                            else -> Unit
                        }

                        // divider 텍스트뷰를 왼쪽의 textView의 right에 배치
                        dividerLayoutParams.addRule(RelativeLayout.RIGHT_OF, linkTextView.id)

                        // 간격 설정
                        val dividerMarginStart =
                            (8 * Resources.getSystem().displayMetrics.density).toInt()

                        dividerLayoutParams.marginStart = dividerMarginStart

                        //divider 생성 & 속성 설정
                        val dividerView = createDividerView(index)
                        dividerView.layoutParams = dividerLayoutParams

                        //divider View id ArrayList에 저장
                        dividerIds.add(dividerView.id)
                        //뷰 추가
                        binding.textLinkLayout.addView(dividerView)
                    }
                }
            }
        }
    }

    /**
     * Reads the id at index from footer_id_group, so indexes up to seven are looked up there; the
     * TypedArray is recycled right after that single read.
     */
    private fun createLinkView(
        index: Int,
    ): TextView {

        // id_footer(group:String type) Array에서 값 추출
        val idFooterArray = itemView.context.resources.obtainTypedArray(R.array.footer_id_group)
        //텍스트뷰 생성
        val linkTextView = TextView(itemView.context)
        linkTextView.id = idFooterArray.getResourceId(index, 0)

        // Routes taps through the shared listener, which reads the tag that bindMenuItem sets.
        linkTextView.setOnClickListener(this.clickListener)
        // TypedArray는 꼭 recycle() 해줘야함
        idFooterArray.recycle()

        return linkTextView
    }


    /**
     * Same lookup as createLinkView but against footer_divider_group; the divider gets no click
     * listener.
     */
    private fun createDividerView(index: Int): View {

        // id_divider(group:String type) Array에서 값 추출
        val idDividerArray =
            itemView.context.resources.obtainTypedArray(R.array.footer_divider_group)
        //뷰 생성
        val dividerView = View(itemView.context).apply {
            id = idDividerArray.getResourceId(index, 0)  // 리소스 ID로 설정
            setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.lightgray4
                )
            )  // 배경색 적용

        }
        // TypedArray는 꼭 recycle() 해줘야함
        idDividerArray.recycle()

        return dividerView

    }


    /**
     * Puts the address in EXTRA_EMAIL with a bare mailto: URI. With no mail app, the exception is
     * swallowed and the tap does nothing.
     */
    private fun sendEmail(view: View, link: String) {
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") //email Settings
            putExtra(Intent.EXTRA_EMAIL, arrayOf(link)) // EXTRA_EMAIL receivers
        }
        try {
            view.context.startActivity(mailIntent)
        } catch (e: ActivityNotFoundException) {
            // No app can handle the mail intent.
        }
    }


    private fun openEtcWebView(view: View, link: String) {
        // Used for target code "02"; the link goes in unchanged as webUrl.
        Mover.openLanding(
            Mover.Params(
                context = view.context,
                LinkType.ETC_WEBVIEW
            ).also { it.webUrl = link }
        )
    }


    private fun openWebView(view: View, link: String) {
        Mover.openLanding(
            Mover.Params(
                context = view.context,
                LinkType.WEBVIEW
            ).also {
                // A link equal to getPinfop is swapped for privacyUrl; anything else passes
                // through unchanged.
                it.webUrl = if ("getPinfop" == link) privacyUrl else link
            }
        )
    }

    /**
     * The view argument is unused. The flag flips only after the arrow and visibility are set from
     * its old value, so the first tap opens the accordion.
     */
    private fun toggleAccordion(view: View) {
        if (expanded) {
            binding.accordionArrow.setBackgroundResource(R.drawable.common_accordion_arrow_close)
            binding.basicInfo.root.visibility = View.GONE
        } else {
            binding.accordionArrow.setBackgroundResource(R.drawable.common_accordion_arrow_open)
            binding.basicInfo.root.visibility = View.VISIBLE
        }

        expanded = !expanded
    }

    private fun openBrowser(view: View, link: String) {
        // Used for code "03" links that are not email addresses; the link is parsed as a URI as it
        // is.
        view.context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) })
    }


    /**
     * Reapplies the current accordion state rather than collapsing it, so a rebound holder keeps
     * its open or closed look.
     */
    private fun bindBasicInfo(footerBasic: List<FooterDataModel>?) {
        binding.basicInfo.root.visibility = if (expanded) View.VISIBLE else View.GONE

        basicTextViews.forEachIndexed basicTextView@{ index, textView ->

            val footerBasicSize: Int = footerBasic?.size ?: 0

            if (index >= footerBasicSize) {
                textView.visibility = View.GONE
                return@basicTextView

            } else {
                textView.visibility = View.VISIBLE
            }

            // Each row gets the same Pair tag shape as the menus, so tapping a row with a lnkUrl
            // opens it through onItemClick.
            textView.setTag(Pair(footerBasic?.let { it.getOrNull(index)?.oputTgtCd },
                footerBasic?.let { it.getOrNull(index)?.lnkUrl }))

            // Row text is artlNm and artlVal joined by " : ".
            val text : String = footerBasic?.let { it.getOrNull(index)?.artlNm } + " : " + footerBasic?.let { it.getOrNull(index)?.artlVal }
            textView.text = text
        }
    }

    /**
     * Removes the last bind's generated links and dividers by id and clears both lists before
     * rebuilding. Skipping this would stack old views and break the index-based layout rules.
     */
    private fun bindTextLinks(footerTextLnkList: List<FooterDataModel>?) {
        val footerTextLnkSize: Int = footerTextLnkList?.size ?: 0
        (linkIds + dividerIds).forEach { id ->
            binding.textLinkLayout.findViewById<View>(id)?.let { binding.textLinkLayout.removeView(it) }
        }
        linkIds.clear()
        dividerIds.clear()
        // Hides the whole link area when there are no links.
        if (footerTextLnkSize != 0) {
            binding.textLinkLayout.visibility = View.VISIBLE
            addFooterLinks(footerTextLnkList)
        } else {
            binding.textLinkLayout.visibility = View.GONE
        }
    }

    /**
     * Hides all four menu texts and three dividers, then shows one of each per item; for example,
     * three items show texts 1 to 3 and dividers 1 and 2.
     */
    private fun bindMenuList(footerMain: FooterMainModel, menuList: List<FooterDataModel>?) {
        menuTextViews.forEach {
            it.visibility = View.GONE
        }

        dividerViews.forEach {
            it.visibility = View.GONE
        }

        // Returning here also skips the logo and info-view setup below.
        if (menuList.isNullOrEmpty()) {
            return
        }

        val menuListSize = menuList.size
        // getOrNull keeps items past the fourth from throwing; they are simply not shown.
        for (i in 0 until menuListSize) {
            menuTextViews.getOrNull(i)?.visibility = View.VISIBLE
            menuTextViews.getOrNull(i)?.text = menuList.getOrNull(i)?.menuNm
            menuTextViews.getOrNull(i)?.tag =
                Pair(menuList.getOrNull(i)?.oputTgtCd, menuList.getOrNull(i)?.lnkUrl)
            if (i != 0) {
                dividerViews.getOrNull(i.minus(1))?.visibility = View.VISIBLE
            }
        }

        // The mall matching mallNo shows its own info and extra views. Any other mall shows the
        // shared info view, with a logo chosen by mall number; unknown numbers get background
        // resource 0, which clears the logo.
        if (footerMain.mallNo == mallNo) {
            binding.mallLogo.setBackgroundResource(R.drawable.common_bi_lotteon)
            binding.otherMallInfoView.visibility = View.GONE
            binding.lotteOnInfoView.visibility = View.VISIBLE
            binding.lotteOnExtraView.visibility = View.VISIBLE
        } else {
            binding.mallLogo.setBackgroundResource(
                when (footerMain.mallNo) {
                    MallType.EL_LOTTE.mallNo -> R.drawable.common_bi_el
                    MallType.LOTTE_MART.mallNo -> R.drawable.common_bi_mart
                    else -> 0
                }
            )
            binding.otherMallInfoView.visibility = View.VISIBLE

            binding.lotteOnInfoView.visibility = View.GONE
            binding.lotteOnExtraView.visibility = View.GONE
        }
    }

    /**
     * Sets the text and a Pair(oputTgtCd, link) tag, swapping the keywords getPinFop, getTrms and
     * getYth for the built URLs. The font is bold only when indvInfoProcpolYn is exactly "Y".
     */
    private fun bindMenuItem(textView: TextView, model: FooterDataModel) {

        with(textView) {
            this.text = model.menuNm

            val link = when (model.lnkUrl) {
                "getPinFop" -> privacyUrl
                "getTrms" -> termsUrl
                "getYth" -> youthUrl
                else -> model.lnkUrl
            }

            tag = Pair(model.oputTgtCd, link)

        }

        if (model.indvInfoProcpolYn == "Y") {
            textView.setPretendardFont(Typeface.BOLD)
        } else {
            textView.setPretendardFont(Typeface.NORMAL)
        }
    }

    /**
     * Must run once before bindData. It sets the binding that the lazy lists read, then wires the
     * shared listener to the fixed menu and basic-info views and sets up the accordion toggle.
     */
    fun attachBinding(viewbind: FooterBinding) {
        this@FooterViewHolder.binding = viewbind

        menuTextViews.forEach { it.setOnClickListener(this.clickListener) }
        basicTextViews.forEach { it.setOnClickListener(this.clickListener) }
        binding.accordionButton.setOnClickListener { toggleAccordion(it) }
    }


    /**
     * Returns false and changes nothing for other data types; otherwise it binds the menus, the
     * basic info and the text links in that order.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is FooterMainModel) {
            return false
        }

        data.run{
            val menuList: List<FooterDataModel>? = this.footerMenuList
            val basicInfo: List<FooterDataModel>? = this.footerBasic
            val textLinks: List<FooterDataModel>? = this.footerTextLnkList

            bindMenuList(this, menuList)
            bindBasicInfo(basicInfo)
            bindTextLinks(textLinks)
        }

        return true
    }


    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself, and
     * calls attachBinding before the holder is returned.
     */
    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = FooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FooterViewHolder(
                binding.root
            ).also { holder ->
                holder.attachBinding(binding)
            }
        }
    }
}
