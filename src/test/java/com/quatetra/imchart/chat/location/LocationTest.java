package com.quatetra.imchart.chat.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.CameraPosition;
import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.IMLoginBuilder;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TMessageHelper;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.FromChatEnty;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.imchart.utils.GsonHelper;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    static {
        // The 2D map would fetch its tiles from AMap's servers.
        MapsInitializer.setNetworkEnable(false);
    }

    @Test
    public void pickedPlaceIsSentToTheChat() {
        new IMLoginBuilder.Builder(new FromChatEnty("400500", "400500", "N/A"));
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The chat with the partner, as the trip screens open it: his uid from the IM server's lookup of his nickname.
        StandInServer server = AppTests.server();
        IMClientConfig.instance().httpRootUrl("im.carpool.example").imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        Activity trip = Robolectric.buildActivity(Activity.class).setup().get();
        new IMChatManager(trip).toChatTemp(-1, 7, "13918000102", null);
        AppTests.waitFor(() -> shadowOf(trip).peekNextStartedActivity() != null);
        String partner = shadowOf(trip).getNextStartedActivity().getStringExtra("__tempChatUIDForInit__");
        // As the chat's "send location" function opens it.
        LocationPoiActivity pick = AppTests.start(LocationPoiActivity.class, new Intent()
                .putExtra("__tempChatUIDForInit__", partner).putExtra("__tempChatFriendName__", "司机"));
        RecyclerView places = pick.findViewById(R.id.im_mapview_rvpoi);
        AppTests.waitFor(() -> places.getAdapter().getItemCount() > 0);

        // Not logged in to the IM server: the send fails and the screen stays.
        AppTests.click(pick, R.id.im_map_send);
        AppTests.waitFor(() -> pick.getString(R.string.chat_message_send_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pick.isFinishing());

        boolean[] in = new boolean[1];
        new IMChatManager(new Handler(Looper.getMainLooper(), m -> in[0] = m.what == 1), trip).loginIM(1, 7, "13918000101");
        AppTests.waitFor(() -> in[0]);
        AppTests.click(pick, R.id.im_map_send);
        AppTests.waitFor(pick::isFinishing);
        assertEquals(17, IMClientConfig.instance().getIMClientManager().getMessagesProvider().getMessages(app, partner).getDataList().get(0).getMsgType());
        // The partner is offline: the IM server keeps the location message for his next login.
        AppTests.waitFor(() -> server.im.offline.containsKey(partner));
        MsgBody4Guest sent = TMessageHelper.parseTempChatMsg_SERVER$TO$B_Message((String) server.im.offline.get(partner).get(0).get("msgContent"));
        assertEquals(17, sent.getTy());
        PoiResultEnty place = GsonHelper.JSONToObj(sent.getM(), PoiResultEnty.class);
        assertEquals(30.25, place.getLatitude(), 1e-6);
        assertEquals(120.16, place.getLongitude(), 1e-6);
    }

    @Test
    public void locationMessageOpensOnTheMap() {
        new IMLoginBuilder.Builder(new FromChatEnty("400600", "400600", "N/A"));
        String place = "{\"address\":\"西湖\",\"city\":\"杭州\",\"latitude\":30.25,\"longitude\":120.16}";
        TChatDataHelper.addMsgItemToChat_TO_LOCATION(RuntimeEnvironment.getApplication(), "400601", place, "fp-loc");
        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(RuntimeEnvironment.getApplication(), "400601", "乘客"));
        shadowOf((ListView) chat.findViewById(R.id.temp_chatting_list_view_listView)).performItemClick(0);
        Intent show = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(17, show.getIntExtra("__Type__", 0));

        // The map on the message's place, its one marker there, and the 2D map's logo hidden after the layout pass.
        LocationShowActivity map = AppTests.start(LocationShowActivity.class, show);
        MapView view = map.findViewById(R.id.immv_locationshow);
        AMap aMap = view.getMap();
        CameraPosition camera = aMap.getCameraPosition();
        assertEquals(30.25, camera.target.latitude, 1e-5);
        assertEquals(120.16, camera.target.longitude, 1e-5);
        assertEquals(17f, camera.zoom, 0f);
        assertEquals(1, aMap.getMapScreenMarkers().size());
        assertEquals(30.25, aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-5);
        assertEquals(View.GONE, ((ViewGroup) view.getChildAt(0)).getChildAt(2).getVisibility());
    }

    @Test
    public void reusedLocationRowOpensItsOwnPlace() {
        new IMLoginBuilder.Builder(new FromChatEnty("400610", "400610", "N/A"));
        String lake = "{\"address\":\"西湖\",\"city\":\"杭州\",\"latitude\":30.25,\"longitude\":120.16}";
        String tower = "{\"address\":\"雷峰塔\",\"city\":\"杭州\",\"latitude\":30.23,\"longitude\":120.15}";
        TChatDataHelper.addMsgItemToChat_TO_LOCATION(RuntimeEnvironment.getApplication(), "400611", lake, "fp-loc1");
        TChatDataHelper.addMsgItemToChat_TO_LOCATION(RuntimeEnvironment.getApplication(), "400611", tower, "fp-loc2");
        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(RuntimeEnvironment.getApplication(), "400611", "乘客"));
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        // The row scrolled off is handed back for the next location message.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        row.findViewById(R.id.imfl_location_item).performClick();
        assertEquals(tower, shadowOf(chat).getNextStartedActivity().getStringExtra("__Content__"));
    }
}
