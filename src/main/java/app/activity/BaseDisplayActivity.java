/*
 * Captures the current mall tab from the application's shared launch state when the activity is
 * created, and pushes that tab back into the same shared state on every resume. Returning to this
 * screen therefore restores the mall it was opened with, even if another screen switched it
 * meanwhile.
 */
package app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import app.di2.AppLaunchState;
import app.header.MallType;
import mall.config.MallConfig;

import com.renlavel.on.application.LotteOnApplication;
import com.renlavel.on.main.activity.BaseInjectActivity;

/**
 * 화면별. 탭정보 저장
 */
public abstract class BaseDisplayActivity extends BaseInjectActivity {

    /**
     * Null when the application object is not of the expected type; both tab methods then do
     * nothing.
     */
    public AppLaunchState presenter;

    /**
     * Keeps "1" unless onCreate reads a value from the presenter.
     */
    public String tabId = "1";//탭 아이디

    public final void applyTabToPresenter() {
        if (presenter != null) {
            AppLaunchState presenter = this.presenter;
            // An id that has no entry in the config map yields null.
            MallType tab = MallConfig.INSTANCE.getIdToMallMap().get(tabId);
            // Unknown ids fall back to a fixed default mall type rather than skipping the switch.
            if (tab == null) {
                tab = MallType.LOTTE_ON;
            }
            presenter.switchMall(tab);
        }
    }

    public final void saveTabFromPresenter() {

        if (presenter != null) {
            AppLaunchState presenter = this.presenter;
            tabId = presenter.readCurrentMallNo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        Context applicationContext = getApplicationContext();
        LotteOnApplication app = applicationContext instanceof LotteOnApplication ? (LotteOnApplication) applicationContext : null;
        AppLaunchState mainProperty = app != null ? app.getMainProperty() : null;
        // This must be assigned before saveTabFromPresenter runs, or the read is skipped and tabId
        // keeps its default.
        this.presenter = mainProperty;
        //탭정보 저장
        saveTabFromPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //탭정보 복구
        applyTabToPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
