/*
 * Logging helpers: e writes to logcat at error level, and writeLogToFile appends UTF-8 lines to a
 * file, creating missing parent folders first.
 */
package com.elmedor.logistics.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class LogUtils {

    public static void e(String tag, String msg) {
        // A null msg is logged as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Appends one line to the file at path; a log that cannot be written is skipped.
     */
    public static void writeLogToFile(String msg, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Append mode keeps earlier lines, and the writer is closed even when writing fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write(msg + "\n");
        } catch (IOException e) {
            Log.e("LogUtils", "cannot write " + path + ": " + e.getMessage());
        }
    }
}
