package com.zenretra.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.CheckBox;
import android.widget.EditText;

import com.example.mqtt.MQTTService;
import com.quatetra.login.R;
import com.quatetra.login.login.activity.LoginActivity;
import com.zenretra.driverapp.activity.LaunchActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.testing.Broker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The start command (see README): runs the app under Robolectric against the stand-in server,
 * from the Application in the manifest through the splash to the screen it leads to, printing
 * each screen reached and its visible texts. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + StandInServer.start().url());
        try {
            Broker.start();
            System.out.println("broker: " + System.getProperty(MQTTService.PROPERTY));
        } catch (java.io.IOException e) {
            System.out.println("broker: mosquitto is not installed");
        }
        try {
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            print(screen);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null) {
                System.out.println("asks for: " + String.join(", ", request.requestedPermissions) + " (granted)");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            for (int i = 0; i < 5; i++) {
                if (screen instanceof LoginActivity && System.getProperty("start.phone") != null) {
                    signIn((LoginActivity) screen, System.getProperty("start.phone"));
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, next).setup().get();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                print(screen);
            }
            System.out.println("the start stops at " + screen.getClass().getName());
        } finally {
            Broker.stop();
        }
    }

    /** Signs in as a person would, the SMS code read from the stand-in server. */
    private static void signIn(LoginActivity login, String phone) {
        StandInServer server = AppTests.server();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        AppTests.waitFor(() -> server.login.codes.containsKey(phone));
        System.out.println("sms code for " + phone + ": " + server.login.codes.get(phone));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.login.codes.get(phone));
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppTests.waitFor(login::isFinishing);
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
