/*
 * Builds at most one membership banner item from the module's composite data, first deciding
 * whether the current member may see it at all. createBaseItemList reads the member target and
 * gates on employee state, or on login plus the setting, through loginManager. It then chooses
 * which block of texts to show and whether the image variant applies. filterData puts the member's
 * name in front of the first chosen text and writes the filtered text list back into the shared
 * module. isClubMember decides membership for the ON_AND_THE_CLUB target from the member's status
 * or group numbers.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.list.nullIfEmpty
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

/**
 * 롯데온 멤버십배너
 */
class BannerMembershipConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()

        val compositeData = moduleConvertParams.module.compositeData

        // With no composite data the list stays empty, so the module is not shown.
        compositeData?.let { data ->
            //상점타겟(staff-임직원, lotteon-로그인, apppush-앱푸시설정, 미사용이면 온앤클럽)
            val mbrTarget = moduleConvertParams.module.mdulAttr?.memberTarget ?: ON_AND_THE_CLUB

            // 임직원 대상인데 임직원이 아니거나, 앱푸시 대상인데 로그인/앱푸시 설정이 안된 경우 모듈 미노출
            if (mbrTarget == STAFF) {
                if (moduleConvertParams.loginManager?.getMemberInfo()?.employee != true) return baseItemList
            } else if (mbrTarget == APP_PUSH) {
                if (moduleConvertParams.loginManager?.getSessionState()?.isLogin != true ||
                    !moduleConvertParams.loginManager!!.isSettingEnabled()
                ) return baseItemList
            }

            //sign-in(온앤클럽 가입) 멤버이면 true 표출, 온앤클럽 대상이 아니면 항상 true
            val isAnClubMember = if (mbrTarget == ON_AND_THE_CLUB) isClubMember() else true

            //로그인 전용 텍스트를 사용할지에 대한 boolean 값
            val showModule = when (mbrTarget) {
                APP_PUSH -> run {
                    moduleConvertParams.loginManager?.getSessionState()
                        ?.let { it.isLogin && moduleConvertParams.loginManager!!.isSettingEnabled() == true }
                        ?: false
                }
                ON_AND_THE_CLUB -> {
                    isAnClubMember
                }
                // STAFF and LOTTEON switch to the login texts only when the session is logged in;
                // any unknown target falls to false and uses the common texts.
                STAFF, LOTTEON -> {
                    moduleConvertParams.loginManager?.getSessionState()?.isLogin?.let { it }
                        ?: false
                }
                else -> false
            }

            //타겟 설정이 onandclub이 아니거나 onandclub이면서 디자인변경 대상일 경우 변경된 디자인으로 적용
            val showImg = isAnClubMember

            // filterData changes and returns moduleConvertParams.module itself, so the entity
            // wraps the same module object that other code reads.
            val entity = CompositeDataEntity(
                filterData(data, showModule)
            )
            setCommonHolderEntityField(entity)
            entity.showModuleImpression = true
            // isShowImage is true for every target except ON_AND_THE_CLUB, where it follows club
            // membership.
            entity.isShowImage = showImg

            baseItemList.add(
                BaseItem(
                    holderEntity = entity,
                    viewType = ViewHolderType.BANNER_MEMBERSHIP_VIEW_HOLDER.ordinal
                )
            )
        }
        return baseItemList
    }

    /**
     * Picks one block of up to four texts: indices 4 to 7 when isLoginData is set, otherwise 0 to
     * 3. The block's first text is always kept and gets the name prefix, while the next three are
     * kept only if non-blank; missing indices are skipped. For example, a list of six with
     * isLoginData true yields items 4 and 5.
     */
    private fun filterData(compositeData: CompositeData, isLoginData: Boolean): DpShopModule {
        val txtList = mutableListOf<TxtData>()
        var startIndex = if(isLoginData) 4 else 0 //앞에 4개 로그인 전용 텍스트, 뒤에 3개 공용 텍스트

        // Falls back to 고객 when no member name is available.
        val loginId = moduleConvertParams.loginManager?.getMemberName()?.nullIfEmpty() ?: "고객"

        // 첫번째 텍스트 아이템은 로그인 전용
        compositeData.txt?.getOrNull(startIndex)?.apply {
            // This assigns onto the TxtData object taken from the list, so the prefixed text
            // replaces that item's own txtCnts.
            this.txtCnts = "${loginId}님, ${this.txtCnts?.trim() ?: ""}"
            txtList.add(this)
        }

        // Iterate over the remaining items
        for (i in startIndex + 1..startIndex + 3) {
            // Add items with non-null, non-blank 'txtCnts'
            compositeData.txt?.getOrNull(i)?.takeIf { !it.txtCnts.isNullOrBlank() }
                ?.let { txtList.add(it) }
        }

        val dpShopModule = moduleConvertParams.module
        // Replaces the module's text list with the filtered one, so texts outside the chosen block
        // are dropped from the module.
        dpShopModule.compositeData?.txt = txtList

        return dpShopModule
    }

    //온앤클럽 가입 고객 체크
    private fun isClubMember(): Boolean {
        // An explicit signin or signout status decides directly; any other status falls through to
        // the group-number check.
        val clubMemberStatus = moduleConvertParams.loginManager?.getMemberInfo()?.clubMemberStatus
        if (clubMemberStatus == "signin") return true
        else if(clubMemberStatus == "signout") return false

        val mbGrpNo = moduleConvertParams.loginManager?.getMemberInfo()?.mbGrpNo
            ?: return false
        // Group numbers are split on commas and compared as exact strings, so 1,3 matches but 13,
        // or 1, 3 with a space, does not.
        val idList = mbGrpNo
            .split(",")

        // Group membership counts only while the session is logged in.
        return moduleConvertParams.loginManager?.getSessionState()?.isLogin == true && idList.contains("3")
    }

    /**
     * Values of mdulAttr.memberTarget that select the visibility rule; a missing target is treated
     * as ON_AND_THE_CLUB.
     */
    companion object {
        const val APP_PUSH = "apppush"
        const val ON_AND_THE_CLUB = "onandtheclub"
        const val STAFF = "staff"
        const val LOTTEON = "lotteon"
    }
}
