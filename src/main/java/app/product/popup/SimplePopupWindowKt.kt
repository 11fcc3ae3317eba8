/*
 * Product-detail popups in Compose: one contact dialog, and several speech-bubble tooltips built
 * on Popup, anchored at TopStart and shifted by an offset the caller supplies. Visibility belongs
 * to the caller, so each composable takes isVisible and setIsVisible, draws nothing while
 * isVisible is false, and sends back-press or outside-tap dismissals through setIsVisible(false).
 * Click handling for close icons and dialog buttons comes from action objects built with
 * setIsVisible, and the item or context where a button needs them. The bubbles share one look:
 * white fill, a 1dp lightgray3 border, a shadow and rounded corners. showBottomAdPopup only reuses
 * showMessagePopup with different spacing.
 */
package app.product.popup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import app.product.ContactType
import app.product.InquiryType
import app.product.state.ProductDetailInfo
import app.util.AppColors
import app.util.CharWrapAnnotatedText
import app.util.CharWrapText
import app.util.ComposableUtil
import app.util.DimensionUtils
import app.util.HeightSpacer
import app.util.colorHighlight
import com.renlavel.R

/**
 * Builds a contact dialog from item.priceInfo. Each call recomputes the texts and flags below as
 * plain locals rather than remembered state, so they always follow the current item.
 */
@Composable
fun showQuestionPopup(context: Context, isVisible: Boolean, setIsVisible: (Boolean) -> Unit, item: ProductDetailInfo) {  // 업체문의 팝업
    // Returning before any Dialog is composed removes the dialog from the tree once the caller
    // sets isVisible to false.
    if (!isVisible) return
    var mainText: String? = null
    var subText: String? = null
    var isSellerTalk: Boolean = false
    var isSubLink: Boolean = false
    // Any priceInfo other than the two listed leaves mainText and subText null and both flags
    // false, so only the title row and spacers appear.
    when (item.priceInfo) {
        ContactType.SELLER -> {
            mainText = context.getString(R.string.question_seller_one_tone)
            isSellerTalk = item.detailInfo === InquiryType.SELLER_TALK
            // The also applies only to the final false, so subText is set only when productName is
            // non-empty and brandName is not "Y". For productName "A" and brandName "N", isSubLink
            // is false and subText is set; with brandName "Y", isSubLink is true and subText stays
            // null; with productName null or empty, both stay off. The sub-link text and the third
            // button therefore never show together.
            isSubLink = if (item.productName.isNullOrEmpty()) false else if (item.brandName == "Y") true else false.also { subText = context.getString(R.string.question_seller_tel) }
        }
        ContactType.SERVICE_CENTER -> {
            mainText = context.getString(R.string.question_service_center_one_tone)
            // Uses the same precedence as the SELLER branch, with service-center strings.
            // isSellerTalk stays false here, so this case never shows the second button.
            isSubLink = if (item.productName.isNullOrEmpty()) false else if (item.brandName == "Y") true else false.also { subText = context.getString(R.string.question_service_center_tel) }
        }
        else -> {}
    }
    // Both dismiss paths route to setIsVisible(false). The caller must flip its own state, or the
    // dialog is composed again on the next recomposition.
    Dialog(
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
        onDismissRequest = { setIsVisible(false) },
    ) {
        // The width of 328dp against the 288dp buttons leaves 20dp on each side when the buttons
        // are centred horizontally.
        Column(
            modifier = Modifier
                .width(328.dp)
                .wrapContentHeight()
                .background(color = AppColors.paletteColor69, shape = RoundedCornerShape(14.dp))
        ) {
            // 타이틀
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 15.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the row width left over after the close box,
                // which keeps the close icon pinned to the end.
                Text(
                    modifier = Modifier.padding(top = 20.dp, start = 20.dp).weight(1f),
                    text = stringResource(R.string.pd_question_dialog_title),
                    color = AppColors.paletteColor25,
                    fontSize = ComposableUtil.dpToSp(17)
                )
                Box(
                    modifier = Modifier.wrapContentSize().padding(top = 12.dp, end = 13.dp)
                ) {
                    // Besides setIsVisible, PdQuestionDismissAction receives nothing, so the icon
                    // gets only the visibility setter.
                    Image(
                        modifier = Modifier.size(28.dp).clickable(onClick = PdQuestionDismissAction(setIsVisible)),
                        painter = painterResource(id = R.drawable.common_btn_close_1),
                        contentDescription = stringResource(R.string.tts_close_text)
                    )
                }
            }
            // Draws a full-width 1dp divider below the title by giving a Spacer a background
            // colour.
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(color = AppColors.paletteColor58))
            Spacer(modifier = Modifier.height(20.dp).fillMaxWidth())

            // run makes the non-null mainText the receiver, so this@run inside the button content
            // refers to that string rather than the Button's RowScope.
            mainText?.run {
                // PdQuestionCopyAction receives item, context and setIsVisible, so whatever it
                // does on click can also change visibility.
                Button(
                    modifier = Modifier.width(288.dp).height(40.dp).align(Alignment.CenterHorizontally),
                    onClick = PdQuestionCopyAction(item, context, setIsVisible),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, AppColors.paletteColor56),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.paletteColor69)
                ) {
                    PdQuestionTextLabel(this@run)
                }
            }
            // isSellerTalk can be true only in the SELLER branch, and only when item.detailInfo is
            // the same reference as InquiryType.SELLER_TALK.
            if (isSellerTalk) {
                Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
                Button(
                    modifier = Modifier.width(288.dp).height(40.dp).align(Alignment.CenterHorizontally),
                    onClick = SellerTalkAction(item, context, setIsVisible),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, AppColors.paletteColor56),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.paletteColor69)
                ) {
                    // this here is the Button content's RowScope, handed to a label lambda kept in
                    // PopupComposableSingletons.
                    PopupComposableSingletons.buttonLabelLambda(this)
                }
            }
            subText?.run {
                Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
                Button(
                    modifier = Modifier.width(288.dp).height(40.dp).align(Alignment.CenterHorizontally),
                    onClick = PdQuestionShareAction(context, item, setIsVisible),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, AppColors.paletteColor56),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.paletteColor69)
                ) {
                    PdQuestionTextLabelAlt(this@run)
                }
            }
            // Shows the overseas-seller note only when brandName is "Y" and productName is
            // non-empty. The text is the same string for both contact types.
            if (isSubLink) {
                Spacer(modifier = Modifier.height(12.dp).fillMaxWidth())
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.question_seller_overseasseller),
                    color = AppColors.paletteColor38,
                    fontSize = ComposableUtil.dpToSp(13),
                )
            }
            // Adds bottom padding inside the rounded background so the last shown element does not
            // touch the edge.
            Spacer(modifier = Modifier.height(20.dp).fillMaxWidth())
        }
    }
}

// 메세지 말풍선 표출 컴포넌트
@Composable
fun showMessagePopup(message: String, offset: IntOffset = IntOffset(x = 0, y = 0), isVisible: Boolean, setIsVisible: (Boolean) -> Unit, sd: Dp = 48.dp, ed: Dp = 48.dp, cp: PaddingValues = PaddingValues(start = 20.dp, top = 10.dp, end = 12.dp, bottom = 20.dp), mp: PaddingValues = PaddingValues(start = 0.dp, top = 10.dp, end = 20.dp, bottom = 0.dp), iq: Dp = 18.dp) {
    // Defaults fit a left-aligned bubble: sd and ed pad the bubble outside its border, cp pads
    // inside the border, mp pads the message, and iq sizes the close icon.
    if (isVisible) {
        // focusable = true lets the popup receive back presses and outside taps, which land in
        // onDismissRequest.
        Popup(
            offset = offset,
            alignment = Alignment.TopStart,
            onDismissRequest = { setIsVisible(false) },
            properties = PopupProperties(focusable = true),
        ) {
            // Modifier order matters here: the outer padding comes before the shadow, border and
            // background, so sd and ed become transparent margins. cp comes after them, so it is
            // inner spacing inside the white box.
            Row(
                Modifier.padding(start = sd, end = ed).wrapContentSize().shadow(4.dp, shape = RoundedCornerShape(4.dp)).border(width = 1.dp, color = colorResource(id = R.color.lightgray3), shape = RoundedCornerShape(4.dp)).background(color = Color.White, shape = RoundedCornerShape(4.dp)).padding(cp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the message take the row width not used by the icon, so long
                // text wraps and the icon stays at the end.
                Text(
                    modifier = Modifier.weight(1f).padding(mp),
                    text = message,
                    color = colorResource(R.color.gray2),
                    fontSize = ComposableUtil.dpToSp(13),
                )
                // Sized by iq, so showBottomAdPopup's 16dp shrinks the icon from the 18dp default.
                Image(
                    modifier = Modifier.size(iq).clickable(onClick = PopupDismissAction(setIsVisible)),
                    painter = painterResource(id = R.drawable.layerpop_icon_close),
                    contentDescription = stringResource(R.string.tts_close_text)
                )
            }
        }
    }
}

/**
 * Draws a one-line tooltip with a pointer image whose horizontal position follows offsetX.
 * isShowPolicy only moves the whole popup.
 */
@Composable
fun showBenefitOtherPdApplyPopup(productName: String, offsetX: Int = 0, isShowPolicy: Boolean = false, isVisible: Boolean, setIsVisible: (Boolean) -> Unit) {
    if (isVisible) {
        // Multiplies 15, the pointer width used below, by the system display density rather than
        // the composition's density; at density 3.0 this gives 45.
        val densityDpsX = Resources.getSystem().displayMetrics.density.let{ 15 * it }
        // Halves the dpToPx result of that value. Subtracting the half from offsetX in alignOffset
        // shifts the pointer left so the middle of its width, not its left edge, sits at offsetX.
        val halfWidthToPx = (DimensionUtils.dpToPx(densityDpsX)) / 2
        val alignOffset = IntOffset(offsetX - halfWidthToPx, 0)
        // IntOffset is in pixels, so the policy case lifts the popup 10px regardless of screen
        // density.
        val marginOffset = IntOffset(0, if (isShowPolicy) -10 else 0)

        Popup(
            alignment = Alignment.TopStart,
            offset = marginOffset,
            onDismissRequest = { setIsVisible(false) },
            properties = PopupProperties(focusable = true),
        ) {
            Column {
                // zIndex(1f) draws the pointer above the bubble row, which is pulled 3dp upward
                // into it, so the overlap shows the pointer rather than the bubble's border.
                Image(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.Start)
                        .width(15.dp)
                        .height(9.dp)
                        .offset { alignOffset },
                    painter = painterResource(id = R.drawable.layer_popup_tooltip_point),
                    contentDescription = "",
                    contentScale = ContentScale.None,
                )
                // The -3dp offset moves only where the row is drawn, not the space it takes, so
                // the Column still reserves the pointer's full 9dp height above the bubble.
                Row(
                    modifier = Modifier
                        .offset(y = (-3).dp)
                        .wrapContentSize()
                        .shadow(4.dp, shape = RoundedCornerShape(4.dp))
                        .border(width = 1.dp, color = colorResource(id = R.color.lightgray3), shape = RoundedCornerShape(4.dp))
                        .background(color = Color.White, shape = RoundedCornerShape(4.dp))
                        .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.End),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The width cap of 136dp with a single ellipsized line keeps a long product
                    // name from pushing the fixed tooltip text out of the bubble.
                    Text(
                        modifier = Modifier.wrapContentSize().widthIn(max = 136.dp),
                        text = productName,
                        color = colorResource(R.color.black1),
                        fontSize = ComposableUtil.dpToSp(13),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = stringResource(R.string.pd_other_pd_apply_tooltip),
                        color = colorResource(R.color.black1),
                        fontSize = ComposableUtil.dpToSp(13),
                    )
                }
            }
        }
    }
}

/**
 * Reuses showMessagePopup with a 64dp start and 8dp end margin, 16dp inner padding on all sides,
 * only 12dp end padding on the message, and a 16dp close icon.
 */
@Composable
fun showBottomAdPopup(message: String, offset: IntOffset = IntOffset(x = 0, y = 0), isVisible: Boolean, setIsVisible: (Boolean) -> Unit) {  // 하단 광고성 문구 팝업
    showMessagePopup(message = message, offset = offset, isVisible = isVisible, setIsVisible = setIsVisible, sd = 64.dp, ed = 8.dp, cp = PaddingValues(16.dp), mp = PaddingValues(end = 12.dp), iq = 16.dp)
}

/**
 * Shows two bulleted lines of fixed text with a close icon. Unlike the other bubbles, it takes no
 * content parameters.
 */
@Composable
fun showOrderPopup(offset: IntOffset = IntOffset(x = 0, y = 0), isVisible: Boolean, setIsVisible: (Boolean) -> Unit) {
    if (isVisible) {
        Popup(
            offset = offset,
            alignment = Alignment.TopStart,
            onDismissRequest = { setIsVisible(false) },
            properties = PopupProperties(focusable = true),
        ) {
            // The 48dp margins come before the border, as in showMessagePopup. The radius and
            // shadow here are 10dp rather than 4dp.
            Row(
                Modifier.padding(start = 48.dp, end = 48.dp).wrapContentSize().shadow(10.dp, shape = RoundedCornerShape(10.dp)).border(width = 1.dp, color = colorResource(id = R.color.lightgray3), shape = RoundedCornerShape(10.dp)).background(color = Color.White, shape = RoundedCornerShape(10.dp)).padding(start = 20.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier.wrapContentSize().weight(1f),
                ) {
                    Row(   // 최대로 적용한 혜택가
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // size(12.dp) followed by padding(top = 6.dp) leaves a drawing area 12dp
                        // wide and 6dp tall, pushing the dot down to line up with the text.
                        Image(
                            modifier = Modifier.size(12.dp).padding(top = 6.dp),
                            painter = painterResource(id = R.drawable.ic_dot),
                            contentDescription = null
                        )
                        // The phrase passed as a literal and the given colour go to colorHighlight
                        // along with the full string resource, and the result is drawn as
                        // annotated text.
                        CharWrapAnnotatedText(
                            modifier = Modifier.padding(start = 5.dp).weight(1f),
                            text = colorHighlight(stringResource(R.string.pd_tooltip_msg_order_promotion), "최대로 적용한 혜택가", Color(0xFFF0352E)),
                            color = colorResource(R.color.gray2),
                            fontSize = ComposableUtil.dpToSp(13),
                        )
                    }
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            modifier = Modifier.size(12.dp).padding(top = 6.dp),
                            painter = painterResource(id = R.drawable.ic_dot),
                            contentDescription = null
                        )
                        // Plain counterpart of the line above, drawn with CharWrapText since
                        // nothing needs highlighting.
                        CharWrapText(
                            modifier = Modifier.padding(start = 5.dp).weight(1f),
                            text = stringResource(R.string.pd_tooltip_msg_max_promotion_price),
                            color = colorResource(R.color.gray2),
                            fontSize = ComposableUtil.dpToSp(13),
                        )
                    }
                }
                // PopupCloseAction is built only from setIsVisible.
                Image(   // close
                    modifier = Modifier.size(18.dp).clickable(onClick = PopupCloseAction(setIsVisible)),
                    painter = painterResource(id = R.drawable.layerpop_icon_close),
                    contentDescription = stringResource(R.string.tts_close_text)
                )
            }
        }
    }
}


/**
 * title defaults to a fixed label, but passing null explicitly renders an empty title, and a null
 * imageUrl passes an empty model to AsyncImage. A null list drops the bullet section entirely,
 * while an empty list still adds the 14dp spacer with no rows.
 */
@Composable
fun showPresentPopup(title: String? = "선물하기", imageUrl: String? = null, message: String, list: List<String>?, offset: IntOffset = IntOffset(x = 0, y = 0), isVisible: Boolean, setIsVisible: (Boolean) -> Unit) {  // 선물하기 말풍선
    if (isVisible) {
        Popup(
            offset = offset,
            alignment = Alignment.TopStart,
            onDismissRequest = { setIsVisible(false) },
            properties = PopupProperties(focusable = true),
        ) {
            // The width is set after the 16dp and 64dp margins, so the 284dp includes them, and
            // the white box is 204dp wide.
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 64.dp).width(284.dp).shadow(10.dp, shape = RoundedCornerShape(10.dp)).border(width = 1.dp, color = colorResource(id = R.color.lightgray3), shape = RoundedCornerShape(10.dp)).background(color = Color.White, shape = RoundedCornerShape(10.dp)).padding(start = 20.dp, top = 20.dp, end = 12.dp, bottom = 17.dp),
            ) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // ContentScale.Crop fills the 64dp square and trims whatever overflows the
                    // image's aspect ratio.
                    AsyncImage(  // 썸넬
                        modifier = Modifier.size(64.dp),
                        model = imageUrl ?: "",
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                    // weight(1f) gives the title and message the space between the thumbnail and
                    // the close icon.
                    Column(
                        modifier = Modifier.wrapContentSize().weight(1f),
                    ) {
                        CharWrapText(  // 선물하기
                            modifier = Modifier.padding(start = 10.dp),
                            text = title ?: "",
                            color = colorResource(R.color.black1),
                            fontSize = ComposableUtil.dpToSp(15),
                            fontWeight = FontWeight.Bold,
                        )
                        CharWrapText(
                            modifier = Modifier.padding(start = 10.dp, top = 9.dp),
                            text = message,
                            color = colorResource(R.color.gray2),
                            fontSize = ComposableUtil.dpToSp(13),
                        )
                    }
                    // PopupCancelAction receives only setIsVisible.
                    Image(
                        modifier = Modifier.size(18.dp).clickable(onClick = PopupCancelAction(setIsVisible)),
                        painter = painterResource(id = R.drawable.layerpop_icon_close),
                        contentDescription = stringResource(R.string.tts_close_text)
                    )
                }
                // run makes the list the receiver, so forEach below walks it and it inside forEach
                // is each String.
                list?.run {
                    HeightSpacer(14.dp)
                    forEach {
                        Row(
                            modifier = Modifier.wrapContentSize().padding(top = 3.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // As in showOrderPopup, size then top padding leaves a 10dp by 7dp
                            // area, lowering the bullet by 3dp.
                            Image(
                                modifier = Modifier.size(10.dp).padding(top = 3.dp),
                                painter = painterResource(id = R.drawable.ic_common_bullet),
                                contentDescription = null
                            )
                            CharWrapText(
                                modifier = Modifier.padding(start = 2.dp).weight(1f),
                                text = it,
                                color = colorResource(R.color.gray3),
                                fontSize = ComposableUtil.dpToSp(12),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lists bullet items that may be plain or styled text. The close icon sits at the top end of a
 * fixed 260dp box.
 */
@Composable
fun showPromotionPopup(list: List<CharSequence>?, offset: IntOffset = IntOffset(x = 0, y = 0), isVisible: Boolean, setIsVisible: (Boolean) -> Unit) { //혜택가 팝업 처리
    if (isVisible) {
        Popup(
            offset = offset,
            alignment = Alignment.TopStart,
            onDismissRequest = { setIsVisible(false) },
            properties = PopupProperties(focusable = true),
        ) {
            // The size, border and background sit on the same chain with no outer padding, so the
            // whole 260dp width is the visible box.
            Row(
                Modifier.width(260.dp).wrapContentHeight().shadow(10.dp, shape = RoundedCornerShape(8.dp)).border(width = 1.dp, color = colorResource(id = R.color.lightgray3), shape = RoundedCornerShape(8.dp)).background(color = Color.White, shape = RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column(
                    modifier = Modifier.weight(1f).padding(start = 16.dp, top = 13.dp, end = 8.dp, bottom = 16.dp),
                ) {
                    // A null list leaves only the padded empty column and the close icon.
                    list?.run {
                        forEach {
                            Row(
                                modifier = Modifier.padding(top = 3.dp),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                Image(
                                    modifier = Modifier.size(10.dp),
                                    painter = painterResource(id = R.drawable.ic_common_bullet),
                                    contentDescription = null
                                )
                                // Only String and AnnotatedString match, so any other CharSequence
                                // in the list gives a row with a bullet but no text.
                                when (it) {
                                    is String -> {
                                        Text(
                                            modifier = Modifier.padding(start = 2.dp).weight(1f),
                                            text = it,
                                            color = colorResource(R.color.gray2),
                                            fontSize = ComposableUtil.dpToSp(12),
                                        )
                                    }
                                    is AnnotatedString -> {
                                        Text(
                                            modifier = Modifier.padding(start = 2.dp).weight(1f),
                                            text = it,
                                            color = colorResource(R.color.gray2),
                                            fontSize = ComposableUtil.dpToSp(12),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Padding comes before size, so the 16dp icon stays 16dp and is inset 13dp from
                // the top and 16dp from the end. The clickable comes after size, so only the icon
                // itself responds to taps.
                Image(
                    modifier = Modifier.padding(top = 13.dp, end = 16.dp).size(16.dp).clickable(onClick = PopupHideAction(setIsVisible)),
                    painter = painterResource(id = R.drawable.layerpop_icon_close),
                    contentDescription = stringResource(R.string.tts_close_text)
                )
            }
        }
    }
}
