/*
 * Reports and clears the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths recursively with folderSize and turns the byte count into text with formatSize.
 * clearAllCache empties both directories with deleteContents, removing children depth-first and
 * keeping the directories themselves. A null directory, such as an unavailable external cache,
 * counts as empty and is skipped.
 */
package com.torvalio.gas.textSpeech.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CleanDataUtils {

    /** Total cache size as text, e.g. "0B", "12.50KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything inside both cache folders. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file gives its length and a directory gives the sum of its children. A null or missing
     * path gives 0, and so does a directory whose listFiles returns null.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a subdirectory first so that the delete on the next line can remove it,
            // because File.delete fails on a non-empty directory. For a plain file, listFiles
            // gives null and this returns at once.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Example: 5,242,880 bytes becomes 5120.0 KB and then 5.00 MB. The unit < 3 guard stops at
        // TB, so larger sizes stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point as '.' whatever the device language is.
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
