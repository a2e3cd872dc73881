package app.util;

/**
 * What CoreUtils.asScope wraps into a SourceScope.
 */
public interface ScopeSource {
}
