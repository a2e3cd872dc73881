/*
 * Fills the three injectable fields of a RecipeDetailsActivity, the presenter, the event sender
 * and the navigator, using one Provider for each, all held from construction. create only wraps
 * the constructor. injectMembers calls the static inject methods in a fixed order: presenter, then
 * sendEvent, then navigator. Each static inject method only assigns its field, so it can also be
 * called directly with a ready value and no provider.
 */
package com.lorbetra.welvolor.recipedetail.ui;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailsActivity_MembersInjector
    implements MembersInjector<RecipeDetailsActivity> {
  private final Provider<RecipeDetailsPresenter> recipeDetailsPresenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public RecipeDetailsActivity_MembersInjector(
      Provider<RecipeDetailsPresenter> recipeDetailsPresenterProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider) {
    this.recipeDetailsPresenterProvider = recipeDetailsPresenterProvider;
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RecipeDetailsActivity> create(
      Provider<RecipeDetailsPresenter> recipeDetailsPresenterProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider) {
    return new RecipeDetailsActivity_MembersInjector(recipeDetailsPresenterProvider, sendEventProvider, navigatorProvider);
  }

  public static void injectNavigator(RecipeDetailsActivity instance, Navigator navigator) {
    // A direct field write, so the activity's field must be visible from this package, which means
    // it cannot be private.
    instance.navigator = navigator;
  }

  public static void injectRecipeDetailsPresenter(RecipeDetailsActivity instance,
      RecipeDetailsPresenter recipeDetailsPresenter) {
    instance.recipeDetailsPresenter = recipeDetailsPresenter;
  }

  public static void injectSendEvent(RecipeDetailsActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(RecipeDetailsActivity instance) {
    // Every call to injectMembers calls get on each provider again, so the provider decides
    // whether an activity receives a new instance or a shared one.
    injectRecipeDetailsPresenter(instance, recipeDetailsPresenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
