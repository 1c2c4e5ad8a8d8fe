// Stand-in for PermissionGen (kr.co.namee.permissiongen.PermissionGen): asks for the ungranted permissions and
// calls, by reflection, the activity's @PermissionSuccess / @PermissionFail method whose requestCode matches.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks only for permissions not yet granted. If none are missing, or once results come back, it
 * reflectively invokes each no-argument method declared on the activity's own class whose matching
 * annotation carries the request code.
 */
public class PermissionGen {
    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> needed = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) needed.add(p);
        if (needed.isEmpty()) call(activity, true, requestCode);
        else ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = true;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        call(activity, granted, requestCode);
    }

    private static void call(Object target, boolean success, int requestCode) {
        for (Method m : target.getClass().getDeclaredMethods()) {
            PermissionSuccess s = m.getAnnotation(PermissionSuccess.class);
            PermissionFail f = m.getAnnotation(PermissionFail.class);
            if (success ? s != null && s.requestCode() == requestCode : f != null && f.requestCode() == requestCode) {
                try {
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
