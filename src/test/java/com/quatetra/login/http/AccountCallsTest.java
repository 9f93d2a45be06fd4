package com.quatetra.login.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.UpdateBean;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.http.R;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.AppUtils;
import com.zenretra.utils.CipherUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.LoginArea;
import server.StandInServer;

/** The account calls other screens make through HttpManager, each with a WaitDialog as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {

    private StandInServer mServer;
    private LoginArea.Member mMember;
    private Activity mActivity;
    private HttpManager mHttp;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.signIn("13970030001");
        mMember.serviceAesKey = CipherUtils.keyGenerator(32);
        UserHelper.get().saveServiceAesKey(mMember.serviceAesKey);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mHttp = HttpManager.getInstance(mActivity);
    }

    /** Subscribes as the screens do (dialog shown on start, closed in onComplete); answers {result, error}. */
    @SuppressWarnings("unchecked")
    private Object[] call(Observable<?> request) {
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        Object[] out = new Object[3];
        ((Observable<Object>) request).subscribe(new BaseObserver<Object>(mActivity) {
            @Override
            protected void onStart() {
                dialog.show();
            }

            @Override
            protected void next(Object o) {
                out[0] = o;
            }

            @Override
            protected void onError(BaseException e) {
                out[1] = e;
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
                out[2] = true;
            }
        });
        AppTests.waitFor(() -> out[2] != null);
        assertFalse(dialog.isShow());
        return out;
    }

    @Test
    public void profileUpdatesComeBackInTheBaseInfo() throws Exception {
        String key = mMember.serviceAesKey;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("emergencyName", CipherUtils.AppAesRsaEncrypt("张三", key));
        map.put("emergencyPhone", CipherUtils.AppAesRsaEncrypt("13900000000", key));
        map.put("memberSeq", CipherUtils.AppRsaEncrypt(mMember.memberSeq));
        assertTrue(((BaseBean<?>) call(mHttp.setPersonInfo(map))[0]).success());
        assertTrue(((BaseBean<?>) call(mHttp.setAvatar(mMember.memberSeq, "ic_driver_7"))[0]).success());

        BaseInfo info = (BaseInfo) call(mHttp.getBaseInfo("1", mMember.memberSeq))[0];
        assertEquals("ic_driver_7", info.getHeaderId());
        assertEquals("张三", info.getCriticalName());
        assertEquals("13900000000", info.getCriticalPhone());
        assertEquals(1, info.getFillOut());
        assertEquals(mMember.phone, info.getPhone());
        assertEquals(mMember.nickName, info.getNickName());
    }

    @Test
    public void versionCheckOffersANewerRelease() {
        mServer.login.releaseCode = AppUtils.getVersionCode(mActivity) + 1;
        UpdateBean update = (UpdateBean) call(mHttp.update())[0];
        assertEquals(1, update.getUpdateType());
        assertEquals(mServer.login.releasePath, update.getPath());
    }

    @Test
    public void failuresCloseTheDialogWithTheirMessage() {
        BaseException refused = (BaseException) call(mHttp.getBaseInfo("1", "no-such-member"))[1];
        assertEquals("用户不存在", refused.getMessage());

        BaseException missing = (BaseException) call(mHttp.get("https://up.login-api.example/v1/none")
                .observeOn(AndroidSchedulers.mainThread()))[1];
        assertEquals(404, missing.getCode());
        assertEquals(mActivity.getString(R.string.error_http_404), missing.getMessage());
    }
}
