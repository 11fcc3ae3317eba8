// Stand-in for TedPermission-core's PermissionBuilder, the base of tedpermission-normal's
// TedPermission.Builder (its check() calls checkPermissions()). Permissions already granted are
// reported at once; the others are asked for by TedPermissionActivity.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PermissionBuilder<T extends PermissionBuilder<T>> {
    PermissionListener listener;
    String[] permissions = new String[0];
    CharSequence rationaleMessage;
    CharSequence deniedMessage;
    boolean gotoSettingButton;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return self();
    }

    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return self();
    }

    public T setRationaleMessage(CharSequence rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
        return self();
    }

    public T setDeniedMessage(CharSequence deniedMessage) {
        this.deniedMessage = deniedMessage;
        return self();
    }

    public T setGotoSettingButton(boolean show) {
        this.gotoSettingButton = show;
        return self();
    }

    protected void checkPermissions() {
        if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        if (permissions.length == 0) throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        Context context = currentApplication();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        TedPermissionActivity.pending = this;
        context.startActivity(new Intent(context, TedPermissionActivity.class)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    void deliver(List<String> denied) {
        if (denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(Collections.unmodifiableList(denied));
    }

    /** The builder is made without a Context, so the running Application is looked up. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to check permissions with", e);
        }
    }
}
