package layout;

import java.util.function.Consumer;

public final class LayoutCallback {
    public final Consumer<display.LayoutInfo> consumer;

    public LayoutCallback(Consumer<display.LayoutInfo> consumer) {
        this.consumer = consumer;
    }
}
