package com.welvolor.lorbetra.apolloqraphql;

/**
 * Contract for setting the server URL and auth token, and for exposing the client.
 */
public interface ApolloService {
    void setServerUrl(String serverUrl);
    void setAuthToken(String token);
    b_2 getApolloClient();
}
