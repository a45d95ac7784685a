package holders;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
