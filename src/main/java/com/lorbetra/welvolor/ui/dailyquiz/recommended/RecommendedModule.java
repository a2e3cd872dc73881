/*
 * Binds RecommendedRepository to RecommendedRepositoryImpl, so injecting the interface yields one
 * shared instance per singleton component.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public interface RecommendedModule {

    @Binds
    @Singleton
    RecommendedRepository bindRecommendedRepository(RecommendedRepositoryImpl recommendedRepositoryImpl);

}
