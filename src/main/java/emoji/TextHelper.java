package emoji;

import android.widget.TextView;

/** The emoji support of one TextView. */
public final class TextHelper {
    public final TextView textView;

    public TextHelper(TextView textView) {
        this.textView = textView;
    }
}
