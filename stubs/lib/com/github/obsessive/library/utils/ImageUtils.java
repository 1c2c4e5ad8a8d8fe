// Stand-in for the outside "obsessive" base library's ImageUtils: shows an image URL in an ImageView, round when asked.
package com.github.obsessive.library.utils;

import android.widget.ImageView;

public class ImageUtils {

    public static void displayByRadius(ImageView imageView, String url, boolean circle) {
        ImageLoader.load(imageView, url, circle);
    }
}
