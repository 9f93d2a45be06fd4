package com.zenretra.userapp.main.sharecar.minio;

import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

/** Remembers the orders whose trip recordings must be uploaded (a complaint was made on them). */
public class NeedUploadFilesHelper {

    private static final String KEY = "need_upload_order_ids";

    /** Adds the order id to the saved comma-separated list, once. */
    public static void saveNeedUploadId(int orderId) {
        String ids = PrefUtil.getDefault().getString(KEY, "");
        String id = String.valueOf(orderId);
        if (("," + ids + ",").contains("," + id + ",")) {
            return;
        }
        PrefUtil.getDefault().putString(KEY, TextUtils.isEmpty(ids) ? id : ids + "," + id).apply();
    }
}
