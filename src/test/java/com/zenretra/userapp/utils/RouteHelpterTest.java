package com.zenretra.userapp.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zenretra.userapp.main.sharecar.bean.DriverTravelBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The trip screen's list of riders on a route leaves out the passenger himself (by phone, else by login name). */
public class RouteHelpterTest {

    private static DriverTravelBean.DataBean rider(String json) {
        return new Gson().fromJson(json, DriverTravelBean.DataBean.class);
    }

    @Test
    public void removesTheRiderHimself() {
        List<DriverTravelBean.DataBean> riders = Arrays.asList(rider("{\"memberPhone\":\"13800001234\"}"),
                rider("{\"memberPhone\":\"13900005678\"}"), rider("{\"memberLoginName\":\"13800001234\"}"));

        List<DriverTravelBean.DataBean> others = RouteHelpter.INSTANCE.removeSelf("13800001234", riders);
        List<String> phones = new ArrayList<>();
        for (DriverTravelBean.DataBean r : others) {
            phones.add(r.getMemberPhone());
        }
        assertEquals("[13900005678]", phones.toString());
    }
}
