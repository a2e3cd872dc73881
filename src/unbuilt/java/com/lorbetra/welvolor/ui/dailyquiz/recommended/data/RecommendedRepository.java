package com.lorbetra.welvolor.ui.dailyquiz.recommended.data;

import com.welvolor.lorbetra.apolloqraphql.query.RecommendedEnergizedItemsQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsNonEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsNonEnglishQuery;
import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

/**
 * Each loader is a Kotlin suspend function, so the Object return is either the Result or the
 * coroutine suspension marker. For positive and relaxed content the caller picks the English or
 * non-English variant.
 */
public interface RecommendedRepository {

    /**
     * Energized
     * */
    Object loadRecommendedEnergizedItems(Continuation<? super Result<? extends RecommendedEnergizedItemsQuery.Data>> $completion);


    /**
     * Positive with English services by default. For non English services, load non English query
     * @see RecommendedPositiveItemsNonEnglishQuery
     * */
    Object loadRecommendedPositiveItemsEnglish(Continuation<? super Result<? extends RecommendedPositiveItemsEnglishQuery.Data>> $completion);


    /**
     * Positive with NON English services by default. For English services use English query.
     * @see RecommendedPositiveItemsEnglishQuery
     * */
    Object loadRecommendedPositiveItemsNonEnglish(Continuation<? super Result<? extends RecommendedPositiveItemsNonEnglishQuery.Data>> $completion);


    /**
     * Relaxed with English services by default. For non English services, load non English query
     * @see RecommendedRelaxedItemsNonEnglishQuery
     * */
    Object loadRecommendedRelaxedItemsEnglish(Continuation<? super Result<? extends RecommendedRelaxedItemsEnglishQuery.Data>> $completion);


    /**
     * Relaxed with NON English services. For English services use English query.
     * @see RecommendedRelaxedItemsEnglishQuery
     * */
    Object loadRecommendedRelaxedItemsNonEnglish(Continuation<? super Result<? extends RecommendedRelaxedItemsNonEnglishQuery.Data>> $completion);
}
