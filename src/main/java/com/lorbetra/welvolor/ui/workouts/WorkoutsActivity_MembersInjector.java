/*
 * Dagger members injector for WorkoutsActivity. It fills the four BaseActivity members first,
 * through BaseActivity_MembersInjector: presenter, remote config, message subject and navigator.
 * It then fills the navigator field that WorkoutsActivity declares itself. Each member gets its
 * own provider call, and the order of the constructor arguments decides which provider feeds which
 * field.
 */
package com.lorbetra.welvolor.ui.workouts;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutsActivity_MembersInjector implements MembersInjector<WorkoutsActivity> {
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    private final Provider<MessageSubject> messageSubjectProvider;
    /**
     * Feeds the navigator declared in BaseActivity.
     */
    private final Provider<Navigator> navigatorProvider;
    /**
     * Feeds the separate navigator field declared in WorkoutsActivity; both fields hold the same
     * instance only if the binding is scoped to return one.
     */
    private final Provider<Navigator> navigatorProvider2;
    private final Provider<WorkoutsPresenter> presenterProvider;

    /**
     * Argument order matters because both navigator providers share one type: the fourth goes to
     * BaseActivity and the fifth to WorkoutsActivity.
     */
    public WorkoutsActivity_MembersInjector(Provider<WorkoutsPresenter> presenterProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider, Provider<Navigator> navigatorProvider2) {
        this.presenterProvider = presenterProvider;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.messageSubjectProvider = messageSubjectProvider;
        this.navigatorProvider = navigatorProvider;
        this.navigatorProvider2 = navigatorProvider2;
    }

    public static MembersInjector<WorkoutsActivity> create(Provider<WorkoutsPresenter> presenterProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider, Provider<Navigator> navigatorProvider2) {
        return new WorkoutsActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider, navigatorProvider2);
    }

    public static void injectNavigator(WorkoutsActivity workoutsActivity, Navigator navigator) {
        workoutsActivity.navigator = navigator;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WorkoutsActivity workoutsActivity) {
        // Superclass members are injected before the subclass field, so anything the subclass
        // member relies on from the base is already in place.
        BaseActivity_MembersInjector.injectPresenter(workoutsActivity, this.presenterProvider.get());
        BaseActivity_MembersInjector.injectFirebaseRemoteConfig(workoutsActivity, this.firebaseRemoteConfigProvider.get());
        BaseActivity_MembersInjector.injectMessageSubject(workoutsActivity, this.messageSubjectProvider.get());
        BaseActivity_MembersInjector.injectNavigator(workoutsActivity, this.navigatorProvider.get());
        // A second get() on the other provider, so the two navigator fields are assigned
        // independently.
        injectNavigator(workoutsActivity, this.navigatorProvider2.get());
    }
}
