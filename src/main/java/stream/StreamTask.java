/*
 * Gives a stream task the holder through which it reaches its context.
 */
package stream;

public final class StreamTask {
    public final holders.Holder holder;

    public StreamTask(holders.Holder holder) {
        this.holder = holder;
    }
}
