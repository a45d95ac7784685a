package viewcompat;

/** Builds insets from others with new system window insets; each SDK level has its own. */
public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(graphics.Insets insets);

    public abstract WindowInsetsWrapper build();
}
