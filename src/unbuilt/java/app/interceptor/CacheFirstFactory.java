/*
 * Supplies an interceptor that first asks the chain to serve a request from cache, passing a
 * FetchCallback that reissues the original request with cache off if that attempt fails.
 */
package app.interceptor;

import factories.InterceptorFactory;

import interception.Interceptor;
import interception.Interceptor.Callback;
import interception.Interceptor.Request;

import java.util.concurrent.Executor;

import operations.CoroutineResults;

import pipeline.NetworkChain;

public final class CacheFirstFactory implements InterceptorFactory {
    @Override
    public final Interceptor create(CoroutineResults coroutineResults) {
        // Returns a new interceptor on each call; the argument is not used.
        return new CacheFirstInterceptor();
    }

    public static final class CacheFirstInterceptor implements Interceptor {
        @Override
        public final void intercept(Request request, NetworkChain chain, Executor executor, Callback callback) {
            // The flag is set on a copy, so the caller's request stays unchanged and FetchCallback
            // can rebuild the retry from it.
            Request.Builder builder = request.newBuilder();
            builder.fromCache = true;
            Request newRequest = builder.build();
            chain.proceed(newRequest, executor, new FetchCallback(this, callback, request, chain, executor));
        }
    }
}
