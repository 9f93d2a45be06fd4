package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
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

/** Passenger lists, a published route's detail and its auto-take settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class RouteTest {

    private final StandInServer mServer = AppTests.server();

    @Test
    public void listsInCityPassengersAndAcceptsOne() {
        LoginArea.Member driver = DriverShares.driver("13951030001");
        DriverShares.trip("13951030002", "113.27,23.13", "113.32,23.14", "天河北", "1");
        AllRouteActivity all = AppTests.start(AllRouteActivity.class, new Intent().putExtra("allroutekey", 1)
                .putExtra("startID", "1").putExtra("startName", "广州市"));
        AppTests.waitFor(() -> all.findViewById(R.id.btn_receive) != null);
        assertEquals("1", mServer.last("api/v2/driver/search/cityData").param("type"));
        AppTests.clickItem(all.findViewById(R.id.recyclerView), 0, R.id.btn_receive);
        DriverShares.clickDialog(R.id.ok);
        AppTests.waitFor(() -> shadowOf(all).peekNextStartedActivity() != null);

        StandInServer.Request accept = mServer.last("api/accept/order");
        PassengerShareCarArea.Trip taken = mServer.passengerShareCar.trips.get(Integer.valueOf(accept.param("passengerTravelId")));
        assertEquals(driver.memberSeq, taken.order.route.memberSeq);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishesRouteFromTheFormForPassengersToSee() {
        LoginArea.Member driver = DriverShares.driver("13951030005");
        StartRouteActivity form = publish(new AddressBean(113.30, 23.39, "广州市", "白云机场", "广州·白云机场", ""));
        AppTests.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(PublishRouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        PassengerShareCarArea.Route route = mServer.passengerShareCar.routes.get(mServer.passengerShareCar.routes.size() - 1);
        assertEquals(driver.memberSeq, route.memberSeq);
        assertEquals(route.driverTravelId, detail.getIntExtra("driverTravelId", 0));
        assertEquals("113.3,23.39", route.endPoint);
    }

    @Test
    public void routeToACityTheServerLacksSendsNoTripReport() {
        DriverShares.driver("13951030006");
        int sent = mServer.login.sms.size();
        StartRouteActivity form = publish(new AddressBean(116.40, 39.90, "北京市", "天安门", "北京·天安门", ""));
        AppTests.waitFor(form::isFinishing);

        long end = System.currentTimeMillis() + 1000;
        AppTests.waitFor(() -> mServer.login.sms.size() > sent || System.currentTimeMillis() > end);
        assertEquals(sent, mServer.login.sms.size());
    }

    @Test
    public void routeDetailOffersAutoTakeAndCancelsTheRoute() {
        LoginArea.Member driver = DriverShares.driver("13951030003");
        DriverShareCarArea.DriverRoute route = DriverShares.published(driver, "113.30,23.39", "白云机场", "1");
        DriverShareCarArea.Course course = new DriverShareCarArea.Course();
        course.courseId = 710000 + mServer.driverShareCar.courses.size();
        course.memberSeq = driver.memberSeq;
        mServer.driverShareCar.courses.add(course);
        route.autoCourseId = (int) course.courseId;
        DriverShares.trip("13951030004", "113.265,23.13", "113.31,23.38", "白云机场", "1");
        PublishRouteDetailActivity detail = AppTests.start(PublishRouteDetailActivity.class,
                PublishRouteDetailActivity.getIntent(RuntimeEnvironment.getApplication(), route.driverTravelId));
        AppTests.waitFor(() -> mServer.last("api/driver/course/auto/status") != null && detail.findViewById(R.id.btn_receive) != null);
        assertEquals("自动抢单", ((TextView) detail.findViewById(R.id.tv_auto_take_order)).getText().toString());
        AppTests.click(detail, R.id.tv_auto_take_order);
        Intent auto = shadowOf(detail).getNextStartedActivity();
        assertEquals(course.courseId, auto.getIntExtra("courseId", 0));

        AutoTakeOrderActivity settings = AppTests.start(AutoTakeOrderActivity.class, auto);
        AppTests.click(settings, R.id.tv_publish);
        AppTests.waitFor(settings::isFinishing);
        assertEquals(1, course.autoOpen);

        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(detail, R.id.tv_cancel_route);
        DriverShares.clickDialog(R.id.tv_confirm);
        AppTests.waitFor(detail::isFinishing);
        assertEquals(4, route.travelStatus);
    }

    /** Fills the publish form from 体育西路 to the given place and publishes. */
    private static StartRouteActivity publish(AddressBean getOff) {
        StartRouteActivity form = AppTests.start(StartRouteActivity.class, new Intent());
        AppTests.click(form, R.id.tv_start_position);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("getOnAddress",
                new AddressBean(DriverShares.LNG, DriverShares.LAT, "广州市", "体育西路", "广州·体育西路", "")));
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(form, R.id.tv_end_position);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("getOffAddress", getOff));
        ((TitleBar) ShadowDialog.getLatestDialog().findViewById(R.id.titlebar)).rightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(form, R.id.tv_publish);
        return form;
    }
}
