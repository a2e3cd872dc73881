/*
 * Supplies an interceptor that makes every request skip the cache and forwards it to the chain
 * with the caller's own callback, so a failure is not retried.
 */
package app.interceptor;

import factories.InterceptorFactory;

import interception.Interceptor;
import interception.Interceptor.Callback;
import interception.Interceptor.Request;

import java.util.concurrent.Executor;

import operations.CoroutineResults;

import pipeline.NetworkChain;

public final class NetworkOnlyFactory implements InterceptorFactory {
    @Override
    public final Interceptor create(CoroutineResults key) {
        // Returns a new interceptor on each call; the argument is not used.
        return new NetworkOnlyInterceptor();
    }

    public static final class NetworkOnlyInterceptor implements Interceptor {
        @Override
        public final void intercept(Request request, NetworkChain chain, Executor executor, Callback callback) {
            // Clears fromCache on a copy, leaving the passed request unchanged.
            Request.Builder builder = request.newBuilder();
            builder.fromCache = false;
            Request newRequest = builder.build();
            chain.proceed(newRequest, executor, callback);
        }
    }
}
