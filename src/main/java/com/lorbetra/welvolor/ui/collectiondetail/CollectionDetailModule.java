/*
 * Builds the collection-detail repository from a token provider and an Apollo service; each call
 * returns a new CollectionDetailRepositoryImpl.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

public final class CollectionDetailModule {
  public final CollectionDetailRepository provideRepository(TokenProvider tokenProvider, ApolloService apolloService) {
    return new CollectionDetailRepositoryImpl(tokenProvider, apolloService);
  }
}
