/*
 * An abstract presenter base that holds its view through a WeakReference, so the presenter alone
 * does not keep a finished screen reachable. attachView replaces the reference and calls
 * onViewAttached. detachView drops it and calls onViewDetached, and getView returns null after
 * that or once the view is collected. It also keeps the repository, remote config and token
 * provider from its constructor, plus disposables keyed by class.
 */
package com.lorbetra.welvolor.ui;

import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class BasePresenter<V extends BaseContract.View> implements
    BaseContract.Presenter<V> {

  private WeakReference<V> viewRef;

  private SuperRepository superRepository;
  private FirebaseRemoteConfig remoteConfig;
  private TokenProvider tokenProvider;

  /**
   * One entry per class key; a second compositeDisposable call with the same key replaces the
   * stored disposable in the map.
   */
  private HashMap<Class<?>, Disposable> subscriptionMap = new HashMap<>();

  public BasePresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider) {
    this.tokenProvider = tokenProvider;
    // getLogTag is called here, before subclass fields are assigned, so overrides must return a
    // value that does not depend on them.
    Timber.tag(getLogTag());
    Timber.e("new BasePresenter(class=%s)", getClass().getSimpleName());
    this.superRepository = superRepository;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public void attachView(V view) {
    Timber.d("attachView(view=%s)", view.getClass().getSimpleName());
    viewRef = new WeakReference<>(view);
    onViewAttached();
  }

  @Override
  public void detachView() {
    Timber.d("detachView()");
    if (viewRef != null) {
      viewRef.clear();
      viewRef = null;
    }
    // Called even when no view was attached, so onViewDetached overrides must handle a null
    // getView.
    onViewDetached();
  }

  public void compositeDisposable(Class<?> clazz, Disposable disposable) {
    subscriptionMap.put(clazz, disposable);
  }

  public void genericErrorHandler(Throwable e) {
    Timber.e(e, "genericErrorHandler(%s, %s)", getLogTag(), getClass().getName());
  }

  public abstract String getLogTag();

  public FirebaseRemoteConfig getRemoteConfiguration() {
    return remoteConfig;
  }

  public Disposable getSubscription(Class<?> clazz) {
    return subscriptionMap.get(clazz);
  }

  public SuperRepository getSuperRepository() {
    return superRepository;
  }

  @Override
  public V getView() {
    // Null both when detached or never attached and when the referenced view has already been
    // collected.
    return viewRef == null ? null : viewRef.get();
  }

  public boolean hasSubscription(Class<?> clazz) {
    return subscriptionMap.containsKey(clazz);
  }

  public void onViewAttached() {
    Timber.d("onViewAttached()");
  }

  public void onViewDetached() {
    Timber.d("onViewDetached()");
  }

  public void setSuperRepository(SuperRepository superRepository) {
    this.superRepository = superRepository;
  }
}
