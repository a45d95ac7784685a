/*
 * Builds insets without a platform builder. Each set replaces the held WindowInsets with a copy
 * carrying the new system window insets, and build wraps the latest copy.
 */
package viewcompat;

import android.view.WindowInsets;

public final class InsetsBuilderLegacy extends InsetsBuilder {
    private WindowInsets insets;

    public InsetsBuilderLegacy(WindowInsetsWrapper insets) {
        this.insets = insets.toWindowInsets();
    }

    @Override
    public final void setSystemWindowInsets(graphics.Insets insets) {
        this.insets = this.insets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public final WindowInsetsWrapper build() {
        return WindowInsetsWrapper.wrap(insets, null);
    }
}
