/*
 * Declares one suspending lookup that fetches a collection's detail query data by its id, wrapped
 * in a Result.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery;
import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface CollectionDetailRepository {
  Object getCollectionDetailBy(long collectionId, Continuation<? super Result<? extends CollectionDetailQuery.Data>> continuation);
}
