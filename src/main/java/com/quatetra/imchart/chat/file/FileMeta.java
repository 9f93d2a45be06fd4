package com.quatetra.imchart.chat.file;

import com.google.gson.Gson;

/**
 * Description of a file or short video message (JSON in the message text).
 */
public class FileMeta {
    private String fileName;
    private String fileMd5;
    private long fileLength;
    private String filePath;

    public FileMeta(String fileName, String fileMd5, long fileLength, String filePath) {
        this.fileName = fileName;
        this.fileMd5 = fileMd5;
        this.fileLength = fileLength;
        this.filePath = filePath;
    }

    /** null when the text is not FileMeta JSON. */
    public static FileMeta fromJSON(String json) {
        try {
            return new Gson().fromJson(json, FileMeta.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getFileName() { return fileName; }
    public String getFileMd5() { return fileMd5; }
    public long getFileLength() { return fileLength; }
    public String getFilePath() { return filePath; }
}
