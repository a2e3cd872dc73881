// Stand-in for androidx.mediarouter's MediaRouteSelector (mediarouter is not served): the type that
// the served cast framework's CastContext.getMergedSelector() returns and a MediaRouteButton keeps.
package androidx.mediarouter.media;

public final class MediaRouteSelector {
    private MediaRouteSelector() {
    }
}
