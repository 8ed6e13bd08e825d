package views;

import android.view.View;

/**
 * Looks a view up by id under a root; null when the root holds none.
 */
public final class ViewFinder {
    public static View findView(int id, View rootView) {
        return rootView.findViewById(id);
    }
}
