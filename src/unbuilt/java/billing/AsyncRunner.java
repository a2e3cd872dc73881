/*
 * Runnable whose behaviour depends on kind, with the two Object fields cast to different types per
 * branch. Kind 0 cancels an unfinished future on timeout and then runs an optional timeout
 * callback. Kind 1 prepares a service task's handler and then gives it a payload. Any other kind
 * applies a continuation to a task and passes the resulting task, together with the continuation
 * listener, to three of that task's methods.
 */
package billing;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;

import playbilling.BillingLogger;

import tasks.ContinuationListener;
import tasks.DirectExecutor;
import tasks.ExecutorHolder;
import tasks.WrappedExecutionException;

import worker.ServiceTask;
import worker.TaskPayload;

public final class AsyncRunner implements Runnable {

    public AsyncRunner(int kind, Object task, Object future) {
        this.kind = kind;
        this.future = future;
        this.task = task;
    }

    /**
     * Constructor for the timeout case, always kind 0; the runnable may be null.
     */
    public AsyncRunner(Future future, Runnable futureTimeoutRunnable) {
        kind = 0;
        this.future = future;
        task = futureTimeoutRunnable;
    }

    public final int kind;
    public final Object future;
    public final Object task;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Future future = (Future) this.future;
                Runnable futureTimeoutRunnable = (Runnable) task;
                // A future that has already finished or been cancelled is left alone, so the
                // timeout callback runs only when this runner cancels the work itself.
                if (!future.isDone() && !future.isCancelled()) {
                    // true asks for the thread running the future to be interrupted.
                    future.cancel(true);
                    BillingLogger.log("BillingClient", "Async task is taking too long, cancel it!");
                    if (futureTimeoutRunnable != null) {
                        futureTimeoutRunnable.run();
                    }
                }
                break;
            case 1:
                ServiceTask serviceTask = (ServiceTask) task;
                // The handler is prepared before it processes the payload.
                serviceTask.handler.prepare();
                ((ServiceTask) task).handler.process((TaskPayload) this.future);
                break;
            default:
                Task next;
                try {
                    next = (Task) ((ContinuationListener) task).continuation.apply((Task) this.future);
                } catch (WrappedExecutionException e) {
                    // When the wrapped cause is an Exception, that cause is reported to the result
                    // task; otherwise the wrapper itself is reported.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) task).resultTask.setError(
                                (Exception) e.getCause());
                        break;
                    }
                    ((ContinuationListener) task).resultTask.setError(e);
                    break;
                } catch (Exception e2) {
                    ((ContinuationListener) task).resultTask.setError(e2);
                    break;
                }
                // A null continuation result is reported as a failure through the listener, so the
                // result task does not stay pending.
                if (next == null) {
                    ((ContinuationListener) task).onFailure(new NullPointerException("Continuation returned" +
                            " null"));
                } else {
                    // The same direct executor and listener are passed to all three calls on the
                    // next task.
                    DirectExecutor executor = ExecutorHolder.DIRECT;
                    next.g(executor, ((ContinuationListener) task));
                    next.e(executor, (ContinuationListener) task);
                    next.b(executor, (ContinuationListener) task);
                }
        }
    }
}
