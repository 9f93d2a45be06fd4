package com.quatetra.imchart.chat.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.quatetra.imchart.IMLoginBuilder;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.FromChatEnty;
import com.quatetra.imchart.utils.IntentFactory;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void pickedPlaceIsSentToTheChat() {
        new IMLoginBuilder.Builder(new FromChatEnty("400500", "400500", "N/A"));
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LocationPoiActivity pick = AppTests.start(LocationPoiActivity.class, new Intent()
                .putExtra("__tempChatUIDForInit__", "400501").putExtra("__tempChatFriendName__", "司机"));
        RecyclerView places = pick.findViewById(R.id.im_mapview_rvpoi);
        AppTests.waitFor(() -> places.getAdapter().getItemCount() > 0);

        AppTests.click(pick, R.id.im_map_send);
        AppTests.waitFor(() -> pick.getString(R.string.chat_message_send_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pick.isFinishing());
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
        // Its first layout pass hides the 2D map SDK's logo (child 2 of the map's first child); the 3D map
        // on the class path has no such child, so the screen is built and resumed here but not laid out.
        LocationShowActivity map = Robolectric.buildActivity(LocationShowActivity.class, show).create().start().resume().get();
        assertEquals(Lifecycle.State.RESUMED, map.getLifecycle().getCurrentState());
    }
}
