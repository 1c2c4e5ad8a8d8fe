// Stand-in for the outside "obsessive" base library's ActivityUtils: starts a screen with a bundle, opens the dialer.
package com.github.obsessive.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityUtils {

    public static void startActivityForBundleData(Context context, Class<?> clazz, Bundle bundle) {
        context.startActivity(new Intent(context, clazz).putExtras(bundle));
    }

    public static void callPhone(Context context, String tel) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
