package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** Common routes: add, manage and delete, passengers similar to one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class CommonRouteTest {

    private final StandInServer mServer = AppTests.server();

    private DriverShareCarArea.Course course(LoginArea.Member driver) {
        DriverShareCarArea.Course c = new DriverShareCarArea.Course();
        c.courseId = 700000 + mServer.driverShareCar.courses.size();
        c.memberSeq = driver.memberSeq;
        c.courseName = "上班";
        c.origin = "体育西路";
        c.destination = "白云机场";
        c.departureTime = "2030-01-01 08:00:00";
        c.startingPoint = DriverShares.LNG + "," + DriverShares.LAT;
        c.endPoint = "113.30,23.39";
        c.carpoolingType = 1;
        c.valuationType = 1;
        mServer.driverShareCar.courses.add(c);
        return c;
    }

    @Test
    public void addsCommonRouteFromPickedAddresses() {
        DriverShares.driver("13951020001");
        AddCommonRouteActivity add = AppTests.start(AddCommonRouteActivity.class, AddCommonRouteActivity.getIntent(RuntimeEnvironment.getApplication(), "广州市"));
        AppTests.click(add, R.id.tv_start_position);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectAddressFromMapActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("getOnAddress",
                new AddressBean(DriverShares.LNG, DriverShares.LAT, "广州市", "体育西路", "广州·体育西路", "")));
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(add, R.id.tv_end_position);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("getOffAddress",
                new AddressBean(113.30, 23.39, "广州市", "白云机场", "广州·白云机场", "")));
        ((TitleBar) ShadowDialog.getLatestDialog().findViewById(R.id.titlebar)).rightText.performClick();
        ((EditText) add.findViewById(R.id.et_name)).setText("去机场");
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(add, R.id.tv_add);
        AppTests.waitFor(add::isFinishing);

        StandInServer.Request r = mServer.last("api/driver/course/insert");
        assertEquals("去机场", r.param("courseName"));
        assertEquals("113.3,23.39", r.param("endPoint"));
        assertEquals("体育西路", r.param("origin"));
    }

    @Test
    public void managesAndDeletesCommonRoutes() {
        LoginArea.Member driver = DriverShares.driver("13951020002");
        DriverShareCarArea.Course c = course(driver);
        CommonRouteManageActivity manage = AppTests.start(CommonRouteManageActivity.class,
                new Intent().putExtra("keys", "广州市"));
        AppTests.waitFor(() -> mServer.last("api/driver/course/selectList") != null && manage.findViewById(R.id.tv_del_route) != null);
        AppTests.clickItem(manage.findViewById(R.id.recyclerView), 0, R.id.tv_del_route);
        DriverShares.clickDialog(R.id.tv_confirm);
        AppTests.waitFor(() -> !mServer.driverShareCar.courses.contains(c));
        assertEquals(String.valueOf(c.courseId), mServer.last("api/driver/course/delete").param("courseId"));
    }

    @Test
    public void acceptsPassengerSimilarToCommonRoute() {
        LoginArea.Member driver = DriverShares.driver("13951020003");
        DriverShareCarArea.Course c = course(driver);
        DriverShares.trip("13951020004", "113.27,23.13", "113.31,23.38", "白云机场", "1");
        CommonRouteBean.DataBean bean = new Gson().fromJson(new Gson().toJson(c), CommonRouteBean.DataBean.class);
        SimilarRouteActivity similar = AppTests.start(SimilarRouteActivity.class, new Intent().putExtra("keyyyy", new Gson().toJson(bean)));
        AppTests.waitFor(() -> similar.findViewById(R.id.btn_receive) != null);
        AppTests.clickItem(similar.findViewById(R.id.recyclerview), 0, R.id.btn_receive);
        DriverShares.clickDialog(R.id.ok);
        AppTests.waitFor(() -> shadowOf(similar).peekNextStartedActivity() != null);

        PassengerShareCarArea.Trip taken = mServer.passengerShareCar.trips.get(Integer.valueOf(mServer.last("api/accept/order").param("passengerTravelId")));
        assertEquals(driver.memberSeq, taken.order.route.memberSeq);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(similar).getNextStartedActivity().getComponent().getClassName());
        assertFalse(mServer.passengerShareCar.routes.isEmpty());
        assertTrue(mServer.last("api/v2/driver/travel/similar/course").param("courseId").equals(String.valueOf(c.courseId)));
    }
}
