/*
 * Keeps the splash layout's root and its two text views, set once in the constructor, so
 * SplashActivity can write the game name and timer text without looking the views up again.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout/activity_splash that SplashActivity writes to.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final TextView gamename;
    public final TextView timer;

    public ActivitySplashBinding(ConstraintLayout rootView, TextView gamename, TextView timer) {
        this.rootView = rootView;
        this.gamename = gamename;
        this.timer = timer;
    }
}
