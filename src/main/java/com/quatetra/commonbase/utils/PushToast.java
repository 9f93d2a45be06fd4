package com.quatetra.commonbase.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatetra.commonbase.R;

import java.lang.ref.WeakReference;

/**
 * A notice banner (title and text) shown for a few seconds across the top of the screen given to
 * init; tapping it runs the given listener and closes it.
 */
public class PushToast {

    private static final long SHOW_TIME = 3000;
    private static final PushToast sInstance = new PushToast();
    private WeakReference<AppCompatActivity> mActivity = new WeakReference<>(null);

    public static PushToast getInstance() {
        return sInstance;
    }

    public void init(AppCompatActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void createToast(String title, String content, final View.OnClickListener listener) {
        AppCompatActivity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        final View banner = LayoutInflater.from(activity).inflate(R.layout.push_toast, root, false);
        ((TextView) banner.findViewById(R.id.tv_push_title)).setText(title);
        ((TextView) banner.findViewById(R.id.tv_push_content)).setText(content);
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                root.removeView(banner);
            }
        };
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                banner.removeCallbacks(close);
                close.run();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        root.addView(banner, params);
        banner.postDelayed(close, SHOW_TIME);
    }
}
