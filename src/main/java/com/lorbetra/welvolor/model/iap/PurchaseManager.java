package com.lorbetra.welvolor.model.iap;

import android.os.Handler;
import androidx.annotation.NonNull;

import com.lorbetra.welvolor.iab.CastStateListener;
import com.lorbetra.welvolor.iab.MusicSwitchListener;
import com.lorbetra.welvolor.iab.MusicTouchListener;
import com.lorbetra.welvolor.iab.RemoteProgressRunnable;
import com.lorbetra.welvolor.iab.SetProgressRunnable;
import com.lorbetra.welvolor.iab.SongPreparedListener;
import com.lorbetra.welvolor.model.util.SalesItemConfiguration;
import com.lorbetra.welvolor.rx.observables.ProgressUpdater;
import com.lorbetra.welvolor.rx.relays.PurchaseRelay;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  PurchaseManager sets up IabHelper and loads its inventory.
 *
 *  After inventory is loaded PurchaseRelay emits the owned purchases.
 *
 */
public class PurchaseManager {

    /** Purchases */
    private CopyOnWriteArrayList<Purchase> purchases = new CopyOnWriteArrayList<>();

    /**
     * Item configurations
     */
    private HashMap<String, SalesItemConfiguration> itemConfigurations = new HashMap<>();

    /**
     * Relays owned purchases to subscribers
     */
    private PurchaseRelay purchaseRelay;

    /**  IabHelper */
    private RemoteProgressRunnable iabHelper;

    /** Counts how many times PurchaseManager tried setting up IabHelper */
    private int setupIabHelperTry = 0;

    /** Try max this times to connect IabHelper */
    private int maxIabHelperTry = 10000;

    /**
     * Constructor
     *
     * @param iabHelper     IabHelper to check with what items are on sale
     * @param purchaseRelay Relay observable, to be subscribed to observe purchases
     */
    public PurchaseManager(RemoteProgressRunnable iabHelper, PurchaseRelay purchaseRelay) {
        Timber.d("new PurchaseManager()");
        this.iabHelper = iabHelper;
        this.purchaseRelay = purchaseRelay;
        init();
    }

    private void init() {
        // Setup is retried until the counter exceeds the cap, so up to maxIabHelperTry + 1
        // attempts are made before giving up with a logged exception.
        if (setupIabHelperTry > maxIabHelperTry) {
            Timber.d(
                    new Exception(
                            "Unable to set-up IabHelper after "
                                    + maxIabHelperTry + " attempts." ));

        } else {
            setupIabHelperTry++;
            try {
                iabHelper.startSetup(
                        new SongPreparedListener() {
                            @Override
                            public void onIabSetupFinished(CastStateListener result) {
                                if (result.isSuccess()) {
                                    Timber.d("PurchaseModule: success");
                                    Timber.d("Time to get inventory for %d skus", purchases.size());
                                    // If no purchases are registered yet, setup success does not
                                    // load inventory; loadInventory must then be called
                                    // separately.
                                    if (purchases.size() > 0) {
                                        loadInventory();
                                    }
                                } else {
                                    Timber.w("Unable to set-up IabHelper: %d - %s",result.getResponse(),result.getMessage());
                                    // A failed setup is retried at once from the callback, with no
                                    // delay between attempts.
                                    init();
                                }
                            }
                        });

            } catch (Exception e) {
                // An exception thrown by startSetup itself is only logged and ends the retries.
                Timber.e(e,"Unable to set-up IabHelper.");
            }
        }
    }

    /**
     * Adds given purchase to the list
     * @param purchase  purchase to add
     */
    public void addPurchase(Purchase purchase){
        // Duplicates are found with contains(), which uses Purchase equality rather than the SKU
        // match that addPurchase(String) uses.
        if (!purchases.contains(purchase)) {
            Timber.d("addPurchase(purchase=%s)", purchase);
            purchases.add(purchase);
        }
    }

    /**
     * Adds *empty* purchase with given sku to the list
     * @param sku   SKU of empty purchase to add
     */
    public void addPurchase(String sku) {
        for (Purchase p : purchases){
            if (sku.equals(p.getSku())){
                return;
            }
        }
        Purchase purchase = new Purchase();
        purchase.setSku(sku);
        // Position -1 marks a purchase as not displayed, so getDisplayedPurchases skips it.
        purchase.setPosition(-1);
        // "item" is checked first, so a SKU containing both "item" and "subscription" becomes
        // "inapp". A SKU with neither keeps no type and is never queried in loadInventory.
        if (sku.contains("item")) {
            purchase.setType("inapp");
        } else if (sku.contains("subscription")){
            purchase.setType("subs");
            if (sku.contains("quarterly")) {
                purchase.setBillingPeriod(3);
            }
            if (sku.contains("yearly")) {
                purchase.setBillingPeriod(12);
            }
            if (sku.contains("monthly")) {
                purchase.setBillingPeriod(1);
            }
            // This must stay after the "yearly" check, because "biyearly" also contains "yearly".
            // For "subscription_biyearly" the period is first set to 12 and then overwritten with
            // 6.
            if (sku.contains("biyearly")) {
                purchase.setBillingPeriod(6);
            }
        }
        purchases.add(purchase);
    }

    /**
     * Adds purchases to the list
     * @param newPurchases  array of purchases to add
     */
    public void addPurchases(Purchase[] newPurchases){
        for (Purchase p : newPurchases){
            addPurchase(p);
        }
    }

    /**
     * Add sales item configuration
     * @param display           String constant of display
     * @param salesItemConfig   SalesItemConfiguration to add
     */
    public void addSalesItemConfiguration(
            String display, SalesItemConfiguration salesItemConfig){
        for (Purchase p : salesItemConfig.getItems()){
            addPurchase(p);
        }
        // A second configuration for the same display replaces the first, but the first one's
        // items stay in the purchase list.
        itemConfigurations.put(display,salesItemConfig);
    }

    /**
     * Clears purchases
     */
    public void clearPurchases(){
        // Item configurations are kept; only the purchase list is emptied.
        purchases.clear();
    }

    /**
     * Returns all displayed purchases
     */
    public ArrayList<Purchase> getDisplayedPurchases(){
        ArrayList<Purchase> displayedPurchases = new ArrayList<>();
        for (Purchase p : purchases){
            if (p.getPosition() != -1) {
                displayedPurchases.add(p);
            }
        }
        return displayedPurchases;
    }

    /**
     * Returns array of purchases having position for given display
     * @param display   STR to identify page's purchases
     * @return          Array of purchase having position for page
     */
    public ArrayList<Purchase> getDisplayedPurchasesByDisplay(String display){
        Timber.d("getDisplayPurchasesByDisplay(display=%s)", display);
        ArrayList<Purchase> displayedPurchases = new ArrayList<>();
        for (Purchase p : purchases){
            if (p.getPosition() != -1 && p.hasDisplayPosition(display)) {
                displayedPurchases.add(p);
            }
        }
        Timber.d("-> %d", displayedPurchases.size());
        return displayedPurchases;
    }

    /**
     * Returns Observable that broadcasts purchases
     */
    public Observable<Purchase> getInventoryObservable(){
        return purchaseRelay.getObservable();
    }

    /**
     * Returns array of Item purchases
     */
    public ArrayList<Purchase> getItemPurchases() {
        ArrayList<Purchase> inAppPurchases = new ArrayList<>();
        for (Purchase p : purchases){
            if ("inapp".equals(p.getType())){
                inAppPurchases.add(p);
            }
        }
        return inAppPurchases;
    }

    /**
     * Returns max purchase position
     */
    public int getMaxPurchasePosition(){
        // Starting at 0 means an empty list, or one with only undisplayed (-1) purchases, returns
        // 0.
        int max = 0;
        for (Purchase p : purchases){
            max = (p.getPosition() > max) ? p.getPosition(): max;
        }
        return max;
    }

    /**
     * Returns array of owned purchases
     */
    public ArrayList<Purchase> getOwnedPurchases() {
        ArrayList<Purchase> ownedPurchased = new ArrayList<>();
        for (Purchase p : purchases){
            if (p.hasOrderId()){
                ownedPurchased.add(p);
            }
        }
        return ownedPurchased;
    }

    /**
     * Returns Purchase with given SKU
     *
     * @param sku   SKU to match
     * @return      Purchase with given sku or null
     */
    public Purchase getPurchase(@NonNull String sku){
        for (Purchase p : purchases){
            if (sku.equals(p.getSku())){
                return p;
            }
        }
        return null;
    }

    /**
     * Returns Purchase with given sequence position
     *
     * @param position  Purchase position
     * @return          Purchase with matching position or null
     */
    public Purchase getPurchaseAtPosition(int position){
        // Passing -1 returns the first undisplayed purchase.
        for (Purchase p : purchases){
            if (p.getPosition() == position){
                return p;
            }
        }
        return null;
    }

    /**
     * Returns array of subscription purchases
     */
    public ArrayList<Purchase> getSubsPurchases() {
        ArrayList<Purchase> subscriptionPurchased = new ArrayList<>();
        for (Purchase p : purchases){
            if ("subs".equals(p.getType())){
                subscriptionPurchased.add(p);
            }
        }
        return subscriptionPurchased;
    }

    /**
     * Returns a sales item configuration
     *
     * @param display   String of sales item configuration display
     * @return          Configuration for given display
     */
    public SalesItemConfiguration getSalesItemConfiguration(String display){
        Timber.d("getSalesItemConfiguration(display=%s)", display);
        SalesItemConfiguration conf = itemConfigurations.get(display);
        // Returns null when no configuration was added for the display.
        if (conf != null && conf.getItems() != null) {
            for (Purchase p : conf.getItems()) {
                Timber.d("- Purchase %s", p);
                if (p.compareToPosition >= 0) {
                    Timber.d("Purchase (%s) should be compared to %d", p.sku, p.compareToPosition);
                    for (Purchase pc : conf.getItems()) {
                        // Links each item to the item in the same configuration whose position
                        // equals its compareToPosition. If several match, the last one wins. Each
                        // call sets these links again on the shared Purchase objects.
                        if (pc.getPosition() == p.compareToPosition) {
                            Timber.d("Purchase %s has position %d, right one!", pc.sku, pc.getPosition());
                            p.setCompareSavingsTo(pc);
                        }
                    }
                }
            }
        }
        return conf;
    }

    /**
     * Starts querying IabHelper to see what items are on sale
     */
    public void loadInventory(){
        // Polls every 100 ms with no limit until a purchase is added. new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        if (purchases.size() == 0) {
            Timber.w("loadInventory(no_purchases_yet)");
            // Try again in a moment.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInventory();
                }
            }, 100);
        } else {
            Timber.d("loadInventory()");

            // loop through purchases (to query inventory)
            ArrayList<String> skuItemList = new ArrayList<>();
            ArrayList<String> skuSubsList = new ArrayList<>();
            // Only "inapp" and "subs" purchases are queried. Any other type gets no price and is
            // never emitted.
            for (Purchase p : purchases) {
                if ("inapp".equals(p.getType())) {
                    skuItemList.add(p.getSku());
                }
                if ("subs".equals(p.getType())) {
                    skuSubsList.add(p.getSku());
                }
            }

            // extra loop just for logs
            for (String s : skuItemList) {
                Timber.d("--- QUERY ITEM: %s", s);
            }
            for (String s : skuSubsList) {
                Timber.d("--- QUERY SUB: %s", s);
            }

            // ask IabHelper if items are on sale
            ProgressUpdater.queryInventory(iabHelper, skuItemList, skuSubsList)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(new Func1<MusicTouchListener, Boolean>() {
                        @Override
                        public Boolean call(MusicTouchListener inv) {
                            // A null inventory is dropped here, so the handler below never
                            // receives null.
                            return (inv != null);
                        }
                    })
                    .subscribe(new Action1<MusicTouchListener>() {
                        @Override
                        public void call(MusicTouchListener inv) {
                            for (Purchase p : purchases) {
                                // set price: applies to both item & subscription
                                if (inv.hasDetails(p.getSku())) {
                                    SetProgressRunnable sd = inv.getSkuDetails(p.getSku());
                                    p.setPrice(sd.getPrice());
                                    p.setPriceAmountMicros(sd.getPriceAmountMicros());
                                    p.setCurrencyCode(sd.getCurrencyCode());
                                }
                                // set payment: applies to both item & subscription
                                if (inv.hasPurchase(p.getSku())) {
                                    MusicSwitchListener pd = inv.getPurchase(p.getSku());
                                    p.setPurchaseState(pd.getPurchaseState());
                                    p.setDeveloperPayload(pd.getDeveloperPayload());
                                    p.setToken(pd.getToken());
                                    if ("production".equals("dev") && pd.getOrderId().isEmpty()) {
                                        //Test account buy ...
                                        p.setOrderId("test-" + new Random().nextInt(100000));
                                    } else {
                                        p.setOrderId(pd.getOrderId());
                                    }

                                    // broadcast owned purchase to relay
                                    purchaseRelay.emit(p);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable, "Unable to query inventory for purchase", throwable);
                        }
                    });
        }
    }
}
