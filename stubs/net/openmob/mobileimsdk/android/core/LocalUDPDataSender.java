// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.core.LocalUDPDataSender): plain stand-in, sends nothing; every send answers an error code.
package net.openmob.mobileimsdk.android.core;

import android.content.Context;
import android.os.AsyncTask;

public class LocalUDPDataSender {
    /** Code returned by every send: no IM server can be reached (0 would mean sent). */
    public static final int NOT_CONNECTED = -1;
    private static final LocalUDPDataSender INSTANCE = new LocalUDPDataSender();

    public static LocalUDPDataSender getInstance(Context context) {
        return INSTANCE;
    }

    public int sendCommonData(String dataContent, String toUserId, boolean qos, String fingerPrint, int typeu) {
        return NOT_CONNECTED;
    }

    public int sendLoginout() {
        return NOT_CONNECTED;
    }

    /** Would send the login packet off the main thread; reports the send's code (never sent) on the main thread. */
    public abstract static class SendLoginDataAsync extends AsyncTask<Object, Integer, Integer> {
        public SendLoginDataAsync(Context context, String userId, String token) {
        }

        @Override
        protected Integer doInBackground(Object... params) {
            return NOT_CONNECTED;
        }

        @Override
        protected void onPostExecute(Integer code) {
            fireAfterSendLogin(code);
        }

        protected abstract void fireAfterSendLogin(int code);
    }
}
