/*
 * Exposes two concrete view models under the base ViewModel type, tagging each with its own class
 * through ViewModelKey; the methods are abstract and hold no logic.
 */
package com.lorbetra.welvolor.di.modules;

import androidx.lifecycle.ViewModel;

import com.lorbetra.welvolor.core.di.ViewModelKey;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsViewModel;

public abstract class ViewModelsModule {

    @ViewModelKey(ProfileViewModel.class)
    public abstract ViewModel bindNewProfileViewModel$app_release(ProfileViewModel viewModel);

    @ViewModelKey(SessionHistoryDetailsViewModel.class)
    public abstract ViewModel bindSessionHistoryDetailsViewModel$app_release(SessionHistoryDetailsViewModel vm);

}
