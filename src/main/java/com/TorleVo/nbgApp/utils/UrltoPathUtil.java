package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a picker answers with into a file path: a file Uri gives its own path; a content
 * Uri is copied into the cache folder under its display name, and that copy's path is given.
 */
public class UrltoPathUtil {
    private final Context context;

    private UrltoPathUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UrltoPathUtil getInstance(Context context) {
        return new UrltoPathUtil(context);
    }

    /** The path of the chosen file; the Uri's own path when it can't be read. */
    public String getChooseFileResultPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return uri.getPath();
        }
    }
}
