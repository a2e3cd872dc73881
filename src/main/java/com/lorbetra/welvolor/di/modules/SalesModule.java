package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lorbetra.welvolor.iab.RemoteProgressRunnable;
import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.model.iap.PurchaseManager;
import com.lorbetra.welvolor.model.util.SalesItemConfiguration;
import com.lorbetra.welvolor.rx.relays.PurchaseRelay;

import java.util.ArrayList;

/**
 * Sales pieces of the earlier screens: the purchase manager with the sales page's and the popup's
 * item configurations from the remote configuration, and the purchases a sales slider opens with.
 */
public class SalesModule {

    /** The purchases a new sales slider shows until its page hands it the configured ones. */
    public static ArrayList<Purchase> purchases = new ArrayList<>();

    public PurchaseManager providePurchaseManager(Context context, FirebaseRemoteConfig remoteConfig) {
        PurchaseManager purchaseManager = new PurchaseManager(new RemoteProgressRunnable(context), new PurchaseRelay());
        addConfiguration(purchaseManager, remoteConfig, "sales_page", "sales_page_items");
        addConfiguration(purchaseManager, remoteConfig, "popup", "sales_popup_items");
        if (!purchaseManager.getDisplayedPurchases().isEmpty()) {
            purchaseManager.loadInventory();
        }
        return purchaseManager;
    }

    private static void addConfiguration(PurchaseManager purchaseManager, FirebaseRemoteConfig remoteConfig, String display, String key) {
        SalesItemConfiguration configuration = new Gson().fromJson(remoteConfig.getString(key), SalesItemConfiguration.class);
        if (configuration != null) {
            for (Purchase purchase : configuration.getItems()) {
                purchase.addDisplayPosition(display); // the screens ask for their display's purchases
            }
            purchaseManager.addSalesItemConfiguration(display, configuration);
        }
    }
}
