package com.quatetra.imchart.chat.file;

/**
 * File message helpers.
 */
public class SendFileHelper {
    /** Icon of a file by its extension (same icons as the file viewer). */
    public static int getFileIconDrawableId(String fileName) {
        return BigFileViewerActivity.getFileIconDrawableId(fileName);
    }
}
