package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; call it on the UI thread.
 */
public final class ToastHelper {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
