/*
 * Bridges Apollo's callback API to a Kotlin coroutine: the suspended caller's continuation is
 * resumed with a Success wrapping the response or a Failure wrapping the exception.
 */
package app.network;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.lorbetra.welvolor.core.net.Failure;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.core.net.Success;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ApolloResponseCallback extends ApolloCall.Callback<Object> {
    public final Continuation<Result<Response<Object>>> continuation;

    public ApolloResponseCallback(Continuation<Result<Response<Object>>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(ApolloException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A continuation may be resumed only once, so Apollo must call exactly one of onFailure or
        // onResponse, one time.
        this.continuation.resumeWith(new Failure(e));
    }

    @Override
    public final void onResponse(Response<Object> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.continuation.resumeWith(new Success(response));
    }
}
