/*
 * Builds view models for the personalization settings screen by reflection, passing every created
 * model the same three dependencies held since construction. Any requested class must declare a
 * public constructor taking exactly ProfileManager, UserRepository and
 * ProfileImageUploadRepository, in that order.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Inject;

public final class PersonalizationSettingsVmFactory implements ViewModelProvider.Factory {
	private final ProfileManager profileManager;

	private final UserRepository userRepository;

	private final ProfileImageUploadRepository filesUploadRepository;

	@Inject
	public PersonalizationSettingsVmFactory(ProfileManager profileManager, UserRepository userRepository, ProfileImageUploadRepository filesUploadRepository) {
		super();
		this.profileManager = profileManager;
		this.userRepository = userRepository;
		this.filesUploadRepository = filesUploadRepository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		try {
			// getConstructor finds only public constructors with this exact parameter list; a
			// missing one raises NoSuchMethodException, and an exception thrown inside the
			// constructor arrives wrapped in InvocationTargetException, both passed on by the
			// catch below.
			Object object = modelClass.getConstructor(ProfileManager.class, UserRepository.class, ProfileImageUploadRepository.class).newInstance(profileManager, userRepository, filesUploadRepository);
			return (T) object;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows reflection failures unchanged without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
