/*
 * Hands out the MessageSubject returned by AppModule.provideDialogSubject, which takes no inputs.
 * The result is checked with CoreUtils.checkNonNullResult.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.rx.MessageSubject;

import app.util.CoreUtils;

public final class AppModule_ProvideDialogSubjectFactory implements Factory<MessageSubject> {
  private final AppModule module;

  public AppModule_ProvideDialogSubjectFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDialogSubjectFactory create(AppModule module) {
    return new AppModule_ProvideDialogSubjectFactory(module);
  }

  public static MessageSubject provideDialogSubject(AppModule module) {
    MessageSubject subject = module.provideDialogSubject();
    CoreUtils.checkNonNullResult(subject);
    return subject;
  }

  @Override
  public MessageSubject get() {
    // This factory keeps no instance of its own. Each get() returns whatever the module returns on
    // that call.
    return provideDialogSubject(module);
  }
}
