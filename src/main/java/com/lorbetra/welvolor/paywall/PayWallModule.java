/*
 * Provides a single PayWall per Dagger component, built on the bound PayWallStorage.
 */
package com.lorbetra.welvolor.paywall;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

@Module
public class PayWallModule {

    @Provides
    @Singleton
    public PayWall payWall(PayWallStorage payWallStorage) {
        return new PayWall(payWallStorage);
    }
}
