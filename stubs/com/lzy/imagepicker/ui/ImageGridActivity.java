// Stand-in for ImagePicker's grid screen (com.lzy.imagepicker): the EasyPhotos stand-in's system picker, or the camera
// alone with the boolean extra "TAKE"; answers result code 1004 with "extra_result_items" = ArrayList<ImageItem>.
package com.lzy.imagepicker.ui;

import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends EasyPhotosActivity {
    private static final int RESULT_CODE_ITEMS = 1004;

    @Override
    protected boolean cameraOnly() {
        return getIntent().getBooleanExtra("TAKE", false);
    }

    @Override
    protected boolean multiMode() {
        return ImagePicker.getInstance().isMultiMode();
    }

    @Override
    protected void deliver(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
    }
}
