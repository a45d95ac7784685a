/*
 * Wraps platform WindowInsets and reads its left, top, right and bottom system window insets into
 * one graphics Insets.
 */
package viewcompat;

import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public final graphics.Insets getSystemWindowInsets() {
        return graphics.Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
