/*
 * Interface exposing a GraphQL client with its server URL and auth token; getClient simply returns
 * getApolloClient's result.
 */
package com.welvolor.lorbetra.apolloqraphql;

import com.apollographql.apollo.ApolloClient;

public interface ApolloService {
    void setServerUrl(String serverUrl);
    void setAuthToken(String token);
    ApolloClient getApolloClient();
    String getAuthToken();
    String getServerUrl();

    default ApolloClient getClient() {
        return getApolloClient();
    }
}
