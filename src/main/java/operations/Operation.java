package operations;

import callbacks.ResumeCallback;

/**
 * Work that finishes later and hands its outcome to the callbacks added to it
 * (CoreUtils.awaitResult suspends on one).
 */
public interface Operation {
    void addCallback(ResumeCallback callback);
}
