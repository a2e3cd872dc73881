package com.lorbetra.welvolor.daypartsonboarding.editActions;

import androidx.lifecycle.MutableLiveData;

import com.lorbetra.welvolor.models.DayActionDomainModel;
import com.lorbetra.welvolor.models.DaypartDomainModel;

import java.util.List;

/**
 * Contract between the action-editing screen and its presenter. The presenter is attached with a
 * view and a day, publishes actions and selections as LiveData, and takes add, remove and save
 * requests. The view offers back navigation, click events and an error message.
 */
public interface DaypartsEditActionsContract {
   public interface Presenter {
      void attach(DaypartsEditActionsContract.View view, int day);

      void detach();

      MutableLiveData<DaypartDomainModel> getActions();

      MutableLiveData<List<DayActionDomainModel>> getSelectedActions();

      void addAction(DayActionDomainModel action);

      void removeAction(DayActionDomainModel action);

      void saveEditedAction();
   }

   public interface View {
      void goBack(boolean status);

      void sendClickEvent();

      void showErrorMessage();
   }
}
