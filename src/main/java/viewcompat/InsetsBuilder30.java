/*
 * Same builder, but system bar insets are set by type through setInsets instead of the system
 * window setter.
 */
package viewcompat;

import android.view.WindowInsets;

public final class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(WindowInsetsWrapper insets) {
        super(insets);
    }

    @Override
    public final void setSystemWindowInsets(graphics.Insets insets) {
        builder.setInsets(WindowInsets.Type.systemBars(), insets.toPlatformInsets());
    }
}
