package com.ralvefen.dlcrongcloudlibrary.entity;

/**
 * One plugin of the chat input panel. rongType 0 is a custom plugin (icon, name, click listener),
 * 1 to 5 are the kit's image, location, audio, video and file plugins.
 */
public class PluginEntity {

    public interface OnPluginClickListener {
        void onPluginClick();
    }

    private int resId;
    private String name;
    private OnPluginClickListener listener;
    private int rongType;

    public PluginEntity(int rongType) {
        this.rongType = rongType;
    }

    public PluginEntity(int resId, String name, OnPluginClickListener listener) {
        this.resId = resId;
        this.name = name;
        this.listener = listener;
    }

    public int getResId() { return resId; }
    public String getName() { return name; }
    public OnPluginClickListener getListener() { return listener; }
    public int getRongType() { return rongType; }
}
