/*
 * Contract an application object implements so SandwichPageActivity can be injected.
 */
package com.lorbetra.welvolor.sandwichpages.di;

import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity;

public interface SandwichPagesInjector {

    void inject(SandwichPageActivity sandwichPageActivity);
}
