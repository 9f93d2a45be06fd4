// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in, no navigation engine. A drive route "calculation"
// succeeds on the main thread when a destination is given: a new route id whose path is the straight line from the device's
// last known position through the way points to the destination. startNavi reports the start, nothing ever moves.
// Voice prompts (playTTS) go to the device's TextToSpeech.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    private static AMapNavi sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> mListeners = new CopyOnWriteArrayList<>();
    private TextToSpeech mTts;
    private boolean mSpeak = true;
    private int mRouteId;
    private final Map<Integer, AMapNaviPath> mPaths = new HashMap<>();

    private AMapNavi(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) sInstance = new AMapNavi(context);
        return sInstance;
    }

    public static boolean isTtsPlaying() {
        AMapNavi navi = sInstance;
        return navi != null && navi.mTts != null && navi.mTts.isSpeaking();
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        mListeners.remove(listener);
    }

    /** Error code 6: no destination. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean ok = to != null && !to.isEmpty() && to.get(0) != null;
        final int id = ok ? ++mRouteId : 0;
        if (ok) {
            List<NaviLatLng> line = new ArrayList<>();
            NaviLatLng here = devicePosition();
            if (here != null) line.add(here);
            if (wayPoints != null) line.addAll(wayPoints);
            line.add(to.get(0));
            mPaths.clear();
            mPaths.put(id, new AMapNaviPath(line));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AMapCalcRouteResult result = new AMapCalcRouteResult(ok ? 0 : 6, ok ? new int[]{id} : new int[0]);
                for (AMapNaviListener l : mListeners) {
                    if (ok) {
                        l.onCalculateRouteSuccess(result.getRouteid());
                        l.onCalculateRouteSuccess(result);
                    } else {
                        l.onCalculateRouteFailure(result.getErrorCode());
                        l.onCalculateRouteFailure(result);
                    }
                }
            }
        });
        return true;
    }

    public Map<Integer, AMapNaviPath> getNaviPaths() {
        return mPaths;
    }

    private NaviLatLng devicePosition() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm == null ? null : lm.getLastKnownLocation(provider);
                if (l != null) return new NaviLatLng(l.getLatitude(), l.getLongitude());
            }
        } catch (RuntimeException ignored) {
            // no permission or no such provider
        }
        return null;
    }

    /** Keeps the current route: there is no position that could leave it. */
    public boolean reCalculateRoute(int strategy) {
        return !mPaths.isEmpty();
    }

    public boolean selectRouteId(int routeId) {
        return mPaths.containsKey(routeId);
    }

    public boolean startNavi(final int naviType) {
        if (mPaths.isEmpty()) return false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : mListeners) l.onStartNavi(naviType);
            }
        });
        return true;
    }

    public void stopNavi() {
    }

    public void stopGPS() {
    }

    public boolean setBroadcastMode(int mode) {
        return true;
    }

    public void setUseInnerVoice(boolean use) {
        if (use && mTts == null) mTts = new TextToSpeech(mContext, null);
    }

    public void startSpeak() {
        mSpeak = true;
    }

    public void stopSpeak() {
        mSpeak = false;
        if (mTts != null) mTts.stop();
    }

    public void playTTS(String text, boolean forcePlay) {
        if (mTts != null && (mSpeak || forcePlay)) mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "amapnavi");
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
        if (mTts != null) mTts.shutdown();
        synchronized (AMapNavi.class) {
            if (sInstance == this) sInstance = null;
        }
    }
}
