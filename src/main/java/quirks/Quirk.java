package quirks;

/** A device quirk; each quirk is its own class. */
public interface Quirk {
}
