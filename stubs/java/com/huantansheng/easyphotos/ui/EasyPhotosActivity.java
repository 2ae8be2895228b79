/*
 * Stand-in for EasyPhotos (not served by the registry): asks the device's camera (writing to a
 * file shared through the given FileProvider authority) or picture picker, and answers with the
 * photos taken or picked, at most "count" of them. A picked picture is copied into the cache
 * folder so that each photo has a file path.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String CAMERA = "camera";
    public static final String AUTHORITY = "authority";
    public static final String COUNT = "count";
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            File dir = new File(getFilesDir(), "pictures");
            dir.mkdirs();
            photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(AUTHORITY), photoFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(COUNT, 1) > 1), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == 1 && photoFile.length() > 0) {
            photos.add(new Photo(photoFile.getName(), Uri.fromFile(photoFile), photoFile.getPath()));
        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            for (Uri uri : picked(data)) {
                // The system picker sets no upper limit, so any pictures past the count are
                // dropped here without notice, whereas the EasyPhotos album stops the selection at
                // that count in its own grid.
                if (photos.size() < getIntent().getIntExtra(COUNT, 1)) {
                    Photo photo = copy(uri);
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private static List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private Photo copy(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(getCacheDir(), new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return new Photo(file.getName(), uri, file.getPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
