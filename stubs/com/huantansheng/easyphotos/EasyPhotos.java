// Stand-in for EasyPhotos (com.huantansheng.easyphotos): opens the system picker (and camera) and returns the picked
// image as a file path under "keyOfEasyPhotosResultPaths".
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(null, fragment, showCamera);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, showCamera);
    }

    public static class AlbumBuilder {
        private final Activity mActivity;
        private final Fragment mFragment;
        private final Intent mIntent;

        AlbumBuilder(Activity activity, Fragment fragment, boolean showCamera) {
            mActivity = activity;
            mFragment = fragment;
            mIntent = new Intent(activity != null ? activity : fragment.getActivity(), EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera);
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            mIntent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        /** The result comes back to the fragment or activity that created the album. */
        public void start(int requestCode) {
            if (mFragment != null) mFragment.startActivityForResult(mIntent, requestCode);
            else mActivity.startActivityForResult(mIntent, requestCode);
        }
    }
}
