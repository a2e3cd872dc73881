/*
 * One LiveData Observer class serving several screens: kind, fixed at construction, selects the
 * handler and how obj is cast, and each changed value is forwarded together with obj.
 */
package com.lorbetra.welvolor.core.extentions;

import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;
import com.lorbetra.welvolor.ui.root.home.HomeFragment;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ObserverDispatcher implements Observer { 
	public final int kind;
	public final Object obj;
	
	public ObserverDispatcher(int kind, Object obj) {
 		this.kind = kind;
        this.obj = obj;
	}
	
    // Routes the changed value to the handler selected by kind.
    @Override
    public final void onChanged(Object param) {
		switch(this.kind) { 
			// For kind 0, obj must be a Function1, which LiveDataExtKt receives with the new
			// value.
			case 0: LiveDataExtKt.dispatchChange((Function1)this.obj, param);
			break;
            // Kinds 1 to 4 expect obj to be the matching screen and param its event type; a
            // mismatch throws ClassCastException at the cast.
            case 1: AccountSettingsActivity.handleOneTimeEvent((AccountSettingsActivity) obj
					, (OneTimeEvent) param);
			break;
            case 2: SessionHistoryDetailsActivity.onDetailsLoaded((SessionHistoryDetailsActivity) obj
					, (List) param);
			break;
			case 3: TodayFragment.onTodayEvent((TodayFragment) obj, (OneTimeEvent) param);
			break;
			case 4: HomeFragment.handleOneTimeEvent((HomeFragment) obj, (OneTimeEvent) param);
			break;
			// Every kind above 4 or below 0 ends here.
			default: WelcomeBackActivity.handleOneTimeEvent((WelcomeBackActivity) this.obj,
			(OneTimeEvent) param);
		}
	} 
	
}
