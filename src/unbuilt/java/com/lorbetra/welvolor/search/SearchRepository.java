/*
 * Search backed by a GraphQL query, with the result wrapped in Result.
 */
package com.lorbetra.welvolor.search;

import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery;
import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface SearchRepository {

  /**
   * This is a Kotlin suspend function as seen from Java. The Object returned is either the result
   * or the suspension marker, and the continuation resumes later in the suspended case.
   */
  Object searchFor(String query, Continuation<? super Result<? extends SearchQuery.Data>> callback);
}
