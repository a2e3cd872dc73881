/*
 * Declares a one-method callback, goNext, with no arguments and no result.
 */
package com.lorbetra.welvolor.ui.welcome_back;

public interface NextListener {
    void goNext();
}
