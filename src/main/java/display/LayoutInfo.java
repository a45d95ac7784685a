package display;

/** Layout information of a window, handed to the layout consumer as it is. */
public final class LayoutInfo {
}
