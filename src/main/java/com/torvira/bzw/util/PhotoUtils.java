/*
 * Starts a camera or gallery request and turns the forwarded result into a JPEG in the cache
 * directory. A result ends in onPhotoResult with the file's Uri, or in onPhotoCancel for a
 * cancelled, empty or failed result.
 */
package com.torvira.bzw.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册选图。结果由宿主 Activity 的 onActivityResult 转交给 {@link #onActivityResult}，
 * 图片存为缓存目录下的文件，以 file Uri 交给监听者
 */
public class PhotoUtils {
    private static final int TAKE_PICTURE = 1101;
    private static final int SELECT_PICTURE = 1102;
    private final OnPhotoResultListener mListener;

    public PhotoUtils(OnPhotoResultListener listener) {
        mListener = listener;
    }

    public void takePicture(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    public void selectPicture(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), SELECT_PICTURE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results for other request codes return silently, so a host can forward every result
        // here.
        if (requestCode != TAKE_PICTURE && requestCode != SELECT_PICTURE) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            mListener.onPhotoCancel();
            return;
        }
        // The millisecond timestamp keeps file names apart between calls.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A camera result is the Bitmap in the "data" extra, written at JPEG quality 90. A
            // gallery result is a content Uri whose bytes are copied unchanged.
            if (requestCode == TAKE_PICTURE) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            // A failed write is reported as a cancel, and the listener is not told about the error
            // itself.
            mListener.onPhotoCancel();
            return;
        }
        // Reached after the try block has closed the output stream, so the file is complete when
        // the listener reads it.
        mListener.onPhotoResult(Uri.fromFile(file));
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
