/*
 * Supplies CreationExtras to ViewModelLazy. It returns the producer's result when there is a
 * producer and that result is non-null, and otherwise the activity's default creation extras.
 * AccountSettingsActivity passes a null producer, so it gets the defaults.
 */
package com.lorbetra.welvolor.settings.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider implements Function0<CreationExtras> {
    private final Function0<CreationExtras> extrasProducer;
    private final ComponentActivity activity;

    public CreationExtrasProvider(Function0<CreationExtras> extrasProducer, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> producer = extrasProducer;

        CreationExtras extras;
        // Assigning inside the condition calls producer.invoke only once.
        if ((producer == null) || (extras = producer.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }

        return extras;
    }
}
