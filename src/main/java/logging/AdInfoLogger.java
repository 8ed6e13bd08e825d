package logging;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * Logs an ad event: the prefix followed by the ad's info.
 */
public final class AdInfoLogger {
    public static void logAdInfo(ATAdInfo adInfo, StringBuilder prefix, String tag) {
        Log.i(tag, prefix.append(adInfo).toString());
    }
}
