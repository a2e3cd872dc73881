/*
 * Builds a one-entry preference screen in code whose number field shows the variation held by
 * ReservoirManager and writes each accepted edit straight back to it.
 */
package com.lorbetra.welvolor.ui;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.InputType;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.abtesting.ReservoirManager;

/**
 * The variation that the app's debug settings (ReservoirManager) hold, shown and set here.
 */
public class VariationPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReservoirManager reservoirManager = App.getInstance().reservoirManager;
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());

        EditTextPreference variation = new EditTextPreference(getActivity());
        variation.setKey("variation");
        variation.setTitle("variation");
        // Not persistent, so the typed value never goes to SharedPreferences and ReservoirManager
        // stays the only store.
        variation.setPersistent(false);
        // Shows a number keyboard, but an empty entry can still reach the listener.
        variation.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        variation.setSummary(String.valueOf(reservoirManager.getVariation()));
        variation.setText(String.valueOf(reservoirManager.getVariation()));
        variation.setOnPreferenceChangeListener((preference, value) -> {
            try {
                reservoirManager.setVariation(Integer.parseInt(String.valueOf(value)));
            } catch (NumberFormatException e) {
                // Returning false rejects the change, so empty or out-of-range text (parseInt
                // throws) leaves both the variation and the summary as they were.
                return false;
            }
            // Read back from ReservoirManager after the set, so the summary shows what the manager
            // now holds.
            preference.setSummary(String.valueOf(reservoirManager.getVariation()));
            return true;
        });
        screen.addPreference(variation);
        setPreferenceScreen(screen);
    }
}
