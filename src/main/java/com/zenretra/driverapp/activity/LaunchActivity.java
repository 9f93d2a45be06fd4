/*
 * Splash screen that waits two seconds, asks for storage, phone, location, camera and audio
 * permissions, and then opens LoginActivity or MainActivity depending on whether login info is
 * stored. A first request (code 1) sorts denials into mPermissions, which can still be asked, and
 * mUnPermissions, which cannot. A dialog then explains one permission and either asks again (code
 * 2) or sends the user to the app's settings page. goToMainScene navigates only when mIsGo and
 * mIsForeground are both true, so whichever becomes true last triggers it.
 */
package com.zenretra.driverapp.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;

import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LaunchActivity extends BaseActivity {

    /**
     * Handle for the delayed permission check; it is disposed in onDestroy so the check cannot run
     * after the activity is destroyed.
     */
    private Disposable mDisposable;

    private final int REQUEST_ALL_PERMISSION_ONE = 1;
    private final int REQUEST_ALL_PERMISSION_TWO = 2;

    /**
     * mPermissions holds denied permissions for which the system still shows a rationale, so they
     * can be requested again. mUnPermissions holds those denied without one. Both lists carry over
     * between request rounds and are never cleared.
     */
    private List<String> mPermissions = new ArrayList<>();
    private List<String> mUnPermissions = new ArrayList<>();

    /**
     * mIsForeground is true between onResume and onPause. mIsGo is set once every permission is
     * granted or none needed asking, and goToMainScene needs both.
     */
    private boolean mIsForeground;
    private boolean mIsGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDisposable = AndroidSchedulers.mainThread()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        checkPermissions();
                    }
                }, 2000, TimeUnit.MILLISECONDS);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsForeground = true;
        // If permissions finished while the activity was in the background, returning to the
        // foreground completes the navigation here.
        goToMainScene();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsForeground = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the user cannot leave the splash before it decides where to
        // go.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkPermissions() {
        // Below Android 6 permissions are granted at install time, so the code skips straight to
        // navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            // Only the still-denied permissions are requested; if there are none, navigation
            // proceeds at once.
            if(permissions.size() > 0){
                requestPermissions(permissions.toArray(new String[0]), REQUEST_ALL_PERMISSION_ONE);

                return;
            }
        }
        mIsGo = true;
        goToMainScene();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_ALL_PERMISSION_ONE){
            checkPermissionOne(permissions, grantResults);
            return;
        }
        if(requestCode == REQUEST_ALL_PERMISSION_TWO){
            checkPermissionTwo(permissions, grantResults);
            return;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private int checkAllPermissions(@NonNull String[] permissions, @NonNull int[] grantResults){
        // Example: CAMERA denied with a rationale and RECORD_AUDIO denied without one give
        // mPermissions [CAMERA] and mUnPermissions [RECORD_AUDIO], so the result is 1. Result 0
        // means nothing was denied, 1 that something can still be asked, and 2 that only denials
        // that cannot be asked again remain.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    mPermissions.add(permissions[i]);
                }else{
                    mUnPermissions.add(permissions[i]);
                }
            }
        }
        if(mPermissions.isEmpty() && mUnPermissions.isEmpty()){
            return 0;
        } else if(!mPermissions.isEmpty()){
            return 1;
        }else{
            return 2;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private int checkAllPermission(@NonNull String[] permissions, @NonNull int[] grantResults){
        // Second-round update: a granted permission leaves mPermissions, and a denial without a
        // rationale moves to mUnPermissions. A denial with a rationale stays in mPermissions to be
        // asked again. The result codes match checkAllPermissions.
        for (int i = 0; i < grantResults.length; i++) {
            String permission = permissions[i];
            if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                if (!shouldShowRequestPermissionRationale(permission)) {
                    mPermissions.remove(permission);
                    mUnPermissions.add(permission);
                }
            }else{
                mPermissions.remove(permission);
            }
        }
        if(mPermissions.isEmpty() && mUnPermissions.isEmpty()){
            return 0;
        } else if(!mPermissions.isEmpty()){
            return 1;
        }else{
            return 2;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermissionOne(@NonNull String[] permissions, @NonNull int[] grantResults){
        int result = checkAllPermissions(permissions, grantResults);
        if(result == 0){
            mIsGo = true;
            goToMainScene();
        }else if(result == 1){
            // Results 1 and 2 show the dialog for the first entry of the matching list, which the
            // result guarantees is nonempty.
            showDialog(mPermissions.get(0));
        }else if(result == 2){
            showDialog(mUnPermissions.get(0));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermissionTwo(@NonNull String[] permissions, @NonNull int[] grantResults){
        int result = checkAllPermission(permissions, grantResults);
        if(result == 0){
            mIsGo = true;
            goToMainScene();
        }else if(result == 1){
            showDialog(mPermissions.get(0));
        }else if(result == 2){
            showDialog(mUnPermissions.get(0));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showDialog(String permission){
        String message = getContentByPermission(permission);

        DialogUtils.build(this, getString(R.string.dialog_hint), message, getString(R.string.launch_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An empty mPermissions means only permissions that can no longer be requested
                // remain, so the settings screen is opened instead.
                if(mPermissions.isEmpty()) {
                    goToApplicationScene();
                }else{
                    requestPermissions(getPermissions(permission), REQUEST_ALL_PERMISSION_TWO);
                }
            }
        })
        .setCancelable(false);
    }

    /**
     * Pairs storage read/write and coarse/fine location, so both are asked together while both are
     * still askable. Example: with mPermissions [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
     * CAMERA], READ_EXTERNAL_STORAGE yields both storage permissions, while CAMERA yields only
     * itself.
     */
    private String[] getPermissions(String permission){
        List<String> permissions = new ArrayList<>();
        permissions.add(permission);
        switch (permission){
            case Manifest.permission.READ_EXTERNAL_STORAGE :{
                if(mPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            }
            case Manifest.permission.WRITE_EXTERNAL_STORAGE :{
                if(mPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            }
            case Manifest.permission.ACCESS_COARSE_LOCATION :{
                if(mPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            }
            case Manifest.permission.ACCESS_FINE_LOCATION :{
                if(mPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)){
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;
            }
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * Builds the dialog text as a fixed prefix plus a reason. Paired permissions share one reason,
     * and a permission not listed gets only the prefix.
     */
    private String getContentByPermission(String permission){
        StringBuilder builder = new StringBuilder();
        builder.append("如一出行向你申请");

        switch (permission){
            case Manifest.permission.READ_EXTERNAL_STORAGE :
            case Manifest.permission.WRITE_EXTERNAL_STORAGE :{
                builder.append("存储权限，以读写地图数据、个性化信息等数据");
                break;
            }
            case Manifest.permission.READ_PHONE_STATE :{
                builder.append("电话权限，保障导航场景下电话接听正常");
                break;
            }
            case Manifest.permission.CAMERA :{
                builder.append("相机权限，保障上传证件照片正常");
                break;
            }
            case Manifest.permission.ACCESS_COARSE_LOCATION :
            case Manifest.permission.ACCESS_FINE_LOCATION :{
                builder.append("定位权限，以提供更加精准的定位、路况及导航服务");
                break;
            }
            case Manifest.permission.RECORD_AUDIO :{
                builder.append("录音权限，以提供车上录音正常");
                break;
            }
        }
        return builder.toString();
    }

    private void goToMainScene() {
        if(!mIsForeground || !mIsGo) return;
        Intent intent = null;

        // The "login_info" entry decides the target: if it is absent, LoginActivity opens; if it
        // is present, MainActivity opens.
        if(GlobalPreferences.getInstance(this).getPreferencesUtils()
                .getObject("login_info") == null){
            intent = new Intent(this, LoginActivity.class);
        }else{
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        // The zoom transition is applied right after finish, so it covers the switch to the new
        // screen.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    private void goToApplicationScene(){
        // Opens this app's details page in system settings so the user can grant permissions
        // there; the splash itself is finished.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if(mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
