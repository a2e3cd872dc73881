/*
 * Contract for Today-screen items: each exposes a string id and an int hash.
 */
package com.lorbetra.welvolor.ui.home.today.entities;

public interface DisplayableInToday {

    String getItemId();

    int getItemHash();
}
