/*
 * Wraps the caller's callback for a cache-first request: responses, emissions and completion pass
 * straight through, while a failure triggers one retry of the original request with fromCache
 * cleared, on the same chain and executor. The retry reports directly to the caller's callback, so
 * a second failure reaches the caller and is not retried.
 */
package app.interceptor;

import com.apollographql.apollo.exception.ApolloException;

import interception.Dispatcher;
import interception.Interceptor;
import interception.Interceptor.Emission;
import interception.Interceptor.Request;
import interception.Interceptor.Response;

import java.util.concurrent.Executor;

import pipeline.NetworkChain;

public final class FetchCallback implements Interceptor.Callback {
    /**
     * The request as it was before the cache flag was set; the retry is built from it.
     */
    public final Request request;
    public final Dispatcher chain;
    public final Executor executor;
    public final Interceptor.Callback callback;
    public final CacheFirstFactory.CacheFirstInterceptor cacheInterceptor;

    public FetchCallback(CacheFirstFactory.CacheFirstInterceptor cacheInterceptor, Interceptor.Callback callback, Request request,
                         NetworkChain chain, Executor executor) {
        this.cacheInterceptor = cacheInterceptor;
        this.callback = callback;
        this.request = request;
        this.chain = chain;
        this.executor = executor;
    }

    @Override
    public final void onFailure(ApolloException e) {
        this.cacheInterceptor.getClass();
        // Retry the same request without the cache.
        Request.Builder builder = this.request.newBuilder();
        builder.fromCache = false;
        Request request = builder.build();

        // The failure e is not forwarded; the caller only learns the retry's outcome.
        Dispatcher dispatcher = this.chain;
        Executor executor = this.executor;
        Interceptor.Callback callback = this.callback;
        ((NetworkChain) dispatcher).proceed(request, executor, callback);
    }

    /**
     * These pass-through methods serve only the first attempt; after a retry the chain reports to
     * the caller's callback directly.
     */
    @Override
    public final void onCompleted() {
        this.callback.onCompleted();
    }

    @Override
    public final void onResponse(Response response) {
        this.callback.onResponse(response);
    }

    @Override
    public final void onEmit(Emission emission) {
        this.callback.onEmit(emission);
    }
}
