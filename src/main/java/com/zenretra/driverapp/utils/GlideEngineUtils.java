package com.zenretra.driverapp.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos' album; one shared instance.
 */
public class GlideEngineUtils implements ImageEngine {

    private static final GlideEngineUtils INSTANCE = new GlideEngineUtils();

    private GlideEngineUtils() {
    }

    public static GlideEngineUtils getInstance() {
        return INSTANCE;
    }
}
