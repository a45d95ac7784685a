package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsSupport {
    /** Lets the view apply the insets; returns what it leaves. */
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
