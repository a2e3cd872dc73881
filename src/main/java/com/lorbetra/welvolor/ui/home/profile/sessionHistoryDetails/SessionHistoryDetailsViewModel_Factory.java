/*
 * Creates SessionHistoryDetailsViewModel instances from providers of its four dependencies:
 * paywall, profile repository, library bus and time tracker. get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor. newInstance can also be
 * used directly with ready objects.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails;

import dagger.internal.Factory;

import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter of the view model.
 */
public final class SessionHistoryDetailsViewModel_Factory implements Factory<SessionHistoryDetailsViewModel> {
	private final Provider<PayWall> payWallProvider;
	private final Provider<ProfileRepository> profileRepositoryProvider;
	private final Provider<LibraryBus> libraryBusProvider;
	private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

	/**
	 * Only stores the providers; no dependency is obtained until get() is called.
	 */
	public SessionHistoryDetailsViewModel_Factory(Provider<PayWall> payWallProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LibraryBus> libraryBusProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
		this.payWallProvider = payWallProvider;
		this.profileRepositoryProvider = profileRepositoryProvider;
		this.libraryBusProvider = libraryBusProvider;
		this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
	}

	public static SessionHistoryDetailsViewModel_Factory create(Provider<PayWall> payWallProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LibraryBus> libraryBusProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
		return new SessionHistoryDetailsViewModel_Factory(payWallProvider, profileRepositoryProvider, libraryBusProvider, tracingOfTimeTrackerProvider);
	}

	/**
	 * The arguments go to the constructor in the same order as the parameters.
	 */
	public static SessionHistoryDetailsViewModel newInstance(PayWall payWall, ProfileRepository profileRepository, LibraryBus libraryBus, TracingOfTimeTracker tracingOfTimeTracker) {
		return new SessionHistoryDetailsViewModel(payWall, profileRepository, libraryBus, tracingOfTimeTracker);
	}

	@Override
	public SessionHistoryDetailsViewModel get() {
		// Each call builds a new view model and queries all four providers again, in
		// constructor-argument order.
		return newInstance(this.payWallProvider.get(), this.profileRepositoryProvider.get(), this.libraryBusProvider.get(), this.tracingOfTimeTrackerProvider.get());
	}
}
