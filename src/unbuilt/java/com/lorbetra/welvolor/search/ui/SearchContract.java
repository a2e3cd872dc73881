package com.lorbetra.welvolor.search.ui;

import com.lorbetra.welvolor.search.adapters.SearchSection;

import java.util.List;

/**
 * Declares the search screen's view callbacks and the view model's query entry point as nested
 * interfaces.
 */
public interface SearchContract {

  interface View {
    void goToSandwichPage(long resourceId);
    void showSearchResults(List<? extends SearchSection> sections);
  }

  interface ViewModel {
    void startQuery(String text);

  }

}
