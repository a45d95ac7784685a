package components;

import java.util.HashSet;
import java.util.Set;

/** Providers queued while values is null; their values once it is set. */
public final class ProviderSet {
    public final Set pending = new HashSet<>();
    public Set values;
}
