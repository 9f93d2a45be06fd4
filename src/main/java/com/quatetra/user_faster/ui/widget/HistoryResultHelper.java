/*
 * Keeps a most-recent-first history of address entities as one JSON list in the default
 * preferences under a single key, serialized with Gson. saveBean reads the current list, returns
 * early if an entry has the same non-null address and title, and otherwise puts the bean at the
 * front and writes the whole list back. getLocalResults parses the stored list and shortens it
 * when long.
 */
package com.quatetra.user_faster.ui.widget;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetra.user_faster.ui.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultHelper {
    private static final String HISTORY_RESULT = "HISTORY_RESULT";

    private static Gson mGson = new Gson();

    public static void saveBean(AddressEntity bean) {
        if(bean == null) {
            return;
        }

        List<AddressEntity> localResults = getLocalResults();

        // 判定是否已经存在
        boolean needAdd = true;
        if(localResults.size() >= 0) {
            for (AddressEntity item : localResults) {
                // An entry with a null address or title never counts as a match, so such beans are
                // added again on every save.
                if (item.address != null
                        && item.address.equals(bean.address)
                        && item.title != null
                        && item.title.equals(bean.title)
                        ) {
                    needAdd = false;
                    break;
                }
            }
        }

        if(needAdd) {
            localResults.add(0, bean);
        } else {
            return;
        }

        String json = mGson.toJson(localResults);
        PrefUtil.getDefault().putString(HISTORY_RESULT, json).apply();
    }

    public static List<AddressEntity> getLocalResults() {
        List<AddressEntity> addressEntities = new ArrayList<>();
        String json = PrefUtil.getDefault().getString(HISTORY_RESULT, null);
        if (json == null) {
            return addressEntities;
        }

        // The result is a new list, so the callers' additions do not change preferences until
        // saveBean writes JSON back.
        List<AddressEntity> results = mGson.fromJson(json, new TypeToken<List<AddressEntity>>() {
        }.getType());

        // A stored list of 20 or more is cut to its first 19 items. With 20 stored, saveBean adds
        // one to those 19, so the stored size stays at 20.
        if(results.size() >= 20) {
            results = results.subList(0, 19);
        }

        return results;
    }

    public static void clear() {
        PrefUtil.getDefault().putString(HISTORY_RESULT, null).apply();
    }
}
