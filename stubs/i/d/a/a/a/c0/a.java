/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package i.d.a.a.a.c0;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import i.d.a.a.a.o;

/** Runs the listener when the permissions are granted, else asks for them. */
public final class a {
    private a() {
    }

    public static void a(Context context, o listener, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, permissions, 0);
                }
                return;
            }
        }
        listener.a();
    }
}
