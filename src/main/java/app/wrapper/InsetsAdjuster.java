package app.wrapper;

import android.view.View;

/** Gives the top inset to apply for a view's insets; the caller gives it. */
public interface InsetsAdjuster {
    int adjustTop(View view, viewcompat.WindowInsetsWrapper insets);
}
