/*
 * Keeps a most-recent-first history of picked addresses as one JSON array in the default
 * preferences, using Gson for both reading and writing. saveBean loads the list, prepends a new
 * entry unless a matching one exists, and rewrites the whole array.
 */
package com.zenretra.userapp.main.sharecar.widget;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultHelper {
    private static final String HISTORY_RESULT = "HISTORY_RESULT";
    private static Gson mGson = new Gson();

    public static void saveBean(AddressBean addressBean) {
        if (addressBean == null) {
            return;
        }
        List<AddressBean> beens = getLocalResults();
        if (beens.size() >= 0) {
            boolean save = true;
            for (AddressBean bean : beens) {
                // An entry counts as a duplicate only when both its address and title are non-null
                // and equal; a match leaves the stored order unchanged.
                if (bean.address != null && bean.address.equals(addressBean.address) && bean.title != null && bean.title.equals(addressBean.title)) {
                    save = false;
                    break;
                }
            }
            if (save) {
                beens.add(0, addressBean);
                String json = mGson.toJson(beens);
                PrefUtil.getDefault().putString(HISTORY_RESULT, json).apply();
            }
        }
    }

    public static List<AddressBean> getLocalResults() {
        List<AddressBean> addressBeens = new ArrayList<>();
        String json = PrefUtil.getDefault().getString(HISTORY_RESULT, null);
        if (json == null) {
            return addressBeens;
        }

        addressBeens = mGson.fromJson(json, new TypeToken<List<AddressBean>>() {
        }.getType());
        // Once 20 or more entries are stored, only the first 19 are returned, so a save after that
        // point persists 20.
        if (addressBeens.size() >= 20) {
            addressBeens = addressBeens.subList(0, 19);
        }
        return addressBeens;
    }

    public static void clear() {
        PrefUtil.getDefault().putString(HISTORY_RESULT, null).apply();
    }
}
