// Stand-in for TedPermission-core's transparent activity: shows the rationale if one was set,
// asks the system for the missing permissions, shows the denied message (with a button to the
// app settings if asked for) and reports the result to the builder's listener.
// The app's manifest must declare it (it is not merged from an AAR here).
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 10;

    static PermissionBuilder<?> pending;

    private PermissionBuilder<?> builder;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = pending;
        pending = null;
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (builder == null || permissions == null) {
            finish();
            return;
        }
        if (builder.rationaleMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(builder.rationaleMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> request())
                    .show();
        } else {
            request();
        }
    }

    private void request() {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        super.onRequestPermissionsResult(requestCode, asked, results);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
        }
        if (denied.isEmpty() || builder.deniedMessage == null) {
            finishWith(denied);
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setMessage(builder.deniedMessage)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (d, w) -> finishWith(denied));
        if (builder.gotoSettingButton) {
            dialog.setPositiveButton("설정", (d, w) -> {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                finishWith(denied);
            });
        }
        dialog.show();
    }

    private void finishWith(List<String> denied) {
        builder.deliver(denied);
        finish();
        overridePendingTransition(0, 0);
    }
}
