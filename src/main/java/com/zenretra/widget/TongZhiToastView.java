/*
 * Shows a long-duration toast near the top of the screen, using one custom layout that holds a GIF
 * view, a title view and a message view. All three overloads repeat the same steps and differ only
 * in which text views they fill: none, the message, or the title and the message. Any text an
 * overload leaves unset keeps whatever the layout itself defines.
 */
package com.zenretra.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pl.droidsonroids.gif.GifImageView;

public  class TongZhiToastView {
    public static void ToastTongZhiMessage(Context _Context) {

        LayoutInflater inflater = LayoutInflater.from(_Context); //获取布局加载器
        View view = inflater.inflate(R.layout.toast_tongzhi, null); //加载指定的布局，返回view
        GifImageView tvTextToast = (GifImageView) view
                .findViewById(R.id.gifView); //获取该布局中的动图控件

        // The toast is built with new and setView rather than makeText, so the custom layout
        // replaces the default toast view.
        Toast toast = new Toast(_Context); //创建toast

        // The y offset of 300 is in pixels below the top edge, with no horizontal shift.
        toast.setGravity(Gravity.TOP, 0, 300); //设置toast弹出的位置

        toast.setDuration(Toast.LENGTH_LONG); //设置toast的时间

        toast.setView(view); //设置toast要显示的视图View对象

        toast.show(); //显示这个toast

    }
    /**
     * Fills only the message view; the title keeps its layout value.
     */
    public static void ToastTongZhiMessage(Context _Context,String _Message) {

        LayoutInflater inflater = LayoutInflater.from(_Context); //获取布局加载器
        View view = inflater.inflate(R.layout.toast_tongzhi, null); //加载指定的布局，返回view
        GifImageView tvTextToast = (GifImageView) view
                .findViewById(R.id.gifView); //获取该布局中的动图控件

        ((TextView) view.findViewById(R.id.tvTextToast)).setText(_Message);
        Toast toast = new Toast(_Context); //创建toast

        toast.setGravity(Gravity.TOP, 0, 300); //设置toast弹出的位置

        toast.setDuration(Toast.LENGTH_LONG); //设置toast的时间

        toast.setView(view); //设置toast要显示的视图View对象

        toast.show(); //显示这个toast

    }
    /**
     * Fills both the title and the message views before the toast is shown.
     */
    public static void ToastTongZhiMessage(Context _Context,String _Title,String _Message) {

        LayoutInflater inflater = LayoutInflater.from(_Context); //获取布局加载器
        View view = inflater.inflate(R.layout.toast_tongzhi, null); //加载指定的布局，返回view
        GifImageView tvTextToast = (GifImageView) view
                .findViewById(R.id.gifView); //获取该布局中的动图控件

        ((TextView) view.findViewById(R.id.tvTitleToast)).setText(_Title);
        ((TextView) view.findViewById(R.id.tvTextToast)).setText(_Message);
        Toast toast = new Toast(_Context); //创建toast

        toast.setGravity(Gravity.TOP, 0, 300); //设置toast弹出的位置

        toast.setDuration(Toast.LENGTH_LONG); //设置toast的时间

        toast.setView(view); //设置toast要显示的视图View对象

        toast.show(); //显示这个toast

    }

}
