// Stand-in for the outside "obsessive" base library's ResourceUtil: a string-array resource as a List.
package com.github.obsessive.library.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceUtil {

    public static List<String> stringArrayToList(Context context, int arrayResId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayResId)));
    }
}
