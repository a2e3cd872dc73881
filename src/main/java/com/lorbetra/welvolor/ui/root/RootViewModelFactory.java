/*
 * Builds root-screen view models by reflection, passing each one eight injected dependencies plus
 * three values set at run time: tab, section and quiz notification type. Callers set those three
 * through the setters before the view model is requested, because create reads the fields at that
 * moment; any left unset are passed as null. A view model class served here needs a public
 * constructor taking exactly these eleven arguments in the order create lists them.
 */
package com.lorbetra.welvolor.ui.root;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.deeplinks.domain.StoreTabNavigationDeepLinkActionUseCase;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class RootViewModelFactory implements ViewModelProvider.Factory {
  private final Context context;

  private final UserManager userManager;

  private final ProfileManager profileManager;

  private final ReservoirManager reservoirManager;

  private final StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase;

  private final StoreTabNavigationDeepLinkActionUseCase storeTabNavigationDeepLinkActionUseCase;

  private final SendEvent sendEvent;

  private final Navigator navigator;

  /**
   * This is mutable state on the factory, so one instance reused across requests hands each new
   * view model whatever tab was set last.
   */
  private String tab;

  private String section;

  private QuizNotificationType quizNotificationType;

  @Inject
  public RootViewModelFactory(Context context,
      UserManager userManager, ProfileManager profileManager,
      ReservoirManager reservoirManager,
      StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase,
      StoreTabNavigationDeepLinkActionUseCase storeTabNavigationDeepLinkActionUseCase,
      SendEvent sendEvent, Navigator navigator) {
    this.context = context;
    this.userManager = userManager;
    this.profileManager = profileManager;
    this.reservoirManager = reservoirManager;
    this.stopShowQuizNotificationsUseCase = stopShowQuizNotificationsUseCase;
    this.storeTabNavigationDeepLinkActionUseCase = storeTabNavigationDeepLinkActionUseCase;
    this.sendEvent = sendEvent;
    this.navigator = navigator;
  }

  public final String getTab() {
    return this.tab;
  }

  public final void setTab(String tab) {
    this.tab = tab;
  }

  public final String getSection() {
    return this.section;
  }

  public final void setSection(String section) {
    this.section = section;
  }

  public final QuizNotificationType getQuizNotificationType() {
    return this.quizNotificationType;
  }

  public final void setQuizNotificationType(QuizNotificationType quizNotificationType) {
    this.quizNotificationType = quizNotificationType;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    try {
      // getConstructor matches only a public constructor with exactly these parameter types in
      // this order. A class without one makes it throw NoSuchMethodException, which the catch
      // below passes on unchanged.
      Constructor<T> constructor = modelClass.getConstructor(Context.class, String.class, String.class, QuizNotificationType.class, UserManager.class, ProfileManager.class, ReservoirManager.class, StopShowQuizNotificationsUseCase.class, StoreTabNavigationDeepLinkActionUseCase.class, SendEvent.class, Navigator.class);
      // The argument order must mirror the type list above. Tab comes before section, and since
      // both are String, swapping them would still compile and run.
      Object model = constructor.newInstance(this.context, this.tab, this.section, this.quizNotificationType, this.userManager, this.profileManager, this.reservoirManager, this.stopShowQuizNotificationsUseCase, this.storeTabNavigationDeepLinkActionUseCase, this.sendEvent, this.navigator);
      // Throws if the reflective result is null, which the non-null return of create relies on.
      Intrinsics.checkNotNullExpressionValue(model, "modelClass.getConstructo\u2026      navigator\n        )");
      return (T) model;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
