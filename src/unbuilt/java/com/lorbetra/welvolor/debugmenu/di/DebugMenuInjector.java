/*
 * Interface for anything that can inject a DebugMenuActivity.
 */
package com.lorbetra.welvolor.debugmenu.di;

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;

public interface DebugMenuInjector {
    void inject(DebugMenuActivity debugMenuActivity);
}
