package com.torvalio.gas.textSpeech.utils;

import java.io.File;
import java.io.IOException;

/**
 * File creation.
 */
public class FileUtils {

    /** The file name inside dir, creating the folder and an empty file when missing. */
    public static File makeFilePath(String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(folder, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create file " + file);
        }
        return file;
    }
}
