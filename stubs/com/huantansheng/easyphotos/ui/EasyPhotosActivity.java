// Stand-in for EasyPhotos' album screen (com.huantansheng.easyphotos): no UI of its own; it opens the system image picker
// (with the camera offered beside it, or the camera alone), copies the picked images into the cache and returns their paths.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "showCamera";
    public static final String EXTRA_AUTHORITY = "fileProviderAuthority";
    private static final int REQUEST_PICK = 1;
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            mCameraFile = path == null ? null : new File(path);
            return;
        }
        Intent camera = showCamera() || cameraOnly() ? cameraIntent() : null;
        Intent pick = camera;
        if (!cameraOnly()) {
            Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiMode());
            pick = Intent.createChooser(album, null);
            if (camera != null) pick.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException | NullPointerException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) outState.putString("cameraFile", mCameraFile.getPath());
    }

    protected boolean showCamera() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
    }

    protected boolean cameraOnly() {
        return false;
    }

    protected boolean multiMode() {
        return false;
    }

    /** Hands the picked paths back to the caller. */
    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", paths)
                .putExtra("keyOfEasyPhotosResultSelectedOriginal", false));
    }

    private File cacheDir() {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        return dir;
    }

    /** A capture intent writing to a cache file shared through the given FileProvider (else the first of the app's
     *  providers that can share it); null if none can. */
    private Intent cameraIntent() {
        ArrayList<String> authorities = new ArrayList<>();
        String given = getIntent().getStringExtra(EXTRA_AUTHORITY);
        if (given != null) authorities.add(given);
        else try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                authorities.add(info.authority);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        File file = new File(cacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        for (String authority : authorities) {
            try {
                Uri uri = FileProvider.getUriForFile(this, authority, file);
                mCameraFile = file;
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (RuntimeException ignored) {
                // not a FileProvider, or its paths don't cover the cache
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) copy(clip.getItemAt(i).getUri(), paths);
            } else if (data != null && data.getData() != null) {
                copy(data.getData(), paths);
            } else if (mCameraFile != null && mCameraFile.length() > 0) {
                paths.add(mCameraFile.getPath());
            }
        }
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else deliver(paths);
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        File out = new File(cacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            paths.add(out.getPath());
        } catch (IOException | RuntimeException e) {
            out.delete();
        }
    }
}
