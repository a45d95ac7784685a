package delivery;

import java.util.List;
import java.util.function.Consumer;

public final class ListReceiver {
    public final Consumer<List> output;

    public ListReceiver(Consumer<List> output) {
        this.output = output;
    }

    public static void deliver(ListReceiver receiver, List list) {
        receiver.output.accept(list);
    }
}
