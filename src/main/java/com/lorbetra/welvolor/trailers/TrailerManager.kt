/*
 * Declares how callers load the trailer list as one asynchronous result.
 */
package com.lorbetra.welvolor.trailers

import io.reactivex.Single

interface TrailerManager {
    fun loadTrailers(): Single<List<Trailer>>
}
