/*
 * Binds the view tree built from the activity_app_setting layout to typed fields, so callers reach
 * each child view without calling findViewById themselves. Control runs from inflate(inflater) to
 * the three-argument inflate, which inflates the layout, optionally attaches it, and hands the
 * root to bind. bind resolves thirty child IDs in a fixed order and builds a binding only when
 * every one is found; otherwise it throws. A binding holds only the root and the view references
 * passed to its constructor, and none of them is ever reassigned.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.TabTextView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

/**
 * View binding for the activity_app_setting layout.
 */
public final class ActivityAppSettingBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout because bind casts the view it receives to that type; this is
     * what getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public child field is final and non-null, because bind constructs a binding only after
     * all thirty lookups succeed; a field may point at the root itself or at any view beneath it.
     */
    @NonNull
    public final TextView appSettingDeleteCache;

    @NonNull
    public final RelativeLayout appsettingLoginLayout;

    @NonNull
    public final View appsettingLoginLayoutLine;

    @NonNull
    public final LinearLayout appsettingLoginSettingLayout;

    @NonNull
    public final LinearLayout btnAppSetting;

    @NonNull
    public final TabTextView btnAppSettingUpdate;

    /**
     * ToggleButton is one of five fields of that type; their checked state lives in the views, so
     * rebinding the same root returns the same objects with their current state.
     */
    @NonNull
    public final ToggleButton btnAutoLogin;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ToggleButton btnBioLogin;

    @NonNull
    public final LinearLayout btnDeleteCache;

    @NonNull
    public final ToggleButton btnIsPlay;

    @NonNull
    public final ToggleButton btnIsPush;

    @NonNull
    public final ToggleButton btnLocationSetting;

    @NonNull
    public final ImageView btnLoginNext;

    @NonNull
    public final LinearLayout btnSnsLogin;

    @NonNull
    public final View divisionLineInAppSetting;

    @NonNull
    public final RelativeLayout llBioLogin;

    @NonNull
    public final LinearLayout llMovie;

    @NonNull
    public final LinearLayout llMovieContent;

    @NonNull
    public final RelativeLayout llSnsLogin;

    /**
     * The field types must match the classes the layout actually creates for these IDs, since bind
     * assigns each lookup result straight into a variable of this type.
     */
    @NonNull
    public final LotteLoadingProgressView loadingProgress;

    @NonNull
    public final TextView loginBtnTxt;

    @NonNull
    public final TextView textViewCmnt;

    @NonNull
    public final TextView textViewVersion;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView txtAutoLogin;

    @NonNull
    public final TextView txtExpLocation;

    @NonNull
    public final TextView txtLg;

    @NonNull
    public final TextView txtTitleLocation;

    @NonNull
    public final View viewBioLogin;

    /**
     * Private, so bind is the only way to get an instance, which is what makes the non-null
     * guarantee hold. Many parameters share a type, such as ten TextViews and five ToggleButtons,
     * so a swapped argument in bind's call would still compile but would wire the wrong view to a
     * field.
     */
    private ActivityAppSettingBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView appSettingDeleteCache, @NonNull RelativeLayout appsettingLoginLayout,
                                      @NonNull View appsettingLoginLayoutLine,
                                      @NonNull LinearLayout appsettingLoginSettingLayout,
                                      @NonNull LinearLayout btnAppSetting, @NonNull TabTextView btnAppSettingUpdate,
                                      @NonNull ToggleButton btnAutoLogin, @NonNull ImageView btnBack,
                                      @NonNull ToggleButton btnBioLogin, @NonNull LinearLayout btnDeleteCache,
                                      @NonNull ToggleButton btnIsPlay, @NonNull ToggleButton btnIsPush,
                                      @NonNull ToggleButton btnLocationSetting, @NonNull ImageView btnLoginNext,
                                      @NonNull LinearLayout btnSnsLogin, @NonNull View divisionLineInAppSetting,
                                      @NonNull RelativeLayout llBioLogin, @NonNull LinearLayout llMovie,
                                      @NonNull LinearLayout llMovieContent, @NonNull RelativeLayout llSnsLogin,
                                      @NonNull LotteLoadingProgressView loadingProgress, @NonNull TextView loginBtnTxt,
                                      @NonNull TextView textViewCmnt, @NonNull TextView textViewVersion,
                                      @NonNull RelativeLayout titleLayout, @NonNull TextView txtAutoLogin,
                                      @NonNull TextView txtExpLocation, @NonNull TextView txtLg,
                                      @NonNull TextView txtTitleLocation, @NonNull View viewBioLogin) {
        // Only stores references; no listeners are attached and no view state is read or changed.
        this.rootView = rootView;
        this.appSettingDeleteCache = appSettingDeleteCache;
        this.appsettingLoginLayout = appsettingLoginLayout;
        this.appsettingLoginLayoutLine = appsettingLoginLayoutLine;
        this.appsettingLoginSettingLayout = appsettingLoginSettingLayout;
        this.btnAppSetting = btnAppSetting;
        this.btnAppSettingUpdate = btnAppSettingUpdate;
        this.btnAutoLogin = btnAutoLogin;
        this.btnBack = btnBack;
        this.btnBioLogin = btnBioLogin;
        this.btnDeleteCache = btnDeleteCache;
        this.btnIsPlay = btnIsPlay;
        this.btnIsPush = btnIsPush;
        this.btnLocationSetting = btnLocationSetting;
        this.btnLoginNext = btnLoginNext;
        this.btnSnsLogin = btnSnsLogin;
        this.divisionLineInAppSetting = divisionLineInAppSetting;
        this.llBioLogin = llBioLogin;
        this.llMovie = llMovie;
        this.llMovieContent = llMovieContent;
        this.llSnsLogin = llSnsLogin;
        this.loadingProgress = loadingProgress;
        this.loginBtnTxt = loginBtnTxt;
        this.textViewCmnt = textViewCmnt;
        this.textViewVersion = textViewVersion;
        this.titleLayout = titleLayout;
        this.txtAutoLogin = txtAutoLogin;
        this.txtExpLocation = txtExpLocation;
        this.txtLg = txtLg;
        this.txtTitleLocation = txtTitleLocation;
        this.viewBioLogin = viewBioLogin;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout_ attributes have no parent to build
        // LayoutParams from until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, because with attachToRoot true
        // LayoutInflater returns the parent instead of the inflated root, and bind needs the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
        // Passing true requires a non-null parent; with a null parent the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view is reported even when the tree is
        // already in the parent.
        return bind(root);
    }

    /**
     * rootView must hold all thirty IDs and must itself be a RelativeLayout; the cast to
     * RelativeLayout happens only after every lookup has passed.
     */
    @NonNull
    public static ActivityAppSettingBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so when a break leaves this block it still holds the ID
        // whose lookup returned null. For example, if the first four views are found and
        // btnAppSetting is absent, id equals R.id.btnAppSetting at the throw.
        missingId: {
            id = R.id.appSettingDeleteCache;
            // findViewById searches rootView and its descendants and returns null when no view
            // carries the ID; the result is cast to the variable's type on assignment.
            TextView appSettingDeleteCache = rootView.findViewById(id);
            if (appSettingDeleteCache == null) {
                break missingId;
            }

            id = R.id.appsettingLoginLayout;
            RelativeLayout appsettingLoginLayout = rootView.findViewById(id);
            if (appsettingLoginLayout == null) {
                break missingId;
            }

            id = R.id.appsettingLoginLayoutLine;
            View appsettingLoginLayoutLine = rootView.findViewById(id);
            if (appsettingLoginLayoutLine == null) {
                break missingId;
            }

            id = R.id.appsettingLoginSettingLayout;
            LinearLayout appsettingLoginSettingLayout = rootView.findViewById(id);
            if (appsettingLoginSettingLayout == null) {
                break missingId;
            }

            id = R.id.btnAppSetting;
            LinearLayout btnAppSetting = rootView.findViewById(id);
            if (btnAppSetting == null) {
                break missingId;
            }

            id = R.id.btnAppSettingUpdate;
            // A view under this ID that is not a TabTextView would fail here with
            // ClassCastException, not with the missing-view exception.
            TabTextView btnAppSettingUpdate = rootView.findViewById(id);
            if (btnAppSettingUpdate == null) {
                break missingId;
            }

            id = R.id.btnAutoLogin;
            ToggleButton btnAutoLogin = rootView.findViewById(id);
            if (btnAutoLogin == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBioLogin;
            ToggleButton btnBioLogin = rootView.findViewById(id);
            if (btnBioLogin == null) {
                break missingId;
            }

            id = R.id.btnDeleteCache;
            LinearLayout btnDeleteCache = rootView.findViewById(id);
            if (btnDeleteCache == null) {
                break missingId;
            }

            // Order of these checks only decides which ID is reported when several are absent: the
            // earliest in this sequence wins.
            id = R.id.btnIsPlay;
            ToggleButton btnIsPlay = rootView.findViewById(id);
            if (btnIsPlay == null) {
                break missingId;
            }

            id = R.id.btnIsPush;
            ToggleButton btnIsPush = rootView.findViewById(id);
            if (btnIsPush == null) {
                break missingId;
            }

            id = R.id.btnLocationSetting;
            ToggleButton btnLocationSetting = rootView.findViewById(id);
            if (btnLocationSetting == null) {
                break missingId;
            }

            id = R.id.btnLoginNext;
            ImageView btnLoginNext = rootView.findViewById(id);
            if (btnLoginNext == null) {
                break missingId;
            }

            id = R.id.btnSnsLogin;
            LinearLayout btnSnsLogin = rootView.findViewById(id);
            if (btnSnsLogin == null) {
                break missingId;
            }

            id = R.id.divisionLineInAppSetting;
            View divisionLineInAppSetting = rootView.findViewById(id);
            if (divisionLineInAppSetting == null) {
                break missingId;
            }

            id = R.id.llBioLogin;
            RelativeLayout llBioLogin = rootView.findViewById(id);
            if (llBioLogin == null) {
                break missingId;
            }

            id = R.id.llMovie;
            LinearLayout llMovie = rootView.findViewById(id);
            if (llMovie == null) {
                break missingId;
            }

            id = R.id.llMovieContent;
            LinearLayout llMovieContent = rootView.findViewById(id);
            if (llMovieContent == null) {
                break missingId;
            }

            id = R.id.llSnsLogin;
            RelativeLayout llSnsLogin = rootView.findViewById(id);
            if (llSnsLogin == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            // Same cast rule as TabTextView: a view of another class under this ID throws
            // ClassCastException at this assignment.
            LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loginBtnTxt;
            TextView loginBtnTxt = rootView.findViewById(id);
            if (loginBtnTxt == null) {
                break missingId;
            }

            id = R.id.textViewCmnt;
            TextView textViewCmnt = rootView.findViewById(id);
            if (textViewCmnt == null) {
                break missingId;
            }

            id = R.id.textViewVersion;
            TextView textViewVersion = rootView.findViewById(id);
            if (textViewVersion == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txtAutoLogin;
            TextView txtAutoLogin = rootView.findViewById(id);
            if (txtAutoLogin == null) {
                break missingId;
            }

            id = R.id.txtExpLocation;
            TextView txtExpLocation = rootView.findViewById(id);
            if (txtExpLocation == null) {
                break missingId;
            }

            id = R.id.txtLg;
            TextView txtLg = rootView.findViewById(id);
            if (txtLg == null) {
                break missingId;
            }

            id = R.id.txtTitleLocation;
            TextView txtTitleLocation = rootView.findViewById(id);
            if (txtTitleLocation == null) {
                break missingId;
            }

            // Last check; only when it passes does control fall through to the constructor instead
            // of leaving the labeled block.
            id = R.id.viewBioLogin;
            View viewBioLogin = rootView.findViewById(id);
            if (viewBioLogin == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list exactly, since
            // same-typed views can be swapped without a compile error.
            return new ActivityAppSettingBinding((RelativeLayout) rootView,
                    appSettingDeleteCache, appsettingLoginLayout, appsettingLoginLayoutLine,
                    appsettingLoginSettingLayout, btnAppSetting, btnAppSettingUpdate, btnAutoLogin,
                    btnBack, btnBioLogin, btnDeleteCache, btnIsPlay, btnIsPush,
                    btnLocationSetting, btnLoginNext, btnSnsLogin, divisionLineInAppSetting,
                    llBioLogin, llMovie, llMovieContent, llSnsLogin, loadingProgress, loginBtnTxt,
                    textViewCmnt, textViewVersion, titleLayout, txtAutoLogin, txtExpLocation, txtLg,
                    txtTitleLocation, viewBioLogin);
        }
        // Reached only through a break, with id naming the first missing view; getResourceName
        // returns the "package:type/entry" form, so the message carries the readable resource
        // name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so callers that want to recover from a
        // layout lacking one of these views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
