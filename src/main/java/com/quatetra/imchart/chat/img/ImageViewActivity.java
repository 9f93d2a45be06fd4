package com.quatetra.imchart.chat.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.file.HttpFileDownloadHelper;
import com.quatetra.imchart.utils.WidgetUtils;

import java.io.InputStream;

/**
 * Shows one image: from a file path (type 0), a content Uri (type 1) or a URL downloaded into a
 * directory (type 2), with a "save to album" button. Subclasses use function button 1 (fireOpr).
 */
public class ImageViewActivity extends Activity {
    private static final int MAX_SIZE = 1280;

    protected Button mBtnSavePicToGalery;
    protected int mImageDataType;
    protected String mImageDataSrc;
    protected String mSaveDir;
    protected String mExData1;
    protected String mExData2;
    protected Bitmap mBmOriginalForView;
    private ImageView mImageView;
    private TextView mTitleView;
    private LinearLayout mFunctionBarLayout;
    private Button mFunctionButton1;

    public static Intent createIntent(Context context, Class<? extends ImageViewActivity> clazz, int imageDataType,
                                      String imageDataSrc, String saveDir, String exData1, String exData2) {
        return new Intent(context, clazz).putExtra("imageDataType", imageDataType).putExtra("imageDataSrc", imageDataSrc)
                .putExtra("saveDir", saveDir).putExtra("exData1", exData1).putExtra("exData2", exData2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mImageDataType = intent.getIntExtra("imageDataType", 0);
        mImageDataSrc = intent.getStringExtra("imageDataSrc");
        mSaveDir = intent.getStringExtra("saveDir");
        mExData1 = intent.getStringExtra("exData1");
        mExData2 = intent.getStringExtra("exData2");
        initViews();
        loadImage();
    }

    protected void initViews() {
        setContentView(R.layout.image_view_activity);
        mImageView = (ImageView) findViewById(R.id.image_view_activity_imageView);
        mTitleView = (TextView) findViewById(R.id.image_view_activity_titleView);
        mFunctionBarLayout = (LinearLayout) findViewById(R.id.image_view_activity_functionBar);
        mFunctionButton1 = (Button) findViewById(R.id.image_view_activity_functionBtn1);
        mBtnSavePicToGalery = (Button) findViewById(R.id.image_view_activity_savePicBtn);
        mFunctionButton1.setVisibility(View.GONE);
        mFunctionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fireOpr();
            }
        });
        mBtnSavePicToGalery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicToGalery();
            }
        });
        findViewById(R.id.image_view_activity_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Action of function button 1. */
    protected void fireOpr() {
    }

    protected String $$(int resId) {
        return getString(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    protected LinearLayout getFunctionBarLayout() {
        return mFunctionBarLayout;
    }

    protected Button getFunctionButton1() {
        return mFunctionButton1;
    }

    private void loadImage() {
        if (mImageDataType == 2) {
            new HttpFileDownloadHelper.DownloadAsyncRoot(this, mImageDataSrc, mSaveDir) {
                @Override
                protected void onPostExecute_onSucess(String savedFilePath) {
                    showBitmap(decodeFile(savedFilePath));
                }

                @Override
                protected void onPostExecute_onException(Exception e) {
                    WidgetUtils.showToast(ImageViewActivity.this, getString(R.string.chat_image_load_faild), WidgetUtils.ToastType.WARN);
                }
            }.execute();
        } else if (mImageDataType == 1) {
            try {
                Uri uri = Uri.parse(mImageDataSrc);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, opts);
                }
                int sample = 1;
                while (opts.outWidth / sample > MAX_SIZE || opts.outHeight / sample > MAX_SIZE) {
                    sample *= 2;
                }
                opts = new BitmapFactory.Options();
                opts.inSampleSize = sample;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    showBitmap(BitmapFactory.decodeStream(in, null, opts));
                }
            } catch (Exception | OutOfMemoryError e) {
                showBitmap(null);
            }
        } else {
            showBitmap(decodeFile(mImageDataSrc));
        }
    }

    private static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path, BitmapHelper.computeSampleSize2(path, MAX_SIZE, MAX_SIZE));
    }

    private void showBitmap(Bitmap bitmap) {
        mBmOriginalForView = bitmap;
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
        } else {
            mImageView.setImageResource(R.mipmap.chatting_send_pic_faild);
        }
    }

    private void savePicToGalery() {
        if (mBmOriginalForView != null
                && MediaStore.Images.Media.insertImage(getContentResolver(), mBmOriginalForView, "IMG_" + System.currentTimeMillis(), null) != null) {
            WidgetUtils.showToast(this, getString(R.string.chat_image_saved), WidgetUtils.ToastType.INFO);
        } else {
            WidgetUtils.showToast(this, getString(R.string.chat_image_save_faild), WidgetUtils.ToastType.WARN);
        }
    }
}
