/*
 * Supplies ChangeUserUseCase by delegating to ChangeUserUseCaseModule.provideChangeUserUseCase. On
 * each get(), the factory reads all five providers once, passes the values to the module in a
 * fixed order, and rejects a null result. The static create and provideChangeUserUseCase methods
 * let callers build the factory, or run the module call directly, without making an instance
 * themselves.
 */
package com.lorbetra.welvolor.user;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory implements Factory<ChangeUserUseCase> {
  private final ChangeUserUseCaseModule module;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Despite its name, this is a Provider of TokenProvider; calling get() on it yields the
   * TokenProvider handed to the module.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<DayPartingStatus> daypartingStatusProvider;

  public ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory(ChangeUserUseCaseModule module,
      Provider<UserCore> userCoreProvider, Provider<SendEvent> sendEventProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceData> deviceDataProvider,
      Provider<DayPartingStatus> daypartingStatusProvider) {
    this.module = module;
    this.userCoreProvider = userCoreProvider;
    this.sendEventProvider = sendEventProvider;
    this.tokenProvider = tokenProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.daypartingStatusProvider = daypartingStatusProvider;
  }

  @Override
  public ChangeUserUseCase get() {
    // The argument order must match the module method's parameter order (user core, send event,
    // token provider, device data, day-parting status), because several of these are distinct
    // types that only the position keeps apart.
    return provideChangeUserUseCase(module, userCoreProvider.get(), sendEventProvider.get(), tokenProvider.get(), deviceDataProvider.get(), daypartingStatusProvider.get());
  }

  public static ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory create(
      ChangeUserUseCaseModule module, Provider<UserCore> userCoreProvider,
      Provider<SendEvent> sendEventProvider, Provider<TokenProvider> tokenProvider,
      Provider<DeviceData> deviceDataProvider, Provider<DayPartingStatus> daypartingStatusProvider) {
    return new ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory(module, userCoreProvider, sendEventProvider, tokenProvider, deviceDataProvider, daypartingStatusProvider);
  }

  public static ChangeUserUseCase provideChangeUserUseCase(ChangeUserUseCaseModule instance,
      UserCore userCore, SendEvent sendEvent, TokenProvider tokenProvider, DeviceData deviceData,
      DayPartingStatus daypartingStatus) {
    ChangeUserUseCase useCase = instance.provideChangeUserUseCase(userCore, sendEvent, tokenProvider, deviceData, daypartingStatus);
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on to the consumer.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
