/*
 * Turns each DispatchRequest into a DispatchTask built from the same shared collaborators. The
 * task is either handed to the executor or run on the calling thread. The listener is the only
 * non-final field and is read when each task is built, so setting it later reaches only tasks
 * created afterwards; until it is set, tasks receive null.
 */
package app.filter;

import app.core.WorkDispatcher;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements RequestDispatcher
{
	public final RequestHandler handler;
	public final MetricsRecorder metrics;
	public final Executor executor;
	public final WorkDispatcher dispatcher;
	public final JsonHttpClient store;
	public final ResultHandler resultA;
	public final ResultHandler resultB;
	public final EventCollector collector;
	public TaskListener listener;

	public TaskDispatcher(WorkDispatcher dispatcher, JsonHttpClientImpl store,
						  ResultHandlerImpl resultA, ResultHandlerImpl resultB, UserDependencyExecutor executor,
						  EventCollector collector, MetricsRecorder metrics, RequestHandler handler)
	{
		this.dispatcher = dispatcher;
		this.store = store;
		this.resultA = resultA;
		this.resultB = resultB;
		this.executor = executor;
		this.collector = collector;
		this.metrics = metrics;
		this.handler = handler;
	}

	@Override
	public void dispatch(DispatchRequest request)
	{
		executor.execute(new DispatchTask(request, dispatcher, store, resultA, resultB, collector,
				listener, metrics, handler));
	}

	@Override
	public void dispatchNow(DispatchRequest request)
	{
		DispatchTask p = new DispatchTask(request, dispatcher, store, resultA, resultB, collector,
				listener, metrics, handler);
		// Runs on the caller's thread before returning, unlike dispatch, which leaves timing to
		// the executor.
		p.run();
	}
}
