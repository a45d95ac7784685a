/*
 * Seek info with a fixed duration that always answers that seeking is not possible.
 */
package seeking;

public final class UnseekableInfo implements SeekInfo {
    public final long durationUs;

    public UnseekableInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public final long durationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
