package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl;

import javax.inject.Singleton;

public interface RecommendedModule {

    /**
     * Maps RecommendedRepository to RecommendedRepositoryImpl, scoped as a singleton.
     */
    @Singleton
    RecommendedRepository bindRecommendedRepository(RecommendedRepositoryImpl recommendedRepositoryImpl);

}
