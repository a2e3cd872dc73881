package com.lorbetra.welvolor.model.util;

import com.google.gson.annotations.SerializedName;
import com.lorbetra.welvolor.model.iap.Purchase;

/**
 * The products a sales screen offers, read with Gson from the remote configuration
 * ("sales_page_items", "sales_popup_items"); each purchase carries its position on the screen.
 */
public class SalesItemConfiguration {

    @SerializedName("name") String name;
    @SerializedName("items") Purchase[] items = new Purchase[0];

    public String getName() {
        return name;
    }

    public Purchase[] getItems() {
        return items;
    }
}
