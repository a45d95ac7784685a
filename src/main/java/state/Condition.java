/*
 * A single check of whether something is ready to go on.
 */
package state;

public interface Condition {
    boolean isReady();
}
