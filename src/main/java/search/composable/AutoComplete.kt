/*
 * Renders the search autocomplete panel as one full-size, vertically scrolling column that stacks
 * four sections in a fixed order: shortcuts, brands, search history, then keyword suggestions.
 * Every section gets the same callbacks and the same visibility state, so a section can hide the
 * whole panel. The history section also gets the view model's current query, or an empty string
 * when that query is null.
 */
package search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.SearchViewModel
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.search.data.SearchAutoComplete
import kotlinx.coroutines.flow.Flow

@Composable
fun AutoComplete(
    viewModel: SearchViewModel,
    autoData: SearchAutoComplete.Result,
    searchHistoryFlow: Flow<List<RecentSearchData>>,
    callbacks: SearchMainCallbacks,
    autoCompleteVisibleState: MutableState<Boolean>
){//검색어 자동완성
    // The scroll state is remembered across recompositions, so the scroll position holds while the
    // suggestion data changes.
    val scrollState = rememberScrollState()
    Column(
        modifier= Modifier
            .verticalScroll(scrollState)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The order of these calls sets the order on screen, with shortcuts at the top and
        // keywords at the bottom.
        AutoCompleteShortcut(autoData.shortcut, callbacks, autoCompleteVisibleState)

        showAutoCompleteBrands(autoData.brand, callbacks, autoCompleteVisibleState)

        //검색어 히스토리
        showAutoCompleteHistory(viewModel.searchQuery.value ?: "" ,searchHistoryFlow, callbacks, autoCompleteVisibleState)

        AutoCompleteKeyword(autoData.keyword, callbacks, autoCompleteVisibleState)

    }
}
