/*
 * Runs a search screen: the user types or speaks a keyword, sees server autocomplete suggestions
 * while typing, or picks one from three tabbed keyword lists (recent history, best, and rising
 * "speed" keywords), and the chosen keyword becomes a search URL. That URL is returned to the
 * caller in the "search_url" extra with RESULT_OK, and the activity then finishes. Network
 * requests run on plain threads with HttpClient, and their responses are parsed and applied on the
 * UI thread through runOnUiThread. The recent history is kept in SharedPreferences as one
 * pipe-joined string, holding at most 20 entries with the newest first. Which list is visible is
 * decided from the tab buttons' selected flags and the size of historyItems, and several methods
 * recompute it.
 */
package com.renlavel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.util.DeviceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Name of the SharedPreferences file that holds the recent-search history.
     */
    private static final String historyFilename = "search_history";
    /**
     * Key inside that file whose value is the whole history joined with "|".
     */
    private static final String historyDataKey = "historyItems";

    /**
     * Request code for the speech recognizer; onActivityResult handles only results carrying this
     * code.
     */
    private static int voiceRequestCode = 400;
    /**
     * Placeholder shown instead of the recent list when the recent tab is selected and there is no
     * history.
     */
    LinearLayout resultNothingLayout;
    /**
     * Holds the ranking date text; it is shown with the best and speed tabs and hidden on the
     * recent tab.
     */
    LinearLayout dateTextLayout;

    // Tab menu
    Button tabLatestButton;
    /**
     * Together with tabLatestButton, the selected flags of these three buttons are the only record
     * of the current tab, and visibility code always tests them in the order recent, best, speed.
     */
    Button tabBestButton;
    Button tabSpeedButton;

    private LinearLayout editLayout;
    /**
     * Voice-search area; it is hidden while the input has text and shown again when the text is
     * emptied.
     */
    private LinearLayout voiceLayout;
    /**
     * Extra bar that setupKeyboardListener moves so it sits just above the soft keyboard.
     */
    private LinearLayout additionalKeyboardLayout;
    /**
     * Confirmation overlay for clearing the whole history; while it is shown, the search buttons
     * are not clickable.
     */
    private LinearLayout alertLayout;
    private RelativeLayout topLayout;
    private LinearLayout resultKeywordLayout;
    private LinearLayout hintTextLayout;
    private LinearLayout keywordListLayout;
    /**
     * Tab strip; it is hidden while the input has text, so autocomplete results can take its
     * place.
     */
    private LinearLayout searchTabLayout;

    // Animations
    Animation slideOutLeftAnim;
    /**
     * Slide pairs used by the swipe handlers: out-left with in-right moves to the next tab, and
     * out-right with in-left moves back.
     */
    Animation slideInRightAnim;
    Animation slideInLeftAnim;
    Animation slideOutRightAnim;

    /**
     * The bar's own layout params, saved when the keyboard appears so they can be put back when it
     * goes away.
     */
    FrameLayout.LayoutParams keyboardLayoutParams;

    private ImageView nowSearchButton;
    private ImageView voiceSearchButton;
    private ImageView keywordClearButton;
    /**
     * Opens the clear-history confirmation; it is shown only when the recent list has entries.
     */
    ImageView latestDeleteButton;

    private ImageView keyboardCancelButton;
    private ImageView alertYesButton;
    private ImageView alertNoButton;

    private EditText searchKeywordInput;
    /**
     * Autocomplete suggestion list; it is the one list onItemClick does not check by visibility,
     * so its clicks fall into the final else branch.
     */
    private ListView keywordList;
    private TextView resultKeywordText;
    private TextView dateText;

    ListView latestKeywordList;
    ListView bestKeywordList;
    ListView speedKeywordList;

    /**
     * Each adapter is built around one of the item lists below and gets setItems again after that
     * list changes.
     */
    private LatestKeywordAdapter latestAdapter;
    private AutoSearchAdapter autoSearchAdapter;
    private BestKeywordAdapter bestAdapter;
    private SpeedKeywordAdapter speedAdapter;

    /**
     * "Y" when the screen was opened to refine an earlier search; onCreate replaces it with the
     * intent extra, and it changes the search URLs and the autocomplete reqType.
     */
    private String searchAgainFlag = "N";
    /**
     * Earlier keyword in refine mode; the new keyword is appended to it, separated by a space.
     */
    private String searchAgainKeyword = "";
    /**
     * Query suffix carrying sort, cateNo and brdNo from the intent in refine mode; it is empty
     * otherwise.
     */
    private String searchAgainParams = "";
    /**
     * Sent as the tclick parameter, and set according to how the keyword was chosen: typing,
     * autocomplete, recent list or voice.
     */
    private String trackingCode = "";

    /**
     * Suggestions from the latest autocomplete response; each usable response clears it and fills
     * it again.
     */
    private ArrayList<KeywordItem> autoSearchItems;
    private ArrayList<KeywordItem> bestItems;
    private ArrayList<KeywordItem> speedItems;

    /**
     * Recent keywords, newest first; loadHistory may replace this reference, so adapters must be
     * created after it runs.
     */
    ArrayList<String> historyItems;

    /**
     * Stays null unless assigned; when set, each of the three TextWatcher callbacks is passed to
     * it before this screen handles the change.
     */
    TextChangeListener externalTextWatcher = null;

    /**
     * Builds the whole screen: it looks up views, attaches listeners and swipe handlers, loads
     * history, picks the first tab, reads the refine-search extras, shows the keyboard, and
     * finally starts the popular-keyword request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_view);

        // Only tablets are given an unspecified orientation; on other devices the requested
        // orientation is left as it is.
        if (DeviceUtil.isTablet(SearchListActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // With ADJUST_RESIZE the window's visible frame shrinks when the keyboard opens, and the
        // height difference in setupKeyboardListener depends on that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        keywordList = (ListView) findViewById(R.id.search_keyword_list);
        keywordList.setOnItemClickListener(this);
        keywordList.setDivider(null);

        latestKeywordList = (ListView) findViewById(R.id.search_latest_keyword_list);
        // Lets focusable views inside rows, such as the per-row delete button, take focus and
        // clicks, while the row itself still reports item clicks.
        latestKeywordList.setItemsCanFocus(true);
        latestKeywordList.setOnItemClickListener(this);
        latestKeywordList.setDivider(null);

        bestKeywordList = (ListView) findViewById(R.id.search_best_keyword_list);
        bestKeywordList.setItemsCanFocus(true);
        bestKeywordList.setOnItemClickListener(this);
        bestKeywordList.setDivider(null);

        speedKeywordList = (ListView) findViewById(R.id.search_speed_keyword_list);
        speedKeywordList.setItemsCanFocus(true);
        speedKeywordList.setOnItemClickListener(this);
        speedKeywordList.setDivider(null);

        // The four slide animations are loaded once here and reused by every swipe handler.
        slideOutLeftAnim = AnimationUtils.loadAnimation(SearchListActivity.this,
                R.anim.slide_out_left);
        slideInRightAnim = AnimationUtils.loadAnimation(SearchListActivity.this,
                R.anim.slide_in_right);
        slideInLeftAnim = AnimationUtils.loadAnimation(SearchListActivity.this,
                R.anim.slide_in_left);
        slideOutRightAnim = AnimationUtils.loadAnimation(SearchListActivity.this,
                R.anim.slide_out_right);

        // Swipe
        SwipeTouchListener autoSearchListSwipeListener = new SwipeTouchListener() {

            // On the autocomplete list, every horizontal swipe is only logged; returning true
            // marks the fling as handled without switching tabs.
            public boolean swipeLeft() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeLeft - autoSearchList");
                }

                return true;
            }

            public boolean swipeRight() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeRight - autoSearchList");
                }

                return true;
            }

            public boolean swipeDown() {
                return true;
            }

            public boolean swipeUp() {
                return true;
            }
        };

        // Each list gets its own listener, because the move a swipe makes depends on which tab it
        // starts from.
        keywordList.setOnTouchListener(autoSearchListSwipeListener);

        SwipeTouchListener searchHistoryListSwipeListener = new SwipeTouchListener() {

            // A left swipe on the recent list moves to the best tab; the recent tab is first, so a
            // right swipe does nothing.
            public boolean swipeLeft() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeLeft - searchHistoryList");
                }

                tabLatestButton.setSelected(false);
                tabBestButton.setSelected(true);
                tabSpeedButton.setSelected(false);
                latestKeywordList.startAnimation(slideOutLeftAnim);
                latestKeywordList.setVisibility(View.GONE);
                bestKeywordList.startAnimation(slideInRightAnim);
                bestKeywordList.setVisibility(View.VISIBLE);
                // The best tab has no delete button but does show the ranking date, so the two
                // swap here.
                latestDeleteButton.setVisibility(View.GONE);
                dateTextLayout.setVisibility(View.VISIBLE);

                // Hides the soft keyboard on a tab change so that it does not cover the newly
                // shown list.
                View keyboard = getCurrentFocus();
                if (keyboard != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                }

                return true;
            }

            public boolean swipeRight() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeRight - searchHistoryList");
                }

                return true;
            }

            public boolean swipeDown() {
                return true;
            }

            public boolean swipeUp() {
                return true;
            }
        };

        latestKeywordList.setOnTouchListener(searchHistoryListSwipeListener);

        SwipeTouchListener searchBestListSwipeListener = new SwipeTouchListener() {

            // A left swipe on the best list moves on to the speed tab.
            public boolean swipeLeft() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeLeft - searchBestList");
                }

                tabLatestButton.setSelected(false);
                tabBestButton.setSelected(false);
                tabSpeedButton.setSelected(true);
                bestKeywordList.startAnimation(slideOutLeftAnim);
                bestKeywordList.setVisibility(View.GONE);
                speedKeywordList.startAnimation(slideInRightAnim);
                speedKeywordList.setVisibility(View.VISIBLE);

                View keyboard = getCurrentFocus();
                if (keyboard != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                }

                return true;
            }

            // A right swipe on the best list returns to the recent tab.
            public boolean swipeRight() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeRight - searchBestList");
                }

                tabLatestButton.setSelected(true);
                tabBestButton.setSelected(false);
                tabSpeedButton.setSelected(false);
                bestKeywordList.startAnimation(slideOutRightAnim);
                bestKeywordList.setVisibility(View.GONE);
                latestKeywordList.startAnimation(slideInLeftAnim);
                latestKeywordList.setVisibility(View.VISIBLE);
                // An empty history shows the placeholder instead of the delete button, although
                // the recent list itself is still made visible.
                if (historyItems.size() > 0) {
                    latestDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    resultNothingLayout.setVisibility(View.VISIBLE);
                }
                dateTextLayout.setVisibility(View.GONE);

                View keyboard = getCurrentFocus();
                if (keyboard != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                }

                return true;
            }

            public boolean swipeDown() {
                return true;
            }

            public boolean swipeUp() {
                return true;
            }
        };

        bestKeywordList.setOnTouchListener(searchBestListSwipeListener);

        SwipeTouchListener searchSpeedListSwipeListener = new SwipeTouchListener() {

            // Speed is the last tab, so a left swipe here only logs.
            public boolean swipeLeft() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeLeft - searchSpeedList");
                }

                return true;
            }

            // A right swipe on the speed list goes back to the best tab.
            public boolean swipeRight() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeRight - searchSpeedList");
                }

                tabLatestButton.setSelected(false);
                tabBestButton.setSelected(true);
                tabSpeedButton.setSelected(false);
                speedKeywordList.startAnimation(slideOutRightAnim);
                speedKeywordList.setVisibility(View.GONE);
                bestKeywordList.startAnimation(slideInLeftAnim);
                bestKeywordList.setVisibility(View.VISIBLE);

                View keyboard = getCurrentFocus();
                if (keyboard != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                }

                return true;
            }

            public boolean swipeDown() {
                return true;
            }

            public boolean swipeUp() {
                return true;
            }
        };

        speedKeywordList.setOnTouchListener(searchSpeedListSwipeListener);

        searchTabLayout = (LinearLayout) findViewById(R.id.search_tab_layout);

        tabLatestButton = (Button) findViewById(R.id.tab_btn1);
        tabLatestButton.setOnClickListener(this);
        tabBestButton = (Button) findViewById(R.id.tab_btn2);
        tabBestButton.setOnClickListener(this);
        tabSpeedButton = (Button) findViewById(R.id.tab_btn3);
        tabSpeedButton.setOnClickListener(this);

        nowSearchButton = (ImageView) findViewById(R.id.search_now_btn);
        nowSearchButton.setOnClickListener(this);

        voiceSearchButton = (ImageView) findViewById(R.id.search_voice_btn);
        voiceSearchButton.setOnClickListener(this);

        keywordClearButton = (ImageView) findViewById(R.id.keyword_clear_btn);
        keywordClearButton.setOnClickListener(this);
        keywordClearButton.setVisibility(View.GONE);

        keyboardCancelButton = (ImageView) findViewById(R.id.search_keyboard_cancel_btn);
        keyboardCancelButton.setOnClickListener(this);

        latestDeleteButton = (ImageView) findViewById(R.id.search_latest_keyword_delete_btn);
        latestDeleteButton.setOnClickListener(this);

        alertYesButton = (ImageView) findViewById(R.id.search_alert_btn_yes);
        alertYesButton.setOnClickListener(this);

        alertNoButton = (ImageView) findViewById(R.id.search_alert_btn_no);
        alertNoButton.setOnClickListener(this);

        keywordListLayout = (LinearLayout) findViewById(R.id.search_keyword_list_layout);

        resultNothingLayout = (LinearLayout) findViewById(R.id.search_result_nothing_layout);

        // The placeholder covers the recent list when the history is empty, so it needs its own
        // swipe handling to let the user leave that tab.
        SwipeTouchListener searchResultNothingSwipeListener = new SwipeTouchListener() {

            public boolean swipeLeft() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeLeft - searchResultNothing");
                }

                // Only acts while the recent tab is selected; it then switches to the best tab
                // without animation and hides every other list.
                if (tabLatestButton.isSelected()) {
                    tabBestButton.setSelected(true);
                    tabLatestButton.setSelected(false);
                    tabSpeedButton.setSelected(false);
                    latestKeywordList.setVisibility(View.GONE);
                    resultNothingLayout.setVisibility(View.GONE);
                    speedKeywordList.setVisibility(View.GONE);
                    bestKeywordList.setVisibility(View.VISIBLE);
                    latestDeleteButton.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    View keyboard = getCurrentFocus();
                    if (keyboard != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                    }
                }

                return true;
            }

            public boolean swipeRight() {
                if (AppConfig.isDebug()) {
                    Log.d("QT", "onSwipeRight - searchResultNothing");
                }

                return true;
            }

            public boolean swipeDown() {
                return true;
            }

            public boolean swipeUp() {
                return true;
            }
        };
        resultNothingLayout.setOnTouchListener(searchResultNothingSwipeListener);

        searchKeywordInput = (EditText) findViewById(R.id.search_keyword);
        // The watcher drives most of the typing behaviour: it swaps between tabs and suggestions,
        // resizes the edit area and starts autocomplete requests.
        searchKeywordInput.addTextChangedListener(createSearchTextWatcher());
        // Enter is consumed on key-down even when nothing is searched; input made only of spaces,
        // for example, is swallowed, because the check trims while the search itself gets the
        // untrimmed text.
        searchKeywordInput.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean mResult = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        if (searchKeywordInput.getText().toString().trim().length() > 0) {
                            goToSearchResult(searchKeywordInput.getText().toString());
                        }

                        mResult = true;
                    }
                }

                return mResult;
            }
        });

        // The clear button shows only while the field is focused and not empty.
        searchKeywordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && searchKeywordInput.getText().toString().length() > 0) {
                    keywordClearButton.setVisibility(View.VISIBLE);
                } else {
                    keywordClearButton.setVisibility(View.GONE);
                }
            }
        });

        // In refine mode this row shows the earlier keyword that the new one will be added to.
        resultKeywordText = (TextView) findViewById(R.id.search_result_keyword);
        resultKeywordLayout = (LinearLayout) findViewById(R.id.search_result_keyword_layout);
        resultKeywordLayout.setVisibility(View.GONE);

        dateText = (TextView) findViewById(R.id.search_date_text);
        dateTextLayout = (LinearLayout) findViewById(R.id.search_date_text_layout);
        dateTextLayout.setVisibility(View.GONE);

        hintTextLayout = (LinearLayout) findViewById(R.id.search_hint_text_layout);
        hintTextLayout.setVisibility(View.GONE);

        topLayout = (RelativeLayout) findViewById(R.id.search_top_layout);

        editLayout = (LinearLayout) findViewById(R.id.search_edit_layout);
        voiceLayout = (LinearLayout) findViewById(R.id.search_voice_layout);

        // The lists exist before loadHistory because, when nothing is stored, it clears
        // historyItems instead of creating a new list.
        autoSearchItems = new ArrayList<KeywordItem>();
        bestItems = new ArrayList<KeywordItem>();
        speedItems = new ArrayList<KeywordItem>();
        historyItems = new ArrayList<String>();

        // If loading fails, the error is only logged and historyItems stays the empty list created
        // above.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
            if (AppConfig.isDebug()) {
                Log.d("NUNO", "onError occured during load preferences");
            }
        }

        // Adapters are created after loadHistory, so the recent adapter gets whatever list
        // loadHistory left in historyItems.
        latestAdapter = new LatestKeywordAdapter(this, historyItems, this);
        autoSearchAdapter = new AutoSearchAdapter(this, autoSearchItems, this);
        bestAdapter = new BestKeywordAdapter(this, bestItems);
        speedAdapter = new SpeedKeywordAdapter(this, speedItems);

        keywordList.setAdapter(autoSearchAdapter);
        latestKeywordList.setAdapter(latestAdapter);
        bestKeywordList.setAdapter(bestAdapter);
        speedKeywordList.setAdapter(speedAdapter);

        alertLayout = (LinearLayout) findViewById(R.id.search_alert_layout);
        alertLayout.setVisibility(View.GONE);

        // Opens on the best tab when there is no history, and on the recent tab otherwise.
        if (historyItems.size() == 0) {
            tabBestButton.setSelected(true);
        } else {
            tabLatestButton.setSelected(true);
        }

        // Runs after a tab is selected, because updateListVisibility reads the selected flags.
        updateListVisibility();

        additionalKeyboardLayout = (LinearLayout) findViewById(R.id.additional_keyboard_layout);

        // Must follow the lookup of additionalKeyboardLayout, which the layout callback reads and
        // resizes.
        setupKeyboardListener();

        Intent intent = getIntent();
        searchAgainFlag = intent.getStringExtra("isSearchAgain");

        // For example, extras sort "1", category "10" and brand "7" give searchAgainParams
        // "&sort=1&cateNo=10&brdNo=7".
        if (searchAgainFlag != "" && searchAgainFlag.equals("Y")) {
            searchAgainKeyword = intent.getStringExtra("keyword");
            resultKeywordText.setText(searchAgainKeyword);
            resultKeywordLayout.setVisibility(View.VISIBLE);

            searchAgainParams = "&sort=" + intent.getStringExtra("sort") + "&cateNo="
                    + intent.getStringExtra("category") + "&brdNo=" + intent.getStringExtra("brand");
        } else {
            searchAgainKeyword = "";
            resultKeywordText.setText(searchAgainKeyword);
            resultKeywordLayout.setVisibility(View.GONE);
            searchAgainParams = "";
        }

        // Focus goes to the input first, so the delayed showSoftInput below targets a focused
        // view.
        searchKeywordInput.requestFocus();

        // show the soft keyboard shortly after the screen opens
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchKeywordInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);

        // Started last, after the adapters exist, because its response fills bestItems and
        // speedItems and then calls updateAllLists.
        loadPopularKeywords();
    }

    /**
     * Shows the list for the selected tab and sets the placeholder, delete button and date row to
     * match how much history there is; the lists for other tabs are not hidden here.
     */
    private void updateListVisibility() {
        // With history, the delete button is shown whichever tab is selected, and the date row is
        // hidden.
        if (historyItems.size() > 0) {
            if (tabLatestButton.isSelected()) {
                latestKeywordList.setVisibility(View.VISIBLE);
            } else if (tabBestButton.isSelected()) {
                bestKeywordList.setVisibility(View.VISIBLE);
            } else if (tabSpeedButton.isSelected()) {
                speedKeywordList.setVisibility(View.VISIBLE);
            }

            resultNothingLayout.setVisibility(View.GONE);
            latestDeleteButton.setVisibility(View.VISIBLE);
            dateTextLayout.setVisibility(View.GONE);
        } else {
            if (tabLatestButton.isSelected()) {
                // INVISIBLE rather than GONE keeps the recent list's space in the layout while the
                // placeholder is shown.
                latestKeywordList.setVisibility(View.INVISIBLE);
                resultNothingLayout.setVisibility(View.VISIBLE);
                latestDeleteButton.setVisibility(View.GONE);
                dateTextLayout.setVisibility(View.INVISIBLE);
            } else if (tabBestButton.isSelected()) {
                bestKeywordList.setVisibility(View.VISIBLE);
                latestDeleteButton.setVisibility(View.GONE);
                dateTextLayout.setVisibility(View.VISIBLE);
            } else if (tabSpeedButton.isSelected()) {
                speedKeywordList.setVisibility(View.VISIBLE);
                latestDeleteButton.setVisibility(View.GONE);
                dateTextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the best and speed rankings on a background thread and hands the body to
     * parsePopularKeywords; if the request fails, the stack trace is printed and the lists keep
     * their current contents.
     */
    private void loadPopularKeywords() {
        ResponseHandler<String> resHandler = new ResponseHandler<String>() {

            @Override
            public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
                return parseResponseBody(response);
            }

            public String parseResponseBody(HttpResponse response) throws ClientProtocolException, IOException {
                // Reads the whole response body into a string on the worker thread; trimming
                // removes surrounding whitespace before JSON parsing.
                final String result = EntityUtils.toString(response.getEntity());
                final String resultString = result.trim();

                if (AppConfig.isDebug())
                    Log.d("QUANTUM", "result : " + resultString);

                // Parsing is posted to the UI thread because it changes lists that adapters and
                // views read.
                runOnUiThread(new Runnable() {
                    public void run() {
                        parsePopularKeywords(resultString);
                    }
                });

                // execute passes this string back, but the thread does not use it.
                return resultString;
            }
        };

        Thread t = new Thread() {
            public void run() {
                String qureyUrl = AppConfig.getBaseUrl() + "/json/searchKeywordLayer.json";
                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "query : " + qureyUrl);
                }

                HttpClient httpclient = new DefaultHttpClient();
                try {
                    HttpParams httpParameters = httpclient.getParams();
                    // Connect and read timeouts are both 1000 ms, so a slow server makes the
                    // request fail quickly instead of waiting.
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 1000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 1000);
                    HttpGet request = new HttpGet(qureyUrl);
                    request.addHeader("User-Agent",
                            "Mozilla/5.0 (Linux; U; Android 4.0.4; en-gb; GT-I9300 Build/IMM76D)");

                    httpclient.execute(request, resHandler);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the request succeeded or threw, and releases the client's
                    // connections.
                    httpclient.getConnectionManager().shutdown();
                }
            }
        };

        t.start();
    }

    /**
     * Expects searchPopList holding result_best and result_speed objects, each with an items array
     * of hkeyword entries (speed entries also carry rate_type and rate), plus a date string. Any
     * missing required field ends the parse with the network-error toast.
     */
    private void parsePopularKeywords(final String json) {
        runOnUiThread(new Runnable() {

            public void run() {
                try {
                    JSONObject result = new JSONObject(json);
                    JSONObject searchPopList = result.getJSONObject("searchPopList");

                    JSONObject result_best = searchPopList.getJSONObject("result_best");
                    JSONObject result_speed = searchPopList.getJSONObject("result_speed");

                    if (AppConfig.isDebug()) {
                        Log.d("QT", "result : " + json);
                    }

                    // An empty result_best object leaves the previous bestItems untouched, because
                    // the clear only happens inside this check.
                    if (result_best != null && result_best.length() > 0) {
                        JSONArray items_best = result_best.optJSONArray("items");

                        // Cleared before refilling, so a repeated load does not add the same
                        // keywords twice.
                        bestItems.clear();

                        if (items_best != null) {
                            for (int i = 0; i < items_best.length(); i++) {
                                JSONObject itemNode = items_best.getJSONObject(i);
                                String hkeyword = itemNode.getString("hkeyword");

                                if (AppConfig.isDebug()) {
                                    Log.d("QT", "best : hkeyword : " + hkeyword);
                                }

                                KeywordItem newItem = new KeywordItem(hkeyword);
                                bestItems.add(newItem);
                            }
                        }
                    }

                    if (result_speed != null && result_speed.length() > 0) {
                        JSONArray items_speed = result_speed.optJSONArray("items");

                        speedItems.clear();

                        if (items_speed != null) {
                            for (int i = 0; i < items_speed.length(); i++) {
                                JSONObject itemNode = items_speed.getJSONObject(i);
                                String hkeyword = itemNode.getString("hkeyword");

                                if (AppConfig.isDebug()) {
                                    Log.d("QT", "speed : hkeyword : " + hkeyword);
                                }

                                KeywordItem newItem = new KeywordItem(hkeyword);
                                // getInt throws when rate_type or rate is missing; the whole parse
                                // then stops before updateAllLists, so bestItems may already be
                                // refilled but its adapter is not updated.
                                int rateType = itemNode.getInt("rate_type");
                                int rate = itemNode.getInt("rate");
                                newItem.setRateType(rateType);
                                newItem.setRate(rate);
                                speedItems.add(newItem);
                            }
                        }
                    }

                    String dateText2 = searchPopList.getString("date");
                    // The date is shown followed by a fixed suffix string.
                    dateText.setText(dateText2 + " \uae30\uc900");

                    // Copies the new lists into their adapters and recomputes which list is
                    // visible.
                    updateAllLists();
                } catch (Exception e) {
                    if (AppConfig.isDebug()) {
                        Log.d("NUNO", "Exception >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    }
                    e.printStackTrace();

                    showNetworkError();
                }
            }
        });
    }

    /**
     * Tracks the keyboard state between layout passes, so the bar is moved once when the keyboard
     * appears and restored once when it goes.
     */
    boolean keyboardVisible = false;

    /**
     * Adds a global layout listener on the main frame; on every layout pass it compares the root
     * view height with the visible window frame to infer whether the soft keyboard is open.
     */
    public void setupKeyboardListener() {

        final View decorView = getWindow().getDecorView();

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.search_main_layout);
        ViewTreeObserver py_main_layoutObserver = frameLayout.getViewTreeObserver();
        py_main_layoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                // r will be populated with the coordinates of your view that area still
                // visible.
                decorView.getWindowVisibleDisplayFrame(r);

                // For example, a root height of 1920 and a visible frame from 0 to 1100 give 820,
                // which counts as a keyboard; a 75-pixel status bar alone gives 75 and does not.
                int heightDiff = decorView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    if (!keyboardVisible) {
                        if (AppConfig.isDebug()) {
                            Log.d("NUNO", "\ud0a4\ubcf4\ub4dc \ub4f1\uc7a5\ud560 \ub54c >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                        }

                        // With root 1920, heightDiff 820 and a 120-pixel bar, topMargin becomes
                        // 1100 - 120 = 980, so the bar sits directly on top of the keyboard.
                        FrameLayout.LayoutParams m_params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                        // place the extra bar right above the soft keyboard
                        m_params.topMargin = (decorView.getRootView().getHeight() - heightDiff)
                                - additionalKeyboardLayout.getHeight();
                        m_params.height = additionalKeyboardLayout.getHeight();
                        // The original params are saved only on the hidden-to-shown transition;
                        // saving them on every pass would overwrite them with the replacement set
                        // just below.
                        keyboardLayoutParams = (FrameLayout.LayoutParams) additionalKeyboardLayout.getLayoutParams();
                        additionalKeyboardLayout.setLayoutParams(m_params);
                    }

                    keyboardVisible = true;
                } else if (keyboardVisible) {
                    if (AppConfig.isDebug()) {
                        Log.d("NUNO", "\ud0a4\ubcf4\ub4dc \uc0ac\ub77c\uc9c8 \ub54c >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    }

                    // restore the original position
                    additionalKeyboardLayout.setLayoutParams(keyboardLayoutParams);

                    keyboardVisible = false;
                }
            }
        });
    }

    /**
     * Handles clicks from all registered buttons and from row buttons in the adapters, choosing
     * the action by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks a speech recognizer for Korean input; the result comes back through
            // onActivityResult under voiceRequestCode.
            case R.id.search_voice_btn:
                try {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "\uac80\uc0c9\uc5b4\ub97c \ub9d0\ud574\uc8fc\uc138\uc694.");
                    startActivityForResult(intent, voiceRequestCode);
                } catch (ActivityNotFoundException e) {
                    // With no recognizer installed, startActivityForResult throws
                    // ActivityNotFoundException, and a fixed web address is opened with
                    // ACTION_VIEW instead.
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.voicesearch"));
                    startActivity(intent);
                }
                break;

            case R.id.auto_search_result_btn:
                // Row buttons carry their list position as a tag under
                // R.string.list_delete_btn_tag.
                int position = Integer.parseInt(v.getTag(R.string.list_delete_btn_tag).toString());

                String selectedKeyword = autoSearchItems.get(position).getKeyword();
                // Puts the suggestion into the input without searching; the text change fires the
                // watcher, which starts a new autocomplete request for it.
                searchKeywordInput.setText(selectedKeyword);

                // set cursor to end of text
                int textLength = searchKeywordInput.getText().length();
                Selection.setSelection(searchKeywordInput.getText(), textLength);

                break;

            case R.id.search_latest_keyword_delete_btn:
                // Fades the confirmation overlay in over 300 ms with a decelerating curve.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(300);

                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeIn);

                alertLayout.setVisibility(View.VISIBLE);
                alertLayout.setAnimation(animation);

                // Blocks the search and delete buttons until Yes or No is chosen; tabs and lists
                // are not affected.
                setSearchButtonsEnabled(false);
                break;

            case R.id.search_keyboard_cancel_btn:
                // Hides the keyboard and closes without calling setResult, so the caller gets the
                // default RESULT_CANCELED.
                View view = this.getCurrentFocus();

                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                finish();
                break;

            case R.id.search_result_delete_btn:
                // Removes one history entry by its row position; an index outside the list is
                // ignored.
                int position2 = Integer.parseInt(v.getTag(R.string.list_delete_btn_tag).toString());

                Log.d("NUNO", "position " + position2);

                try {
                    historyItems.remove(position2);
                } catch (IndexOutOfBoundsException e) {
                }

                try {
                    // The remaining history is written straight away, so the deletion survives a
                    // restart even if the activity is closed next.
                    saveHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                latestAdapter.setItems(historyItems);
                updateListVisibility();

                break;

            case R.id.keyword_clear_btn:
                // Emptying the text fires the watcher, which shows the tabs again and restores the
                // edit layout.
                searchKeywordInput.setText("");

                View keyboard = getCurrentFocus();

                if (keyboard != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0);
                }
                break;

            case R.id.search_now_btn:
                // Only the untrimmed length is checked here, so, unlike Enter, a field holding
                // only spaces does start a search.
                if (searchKeywordInput.getText().toString().length() > 0
                        && searchKeywordInput.getText().toString() != "") {
                    goToSearchResult(searchKeywordInput.getText().toString());
                } else {
                    // An empty field shows a short toast instead of searching.
                    showToast("", "\uac80\uc0c9\uc5b4\uac00 \uc785\ub825\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
                }

                break;

            case R.id.tab_btn1:

                // Tapping the tab that is already selected does nothing.
                if (v.isSelected()) {

                } else {
                    v.setSelected(true);
                    tabBestButton.setSelected(false);
                    tabSpeedButton.setSelected(false);

                    latestKeywordList.setVisibility(View.VISIBLE);
                    bestKeywordList.setVisibility(View.GONE);
                    speedKeywordList.setVisibility(View.GONE);

                    // With history the delete button appears; without it, the placeholder is shown
                    // over the empty list.
                    if (historyItems.size() > 0) {
                        latestDeleteButton.setVisibility(View.VISIBLE);
                    } else {
                        resultNothingLayout.setVisibility(View.VISIBLE);
                    }
                    dateTextLayout.setVisibility(View.GONE);

                    View keyboard1 = getCurrentFocus();

                    if (keyboard1 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keyboard1.getWindowToken(), 0);
                    }
                }

                break;

            case R.id.tab_btn2:

                // The best tab hides every other list, the placeholder and the delete button, and
                // shows the ranking date.
                if (v.isSelected()) {

                } else {
                    v.setSelected(true);
                    tabLatestButton.setSelected(false);
                    tabSpeedButton.setSelected(false);

                    latestKeywordList.setVisibility(View.GONE);
                    resultNothingLayout.setVisibility(View.GONE);
                    speedKeywordList.setVisibility(View.GONE);
                    bestKeywordList.setVisibility(View.VISIBLE);
                    latestDeleteButton.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    View keyboard2 = getCurrentFocus();

                    if (keyboard2 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keyboard2.getWindowToken(), 0);
                    }
                }

                break;

            case R.id.tab_btn3:

                // The speed tab hides the same views as the best tab and also shows the ranking
                // date.
                if (v.isSelected()) {

                } else {
                    v.setSelected(true);
                    tabBestButton.setSelected(false);
                    tabLatestButton.setSelected(false);

                    latestKeywordList.setVisibility(View.GONE);
                    resultNothingLayout.setVisibility(View.GONE);
                    bestKeywordList.setVisibility(View.GONE);
                    speedKeywordList.setVisibility(View.VISIBLE);
                    latestDeleteButton.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    View keyboard2 = getCurrentFocus();

                    if (keyboard2 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keyboard2.getWindowToken(), 0);
                    }
                }

                break;

            case R.id.search_alert_btn_yes:
                handleAlertChoice(true);
                break;

            case R.id.search_alert_btn_no:
                handleAlertChoice(false);
                break;

            default:
                break;
        }
    }

    /**
     * Changes only clickability, so the buttons keep their look while the confirmation overlay is
     * open.
     */
    private void setSearchButtonsEnabled(boolean enabled) {
        nowSearchButton.setClickable(enabled);
        voiceSearchButton.setClickable(enabled);
        keywordClearButton.setClickable(enabled);
        keyboardCancelButton.setClickable(enabled);
        latestDeleteButton.setClickable(enabled);
    }

    /**
     * Yes empties and saves the history before the overlay closes; both answers restore the
     * buttons and recompute which list is visible.
     */
    private void handleAlertChoice(boolean clearAll) {
        if (clearAll) {
            historyItems.clear();
            try {
                saveHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            latestAdapter.setItems(historyItems);
        }

        alertLayout.setVisibility(View.GONE);
        setSearchButtonsEnabled(true);
        updateListVisibility();
    }

    /**
     * A keyword already in the history is left where it is instead of moving to the front. For
     * example, with 20 entries a new keyword is inserted at 0, giving 21, and the last one is
     * removed, leaving 20.
     */
    private void addToHistory(String keyword) {
        if (!historyItems.contains(keyword)) {
            // keep at most 20 entries, newest first
            if (historyItems.size() > 19) {
                historyItems.add(0, keyword);
                historyItems.remove(historyItems.size() - 1);
            } else {
                historyItems.add(0, keyword);
            }
        }
    }

    /**
     * Saves the keyword to history, builds the search URL, returns it to the caller and finishes;
     * the caller receives nothing more from this screen.
     */
    private void goToSearchResult(String keyword) {
        addToHistory(keyword);

        try {
            saveHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        latestAdapter.setItems(historyItems);

        if (AppConfig.isDebug()) {
            Log.d("NUNO", "onGoToSearchResult : " + keyword + " / " + historyItems.size());
        }

        Intent intent = new Intent();
        String searchUrl = AppConfig.getBaseUrl() + "/search/m/mobile_search_list.do?c=mlotte&dpml_no=1&tclick="
                + trackingCode;

        if (searchAgainFlag.equals("Y")) {
            // In refine mode the earlier keyword comes first; for example, "shoes" then "red"
            // gives "&keyword=shoes red" followed by the sort, category and brand parameters.
            searchUrl += "&keyword=" + searchAgainKeyword + " " + keyword + searchAgainParams;
        } else {
            searchUrl += "&keyword=" + keyword;
        }
        intent.putExtra("search_url", searchUrl);
        // The caller reads the URL from the "search_url" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the URL from a list pick instead of typed text: isAutoList chooses autocomplete,
     * otherwise the visible tab's list provides the keyword at index.
     */
    private void openSearchResultAt(boolean isAutoList, int index) {
        String selectedKeyword = "";
        String categoryNo = "";

        Intent intent = new Intent();
        String searchUrl = AppConfig.getBaseUrl() + "/search/m/mobile_search_list.do?c=mlotte&dpml_no=1&tclick="
                + trackingCode;

        if (isAutoList) {
            selectedKeyword = autoSearchItems.get(index).keyword;

            if (searchAgainFlag.equals("Y")) {
                searchUrl += "&keyword=" + searchAgainKeyword + " " + selectedKeyword + searchAgainParams;
            } else {
                // Outside refine mode searchAgainParams is empty, so a suggestion with category
                // "123" and keyword "bag" adds "&keyword=bag&cateNo=123".
                if (autoSearchItems.get(index).category != null
                        && autoSearchItems.get(index).category != "") {
                    categoryNo = autoSearchItems.get(index).category;
                    searchUrl += "&keyword=" + selectedKeyword + searchAgainParams + "&cateNo=" + categoryNo;
                } else {
                    searchUrl += "&keyword=" + selectedKeyword + searchAgainParams;
                }
            }
        } else {
            // The source list is chosen by visibility, in the same order onItemClick uses, so
            // index matches the row that was tapped.
            if (latestKeywordList.getVisibility() == View.VISIBLE) {
                selectedKeyword = historyItems.get(index);
            } else if (bestKeywordList.getVisibility() == View.VISIBLE) {
                selectedKeyword = bestItems.get(index).keyword;
            } else if (speedKeywordList.getVisibility() == View.VISIBLE) {
                selectedKeyword = speedItems.get(index).keyword;
            }

            if (searchAgainFlag.equals("Y")) {
                searchUrl += "&keyword=" + searchAgainKeyword + " " + selectedKeyword + searchAgainParams;
            } else {
                searchUrl += "&keyword=" + selectedKeyword;
            }
        }

        // A keyword picked from any list is also added to the recent history, like typed searches.
        addToHistory(selectedKeyword);

        try {
            saveHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        latestAdapter.setItems(historyItems);

        if (AppConfig.isDebug()) {
            Log.d("NUNO", "onGoToSearchResult : " + searchUrl);
        }

        intent.putExtra("search_url", searchUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finds which list was tapped by checking visibility; only the recent and autocomplete paths
     * set trackingCode, so best and speed picks keep whatever value it already had.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (latestKeywordList.getVisibility() == View.VISIBLE) {
            trackingCode = "M_Search_RecentSearch_App";
            openSearchResultAt(false, position);
        } else if (bestKeywordList.getVisibility() == View.VISIBLE) {
            openSearchResultAt(false, position);
        } else if (speedKeywordList.getVisibility() == View.VISIBLE) {
            openSearchResultAt(false, position);
        } else {
            trackingCode = "M_Search_Autocomplete_App";
            openSearchResultAt(true, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on results for voiceRequestCode that carry data; resultCode is not checked.
        if (requestCode == voiceRequestCode && data != null) {
            try {
                ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String[] voiceText = new String[text.size()];
                text.toArray(voiceText);
                // Uses the recognizer's first candidate; an empty result list throws on
                // voiceText[0], and the catch then resets trackingCode without searching.
                searchKeywordInput.setText(voiceText[0]);
                // Set after setText, because setText fires afterTextChanged, which overwrites
                // trackingCode.
                trackingCode = "M_Search_VoiceSearch";

                goToSearchResult(voiceText[0]);
            } catch (Exception e) {
                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "voice search error!!!! : " + e.toString());
                }

                trackingCode = "";
            }
        }
        // Always passed on to the superclass, whatever the request code was.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ===========================================================
    // Keyboard TextWatcher
    // ===========================================================

    public TextWatcher createSearchTextWatcher() {
        // onTextChanged and afterTextChanged together switch the screen between its typing state
        // (suggestions, wide edit area, tabs hidden) and its idle state (tabs and lists);
        // afterTextChanged also starts the autocomplete request.
        return new TextWatcher() {

            // Saved the first time the text becomes non-empty, and stays with this watcher
            // instance so the narrow edit layout can be restored.
            RelativeLayout.LayoutParams originalParams;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The external watcher is always called first, before any of this screen's
                // handling.
                if (externalTextWatcher != null) {
                    externalTextWatcher.beforeTextChanged(s, start, count, after);
                }

                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "beforeTextChanged : " + s + " / " + start + " / " + after + " / " + count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (externalTextWatcher != null) {
                    externalTextWatcher.onTextChanged(s, start, before, count);
                }

                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "onTextChanged : " + s + " / " + start + " / " + before + " / " + count);
                }

                // count is the number of characters just inserted, so 0 means only deletion. For
                // example, a backspace on "abc" lands here with "ab" still in the field, and
                // afterTextChanged then hides the tabs again.
                if (count == 0) {
                    keywordClearButton.setVisibility(View.GONE);
                    voiceLayout.setVisibility(View.VISIBLE);
                    searchTabLayout.setVisibility(View.VISIBLE);

                    if (historyItems.size() > 0) {
                        resultNothingLayout.setVisibility(View.GONE);

                        if (tabLatestButton.isSelected()) {
                            latestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabBestButton.isSelected()) {
                            bestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabSpeedButton.isSelected()) {
                            speedKeywordList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        latestKeywordList.setVisibility(View.GONE);
                        latestDeleteButton.setVisibility(View.GONE);

                        // Leaves the recent tab untouched here; afterTextChanged sets the
                        // placeholder for that case.
                        if (tabLatestButton.isSelected()) {

                        }else if (tabBestButton.isSelected()) {
                            bestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabSpeedButton.isSelected()) {
                            speedKeywordList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (externalTextWatcher != null) {
                    externalTextWatcher.afterTextChanged(s);
                }

                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "afterTextChanged : " + s);
                }

                // Any edit, including setText from a suggestion tap or voice input, marks the
                // search as typed until a later step overrides it.
                trackingCode = "m_m_search_app";

                // Called from the UI thread's text callback, so runOnUiThread runs this block at
                // once instead of queueing it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (searchKeywordInput.getText().toString().length() > 0) {

                            keywordClearButton.setVisibility(View.VISIBLE);
                            voiceLayout.setVisibility(View.GONE);
                            searchTabLayout.setVisibility(View.GONE);

                            latestKeywordList.setVisibility(View.GONE);
                            bestKeywordList.setVisibility(View.GONE);
                            speedKeywordList.setVisibility(View.GONE);

                            if (originalParams == null) {
                                originalParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
                            }

                            // The new params keep only the left, right and top margins of the
                            // original; none of the original RelativeLayout rules are carried
                            // over.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params.leftMargin = originalParams.leftMargin;
                            params.rightMargin = originalParams.rightMargin;
                            params.topMargin = originalParams.topMargin;

                            editLayout.setLayoutParams(params);
                        } else {
                            keywordClearButton.setVisibility(View.GONE);
                            voiceLayout.setVisibility(View.VISIBLE);
                            searchTabLayout.setVisibility(View.VISIBLE);

                            if (tabLatestButton.isSelected()) {
                                if (historyItems.size() > 0) {
                                    latestKeywordList.setVisibility(View.VISIBLE);
                                    latestDeleteButton.setVisibility(View.VISIBLE);
                                    resultNothingLayout.setVisibility(View.GONE);
                                } else {
                                    latestKeywordList.setVisibility(View.INVISIBLE);
                                    latestDeleteButton.setVisibility(View.GONE);
                                    resultNothingLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (tabBestButton.isSelected()) {
                                latestKeywordList.setVisibility(View.GONE);
                                latestDeleteButton.setVisibility(View.GONE);
                                bestKeywordList.setVisibility(View.VISIBLE);
                            } else if (tabSpeedButton.isSelected()) {
                                latestKeywordList.setVisibility(View.GONE);
                                latestDeleteButton.setVisibility(View.GONE);
                                speedKeywordList.setVisibility(View.VISIBLE);
                            }

                            keywordList.setVisibility(View.GONE);
                            hintTextLayout.setVisibility(View.GONE);

                            // Restores the params saved in originalParams; if the text was never
                            // non-empty, they were never replaced and nothing needs restoring.
                            if (originalParams != null) {
                                editLayout.setLayoutParams(originalParams);
                            }
                        }

                        topLayout.invalidate();
                    }
                });

                // Each non-empty change starts its own request, and the list ends up showing
                // whichever response is handled last.
                if (searchKeywordInput.getText().toString().length() > 0) {
                    fetchAutoCompleteKeywords(s.toString());
                }
            }

        };
    }

    /**
     * Applies an autocomplete response. Suggestions are shown only if there are any and the input
     * is still non-empty; otherwise the view falls back to the recent list or its placeholder.
     */
    private void updateAutoSearchViews() {
        // The input is read again here because the user may have cleared it while the request was
        // running.
        if (autoSearchItems.size() > 0 && searchKeywordInput.length() > 0) {
            latestKeywordList.setVisibility(View.GONE);
            resultNothingLayout.setVisibility(View.GONE);
            keywordList.setVisibility(View.VISIBLE);
            hintTextLayout.setVisibility(View.VISIBLE);
            latestDeleteButton.setVisibility(View.GONE);
            dateTextLayout.setVisibility(View.GONE);
        } else {
            if (historyItems.size() > 0) {
                if (tabLatestButton.isSelected()) {
                    latestKeywordList.setVisibility(View.VISIBLE);
                }
                resultNothingLayout.setVisibility(View.GONE);
                latestDeleteButton.setVisibility(View.VISIBLE);
            } else {
                latestKeywordList.setVisibility(View.INVISIBLE);
                resultNothingLayout.setVisibility(View.VISIBLE);
                latestDeleteButton.setVisibility(View.GONE);
            }

            keywordList.setVisibility(View.GONE);
            hintTextLayout.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin equals the keyboard bar's measured height, so the bar does not cover
        // the end of the lists.
        params.bottomMargin = additionalKeyboardLayout.getMeasuredHeight();

        keywordListLayout.setLayoutParams(params);
        resultNothingLayout.setLayoutParams(params);

        // Runs in both branches, so the adapter always reflects the latest autocomplete items.
        autoSearchAdapter.setItems(autoSearchItems);
    }

    /**
     * Pushes all three item lists into their adapters and recomputes visibility after the popular
     * keywords load; it follows the same rules as updateAutoSearchViews and also covers the best
     * and speed lists.
     */
    private void updateAllLists() {
        runOnUiThread(new Runnable() {

            public void run() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.bottomMargin = additionalKeyboardLayout.getMeasuredHeight();

                keywordListLayout.setLayoutParams(params);
                resultNothingLayout.setLayoutParams(params);

                autoSearchAdapter.setItems(autoSearchItems);
                bestAdapter.setItems(bestItems);
                speedAdapter.setItems(speedItems);

                // Suggestions win over tabs when there are some and the input is not empty, and
                // the ranking date is hidden with them.
                if (autoSearchItems.size() > 0 && searchKeywordInput.length() > 0) {
                    latestKeywordList.setVisibility(View.GONE);
                    bestKeywordList.setVisibility(View.GONE);
                    speedKeywordList.setVisibility(View.GONE);
                    resultNothingLayout.setVisibility(View.GONE);
                    keywordList.setVisibility(View.VISIBLE);
                    hintTextLayout.setVisibility(View.VISIBLE);
                    dateTextLayout.setVisibility(View.GONE);
                    latestDeleteButton.setVisibility(View.GONE);
                } else {
                    if (historyItems.size() > 0) {
                        resultNothingLayout.setVisibility(View.GONE);

                        if (tabLatestButton.isSelected()) {
                            latestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabBestButton.isSelected()) {
                            bestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabSpeedButton.isSelected()) {
                            speedKeywordList.setVisibility(View.VISIBLE);
                        }

                        latestDeleteButton.setVisibility(View.VISIBLE);
                    } else {
                        if (historyItems.size() == 0) {
                            latestKeywordList.setVisibility(View.GONE);
                            // With no history, the best tab is selected and the recent list is
                            // hidden, so the screen does not open on an empty tab.
                            tabBestButton.setSelected(true);
                        } else {
                            latestKeywordList.setVisibility(View.INVISIBLE);
                        }

                        if (tabLatestButton.isSelected()) {
                            resultNothingLayout.setVisibility(View.VISIBLE);
                            dateTextLayout.setVisibility(View.GONE);
                        }else if (tabBestButton.isSelected()) {
                            bestKeywordList.setVisibility(View.VISIBLE);
                        }else if (tabSpeedButton.isSelected()) {
                            speedKeywordList.setVisibility(View.VISIBLE);
                        }

                        latestDeleteButton.setVisibility(View.GONE);
                    }

                    keywordList.setVisibility(View.GONE);
                    hintTextLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    // ===========================================================
    // Auto search
    // ===========================================================

    public void fetchAutoCompleteKeywords(final String keyword) {
        // The autocomplete response is read as result[0].items, each item having hkeyword with
        // strong tags around the matched part and an optional linkname and linkurl; suggestions
        // with a link are listed twice.
        ResponseHandler<String> listener = new ResponseHandler<String>() {

            public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
                return parseResponseBody(response);
            }

            public String parseResponseBody(HttpResponse response) throws ClientProtocolException, IOException {
                final String result = EntityUtils.toString(response.getEntity());
                final String resultString = result.trim();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject resultJson = new JSONObject(resultString);
                            JSONArray items = resultJson.optJSONArray("result");

                            if (AppConfig.isDebug()) {
                                Log.d("NUNO", "result : " + resultString);
                            }

                            // A missing or empty result array keeps the previous suggestions; the
                            // views are still refreshed below.
                            if (items != null && items.length() > 0) {
                                JSONObject result = items.optJSONObject(0);
                                JSONArray keywords = result.optJSONArray("items");

                                autoSearchItems.clear();

                                if (keywords != null) {
                                    Hashtable<String, String> bricksMap = new Hashtable<String, String>();

                                    for (int i = 0; i < keywords.length(); i++) {
                                        JSONObject itemNode = keywords.getJSONObject(i);
                                        String hkeyword = itemNode.getString("hkeyword");
                                        String linkName = "";
                                        String linkUrl = "";

                                        if (!itemNode.isNull("linkname")) {
                                            linkName = itemNode.getString("linkname");
                                            // linkurl is read only when linkname is present; if
                                            // linkurl is missing, getString throws and the whole
                                            // response ends in the error toast.
                                            linkUrl = itemNode.getString("linkurl");
                                        }

                                        // find where the <strong> highlight starts and ends, then strip the tags
                                        hkeyword = hkeyword.replace("<strong>", "|");
                                        // For example, "a<strong>bc</strong>d" becomes
                                        // "a|bc</strong>d", giving start 1; then "abc|d" gives end
                                        // 3, and the stored keyword is "abcd" with "bc" bolded. A
                                        // keyword without tags gets -1 for both.
                                        int boldTagStart = hkeyword.indexOf("|");

                                        hkeyword = hkeyword.replace("|", "");
                                        hkeyword = hkeyword.replace("</strong>", "|");

                                        int boldTagEnd = hkeyword.indexOf("|");

                                        hkeyword = hkeyword.replace("|", "");

                                        KeywordItem newItem = new KeywordItem(hkeyword);
                                        newItem.setLinkUrl(linkUrl);
                                        newItem.setLinkName(linkName);

                                        newItem.setBoldStart(boldTagStart);
                                        newItem.setBoldEnd(boldTagEnd);
                                        newItem.showDuplicate = false;

                                        // bricksMap maps each keyword to itself, so contains,
                                        // which checks values, works like a key check. For
                                        // example, linked "tv", linked "tv", then plain "radio"
                                        // give: tv (flagged), tv, tv, radio.
                                        if (!itemNode.isNull("linkname")
                                                && itemNode.getString("linkname").length() > 0) {
                                            autoSearchItems.add(newItem);
                                            if (!bricksMap.contains(hkeyword)) {
                                                // Flags the item already added above, because the
                                                // list holds that same object, and then appends an
                                                // unflagged copy after it.
                                                newItem.showDuplicate = true;
                                                bricksMap.put(hkeyword, hkeyword);

                                                newItem = new KeywordItem(hkeyword);
                                                newItem.setLinkUrl(linkUrl);
                                                newItem.setLinkName(linkName);

                                                newItem.setBoldStart(boldTagStart);
                                                newItem.setBoldEnd(boldTagEnd);
                                                newItem.showDuplicate = false;

                                                autoSearchItems.add(newItem);
                                            }
                                        } else {
                                            autoSearchItems.add(newItem);
                                        }
                                    }
                                }
                            }

                            // Runs even when nothing was parsed, so the suggestion list or tab
                            // view always matches the current input.
                            updateAutoSearchViews();
                        } catch (Exception e) {
                            e.printStackTrace();

                            // Any error while parsing the response shows the generic error toast.
                            showNetworkError();
                        }
                    }
                });

                return resultString;
            }
        };

        Thread t = new Thread() {
            public void run() {
                String reqType;

                if (searchAgainFlag.equals("Y")) {
                    // reqType is "R" in refine mode and "N" otherwise, so the server can tell
                    // refining from a new search.
                    reqType = "R";
                } else {
                    reqType = "N";
                }

                // The keyword is percent-encoded and appended to the query.
                String qureyUrl = AppConfig.getBaseUrl() + "/search/m/search_keyword_app.do?returnType=json&keyword="
                        + Uri.encode(keyword) + "&reqType=" + reqType;

                if (AppConfig.isDebug()) {
                    Log.d("NUNO", "query : " + qureyUrl);
                }

                HttpClient httpclient = new DefaultHttpClient();
                try {
                    HttpParams httpParameters = httpclient.getParams();
                    // Uses the same 1000 ms connect and read timeouts as the popular-keyword
                    // request.
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 1000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 1000);
                    HttpGet request = new HttpGet(qureyUrl);
                    request.addHeader("User-Agent",
                            "Mozilla/5.0 (Linux; U; Android 4.0.4; en-gb; GT-I9300 Build/IMM76D)");

                    httpclient.execute(request, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                        }
                    });
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }
            }
        };

        t.start();
    }

    // ===========================================================
    // Utils
    // ===========================================================

    private void showNetworkError() {
        // Shows a fixed error message; both JSON parsers use it when parsing fails.
        showToast("", "\uc54c \uc218\uc5c6\ub294 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec \uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.");
    }

    /**
     * Joins the entries with "|": ["a","b"] gives "a|b", and an empty list gives "".
     */
    private String serializeHistory(ArrayList<String> item) {
        StringBuilder builder = new StringBuilder();
        String sep = "";
        for (String value : item) {
            builder.append(sep);
            builder.append(value);
            sep = "|";
        }
        if (AppConfig.isDebug()) {
            Log.d("NUNO", "convertToString : " + builder.toString());
        }
        return builder.toString();
    }

    private ArrayList<String> parseHistory(String item) {
        // split drops trailing empty strings, and the result is copied into an ArrayList because
        // the list from Arrays.asList is fixed-size and would not allow the later add and remove
        // calls.
        ArrayList<String> items = new ArrayList<>(Arrays.asList(item.split("\\|")));
        if (AppConfig.isDebug()) {
            Log.d("NUNO", "convertToArray : " + items);
        }
        return items;
    }

    /**
     * Replaces historyItems with a new list when data is stored; anything holding the old list
     * does not see the change, which is why onCreate calls this before building the adapters.
     */
    private void loadHistory() throws Exception {
        SharedPreferences prefs = getSharedPreferences(historyFilename, Context.MODE_PRIVATE);
        String str = prefs.getString(historyDataKey, null);

        if (str != null && str.length() > 0) {
            historyItems = parseHistory(str);
        }else{
            historyItems.clear();
        }
    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is not checked.
     */
    private void saveHistory() throws Exception {
        SharedPreferences prefs = getSharedPreferences(historyFilename, this.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String str = serializeHistory(historyItems);

        if (AppConfig.isDebug()) {
            Log.d("NUNO", "setItems : " + str);
        }

        editor.putString(historyDataKey, str);
        editor.commit();
    }

    /**
     * Shows msg as a short toast.
     */
    private void showToast(String title, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns fling gestures into four overridable swipe methods; the base versions return false, so
     * a fling is consumed only when a subclass handles it and returns true.
     */
    class SwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public SwipeTouchListener() {
            gestureDetector = new GestureDetector(new SwipeFlingListener());
        }

        /**
         * Returns true only for a fling that a swipe method handled, so other events still reach
         * the view and lists keep scrolling normally.
         */
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }

        public boolean swipeRight() {
            if (AppConfig.isDebug()) {
                Log.d("QT", "onSwipeRight : ");
            }

            return false;
        }

        public boolean swipeLeft() {
            if (AppConfig.isDebug()) {
                Log.d("QT", "onSwipeLeft : ");
            }

            return false;
        }

        public boolean swipeUp() {
            return false;
        }

        public boolean swipeDown() {
            return false;
        }

        private final class SwipeFlingListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDown(final MotionEvent e) {
                // Returns the superclass result for the down event, so the down is not consumed
                // here and the list still gets it.
                return super.onDown(e);
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
                    final float velocityY) {
                boolean result = false;
                try {
                    // The larger movement decides the axis, and both distance and speed must be
                    // over 100. For example, diffX -250, diffY 40 and velocityX -900 call
                    // swipeLeft; diffX 80 calls nothing and returns false.
                    final float diffY = e2.getY() - e1.getY();
                    final float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                            if (diffX > 0) {
                                result = swipeRight();
                            } else {
                                result = swipeLeft();
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                            if (diffY > 0) {
                                result = swipeDown();
                            } else {
                                result = swipeUp();
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Any exception while reading the events is printed, and the fling then counts
                    // as not handled.
                    exception.printStackTrace();
                }
                return result;
            }
        }
    }

    /**
     * Marker type for externalTextWatcher; it adds nothing to TextWatcher.
     */
    public interface TextChangeListener extends TextWatcher {

    }
}
