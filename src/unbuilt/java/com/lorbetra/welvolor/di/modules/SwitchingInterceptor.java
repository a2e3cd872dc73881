package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Dispatches to one of two interceptors depending on the index it was created with.
public final class SwitchingInterceptor implements Interceptor {
  public final int interceptorIndex;

  public SwitchingInterceptor(int interceptorIndex) {
    this.interceptorIndex = interceptorIndex;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // Only index 0 goes to ServiceModule. Every other value, negatives included, goes to
    // ProfileImageUploadModule, so a third interceptor needs its own case before default.
    switch (interceptorIndex) {
      case 0:
        return ServiceModule.intercept(chain);
      default:
        return ProfileImageUploadModule.intercept(chain);
    }
  }
}
