// Stand-in for the dlc common library's resource helper (cn.dlc.commonlibrary.utils.ResUtil): colours and strings of the application Context.
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

public class ResUtil {

    /** The running Application, read from ActivityThread (nothing in the app hands it over). */
    static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(app(), colorRes);
    }

    public static String getString(int stringRes) {
        return app().getString(stringRes);
    }

    public static String getString(int stringRes, Object... args) {
        return app().getString(stringRes, args);
    }

    /** Sets the string resource, formatted with {@code args} when given, as HTML. */
    public static void setHtml(TextView textView, int stringRes, Object... args) {
        String html = args.length == 0 ? getString(stringRes) : getString(stringRes, args);
        textView.setText(Html.fromHtml(html));
    }
}
