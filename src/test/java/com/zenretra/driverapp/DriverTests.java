package com.zenretra.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.zenretra.userapp.main.sharecar.PassengerShares;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** What the driver area's tests share: picking a photo, taps and shown texts. */
public final class DriverTests {

    private DriverTests() {
    }

    /** Answers the photo picker the activity opened last (through the app's file provider) with a JPEG file. */
    public static void pickPhoto(Activity activity) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertNotNull(activity.getPackageManager().resolveContentProvider(picker.getStringExtra(EasyPhotosActivity.EXTRA_AUTHORITY), 0));
        Intent result = new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths",
                new ArrayList<>(Collections.singletonList(file.getPath())));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** Taps a view, its one-tap guards reset first (as PassengerShares.tap does). */
    public static void click(Activity activity, int id) {
        PassengerShares.tap(activity, id);
    }

    /** Whether a text view under this view shows the text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
