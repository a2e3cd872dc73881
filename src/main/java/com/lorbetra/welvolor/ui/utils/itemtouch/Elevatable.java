package com.lorbetra.welvolor.ui.utils.itemtouch;

/**
 * A list row that is lifted while it is dragged.
 */
public interface Elevatable {

    void elevate();

    void resetElevation();
}
