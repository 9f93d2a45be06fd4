// Stand-in for jeasonlzy's ImagePicker (com.lzy.imagepicker): holds the picker settings read by ImageGridActivity.
package com.lzy.imagepicker;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private boolean mMultiMode;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }
}
