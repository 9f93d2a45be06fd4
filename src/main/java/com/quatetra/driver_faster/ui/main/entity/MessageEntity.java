package com.quatetra.driver_faster.ui.main.entity;

import java.io.Serializable;

/**
 * A pushed message kept in DiskCache under "MESSAGES": the text before "#" is the title, the rest
 * the content.
 */
public class MessageEntity implements Serializable {
    public String title;
    public String context;
    public String time;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
