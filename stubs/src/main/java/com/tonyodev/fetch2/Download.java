// Stand-in for Fetch2's Download (Fetch2 is not served): a finished download.
package com.tonyodev.fetch2;

public final class Download {
    private final long created;

    public Download(long created) {
        this.created = created;
    }

    /** When the download was enqueued, in milliseconds since the epoch. */
    public long getCreated() {
        return created;
    }
}
