/*
 * Dagger provider that picks what to build by its id: id 0 gives a new AuthHeaderInterceptor on
 * every call, any other id returns the shared SessionManager instance.
 */
package app.network;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchingProvider implements Factory<Object> {
    public final int switchId;
    public final Object source;

    public SwitchingProvider(int id, Object source) {
        this.switchId = id;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                return new AuthHeaderInterceptor();
            default:
                SessionManager sessionManager = SessionManager.getInstance();
                // Throws if getInstance yields null.
                Preconditions.checkNotNullFromComponent(sessionManager);
                return sessionManager;
        }
    }
}
