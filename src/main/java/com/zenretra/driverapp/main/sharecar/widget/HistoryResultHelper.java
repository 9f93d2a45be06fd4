/*
 * Keeps recent address results as a JSON list in the default preferences, newest first. saveBean
 * reads the stored list, prepends the new entry unless one with equal non-null address and title
 * already exists, and writes the list back. getLocalResults parses the stored list and trims it;
 * clear empties it.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.reflect.TypeToken;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultHelper {
    private static final String HISTORY_RESULT = "HISTORY_RESULT";


    public static void saveBean(AddressBean bean) {
        //读一下本地的
        if (bean == null) {
            return;
        }

        List<AddressBean> localResults = getLocalResults();
        int size = localResults.size();
        if (size >= 0) {
            boolean isShouldAdd = true;
            //判断一下，看本地历史记录有没有相同的了
            for (AddressBean localResult : localResults) {
                if (localResult.address != null && localResult.address.equals(bean.address)
                        && localResult.title != null && localResult.title.equals(bean.title)) {
                    isShouldAdd = false;
                    break;
                }
            }
            if (isShouldAdd) {
                // Because getLocalResults returns only the first 19 entries once 20 or more are
                // stored, the written list grows to at most 20, and the oldest entries drop off
                // the end.
                localResults.add(0, bean);
                String json = GsonUtil.getGson().toJson(localResults);

                PrefUtil.getDefault().putString(HISTORY_RESULT, json).apply();
            }
        }
    }

    public static List<AddressBean> getLocalResults() {
        ArrayList<AddressBean> arrayList = new ArrayList<>();
        String jsonString = PrefUtil.getDefault().getString(HISTORY_RESULT, null);
        if (jsonString == null) {
            return arrayList;
        } else {
            // A TypeToken is needed because Gson cannot recover the List element type from a class
            // literal under erasure.
            List<AddressBean> addressBeans = GsonUtil.getGson().fromJson(jsonString, new TypeToken<List<AddressBean>>() {
            }.getType());

            if (addressBeans.size() >= 20) {
                return addressBeans.subList(0, 19);
            } else {
                return addressBeans;
            }
        }
    }


    public static void clear() {
        // Stores null under the key; getLocalResults treats a null read as an empty history.
        PrefUtil.getDefault().putString(HISTORY_RESULT, null).apply();
    }
}
