// Stand-in for the dlc common library's toast helper (cn.dlc.commonlibrary.utils.ToastUtil).
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sOne;

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text in the one shared toast, replacing what it showed before. */
    public static void showOne(Context context, String text) {
        if (sOne == null) {
            sOne = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sOne.setText(text);
        }
        sOne.show();
    }

    public static void showOne(Context context, int textRes) {
        showOne(context, context.getString(textRes));
    }
}
