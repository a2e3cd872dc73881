package com.welvolor.lorbetra.apolloqraphql;

/**
 * Declares no members, so it holds no state and has no behavior.
 */
public final class ApolloServiceModule {}
