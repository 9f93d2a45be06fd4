package com.zenretra.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.LoginArea;
import server.StandInServer;

/** What the app's tests share: the stand-in server, a signed-in session, waiting for replies. */
public final class AppTests {

    private AppTests() {
    }

    public static StandInServer server() {
        try {
            return StandInServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (replies come from other threads). A condition that throws is
     * not ready yet (a view or reply still missing); its last exception is the failure on a time-out.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        Exception last = null;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    if (condition.call()) {
                        return;
                    }
                    last = null;
                } catch (Exception e) {
                    last = e;
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (last != null) {
            throw new AssertionError(last);
        }
        fail("timed out");
    }

    /** A member signed up on the stand-in server, with the session the login saves. */
    public static LoginArea.Member signIn(String phone) {
        LoginArea.Member member = server().login.signUp(phone);
        PreferencesUtils prefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
        Map<String, String> info = new HashMap<>();
        info.put("memberSeq", member.memberSeq);
        info.put("memberPhone", member.phone);
        info.put("memberLoginName", member.nickName);
        prefs.putObject("login_info", new Gson().fromJson(new Gson().toJson(info), BaseInfo.class));
        EnvInfo env = new EnvInfo();
        env.setEnvSeq("1");
        prefs.putObject("env_info", env);
        prefs.putString("user_token", member.token);
        return member;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
