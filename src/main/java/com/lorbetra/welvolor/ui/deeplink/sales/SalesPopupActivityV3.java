/*
 * Runs a full-screen sales popup with two purchase buttons, buys the chosen item and then leaves
 * for a redirect screen or the dashboard. onCreate starts processInAppPurchases3, which polls the
 * purchase manager for the "popup" item configuration every 100 ms and falls back to remote-config
 * JSON before labelling the top button (position 0) and the bottom button (position 1). onResume
 * reads the success and cancel redirect classes, the extras and the origin from the intent. Those
 * fields are then used by proceedAfterPurchase after a purchase, by onBackPressed when the user
 * closes, and by the click handlers, which tag each purchase with its origin.
 */
package com.lorbetra.welvolor.ui.deeplink.sales;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.model.iap.PurchaseManager;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.model.util.SalesItemConfiguration;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.deeplink.BaseDeepLinkActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SalesPopupActivityV3 extends BaseDeepLinkActivity {
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @Nullable
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.overlay_payment)
    RelativeLayout overlayPayment;

    @Inject PurchaseManager purchaseManager;

    /**
     * Set in setupWindow and used there to choose how the system bars are hidden.
     */
    private int sdkVersion;

    // state
    private int maxRetries = 100;
    /**
     * Counts polls in processInAppPurchases3; calls 0 to 99 repost, so with maxRetries 100 and a
     * 100 ms delay the fallback is reached on the 101st call, about ten seconds after onCreate.
     */
    private int retryCount = 0;

    /**
     * Read from the intent in onResume; null sends a finished purchase to the dashboard.
     */
    private Class<?> successRedirect;
    /**
     * Read from the intent in onResume; null sends a close to the dashboard.
     */
    private Class<?> cancelRedirect;
    private String quarterlySku = "com.lorbetra.welvolor.iap.subscription.quarterly";
    private String yearlySku = "com.lorbetra.welvolor.iap.subscription.yearly_3";
    /**
     * Created when the activity is constructed, so the retry callbacks of processInAppPurchases3
     * run on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * All intent extras, forwarded unchanged to whichever activity is started after a purchase or
     * a close.
     */
    private Bundle extras = null;
    /**
     * Starts as an empty string but becomes null if the intent has no "extra_origin", so
     * comparisons put the literal first.
     */
    private String origin = "";

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * A user who is already pro goes straight through proceedAfterPurchase without having to
     * choose a button.
     */
    @Override
    public void onUserLoaded(User user) {
        super.onUserLoaded(user);
        if (user != null) {
            final boolean isPro = user.isPro();

            if (isPro) {
                this.proceedAfterPurchase();
            }
        }
    }

    /**
     * Hides the title and system bars; on newer versions a listener reapplies the immersive flags
     * each time the bars reappear.
     */
    @Override
    public void setupWindow() {
        super.setupWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        sdkVersion = Build.VERSION.SDK_INT;

        if(sdkVersion > Build.VERSION_CODES.HONEYCOMB && sdkVersion < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (sdkVersion >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            // hide the system bars again as soon as they become visible
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            });
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPurchaseFailed(int resultCode) {
        super.onPurchaseFailed(resultCode);
        // Removes the overlay so the buttons can be used again after a failed purchase.
        hidePurchaseOverlay();
    }

    @Override
    public String getLogTag() {
        return "SalesPopupActivity";
    }

    @Override
    public void navigateToDashboard(int tab) {
        // The guard stops a second dashboard launch when this activity is already finishing.
        if (!isFinishing()) {
            DashboardActivity.start(this, tab);
            finish();
        }
    }

    @OnClick(R.id.close)
    public void clickClose(){
        onBackPressed();
    }

    /**
     * Takes the displayed "popup" purchase at position 1, where the last match wins if several
     * share it. It tags the purchase with screen, button and origin before handing it to the
     * purchase helper, and does nothing if no item has that position.
     */
    @OnClick(R.id.btn_bottom)
    public void clickMonthly(){
        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen",
                new String[]{"button clicked=monthly"});
        if (quarterlySku != null) {
            TextUtils.isEmpty(quarterlySku);
        }
        if (origin != null) {
            TextUtils.isEmpty(origin);
        }

        Purchase purchase = null;

        for(Purchase p : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
            if (p.getPosition() == 1) purchase = p;
        }

        if(purchase != null) {
            purchase.getSku();
            purchase.setPurchaseScreen("popup");
            purchase.setButtonLocation("bottom");
            purchase.setButtonId("bottom_row");
            purchase.setPurchaseOrigin(origin);

            getPurchaseHelper().startPurchase(purchase);
        }
    }

    /**
     * Same flow as clickMonthly but for the item at position 0, tagged with button id "top_row".
     */
    @OnClick(R.id.btn_top)
    public void clickYearly(){
        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen",
                new String[]{"button clicked=yearly"});
        if (yearlySku != null) {
            TextUtils.isEmpty(yearlySku);
        }
        if (origin != null) {
            TextUtils.isEmpty(origin);
        }

        Purchase purchase = null;

        for(Purchase p : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
            if (p.getPosition() == 0) purchase = p;
        }

        if(purchase != null) {
            purchase.getSku();
            purchase.setPurchaseScreen("popup");
            purchase.setButtonLocation("bottom");
            purchase.setButtonId("top_row");
            purchase.setPurchaseOrigin(origin);

            getPurchaseHelper().startPurchase(purchase);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sales_popup_v3;
    }

    /**
     * Fades the overlay in over 400 ms and raises it above the buttons so they are covered while
     * the purchase runs.
     */
    @Override
    public void showPurchaseOverlay() {
        super.showPurchaseOverlay();
        overlayPayment.setVisibility(View.VISIBLE);
        overlayPayment.animate().alpha(1).setDuration(400).start();
        overlayPayment.bringToFront();
    }

    private void hidePurchaseOverlay() {
        Timber.d("Hide purchase overlay", new Object[0]);
        overlayPayment.setVisibility(View.GONE);
        // Resetting alpha to 0 lets the next showPurchaseOverlay fade in from transparent again.
        overlayPayment.setAlpha(0);
    }

    @Override
    public void proceedAfterPurchase() {
        super.proceedAfterPurchase();

        // Nothing happens while the purchase is pending; a later call continues once it is no
        // longer pending.
        if (isPurchasePending()) {
            return;
        }

        final App app = App.getInstance();
        if (app != null) {
            // When this remote-config flag is true the method returns here, leaving the overlay
            // shown and the activity open.
            if (App.getRemoteConfig().getBoolean("should_show_workout_wall")) {
                Timber.d("Better not continue, this user is workout walled.");
                return;
            }
            Timber.d("You shouldnt go to workout wall hahahah.");
        }

        hidePurchaseOverlay();

        // A finished purchase goes to the success redirect with the original extras, otherwise to
        // the dashboard, and this popup always finishes.
        if (successRedirect != null) {
            final Intent intent = new Intent(this, successRedirect);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        } else
            DashboardActivity.start(this);

        finish();
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed()", new Object[0]);
        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen",
                new String[]{"button clicked=close"});

        // An "intro_video" origin always leads to the dashboard, whatever cancel redirect was
        // passed in.
        if ("intro_video".equals(origin)) {
            final Intent intent;
            intent = new Intent(this, DashboardActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            finishAffinity();
        } else {
            if (this.cancelRedirect != null) {
                final Intent intent = new Intent(this, cancelRedirect);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Put after putExtras, so it replaces any "extra_origin" copied from the incoming
                // extras.
                intent.putExtra("extra_origin", "popup");
                startActivity(intent);
            } else
                startActivity(new Intent(this, DashboardActivity.class));

            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3");
        super.onCreate(savedInstanceState);
        // Label loading starts once per creation; later attempts run through the handler rather
        // than from here.
        processInAppPurchases3();
        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen",
                new String[]{"attribute=page_view"});
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3");
        super.onResume();
        DashboardUtils.setStatusBarColor(this, R.color.setup_selected_text);

        // Runs on each resume, so redirects, extras and origin always reflect the current intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            successRedirect = (Class<?>) getIntent().getSerializableExtra("extra_redi_success");
            cancelRedirect = (Class<?>) getIntent().getSerializableExtra("extra_redi_cancel");
            extras = getIntent().getExtras();
            origin = getIntent().getStringExtra("extra_origin");
            Timber.d("Origin is %s", origin);
        }

        Timber.d("Initiating close animation", new Object[0]);
        // The close button fades in after a two-second delay over 400 ms and is made clickable
        // only in onAnimationEnd; the system back key reaches onBackPressed regardless.
        close.animate().setStartDelay(2000L).setDuration(400).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                close.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3");
        super.onStart();
    }

    //-----------------------------------------------
    // in app purchases
    //-----------------------------------------------

    void processInAppPurchases3() {
        Timber.d("processInAppPurchases()", new Object[0]);

        // A null result means the configuration is not loaded yet, which triggers the polling
        // below.
        SalesItemConfiguration itemConfiguration = purchaseManager.getSalesItemConfiguration("popup");
        if (itemConfiguration == null) {

            if (retryCount++ < maxRetries && !isFinishing()) {
                handler.postDelayed(this::processInAppPurchases3, 100);
                return;
            } else {
                // After the retries run out, the configuration is parsed from the
                // "sales_popup_items" remote-config string; if that also yields null, the buttons
                // keep their layout text.
                itemConfiguration = (new Gson()).fromJson(getFirebaseRemoteConfig().getString("sales_popup_items"), SalesItemConfiguration.class);
                if (itemConfiguration == null) {
                    Timber.e(new Exception("Unable to load fallback SalesItemConfiguration in SalesPopupActivity."));
                    return;
                } else {
                    Timber.e(new Exception("Using fallback SalesItemConfiguration in SalesPopupActivity"));
                }
            }
        }
        Timber.d("activatePurchase(itemConfiguration=%s)", itemConfiguration);
        Timber.d("activatePurchase(itemConfiguration.name=%s)", itemConfiguration.getName());

        Purchase topPurchase = null;
        Purchase bottomPurchase = null;
        // Only positions 0 and 1 are used; for each, the last matching item wins.
        for (Purchase purchase : itemConfiguration.getItems()) {
            if (purchase.getPosition() == 0) {
                Timber.d("Top position is %d, sku is %s", purchase.getPosition(), purchase.getSku());
                topPurchase = purchase;
            } else if (purchase.getPosition() == 1) {
                Timber.d("Bottom position is %d, sku is %s", purchase.getPosition(), purchase.getSku());
                bottomPurchase = purchase;
            }
        }

        // A zero price schedules another full run in 100 ms, but this run still continues, so the
        // labels are set now and set again later.
        if (((topPurchase != null && topPurchase.getPriceAmountMicros() == 0) || (bottomPurchase != null && bottomPurchase.getPriceAmountMicros() == 0)) && !isFinishing()) {
            Timber.e(new Exception("Price is still zero, re-trying without abort."));
            handler.postDelayed(this::processInAppPurchases3, 100);
        }


        // The currency symbol comes only from the top item, with "€" used when it has no currency.
        String currency = "€";
        double dividerBottom = 1;
        double dividerTop = 1;
        if (topPurchase != null && topPurchase.getCurrency() != null) {
            currency = topPurchase.getCurrency().getSymbol();
        }

        if (topPurchase == null) {
            btnTop.setVisibility(View.INVISIBLE);
        } else {
            // For subscriptions each price is divided by that item's own billing period:
            // dividerBottom holds the top item's period and dividerTop the bottom item's.
            if ("subs".equals(topPurchase.getType())) {
                dividerBottom = topPurchase.getBillingPeriod();
            }
            if (bottomPurchase != null && "subs".equals(bottomPurchase.getType())) {
                dividerTop = bottomPurchase.getBillingPeriod();
            }

            // This value is shown only when there is no bottom item to compare against.
            int discountPercentage = 66; // if we don't have bottomPurchase

            if(bottomPurchase != null) {
                Timber.d("processInAppPurchases: billing period is %s and price top is %s and price bot is %s",
                        dividerBottom, topPurchase.getPriceAsDouble(), bottomPurchase.getPriceAsDouble());

                // Example: top 36.00 with period 12 gives 3.00, and bottom 15.00 with period 3
                // gives 5.00, so the discount is round(100 * (1 - 3.00/5.00)) = 40.
                discountPercentage = (int) Math.round(100.0 * (1 -
                        ((topPurchase.getPriceAsDouble() / dividerBottom) /
                                (bottomPurchase.getPriceAsDouble() / dividerTop))));
            }

            // Formatting uses the device locale, so the decimal separator can be a comma, e.g.
            // "€3,00".
            String priceString = currency + String.format(Locale.getDefault(), "%.2f", (topPurchase.getPriceAsDouble() / dividerBottom) );

            btnTop.setText(Html.fromHtml(getString(R.string.sales_3_top_button, discountPercentage, priceString)));
        }

        if (bottomPurchase == null) {
            // INVISIBLE keeps the button's space in the layout, so the other button does not move.
            btnBottom.setVisibility(View.INVISIBLE);
        } else {
            String priceString = currency + String.format(Locale.getDefault(), "%.2f", (bottomPurchase.getPriceAsDouble() / dividerTop));
            btnBottom.setText(Html.fromHtml(getString(R.string.sales_3_bottom_button, priceString)));
        }
    }

}
