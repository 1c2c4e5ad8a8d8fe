// Stand-in for the outside "obsessive" base library's ImageLoader: loads an image URL on a background thread
// (HttpURLConnection + BitmapFactory) and shows it in the ImageView, cut to a circle.
package com.github.obsessive.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    public static void loadCircle(Context context, String url, ImageView imageView) {
        load(imageView, url, true);
    }

    /** Shared with ImageUtils: circle true cuts the bitmap to a circle. */
    static void load(final ImageView imageView, final String url, final boolean circle) {
        if (TextUtils.isEmpty(url)) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) return;
                new Handler(Looper.getMainLooper()).post(() -> {
                    RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                    d.setCircular(circle);
                    imageView.setImageDrawable(d);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
