package com.example.personal_center.avatar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The avatar grid position, the stored name and the picture stay in step; a missing or unknown name shows the first. */
@RunWith(RobolectricTestRunner.class)
public class HeaderUtilsTest {

    @Test
    public void storedNameGivesBackThePickedPicture() {
        Integer[] pictures = HeaderUtils.getHeaderSources();
        for (int i = 0; i < pictures.length; i++) {
            assertEquals("ic_driver_" + i, HeaderUtils.getHeaderImageString(i));
            assertEquals((int) pictures[i], HeaderUtils.getHeaderImageSources(HeaderUtils.getHeaderImageString(i)));
        }
        assertEquals("", HeaderUtils.getHeaderImageString(pictures.length));
        assertEquals((int) pictures[0], HeaderUtils.getHeaderImageSources(null));
        assertEquals((int) pictures[0], HeaderUtils.getHeaderImageSources("ic_driver_99"));
    }
}
