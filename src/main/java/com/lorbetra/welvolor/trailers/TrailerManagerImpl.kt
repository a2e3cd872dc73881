/*
 * Fetches trailers once, pairs each filtered tag with its trailer's URL, and keeps the list in
 * memory for later calls.
 */
package com.lorbetra.welvolor.trailers

import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class TrailerManagerImpl @Inject constructor(private val service: TrailersService) : TrailerManager {
    private var cache: List<Trailer> = emptyList()

    override fun loadTrailers(): Single<List<Trailer>> {
        // An empty cache counts as not loaded, so an empty result is fetched again on every call.
        return if (cache.isNotEmpty()) {
            Single.fromCallable { cache }
        } else {
            // If a filtered entry has no trailer with its id, first throws and the Single fails
            // through doOnError.
            service.fetchTrailers().map {
                // Pair each filtered tag with the trailer URL whose id matches its trailer id
                it.filtered.map { fil ->
                    val tr = it.trailers.first { trail -> trail.id == fil.trailerId }
                    Trailer(fil.tag, url = tr.url)
                }
            }
                    .doOnSuccess {
                        cache = it
                    }.doOnError {
                        Timber.e(it, "Failed to fetch trailers")
                    }
        }
    }
}
