/*
 * Runs an Android runtime permission request through AndPermission and reports the outcome to two
 * java.util.Observer objects. On denial it can show a dialog whose button calls setPermission,
 * which opens AndPermission's settings screen. That dialog appears only when some permission has
 * been denied permanently.
 */
package com.quatetra.imchart.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.Log;

import com.quatetra.imchart.R;
import com.quatetra.imchart.widget.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;

public class PermissionManager {
    private static final String TAG = "PermissionManager";
    /**
     * Request code passed with the settings jump; code that reads that result must compare against
     * this value.
     */
    private static final int REQUEST_CODE_SETTING = 7001;

    /**
     * Either observer may be null and is then skipped. Observers get the list from the library's
     * callback, not the varargs passed in.
     */
    public static void requestPermission(final Activity context, final Observer obsOnGranted, final Observer obsOnDenied, final boolean showSettingIfDenied, String... permissions) {
        // The requested set is listed once and used only in the log lines.
        final List<String> permissionsList = Arrays.asList(permissions);
        AndPermission.with(context).permission(permissions).rationale(new RuntimeRationale()).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> permissions) {
                Log.i(TAG, "[动态权限onGranted]权限" + Arrays.toString(permissionsList.toArray()) + "获取成功。");
                // Observers receive the permission strings and a null Observable.
                List<String> recheckPermissionsList = permissions;
                if (obsOnGranted != null) obsOnGranted.update(null, recheckPermissionsList);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> permissions) {
                Log.e(TAG, "[动态权限onDenied]权限" + Arrays.toString(permissionsList.toArray()) + "获取失败！");
                List<String> recheckPermissionsList = permissions;
                if (obsOnDenied != null) obsOnDenied.update(null, recheckPermissionsList);
                // The dialog needs both showSettingIfDenied and at least one permission that
                // AndPermission reports as always denied.
                if (showSettingIfDenied && AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    showSettingDialog(context, permissions);
                }
            }
        }).start();
    }

    /**
     * Display setting dialog.
     */
    public static void showSettingDialog(final Activity context, final List<String> permissions) {
        final List<String> permissionNames = permissions;
        // Argument 0 is the app name and argument 1 is the list's toString, such as
        // [android.permission.CAMERA]. MessageFormat treats a single quote in the template as
        // quoting, not as text.
        final String permissionName = MessageFormat.format(context.getResources().getString(R.string.rb_permission_setting_content),
                ToolKits.getAppName(context), permissionNames);

        new AlertDialog.Builder(context).setTitle(R.string.rb_permission_setting_title).setMessage(permissionName).setPositiveButton(R.string.rb_permission_setting_btn_go, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPermission(context);
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    public static void setPermission(Activity context) {
        AndPermission.defineSettingDialog(context, REQUEST_CODE_SETTING).execute();
    }
}
