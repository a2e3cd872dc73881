package app.util;

/**
 * The scope that CoreUtils.asScope makes over a ScopeSource.
 */
public final class SourceScope {
    public final ScopeSource source;

    public SourceScope(ScopeSource source) {
        this.source = source;
    }
}
