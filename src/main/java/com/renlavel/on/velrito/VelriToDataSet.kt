/*
 * Builds a row list by appending BaseItem entries to the items list inherited from MasterDataSet.
 * Each add method wraps its payload and tags it with the ordinal of one ViewTypes.Type constant.
 * Entries sit in items in the order the add calls run, so the caller lays out the sequence purely
 * by call order. Only the banner row has an update path, which finds it again by that same
 * ordinal.
 */
package com.renlavel.on.velrito

import com.renlavel.on.velrito.view.VelriToBenefitsEntity
import com.renlavel.on.velrito.view.VelriToClaimEntity
import com.renlavel.on.velrito.view.VelriToDeliveryEntity
import com.renlavel.on.velrito.view.VelriToEventEntity
import com.renlavel.on.velrito.view.VelriToInquiryEntity
import com.renlavel.on.velrito.view.VelriToNoticeListEntity
import com.renlavel.on.velrito.view.VelriToTopProfileEntity
import com.renlavel.on.ui.recyclerview.MasterDataSet
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity

class VelriToDataSet : MasterDataSet() {

    /**
    [ViewTypes.Type.MY_LOTTE_TOP_PROFILE_VIEW_HOLDER]
     **/

    fun addTopProfileViewHolder(data: VelriToTopProfileEntity) {
        // Appends without checking what is already there, so calling this twice leaves two profile
        // entries; nothing in this class removes or deduplicates items.
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_TOP_PROFILE_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_BENEFITS_VIEW_HOLDER]
     **/

    fun addBenefitsViewHolder(data: VelriToBenefitsEntity) {
        // viewType holds the ordinal, which is the constant's position in ViewTypes.Type;
        // reordering those constants changes the stored numbers, but add and update stay matched
        // because both read ordinal at runtime.
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_BENEFITS_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_NOTICE_LIST_VIEW_HOLDER]
     **/

    fun addNoticeListViewHolder(data: VelriToNoticeListEntity) {
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_NOTICE_LIST_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_DELIVERY_VIEW_HOLDER]
     **/

    fun addDeliveryViewHolder(data: VelriToDeliveryEntity) {
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_DELIVERY_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_CLAIM_VIEW_HOLDER]
     **/

    fun addClaimViewHolder(data: VelriToClaimEntity) {
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_CLAIM_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_INQUIRY_VIEW_HOLDER]
     **/

    fun addInquiryViewHolder(data: VelriToInquiryEntity) {
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_INQUIRY_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_EVENT_VIEW_HOLDER]
     **/

    fun addEventViewHolder(data: VelriToEventEntity) {
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_EVENT_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MENU_DIVIDER_VIEW_HOLDER]
     **/
    fun addVelriToMenuDividerViewHolder(data:Any){
        // From here on most methods take Any, so the compiler does not check that the payload
        // suits the view type it is tagged with.
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_DIVIDER_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MENU_GROUP_DIVIDER_VIEW_HOLDER]
     **/
    fun addVelriToGroupDividerViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_GROUP_DIVIDER_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MENU_TITLE_VIEW_HOLDER]
     **/
    fun addVelriToMenuTitleViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_TITLE_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MENU_VIEW_HOLDER]
     **/
    fun addVelriToMenuViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_VIEW_HOLDER.ordinal
            ))
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MENU_CS_CENTER_VIEW_HOLDER]
     **/
    fun addVelriToMenuCsCenterViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_CS_CENTER_VIEW_HOLDER.ordinal
            ))
    }

    /**
    [ViewTypes.Type.MY_LOTTE_MY_INQUIRY_HISTORY_VIEW_HOLDER]
     **/
    fun addVelriToMyInquiryHistoryViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MY_INQUIRY_HISTORY_VIEW_HOLDER.ordinal
            ))
    }


    /**
    [ViewTypes.Type.MY_LOTTE_MENU_LOGOUT_VIEW_HOLDER]
     **/
    fun addVelriToMenuLogoutViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MENU_LOGOUT_VIEW_HOLDER.ordinal
            ))
    }

    /**
     [ViewTypes.Type.MY_LOTTE_BANNER_CMS_VIEW_HOLDER]
     **/
    fun addVelriToBannerCmsViewHolder(data:Any){
        // Add the banner before calling updateVelriToBannerCmsViewHolder, which only edits a
        // banner item that already exists.
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_BANNER_CMS_VIEW_HOLDER.ordinal
            ))
    }

    /**
     * Finds the banner row by view type and swaps its payload: with items [profile, banner,
     * margin], only the middle entry changes and the list keeps three entries.
     */
    fun updateVelriToBannerCmsViewHolder(data: Any){
        // firstOrNull stops at the first match, so if two banner items were added, only the
        // earlier one gets the new data.
        val item = items.firstOrNull {
            it.viewType == ViewTypes.Type.MY_LOTTE_BANNER_CMS_VIEW_HOLDER.ordinal
        }

        if(item != null){
            // Mutates the existing BaseItem in place rather than adding a row, so size and
            // positions stay the same; nothing here signals the change to any observer.
            item.data = data
        }

    }

    /**
    [ViewTypes.Type.MY_LOTTE_MY_ACTIVITIES_VIEW_HOLDER]
     **/
    fun addVelriToMyActivitiesViewHolder(data:Any){
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MY_LOTTE_MY_ACTIVITIES_VIEW_HOLDER.ordinal
            ))
    }


    /**
    [ViewTypes.Type.MARGIN_VIEW_HOLDER]
     **/

    fun addMarginViewHolder(data: MarginEntity) {
        // Unlike the menu rows, this takes a typed MarginEntity; the spacer lands wherever this
        // call falls in the sequence of add calls.
        items.add(
            BaseItem(
                data = data,
                viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal
            )
        )
    }
}
