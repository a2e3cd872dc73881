package callbacks;

import kotlin.coroutines.Continuation;

/**
 * Resumes a suspended caller with the outcome of an operations.Operation (see CoreUtils.awaitResult).
 */
public final class ResumeCallback {
    private final Continuation<Object> continuation;

    public ResumeCallback(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    public void onComplete(Object result) {
        continuation.resumeWith(result);
    }
}
