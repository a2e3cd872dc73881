/*
 * Screen shown after a stop-training reason is chosen. It inflates its layout, logs a view event
 * on each resume and, when continue is pressed, logs a click event and then asks the hosting
 * activity to move on. The injected SendEvent is the only state these paths share.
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

public final class SelectedStopTrainingFragment extends Fragment {
    @Inject
    public SendEvent sendEvent;

    public SelectedStopTrainingFragment(){
        super(R.layout.selected_stop_training_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here, before the button is wired, so sendEvent is set by the time a click
        // or the onResume that follows onViewCreated reads it.
        App.getAppComponent().inject(this);
        MaterialButton continueBtn = getView().findViewById(R.id.selectedStopTrainingContinueBtn);
        // Setup button
        continueBtn.setOnClickListener(it -> handleContinueClick(this, it));
    }

    /**
     * The click event is sent first, so it is logged whether or not navigation follows. If the
     * activity does not implement NextListener, the click only logs. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    private static final void handleContinueClick(SelectedStopTrainingFragment fragment, View it) {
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
     * Built as a LinkedHashMap, so the payload keeps the order eventType, clickType, screenName,
     * elementName, elementType, with screenName "wbfReasonsResponse".
     */
    private final void sendContinueBtnEvent() {
        LinkedHashMap evtMap = MapsKt.linkedMapOf(new Pair[]{new Pair("eventType", "click"), new Pair("clickType", "navigationClick"), new Pair("screenName", "wbfReasonsResponse"), new Pair("elementName", "continue"), new Pair("elementType", "button")});
        this.getSendEvent().sendSnowplowEvent(evtMap);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection has set sendEvent.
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
     * Runs on every onResume, so coming back to this screen logs another view event.
     */
    private final void sendViewEvent() {
        LinkedHashMap evtMap = MapsKt.linkedMapOf(new Pair[]{new Pair("eventType", "view"), new Pair("screenName", "wbfReasonsResponse")});
        this.getSendEvent().sendSnowplowEvent(evtMap);
    }
}
