/*
 * Dagger module that provides a single scoped TokenProvider. It is built as TokenProviderImpl over
 * a key-value storage named "token" and the injected UserCore.
 */
package com.lorbetra.welvolor.tokenprovider

import android.content.Context
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.usercore.UserCore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TokenProviderModule {

    @Provides
    @Singleton
    fun provideTokenProvider(context: Context, userCore: UserCore): TokenProvider {
        return TokenProviderImpl(
            KeyValueStorageFactory.create("token", context),
            userCore
        )
    }
}
