/*
 * Screen that follows the goals step. It inflates its layout, logs a view event for
 * "wbfGoalsResponse" on each resume and, when continue is pressed, logs a click event before
 * asking the hosting activity to advance. Both events go through the injected SendEvent, which
 * onViewCreated must set before either is sent.
 */
package com.lorbetra.welvolor.ui.welcome_back.success_goals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.welcome_back.NextListener;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.MapsKt;

public final class SuccessGoalsFragment extends Fragment {
    @Inject
    public SendEvent sendEvent;

    public SuccessGoalsFragment(){
        super(R.layout.success_goals_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to happen before the first getSendEvent call. Both onResume and the click
        // listener come after this point.
        App.getAppComponent().inject(this);
        MaterialButton continueBtn = getView().findViewById(R.id.successGoalsContinueBtn);
        // Setup button
        continueBtn.setOnClickListener(it -> handleContinueClick(this, it));
    }

    /**
     * Logs the click before navigating. Navigation happens only when the host activity implements
     * NextListener; otherwise nothing else happens. requireActivity throws IllegalStateException
     * if the fragment is no longer attached.
     */
    private static final void handleContinueClick(SuccessGoalsFragment fragment, View it) {
        // track what button was clicked
        fragment.sendContinueBtnEvent();
        FragmentActivity activity = fragment.requireActivity();
        NextListener listener;
        if (activity instanceof NextListener) {
            listener = (NextListener)activity;
        } else {
            listener = null;
        }

        if (listener != null) {
            listener.goNext();
        }
    }


    /**
     * A LinkedHashMap keeps the five keys in insertion order in the click payload.
     */
    private final void sendContinueBtnEvent() {
        LinkedHashMap evtMap = MapsKt.linkedMapOf(new Pair[]{new Pair("eventType", "click"), new Pair("clickType", "navigationClick"), new Pair("screenName", "wbfGoalsResponse"), new Pair("elementName", "continue"), new Pair("elementType", "button")});
        this.getSendEvent().sendSnowplowEvent(evtMap);
    }

    /**
     * Fails with UninitializedPropertyAccessException while sendEvent is still null, for example
     * if it is called before onViewCreated.
     */
    public final SendEvent getSendEvent() {
        SendEvent sendEvent = this.sendEvent;
        if (sendEvent == null) {
            throw new UninitializedPropertyAccessException("lateinit property sendEvent has not been initialized");
        }

        return sendEvent;
    }

    public final void setSendEvent(SendEvent sendEvent) {
        this.sendEvent = sendEvent;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.sendViewEvent();
    }

    /**
     * Called from each onResume, so every return to this screen logs a new view event.
     */
    private final void sendViewEvent() {
        LinkedHashMap evtMap = MapsKt.linkedMapOf(new Pair[]{new Pair("eventType", "view"), new Pair("screenName", "wbfGoalsResponse")});
        this.getSendEvent().sendSnowplowEvent(evtMap);
    }
}
