/*
 * Turns a file or media-store Uri into a filesystem path, and deletes plain files by path. For
 * content Uris it queries the DATA column; any other scheme yields null.
 */
package com.elmedor.logistics.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * The file path behind a file:// or content:// (media store) Uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                // Only the first row is read; if the provider lacks the column, index is -1 and
                // the result stays null.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile is false for folders and missing paths, so those return false without a delete
        // attempt.
        return file.isFile() && file.delete();
    }
}
