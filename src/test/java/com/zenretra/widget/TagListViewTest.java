package com.zenretra.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.widget.Iinterface.IStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search-history tags of the driver's share-car page: two shortened tags and "..." until it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class TagListViewTest {

    private static String text(TagListView<?> tags, int i) {
        return ((TextView) tags.getChildAt(i)).getText().toString();
    }

    @Test
    public void showsTwoShortTagsThenAllOnEllipsis() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagListView<IStringData> tags = new TagListView<>(activity);
        activity.setContentView(tags);
        List<IStringData> places = new ArrayList<>();
        for (String s : Arrays.asList("北京西站南广场", "首都机场", "国贸大厦")) {
            places.add(() -> s);
        }
        Object[] clicked = new Object[2];
        tags.setOnTagClickListener((pos, data) -> {
            clicked[0] = pos;
            clicked[1] = data;
        });
        tags.setList(places);
        AppTests.waitFor(() -> tags.getChildCount() > 0);

        assertEquals(3, tags.getChildCount());
        assertEquals("北京西站...", text(tags, 0));
        assertEquals("首都机场", text(tags, 1));
        assertEquals("...", text(tags, 2));

        tags.getChildAt(2).performClick();
        assertEquals(3, tags.getChildCount());
        assertEquals("北京西站南广场", text(tags, 0));
        assertEquals("国贸大厦", text(tags, 2));
        tags.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertEquals(places.get(2), clicked[1]);
    }
}
