package com.calrivan.mapandrongyunlib.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome: passPermissons when all are granted,
 * forbitPermissons when any is refused. The answer is caught by a window-less fragment, so the
 * calling screen needs no onRequestPermissionsResult of its own.
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    private static final String TAG = "PermissionsUtils.request";
    private static final PermissionsUtils sInstance = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return sInstance;
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (missing.isEmpty()) {
                result.passPermissons();
            } else {
                result.forbitPermissons();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.result = result;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5a;
        String[] permissions;
        IPermissionsResult result;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (permissions == null) {
                // Re-created by the system without a request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (result != null) {
                if (granted) {
                    result.passPermissons();
                } else {
                    result.forbitPermissons();
                }
            }
        }
    }
}
