/*
 * Shows an inquiries section: a header with a title and a link that opens historyUrl, followed by
 * one card per inquiry item, each opening its own url when tapped. Nothing is drawn when inqList
 * is null, when its list is null, or when the list is empty. Each card has three parts: a one-line
 * title made of the inquiry type name plus a resource suffix, a one-line question, and an answer
 * of up to two lines that may begin with a seller name.
 */
package velrito.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.link.UrlUtils
import app.util.AppColors
import app.util.HeightSpacer
import app.util.clickableNoRipple
import app.util.dpToSp
import app.util.baseTextModifier as textDefaults

import com.renlavel.R
import com.renlavel.on.velrito.VelriToData

@Composable
fun VelriToInquiry(
    historyUrl: String,
    inqList: VelriToData.InqList?
) {
    // takeIf turns an empty list into null, so the let block is skipped and neither the header nor
    // any card appears without at least one item.
    inqList?.list?.takeIf { it.isNotEmpty() }?.let { list ->
        val context = LocalContext.current
        Column(
            modifier = Modifier.padding(top = 40.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both children sit in one full-width Box: the title takes the default TopStart slot,
            // and the history link row is pinned to the end with align(CenterEnd).
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "나의 문의",
                    fontSize = 20.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickableNoRipple {
                            UrlUtils.openUrl(historyUrl, context)
                        }
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = stringResource(R.string.velrito_my_question_history_list_description),
                        modifier = Modifier.textDefaults(),
                        fontSize = 14.dpToSp()
                    )
                    // A null contentDescription marks the arrow as decorative; the text next to it
                    // carries the meaning.
                    Image(
                        painter = painterResource(R.drawable.pc_product_arrow_right_black_small),
                        contentDescription = null
                    )
                }
            }
            // 최대 3개까지만 표시
            inqList.list?.take(3)?.forEach { item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                        .background(AppColors.paletteColor69)
                        .border(
                            width = 1.dp,
                            color = AppColors.paletteColor58,
                        )
                        .padding(horizontal = 16.dp)
                        .padding(top = 21.dp, bottom = 17.dp)
                        .clickableNoRipple {
                            // Each card opens its own item.url. In the modifier chain the 6dp top
                            // padding comes before background and border, so the gap between cards
                            // stays outside the filled, bordered area.
                            UrlUtils.openUrl(item.url, context)
                        }
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // The title gets weight(1F), so it takes the width left over after the arrow;
                    // this keeps the arrow at the row's end while a long title is cut with an
                    // ellipsis on one line.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = AppColors.paletteColor99,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    // Only the type name gets palette color 99. A null inqTypNm
                                    // becomes an empty string through orEmpty, so the title then
                                    // shows just the suffix.
                                    append(item.inqTypNm.orEmpty())
                                }
                                // The suffix is appended outside withStyle, so it uses the Text's
                                // own color 10 and bold weight.
                                append(context.getString(R.string.velrito_question_type_title))
                            },
                            modifier = Modifier.weight(1F)
                                .textDefaults(),
                            color = AppColors.paletteColor10,
                            fontSize = 14.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Image(
                            painter = painterResource(R.drawable.pc_product_arrow_right_gray_small),
                            contentDescription = null
                        )
                    }
                    HeightSpacer(19.dp)
                    // The bold "Q : " prefix is always shown; a null inq leaves only the prefix,
                    // and long questions are cut to one line.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("Q : ")
                            }
                            append(item.inq.orEmpty())
                        },
                        color = AppColors.paletteColor10,
                        fontSize = 14.dpToSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The Box stacks the down icon and the answer text at the top start. The
                    // text's 16dp start padding leaves room for the 10dp icon, and the different
                    // top paddings (12dp and 7dp) offset the two vertically.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(R.drawable.velrito_qa_down),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 12.dp)
                                .size(10.dp)
                        )
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 7.dp),
                            text = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append("A : ")
                                    // Copying the value into a local val lets the isNullOrEmpty
                                    // check smart-cast it to a non-null String for append.
                                    val sellerNm = item.sellerNm
                                    // The seller name and a trailing space are added inside the
                                    // bold span only when the name is non-empty. For example,
                                    // seller "Shop" with answer "Thanks" gives "A : Shop Thanks",
                                    // where "A : Shop " is bold.
                                    if (!sellerNm.isNullOrEmpty()) {
                                        append(sellerNm)
                                        append(" ")
                                    }
                                }
                                // The answer is appended unstyled after the bold span and is
                                // limited to two lines with an ellipsis; a null ans leaves only
                                // the bold part.
                                append(item.ans.orEmpty())
                            },
                            fontSize = 14.dpToSp(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }

                }
            }
        }
    }
}
