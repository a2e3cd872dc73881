/*
 * Today-screen item with a fixed id "1" and an identity-based hash.
 */
package com.lorbetra.welvolor.ui.home.today.entities;

public final class GoogleFitEntity implements DisplayableInToday {

    @Override
    public String getItemId() {
        return "1";
    }

    @Override
    public int getItemHash() {
        return hashCode();
    }
}
