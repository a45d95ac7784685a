/*
 * Wraps platform WindowInsets in an InsetsImpl, made only through wrap; toWindowInsets gives back
 * the very object the wrapper was made from.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    private WindowInsetsWrapper(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(insets);
    }

    public final WindowInsets toWindowInsets() {
        return impl.insets;
    }
}
