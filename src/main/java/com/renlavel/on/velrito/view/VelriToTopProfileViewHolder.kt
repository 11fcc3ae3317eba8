/*
 * Binds a profile entity into the top profile card of a RecyclerView list: greeting, shortened
 * name, circular avatar, membership grade line and the employee or simple-member extras. Click
 * listeners are registered once in init and read the entity field when tapped, so each rebind
 * changes where taps lead without registering them again. Most taps first send a select-content
 * analytics event through the companion helper, then open a URL through moveToWebView. The grade
 * help button opens a PopupWindow that is kept in a field, so a later tap or onDisappear can
 * dismiss it.
 */
package com.renlavel.on.velrito.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhVelritoTopProfileBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.header.HeaderDecorateFactory.HeaderType
import com.renlavel.on.velrito.MembershipGrade
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSpannedUnderLineBoldClickableText
import com.renlavel.on.util.getSpannedUnderLineBoldText
import com.renlavel.on.webview.WebConfig

class VelriToTopProfileViewHolder(itemView: View, private val binding: VhVelritoTopProfileBinding) :
    BaseViewHolder(itemView) {
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflates with attachToRoot false because the RecyclerView attaches the item view
            // itself; binding.root is passed as itemView so both refer to the same view tree.
            val binding = VhVelritoTopProfileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VelriToTopProfileViewHolder(binding.root, binding)
        }
    }

    init {
        binding.notiIcon.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_alarm_select")
            moveToWebView(entity?.totalAlarmUrl)

        }

        // Settings goes to a fixed landing type and reads nothing from the entity, so it works
        // even before the first bind.
        binding.settingIcon.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_setting_select")
            Mover.move(
                Mover.Params(
                    itemView.context,
                    LandingType.SETTING,
                )
            )
        }

        // Unlike the other taps, the employee mall tap sends no analytics event.
        binding.employeeMallView.setOnClickListener {
            moveToWebView(entity?.employeeMallUrl)
        }

        // Needed so the clickable span that setGradeView puts in this TextView receives touches;
        // without it the underlined grade text would not respond.
        binding.membershipGradeTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.membershipGradeHelpBtn.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_gradeinfo_select")
            // The method reference runs only when entity is non-null, so an unbound holder never
            // opens the popup.
            entity?.let(::onMembershipGradeHelpBtnClick)
        }
        binding.profileImageView.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_profileimage_select")
            moveToWebView(entity?.myProfileUrl)
        }
        binding.userNameTextView.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_username_select")
            moveToWebView(entity?.myInformationManagementUrl)
        }
        // Built once here, not in bindView: the text is the prefix string followed by the suffix
        // string, and only the prefix part is underlined and bolded.
        binding.simpleMemberDescTextView.apply {
            val simpleMemberDesc = itemView.context.getString(R.string.velrito_simple_member_description_prefix)
            text = getSpannedUnderLineBoldText(
                    simpleMemberDesc + itemView.context.getString(R.string.velrito_simple_member_description_suffix),
                    simpleMemberDesc
                )

            setOnClickListener {
                sendFirebaseEventMltProfile(itemView.context, "mlt_lpointsignup_select")
                moveToWebView(entity?.simpleMemberJoinUrl)
            }
        }
    }

    /**
     * Keeps the last popup shown so it can be dismissed before a new one opens and when the card
     * disappears; the reference is not cleared after dismissal.
     */
    private var membershipPopupWindow: PopupWindow? = null

    companion object {
        /**
         * Every event shares the event type, the "mlt_profile" content type and a fixed content
         * group; only the content name differs per tap.
         */
        fun sendFirebaseEventMltProfile(context: Context, name: String){
            LotteScreenFA.Builder()
                .also { it.setContextForBuilder(context) }
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                .setContentType("mlt_profile")
                .setContentName(name)
                .setContentGroup("마이롯데")
                .build()
                .sendFirebaseEvent()
        }
    }

    private fun onMembershipGradeHelpBtnClick(theEntity: VelriToTopProfileEntity) {
        // Dismissing the previous popup first keeps repeated taps from stacking several popups.
        membershipPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        // Grade data is read from the entity at tap time, so the popup shows the most recently
        // bound values.
        val popup = VelriToGradePopupView(itemView.context).apply {
            familyGradesInfo = theEntity.familyGradesInfo
        }

        PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Inside apply, this is the PopupWindow, so the popup view's close button dismisses
            // its own window.
            popup.onCloseBtnClickListener = {
                this.dismiss()
            }
            isOutsideTouchable = true

            val rect = Rect()
            // Global visible rect gives screen coordinates, which match showAtLocation with
            // NO_GRAVITY.
            binding.membershipGradeHelpBtn.getGlobalVisibleRect(rect)
            // Converts 16dp to pixels with the system density, e.g. 3.0 gives 48px; it is the
            // popup's left x and is also passed to the popup view with the button's center x.
            val contentX = (16 * Resources.getSystem().displayMetrics.density).toInt()
            popup.setAnchorViewPosition(rect.centerX(), contentX)

            // The y position is the button bottom plus 2dp, e.g. bottom 400px at density 3.0 gives
            // 406px.
            showAtLocation(
                binding.membershipGradeHelpBtn,
                Gravity.NO_GRAVITY,
                contentX,
                rect.bottom + (2 * Resources.getSystem().displayMetrics.density).toInt(),
            )

        }.also {
            membershipPopupWindow = it
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        // Closes the popup when the card leaves the screen, so it does not stay over unrelated
        // content.
        membershipPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Null until bindView receives a VelriToTopProfileEntity. The init listeners read it at tap
     * time, so taps before binding pass a null URL, and the grade help tap does nothing.
     */
    private var entity: VelriToTopProfileEntity? = null

    /**
     * Returns false for null or non-entity data and then leaves the views and the entity from the
     * previous bind unchanged.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return (data as? VelriToTopProfileEntity)?.let { profile ->
            entity = profile
            binding.boCommentTextView.text = profile.greetings
            binding.employeeMallView.visibility =
                if (profile.isEmployee) View.VISIBLE else View.GONE

            setProfileName(profile)
            setProfileImage(profile)
            setGradeView(profile)
            setSimpleMemberViewVisibility(profile)

            true
        } ?: false
    }

    /**
     * Empty: all taps are handled by the listeners set in init.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves long presses unconsumed.
        return false
    }

    private fun setProfileName(theEntity: VelriToTopProfileEntity) {
        val memberName = theEntity.memberName
        // Null or empty names clear the text, so a recycled holder does not show the previous
        // member's name.
        if (memberName.isNullOrEmpty()) {
            binding.userNameTextView.text = ""
            return
        }

        val nameBuilder = StringBuilder()

        // Trims the name to a limit of 5 through the ellipsize helper before the honorific is
        // added.
        nameBuilder.append(memberName.getLimitedTextWithEllipsize(5))

        // 임직원?
        if (theEntity.isEmployee) {
            // The employee suffix gets a leading space; the regular suffix is appended directly.
            nameBuilder.append(" " + itemView.context.getString(R.string.velrito_profile_name_employee_nim))
        } else {
            nameBuilder.append(itemView.context.getString(R.string.velrito_profile_name_nim))
        }

        binding.userNameTextView.text = nameBuilder.toString()
    }

    private fun setProfileImage(theEntity: VelriToTopProfileEntity) {

        val profileImageUrl = theEntity.profileImageUrl

        // URL이 없거나 기본 이미지인 경우 기본 프로필 이미지 적용
        if (profileImageUrl.isNullOrEmpty() || profileImageUrl == "DEFAULTIMAGE") {
            GlideApp.with(itemView.context)
                .load(theEntity.defaultProfileImageResId)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileImageView)
        } else {
            // Both branches centerCrop and then apply a circle crop, so the avatar is always
            // round.
            GlideApp.with(itemView.context).load(profileImageUrl).centerCrop()
                .apply(RequestOptions.circleCropTransform()).into(binding.profileImageView)
        }
    }

    private fun setGradeView(theEntity: VelriToTopProfileEntity) {
        // A null mall type falls back to the default header type, which is also used for the grade
        // link's mall number.
        val currentMallType = theEntity.currentMallType ?: HeaderType.LOTTE_ON

        val currentMallGradesInfo = theEntity.familyGradesInfo

        val gradeText: String
        val grade: String

        // Corporate members on this one mall get a generic benefit text; the grade image is set
        // but then hidden.
        if (currentMallType == HeaderType.LOTTE_LOHBS && theEntity.isCorporateMember) {
            gradeText = itemView.context.getString(R.string.velrito_grade_benefit)

            binding.membershipGradeImageView.setImageResource(R.drawable.slice_sub_grade)
            binding.membershipGradeImageView.visibility = View.GONE

            grade = itemView.context.getString(
                R.string.velrito_corporate_member_other_mall_description_format,
                gradeText,
            )
        } else {
            // Used as an expression, this when must cover every HeaderType constant, so a new
            // constant will not compile until it is mapped to a grade name here.
            val gradeStr  = when (currentMallType) {
                HeaderType.LOTTE_ON ->  {
                    currentMallGradesInfo?.lotteOnGradeName
                }
                HeaderType.EL_LOTTE, HeaderType.EL_LOTTE_PREMIUM -> {
                    currentMallGradesInfo?.elotteGradeName
                }
                HeaderType.LOTTE_SUPER, HeaderType.LOTTE_SUPER_PREMIUM -> {
                    currentMallGradesInfo?.superGradeName
                }
                HeaderType.LOTTE_MART -> {
                    currentMallGradesInfo?.martGradeName
                }
                HeaderType.LOTTE_LOHBS -> {
                    currentMallGradesInfo?.lobbsGradeName
                }
                HeaderType.LOTTE_TOY, HeaderType.TEMP_MORE-> {
                    currentMallGradesInfo?.dotcomGradeName
                }
            }

            // Matches the mall's grade name against each MembershipGrade's grade; when none
            // matches, SHOW_BENEFIT is used, so this branch always shows an image.
            val membershipGrade = MembershipGrade.values().find { membershipGrade ->
                membershipGrade.grade == gradeStr
            }
            (membershipGrade ?: MembershipGrade.SHOW_BENEFIT).also { currentVelriToGrade ->
                binding.membershipGradeImageView.visibility = View.VISIBLE
                binding.membershipGradeImageView.setImageResource(currentVelriToGrade.gradeImgResId)
            }

            val currentMallNm = currentMallType.mallNm
            // A null grade name still leaves the mall name followed by a space, e.g. "X " for mall
            // name "X".
            gradeText = currentMallNm + ' ' + (gradeStr ?: "")
            grade = itemView.context.getString(R.string.velrito_grade_description_format, gradeText)
        }

        binding.membershipGradeTextView.apply {
            // Only the gradeText part of the sentence is clickable; it opens the member grade URL
            // with the mall number as the query, i.e. URL?mallNo, using the mall type chosen at
            // bind time.
            text = getSpannedUnderLineBoldClickableText(grade, gradeText) {
                sendFirebaseEventMltProfile(itemView.context, "mlt_mygrade_select")
                moveToWebView("${WebConfig.URL_MEMBER_GRADE}?${currentMallType.mallNo}")
            }
        }

    }

    private fun setSimpleMemberViewVisibility(theEntity: VelriToTopProfileEntity) {
        // The simple-member text and the grade container are never visible together; the container
        // shows only when the text is hidden.
        binding.simpleMemberDescTextView.visibility =
            if (theEntity.isSimpleMember) View.VISIBLE else View.GONE
        binding.membershipGradeContainer.visibility =
            if (binding.simpleMemberDescTextView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun moveToWebView(url: String?) {
        // Passes the nullable URL as is; what happens for null or empty values is left to the
        // extension.
        url.moveToWebViewWithDomainInfo(itemView.context)
    }
}
