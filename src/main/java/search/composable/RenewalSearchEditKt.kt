/*
 * Draws a search bar with a back button, an optional removable label chip, a text field, a clear
 * button and a search button, and connects them to SearchViewModel and SearchMainCallbacks. The
 * text lives in a remembered TextFieldValue and is copied into viewModel.searchQuery whenever it
 * changes. Typing, or a call through callbacks.itemClickHandler, triggers a shared debounced
 * action that requests autocomplete results and then shows the panel through
 * autoCompleteVisibleState. Submitting hides the keyboard and panel and records the current query
 * as a recent keyword. Once the window has focus and isLoading is false, the field is focused a
 * single time.
 */
package search.composable

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.search.SearchViewModel
import app.theme.AppFonts
import app.util.AppColors
import app.util.AppHelpers
import app.util.ComposableUtil
import app.util.ComposableUtil.clickableNoRipple
import com.renlavel.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reassigns callbacks.itemClickHandler on every recomposition. autoCompleteVisibleState is owned
 * by the caller, and this composable both sets it and clears it.
 */
@Composable
fun RenewalSearchEditText(
    viewModel: SearchViewModel,
    callbacks: SearchMainCallbacks,
    autoCompleteVisibleState: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // The cast yields null when the context is not an Activity, and the back button then does
    // nothing.
    val act = context as? Activity
    val windowInfo = LocalWindowInfo.current
    val isLoading = viewModel.isLoading.observeAsState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // The remembered state holds the text, cursor and selection across recompositions, so
    // everything that reads the field goes through getTfvValue.
    val tfvState = remember { mutableStateOf(TextFieldValue("")) }

    fun setTfvValue(filteredHintValue: TextFieldValue) {
        tfvState.value = filteredHintValue
    }

    fun getTfvValue(): TextFieldValue {
        return tfvState.value
    }

    // The action is built once inside remember, so every call goes to the same instance with a 500
    // ms delay, launched in this composable's scope.
    val debouncedAutoCompleteRequest = remember {
        AppHelpers.debounceAction<Unit>(
            500L,
            coroutineScope
        ) {
            // The autocomplete request goes out before the panel is shown.
            callbacks.requestAutoCompleteResult()
            // The panel is marked visible only after the request has been issued.
            autoCompleteVisibleState.value = true
        }
    }

    // The input value is checked only for emptiness. The keyword that gets recorded is
    // viewModel.searchQuery, and a null query becomes an empty string.
    val toast_intent = { input: TextFieldValue ->
        if (input.text.length == 0) {
            // An empty field shows a long toast and nothing else: the keyboard and the panel stay
            // as they are.
            Toast.makeText(context, R.string.search_auto_fill, Toast.LENGTH_LONG).show()
        } else {
            keyboardController?.hide()
            autoCompleteVisibleState.value = false
            val trim = viewModel.searchQuery.value
            callbacks.manageRecentKeyword(trim ?: "")
        }
        Unit
    }

    // Replaces the whole text and puts the cursor at its end. For example, "shoes" becomes
    // TextRange(5). It also triggers the autocomplete request even when the text is empty or
    // unchanged, unlike typing in the field.
    val onQueryChanged = fun(text: String) {
        setTfvValue(
            TextFieldValue(
                text,
                TextRange(text.length)
            )
        )
        // Keep the search query in sync before the debounced request fires
        viewModel.searchQuery.value = text
        debouncedAutoCompleteRequest(Unit)
    }

    // The handler is reassigned on each recomposition, so the callbacks object always holds a
    // closure bound to the current state.
    callbacks.itemClickHandler = onQueryChanged
    Row(
        modifier = Modifier.height(57.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(id = R.drawable.renewal_icon_back),
            contentDescription = stringResource(id = R.string.tts_pd_go_back),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .size(24.dp)
                .clickableNoRipple {
                    // Closes the hosting Activity directly instead of going through the callbacks.
                    act?.finish()
                }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The weight lets the bordered box take all the width left after the back icon and the
        // spacers.
        Row(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically)
                .height(42.dp)
                .border(
                    width = 1.dp,
                    color = AppColors.paletteColor183,
                    shape = RoundedCornerShape(4.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val autoCompleteLabelValue = viewModel.autoCompleteQuery.observeAsState()
            // The chip appears only for a non-null, non-empty label. Otherwise a 16 dp spacer
            // keeps the text field inset from the border.
            if (autoCompleteLabelValue.value != null && autoCompleteLabelValue.value!!.length != 0) {
                Row(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .height(28.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(color = Color(0x07EF2A23))
                        .border(
                            width = 1.dp,
                            color = Color(0x4CEF2A23),
                            shape = RoundedCornerShape(18.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = autoCompleteLabelValue.value ?: "",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 12.dp, bottom = 2.dp),
                        color = AppColors.paletteColor27,
                        fontSize = ComposableUtil.dpToSp(13),
                        fontWeight = FontWeight.Bold
                    )
                    Image(
                        painter = painterResource(id = R.drawable.search_main_delete_label),
                        contentDescription = stringResource(id = R.string.delete_search_word),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 4.dp, end = 12.dp)
                            .size(16.dp)
                            .clickableNoRipple {
                                // Setting the label to an empty string fails the check above on
                                // the next recomposition, which removes the chip. The typed text
                                // is not changed.
                                viewModel
                                    .autoCompleteQuery
                                    .value = ""
                            }
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                // The field shows whatever tfvState holds, so an outside write through
                // setTfvValue, such as onQueryChanged, updates it on the next recomposition.
                BasicTextField(
                    value = getTfvValue(),
                    onValueChange = { filteredHintValue: TextFieldValue ->
                        setTfvValue(
                            filteredHintValue
                        )
                        val currentQuery =
                            viewModel.searchQuery.value
                        if (currentQuery != filteredHintValue.text) {
                            viewModel
                                .searchQuery
                                .value = filteredHintValue.text
                            // Deleting down to an empty string still clears searchQuery but
                            // schedules no request.
                            if (filteredHintValue.text.length > 0) {
                                debouncedAutoCompleteRequest(
                                    Unit
                                )
                            }
                        }
                        Unit
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterStart)
                        .onFocusEvent {
                            // Asks for the keyboard on each focus event, whichever way the focus
                            // changed.
                            keyboardController?.show()
                        }
                        .focusRequester(focusRequester = focusRequester),
                    textStyle = TextStyle(
                        fontSize = ComposableUtil.dpToSp(14),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.getFontFamily()
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            toast_intent(getTfvValue())
                            Unit
                        }
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.paletteColor183)
                )
                // An empty field shows the placeholder and also forces the panel hidden during
                // composition. This overrides a debounced request that would otherwise reveal the
                // panel for an empty query.
                if (getTfvValue().text.length == 0) {
                    Text(
                        text = "검색어를 입력해 주세요.",
                        modifier = Modifier.align(alignment = Alignment.CenterStart),
                        color = AppColors.paletteColor179,
                        fontSize = ComposableUtil.dpToSp(14),
                        maxLines = 1
                    )
                    autoCompleteVisibleState.value = false
                }
            }
            // The clear button appears only while there is text. It resets the field and the query
            // and hides the panel, but it leaves the label chip alone.
            if (getTfvValue().text.length > 0) {
                Image(
                    painter = painterResource(id = R.drawable.searchbar_del_icon_copy_14),
                    contentDescription = stringResource(id = R.string.delete_search_word),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .size(20.dp)
                        .clickableNoRipple {
                            setTfvValue(TextFieldValue(""))
                            viewModel.searchQuery.value = ""
                            autoCompleteVisibleState.value = false
                        }
                        .padding(2.5f.dp)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // Submits the same way as the keyboard's Search action. The icon is tinted by a color
            // looked up from callbacks.mallNo.
            Image(
                painter = painterResource(id = R.drawable.renewal_icon_search),
                contentDescription = stringResource(id = R.string.tts_header_search),
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .size(24.dp)
                    .clickableNoRipple(onClick = {
                        toast_intent(getTfvValue())
                    }),
                colorFilter = ColorFilter.tint(AppColors.getMallBackgroundColor(callbacks.mallNo))
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Request focus as soon as the window gains focus
        if (isLoading.value == false) {
            // Keyed on windowInfo, so the collection restarts only when that object changes.
            // snapshotFlow emits again each time isWindowFocused changes.
            LaunchedEffect(
                key1 = windowInfo,
                block = {
                    snapshotFlow(
                        block = {
                            windowInfo.isWindowFocused
                        }
                    )
                        .collect(
                            FlowCollector {
                                // A false value, when the window loses focus, is ignored.
                                if (it) {
                                    focusRequester.requestFocus()
                                    // Setting the flag to true makes the surrounding check fail on
                                    // the next recomposition. The effect then leaves composition,
                                    // so focus is requested only once.
                                    viewModel.isLoading.value = true
                                }
                                Unit
                            }
                        )
                }
            )
        }
    }
}
