/*
 * Searches brands as the user types and lists the matches in a popup screen. onCreate reads the
 * mall number from the intent, inflates the binding, then wires the view model and the views.
 * Typed text becomes a flow of strings that is debounced, and each non-blank query goes to
 * searchBrands with an index label chosen from its first character. The view model's searchResult
 * LiveData feeds buildSearchResults, which turns the response into index, brand or empty rows for
 * ProductAllViewAdapter. currentInitial is shared by the query step and the result step, and it
 * decides which brand name becomes each row's title.
 */
package com.renlavel.on.main.allviewpopup

import util.unbox
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchItemEntity
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchResponse
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.BrandSearchPopupBinding
import app.model.ModuleHolderEntity
import app.injection.ViewModelFactory
import app.inject.presenter.BrandSearchViewModel

@StabilityInferred(parameters = 0)
class BrandSearchPopupActivity : BaseInjectActivity() {

    private lateinit var viewBinding: BrandSearchPopupBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var mViewModel: BrandSearchViewModel
    private lateinit var mInputMethodManager: InputMethodManager

    private val searchResultAdapter = ProductAllViewAdapter()

    /**
     * Set for each non-blank query and read by buildSearchResults to choose the title field of
     * every brand row; it starts as the "가나다" label.
     */
    private var currentInitial: String = "가나다"
    /**
     * Stays empty unless the intent carries EXTRA_MAIN_HEADER_MALL_NO; it is copied onto every
     * brand row that gets built.
     */
    private var mallNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = BrandSearchPopupBinding.inflate(layoutInflater)

        intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO")?.let { mallNumberStr ->
            mallNumber = mallNumberStr
        }

        setContentView(viewBinding.root)

        mInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // mViewModel is lateinit, so it is created before setupViews wires the input that calls
        // searchBrands.
        setupViewModel()
        setupViews()
    }

    private fun setupViews() {
        observeSearchInput()
        setupRecyclerView()
        viewBinding.ivCloseBtn.setOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerViewBrandList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = searchResultAdapter
            attachTouchListener(this)
        }
    }

    private fun setupViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[BrandSearchViewModel::class.java]
        // Only successful results that are a CateBrandSearchResponse reach buildSearchResults; any
        // other result is ignored.
        mViewModel.searchResult.observe(this) { asyncResult ->
            asyncResult.onSuccess {
                if (it is CateBrandSearchResponse) buildSearchResults(it)
            }
        }
    }

    private fun observeSearchInput() = with(viewBinding) {
        // launchWhenStarted suspends collection whenever the activity is below STARTED.
        this@BrandSearchPopupActivity.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the pending delay when newer text arrives, so a search only
            // runs after the text stays unchanged for 500 ms; typing "nik" quickly sends one
            // search for "nik".
            editTextSearchBar.createTextChangeFlow()
                .collectLatest { text ->
                    // Debounce typing before searching
                    delay(500L)
                    // Blank or whitespace-only text empties the list and hides the delete icon
                    // without calling the view model.
                    if (text.trim().isEmpty()) {
                        ivInputDeleteIcon.visibility = View.GONE
                        searchResultAdapter.setItems(mutableListOf())
                    } else {
                        ivInputDeleteIcon.visibility = View.VISIBLE
                        // The index is chosen from the first character of the trimmed text. An
                        // ASCII letter selects "ABC", and anything else, such as Hangul or a
                        // digit, selects "가나다".
                        currentInitial = if (text.trim().getOrNull(0) in 'A'..'Z') {
                            "ABC"
                        } else if (text.trim().getOrNull(0) in 'a'..'z') {
                            "ABC"
                        } else {
                            "가나다"
                        }
                        // The query is sent trimmed, so "  nike " is searched as "nike".
                        mViewModel.searchBrands(text.trim(), currentInitial)
                    }
                }
        }
        // The search icon does not start a search itself; it only warns on empty input and hides
        // the keyboard, because searching is driven by the text flow.
        ivSearchIcon.setOnClickListener {
            checkSearchInputNotEmpty()
            mInputMethodManager.hideSoftInputFromWindow(editTextSearchBar.windowToken, 0)
        }

        // Clearing the text fires onTextChanged with an empty string, and after the debounce that
        // empties the list.
        ivInputDeleteIcon.setOnClickListener {
            if (editTextSearchBar.text?.isNotEmpty() == true) {
                it.visibility = View.INVISIBLE
                editTextSearchBar.text?.clear()
            }
        }

        // Enter on key-down is consumed by returning true; every other key, and key-up, returns
        // false so the EditText still handles it.
        editTextSearchBar.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkSearchInputNotEmpty()
                    mInputMethodManager.hideSoftInputFromWindow(editTextSearchBar.windowToken, 0)
                    return@setOnKeyListener true
                }
            }
            false
        }
    }


   /**
    * Each onTextChanged pushes the whole current text with trySend; the listener is removed in
    * awaitClose once the collecting coroutine is cancelled.
    */
   private fun EditText.createTextChangeFlow(): Flow<String> = callbackFlow {
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { trySend(it) }
            }
        }
        this@createTextChangeFlow.addTextChangedListener(listener)
        awaitClose { this@createTextChangeFlow.removeTextChangedListener(listener) }
    }

    private fun buildSearchResults(searchResponse: CateBrandSearchResponse) {
        val data = mutableListOf<ModuleHolderEntity>()
        // Groups are built only when searchResultCount parses to more than zero; otherwise a
        // single EMPTY row is shown.
        if (searchResponse.data?.searchResultCount?.toIntOrNull().unbox() > 0) {
            searchResponse.data?.searchResult?.forEach {
                val indexType = it.firstWordType
                // Each group opens with an INDEX row titled by its firstWordType, followed by that
                // group's brand rows.
                data.add(CateBrandSearchItemEntity(viewType = ProductAllViewAdapter.ItemViewType.INDEX, mainTitle = indexType))

                // Under "가나다" brdNm is the title and brdEnNm the subtitle, and under "ABC" they
                // swap; for example, the query "Nike" sets "ABC", so brdEnNm leads.
                when (currentInitial) {
                    "가나다" -> it.brandList?.forEach { item ->
                        data.add(
                            CateBrandSearchItemEntity(
                                viewType = ProductAllViewAdapter.ItemViewType.BRAND,
                                mainTitle = item.brdNm,
                                subTitle = item.brdEnNm,
                                officialBrndStoreYn = item.officialBrndStoreYn,
                                deptBrndStoreYn = item.deptBrndStoreYn,
                                brandNo = item.brandNo
                            ).also {
                                it.mallNumber = mallNumber
                            }
                        )
                    }

                    else -> it.brandList?.forEach { item ->
                        data.add(
                            CateBrandSearchItemEntity(
                                viewType = ProductAllViewAdapter.ItemViewType.BRAND,
                                mainTitle = item.brdEnNm,
                                subTitle = item.brdNm,
                                officialBrndStoreYn = item.officialBrndStoreYn,
                                deptBrndStoreYn = item.deptBrndStoreYn,
                                brandNo = item.brandNo
                            ).also { it.mallNumber = mallNumber }
                        )
                    }
                }
            }
        } else {
            // The EMPTY row shows whatever text is in the search bar when the response is handled.
            val input = viewBinding.editTextSearchBar.text.toString()
            data.add(
                CateBrandSearchItemEntity(
                    viewType = ProductAllViewAdapter.ItemViewType.EMPTY,
                    mainTitle = input
                )
            )
        }
        // setItems is given the whole new list, whether it holds result rows or the single empty
        // row.
        searchResultAdapter.setItems(data)
    }

    private fun checkSearchInputNotEmpty() {
        // The text is trimmed, so whitespace alone counts as empty; this only shows a toast and
        // does not block or start anything.
        val keyword = viewBinding.editTextSearchBar.text?.trim()
        if (keyword.isNullOrEmpty()) {
            Toast.makeText(this, "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun attachTouchListener(view: View) {
        // Returning false leaves the touch to the RecyclerView for scrolling, while any touch
        // hides the keyboard if some view has focus.
        view.setOnTouchListener { _, _ ->
            currentFocus?.let {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            false
        }
    }
}
