/*
 * Shows a full-screen sales popup with two purchase buttons, prices them from the "popup" sales
 * item configuration, and sends the user onward once a purchase completes or the popup is
 * dismissed. onCreate loads the configuration, re-posting itself on a handler until it appears or
 * falling back to remote config JSON. onResume reads the redirect targets, the origin and the
 * extras from the launching intent, then fades in the close button. Button taps take the displayed
 * purchase at position 0 (top) or 1 (bottom) and pass it to the purchase helper, while the
 * purchase callbacks show or hide the payment overlay. The stored extras are copied onto whichever
 * activity is started next.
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
import com.lorbetra.welvolor.ui.deeplink.BaseDeepLinkActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SalesPopupActivityV2 extends BaseDeepLinkActivity {

    /**
     * Caps how many times processInAppPurchases2 re-posts itself while the configuration is null;
     * at 100 ms per try, 100 retries wait about ten seconds before the fallback is used.
     */
    private int maxRetries = 100;
    private int retryCount = 0;
    /**
     * Intent extras captured in onResume and copied onto the success, cancel or dashboard intent;
     * while null, nothing is forwarded.
     */
    private Bundle extras = null;

    /**
     * Optional binding: the layout may lack this view, so the field can stay null after binding.
     */
    @Nullable @BindView(R.id.iv_background) ImageView imageBackground;
    @BindView(R.id.close) ImageButton close;
    @BindView(R.id.btn_bottom) Button btnBottom;
    @BindView(R.id.btn_top) Button btnTop;
    /**
     * Shown by showPurchaseOverlay and hidden by hidePurchaseOverlay; hiding resets alpha to 0 so
     * the next show fades in from transparent.
     */
    @BindView(R.id.overlay_payment) RelativeLayout overlayPayment;

    private int sdkVersion;

    private String monthlySku = "com.lorbetra.welvolor.iap.subscription.quarterly";
    private String yearlySku = "com.lorbetra.welvolor.iap.subscription.yearly_3";

    /**
     * Set from extra_origin in onResume, so it can become null when the extra is absent;
     * "intro_video" changes back navigation, and the value is stamped on each started purchase.
     */
    private String origin = "";

    /**
     * Activities to launch after a successful purchase or when the popup is cancelled.
     */
    private Class<?> successActivity;
    private Class<?> cancelActivity;

    @Inject
    PurchaseManager purchaseManager;

    /**
     * Handler on the thread that creates the activity, used to re-run processInAppPurchases2 after
     * 100 ms.
     */
    private Handler handler = new Handler();

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public String getLogTag() {
        return "SalesPopupActivity";
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sales_up_v2;
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2");
        super.onStart();
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2");
        super.onResume();
        setTheme(R.style.LightTheme);

        if (getIntent() != null) {

            // Redirect targets, extras and origin are read only when the intent carries extras;
            // otherwise the fields keep their previous values.
            if (getIntent().getExtras() != null) {
                // Extract the redi activities
                successActivity = (Class) getIntent().getSerializableExtra("extra_redi_success");
                cancelActivity = (Class) getIntent().getSerializableExtra("extra_redi_cancel");
                extras = getIntent().getExtras();

                origin = getIntent().getStringExtra("extra_origin");
                Timber.d("Origin is %s", origin);
            }
        }

        Timber.d("Initiating close animation");

        // Fades the close button to full opacity over 400 ms after a 2 s delay; the listener does
        // nothing. Because this runs in onResume, the fade starts again on each resume.
        close.animate().setStartDelay(2000).setDuration(400).alpha(1.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @Override
    public void proceedAfterPurchase() {
        super.proceedAfterPurchase();

        // A pending purchase leaves the popup and its overlay as they are.
        if (isPurchasePending()) {
            return;
        }

        // When the remote flag should_show_workout_wall is true, the overlay stays up and no
        // activity is started; without remote config the flag is not checked.
        if (App.getRemoteConfig() != null) {
            if (App.getRemoteConfig().getBoolean("should_show_workout_wall")) {
                Timber.d("Better not continue, this user is workout walled.");
                return;
            } else {
                Timber.d("You shouldnt go to workout wall hahahah.");
            }
        }

        hidePurchaseOverlay();

        // Goes to the success target with the original extras, or to the dashboard when none was
        // given, then finishes so back does not return here.
        if (successActivity != null) {
            Intent successIntent = new Intent(this, successActivity);
            if (extras != null) {
                successIntent.putExtras(extras);
            }
            startActivity(successIntent);
        } else {
            DashboardActivity.start(this);
        }

        finish();
    }

    @Override
    public void onPurchaseFailed(int result) {
        super.onPurchaseFailed(result);
        hidePurchaseOverlay();
    }

    /**
     * Used after both a finished and a failed purchase.
     */
    private void hidePurchaseOverlay() {
        Timber.d("Hide purchase overlay");
        overlayPayment.setVisibility(View.GONE);
        overlayPayment.setAlpha(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2");
        super.onCreate(savedInstanceState);

        // Prices are loaded once per creation, not on resume; retries re-enter the same method
        // through the handler.
        processInAppPurchases2();

        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen", new String[]{"attribute=page_view"});
    }

    /**
     * Fills the two buttons from the "popup" sales item configuration. Items at position 0 and 1
     * become the top and bottom entries; a later item with the same position replaces an earlier
     * one, and other positions are ignored. If even the remote config fallback yields null, it
     * returns without touching the buttons.
     */
    final void processInAppPurchases2() {

        Timber.d("processInAppPurchases()");

        SalesItemConfiguration itemConfiguration = purchaseManager.getSalesItemConfiguration("popup");

        if (itemConfiguration == null) {
            // Post-increment compares the old count, so re-posts happen while retryCount was 0 to
            // 99, 100 in all, and stop early once the activity is finishing.
            if (retryCount++ < maxRetries && !isFinishing()) {
                handler.postDelayed(this::processInAppPurchases2, 100);
                return;
            }

            // Fallback
            itemConfiguration = new Gson().fromJson(getFirebaseRemoteConfig().getString("sales_popup_items"), SalesItemConfiguration.class);

            if (itemConfiguration == null) {
                Timber.e(new Exception("Unable to load fallback SalesItemConfiguration in SalesPopupActivity."));
                return;
            } else {
                Timber.e(new Exception("Using fallback SalesItemConfiguration in SalesPopupActivity"));
            }
        }

        Timber.d("activatePurchase(itemConfiguration=%s)", itemConfiguration);
        Timber.d("activatePurchase(itemConfiguration.name=%s)", itemConfiguration.getName());

        Purchase topItem = null;
        Purchase bottomItem = null;
        for (Purchase salesItem : itemConfiguration.getItems()) {
            if (salesItem.getPosition() == 0) {
                Timber.d("Top position is %d, sku is %s", salesItem.getPosition(), salesItem.getSku());
                topItem = salesItem;
            } else if (salesItem.getPosition() == 1) {
                Timber.d("Bottom position is %d, sku is %s", salesItem.getPosition(), salesItem.getSku());
                bottomItem = salesItem;
            }
        }

        // A zero price means product details are not loaded yet; a re-run is scheduled, but this
        // pass still goes on to fill the buttons with the current values.
        if ((topItem != null && topItem.getPriceAmountMicros() == 0) || (bottomItem != null && bottomItem.getPriceAmountMicros() == 0)) {
            if (!isFinishing()) {
                // Try again!
                Timber.e(new Exception("Price is still zero, re-trying without abort."));
                handler.postDelayed(this::processInAppPurchases2, 100);
            }
        }

        // Both buttons use the top item's currency symbol; the euro sign is used only when the top
        // item or its currency is missing.
        String currencySymbol = "€"; // Default

        if (topItem != null && topItem.getCurrency() != null) {
            currencySymbol = topItem.getCurrency().getSymbol();
        }

        // Divisors that turn a subscription price into a per-period price; items whose type is not
        // "subs" keep 1, so their full price is shown.
        double topDurationMultiplier = 1;
        double bottomDurationMultiplier = 1;

        if (topItem == null) {
            btnTop.setVisibility(View.INVISIBLE);
        } else {
            // Fixed discount shown when there is no bottom item to compare against.
            int discount = 66;

            if ("subs".equals(topItem.getType())) {
                topDurationMultiplier = topItem.getBillingPeriod();
            }

            if (bottomItem != null && "subs".equals(bottomItem.getType())) {
                bottomDurationMultiplier = bottomItem.getBillingPeriod();
            }

            if (bottomItem != null) {
                Timber.d("processInAppPurchases: billing period is %s and price top is %s and price bot is %s", topDurationMultiplier, topItem.getPriceAsDouble(), bottomItem.getPriceAsDouble());
                // Compares per-period prices: a top price of 48.00 with billing period 12 against
                // a bottom price of 12.00 with period 1 gives round((1 - 4.00 / 12.00) * 100) =
                // 67.
                discount = (int) Math.round((1 - ((topItem.getPriceAsDouble() / topDurationMultiplier) / (bottomItem.getPriceAsDouble() / bottomDurationMultiplier))) * 100);
            }

            String currencySymbolDownPayment;

            // Two decimals in the device locale, so 48.00 over 12 shows as "€4.00", or "€4,00"
            // where the comma is the decimal mark.
            currencySymbolDownPayment = currencySymbol + String.format(Locale.getDefault(), "%.2f", topItem.getPriceAsDouble() / topDurationMultiplier);

            btnTop.setText(Html.fromHtml(getString(R.string.button_top, discount, currencySymbolDownPayment)));
        }

        // The bottom label is the bottom price divided by its own billing period, with the top
        // item's currency symbol.
        if (bottomItem == null) {
            btnBottom.setVisibility(View.INVISIBLE);
        } else {
            String currencySymbolMonthly = currencySymbol + String.format(Locale.getDefault(), "%.2f", bottomItem.getPriceAsDouble() / bottomDurationMultiplier);
            btnBottom.setText(Html.fromHtml(getString(R.string.button_bottom, currencySymbolMonthly)));
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed()");

        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen", new String[]{"button clicked=close"});

        // From the intro video, back always leads to the dashboard with the extras and ignores
        // cancelActivity; finishAffinity also finishes the activities below this one in the task
        // that share its affinity.
        if ("intro_video".equals(origin)) {
            Intent onboardIntent = new Intent(this, DashboardActivity.class);
            if (extras != null) {
                onboardIntent.putExtras(extras);
            }
            startActivity(onboardIntent);

            finishAffinity();
        } else {
            if (cancelActivity != null) {
                Intent cancelIntent = new Intent(this, cancelActivity);
                if (extras != null) {
                    cancelIntent.putExtras(extras);
                }
                // Set after putExtras, so "popup" overrides any extra_origin copied from the
                // extras.
                cancelIntent.putExtra("extra_origin", "popup");
                startActivity(cancelIntent);
            } else {
                // If no cancel activity set, redirect to the dashboard
                startActivity(new Intent(this, DashboardActivity.class));
            }
            finishAffinity();
        }
    }

    /**
     * Behaves exactly like the system back key, analytics event included.
     */
    @OnClick(R.id.close)
    public void clickClose() {
        onBackPressed();
    }

    /**
     * Buys the displayed popup item at position 1, the slot the bottom button was priced from. If
     * none is displayed, the tap does nothing; otherwise the item is tagged with screen, button
     * and origin before it goes to the purchase helper.
     */
    @OnClick(R.id.btn_bottom)
    public void clickMonthly() {

        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen", new String[]{"button clicked=monthly"});

        if (monthlySku != null) {
            TextUtils.isEmpty(monthlySku);
        }
        if (origin != null) {
            TextUtils.isEmpty(origin);
        }

        Purchase monthlyPurchase = null;
        // When several items share position 1, the last one wins.
        for (Purchase item : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
            if (item.getPosition() == 1) {
                monthlyPurchase = item;
            }
        }

        if (monthlyPurchase == null) {
            return;
        }

        monthlyPurchase.getSku();
        monthlyPurchase.setPurchaseScreen("popup");
        monthlyPurchase.setButtonLocation("bottom");
        monthlyPurchase.setButtonId("bottom_row");
        monthlyPurchase.setPurchaseOrigin(origin);
        getPurchaseHelper().startPurchase(monthlyPurchase);
    }

    /**
     * Same flow as clickMonthly for the position 0 item, which the top button was priced from,
     * tagged with button id top_row.
     */
    @OnClick(R.id.btn_top)
    public void clickYearly() {
        AnalyticsTracker.getInstance().trackEvent("sales_popup_full_screen", new String[]{"button clicked=yearly"});

        if (yearlySku != null) {
            TextUtils.isEmpty(yearlySku);
        }
        if (origin != null) {
            TextUtils.isEmpty(origin);
        }

        Purchase yearlyPurchase = null;
        for (Purchase item : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
            if (item.getPosition() == 0) {
                yearlyPurchase = item;
            }
        }

        if (yearlyPurchase == null) {
            return;
        }

        yearlyPurchase.getSku();
        yearlyPurchase.setPurchaseScreen("popup");
        yearlyPurchase.setButtonLocation("bottom");
        yearlyPurchase.setButtonId("top_row");
        yearlyPurchase.setPurchaseOrigin(origin);
        getPurchaseHelper().startPurchase(yearlyPurchase);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // requestWindowFeature has to run before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        sdkVersion = android.os.Build.VERSION.SDK_INT;
        // API 12 to 18 take the first branch; from API 19 the status bar is hidden with sticky
        // immersive flags and the layout extends under it with stable insets.
        if (sdkVersion > 11 && sdkVersion < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (sdkVersion >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);

            final View decorView = getWindow().getDecorView();
            // Only a change that clears the FULLSCREEN bit causes all four flags to be applied
            // again.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                // Re-enter immersive mode once the system bars are shown again
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            });
        }

        // The window-level fullscreen flag applies on every API level, including those skipped by
        // the branches above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void showPurchaseOverlay() {
        super.showPurchaseOverlay();
        overlayPayment.setVisibility(View.VISIBLE);
        // Fades from the current alpha, which hidePurchaseOverlay leaves at 0; bringToFront then
        // draws the overlay above its siblings.
        overlayPayment.animate().alpha(1f).setDuration(400).start();
        overlayPayment.bringToFront();
    }

    @Override
    public void navigateToDashboard(int error) {
        // Ignored while finishing, so a late error cannot start a dashboard after this activity
        // has already navigated away.
        if (isFinishing()) {
            return;
        }

        DashboardActivity.startWithError(this, error);
        finish();
    }

    @Override
    public void onUserLoaded(User user) {
        super.onUserLoaded(user);

        // Any non-null loaded user goes through proceedAfterPurchase, which still returns early
        // while a purchase is pending or the workout wall flag is set.
        if (user != null) {
            user.isPro();
            proceedAfterPurchase();
        }
    }
}
