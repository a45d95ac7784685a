/*
 * Builds insets through the platform WindowInsets.Builder, seeded from the given insets so that
 * values not set again carry over.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsBuilder29 extends InsetsBuilder {
    protected final WindowInsets.Builder builder;

    public InsetsBuilder29(WindowInsetsWrapper insets) {
        builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(graphics.Insets insets) {
        builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public final WindowInsetsWrapper build() {
        // The built insets are wrapped with no view.
        return WindowInsetsWrapper.wrap(builder.build(), null);
    }
}
