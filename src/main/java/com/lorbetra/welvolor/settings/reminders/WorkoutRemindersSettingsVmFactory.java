/*
 * Creates view models for the workout reminders settings screen by reflection, giving each one the
 * ReminderRepository received at construction.
 */
package com.lorbetra.welvolor.settings.reminders;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository;

import javax.inject.Inject;

public final class WorkoutRemindersSettingsVmFactory implements ViewModelProvider.Factory {
	private final ReminderRepository reminderRepository;

	@Inject
	public WorkoutRemindersSettingsVmFactory(ReminderRepository reminderRepository) {
		super();
		this.reminderRepository = reminderRepository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		try {
			// The requested class needs a public constructor taking only a ReminderRepository;
			// otherwise NoSuchMethodException is rethrown as is, and constructor failures arrive
			// as InvocationTargetException.
			Object object = modelClass.getConstructor(ReminderRepository.class).newInstance(reminderRepository);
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
