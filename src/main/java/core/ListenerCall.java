package core;

public final class ListenerCall {
    public final int id;
    public final Object argument;

    public ListenerCall(int id, Object argument) {
        this.id = id;
        this.argument = argument;
    }
}
