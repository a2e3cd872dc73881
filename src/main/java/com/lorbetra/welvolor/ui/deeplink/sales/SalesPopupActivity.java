/*
 * Shows a full-screen sales offer with two purchase buttons and sends the user on after a purchase
 * or a close. On create, processInAppPurchases2 asks the PurchaseManager for the "popup"
 * configuration and re-posts itself through the Handler until the configuration and prices arrive,
 * then labels the top and bottom buttons. Clicks pick the displayed purchase for the button's
 * position, tag it with screen, location and origin, and hand it to the purchase helper. onResume
 * reads the redirect classes, extras and origin that launch placed on the intent, and
 * proceedAfterPurchase, onBackPressed and navigateToDashboard use them to choose the next
 * activity.
 */
package com.lorbetra.welvolor.ui.deeplink.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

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

import timber.log.Timber;

import java.util.Locale;

import javax.inject.Inject;

public class SalesPopupActivity extends BaseDeepLinkActivity {
  private static final String PURCHASE_SCREEN = "popup";

  @Inject PurchaseManager purchaseManager;

  @BindView(R.id.btn_top) Button btnTop;
  @BindView(R.id.btn_bottom) Button btnBottom;
  @BindView(R.id.overlay_payment) RelativeLayout overlayPayment;
  @BindView(R.id.close) ImageButton close;
  /**
   * Marked nullable so that binding does not fail when the layout has no view with this id.
   */
  @Nullable @BindView(R.id.image_background) ImageView imageBackground;

  private int sdkVersion;
  private Class<?> successActivityClass;
  private Class<?> cancelActivityClass;
  /**
   * Together with retryCount, this bounds only the waits for a missing configuration: 100 tries at
   * 100 ms each is roughly ten seconds before the fallback is used.
   */
  private int maxRetries = 100;
  private int retryCount = 0;
  /**
   * Created on the thread that constructs the activity, so delayed retries run on that thread's
   * looper, where touching views is allowed.
   */
  private Handler handler = new Handler();
  /**
   * Filled in onResume from the launching intent; stays null when the intent had no extras.
   */
  private Bundle extras = null;
  private String origin = "";

  private String monthlySku = "com.lorbetra.welvolor.iap.subscription.quarterly";
  private String yearlySku = "com.lorbetra.welvolor.iap.subscription.yearly_3";

  /**
   * Listener callback for visibility changes: when the system shows the bars again and clears the
   * fullscreen bit, the immersive flags are set back so the bars hide again.
   */
  static final void applyImmersiveFlags(View view, int currentVis) {
    if ((currentVis & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
      view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }

  /**
   * The activity classes travel as Serializable extras and are cast back to Class in onResume;
   * origin is put even when it is null.
   */
  public static void launch(Context context, Class<?> successActivityClass,
      Class<?> cancelActivityClass, String origin, Bundle extras) {
    Intent intent = new Intent(context, SalesPopupActivity.class);
    if (extras != null) {
      intent.putExtras(extras);
    }
    if (successActivityClass != null) {
      intent.putExtra("extra_redi_success", successActivityClass);
    }
    if (cancelActivityClass != null) {
      intent.putExtra("extra_redi_cancel", cancelActivityClass);
    }
    intent.putExtra("extra_origin", origin);
    context.startActivity(intent);
  }

  /**
   * Builds the button labels from the "popup" item configuration and may reschedule itself through
   * reprocessPurchases when data is missing.
   */
  private void processInAppPurchases2() {
    Timber.d("processInAppPurchases()");

    SalesItemConfiguration itemConfiguration =
        purchaseManager.getSalesItemConfiguration("popup");

    if (itemConfiguration == null) {
      // The post-increment compares the old count, so retries go on while the count is below
      // maxRetries; isFinishing stops posting once the activity is closing.
      if (retryCount++ < maxRetries && !isFinishing()) {
        handler.postDelayed(this::reprocessPurchases, 100);
        return;
      } else {
        // After the retries run out, the configuration is parsed with Gson from the remote config
        // JSON string "sales_popup_items".
        itemConfiguration = new Gson()
            .fromJson(getFirebaseRemoteConfig().getString("sales_popup_items"),
                SalesItemConfiguration.class);

        if (itemConfiguration == null) {
          Timber.e(new Exception(
              "Unable to load fallback SalesItemConfiguration in SalesPopupActivity."));
        } else {
          Timber.e(new Exception(
              "Using fallback SalesItemConfiguration in SalesPopupActivity"));
        }
      }
    }

    Timber.d("activatePurchase(itemConfiguration=%s)", itemConfiguration);
    Timber.d("activatePurchase(itemConfiguration.name=%s)", itemConfiguration.getName());

    Purchase purchaseTop = null;
    Purchase purchaseBot = null;
    // Position 0 fills the top button and 1 the bottom; other positions are ignored, and when two
    // items share a position the later one wins.
    for (Purchase purchase : itemConfiguration.getItems()) {
      if (purchase.getPosition() == 0) {
        purchaseTop = purchase;
        Timber.d("Top position is %d, sku is %s", purchase.getPosition(), purchase.getSku());
      } else if (purchase.getPosition() == 1) {
        purchaseBot = purchase;
        Timber.d("Bottom position is %d, sku is %s", purchase.getPosition(), purchase.getSku());
      }
    }

    // A zero micro-amount means the price is not loaded yet, so another pass is queued; this pass
    // still fills the buttons, and the later pass redraws them. This path does not touch
    // retryCount.
    if ((purchaseTop != null && purchaseTop.getPriceAmountMicros() == 0) || (purchaseBot != null
        && purchaseBot.getPriceAmountMicros() == 0)) {
      if (!isFinishing()) {
        Timber.e(new Exception("Price is still zero, re-trying without abort."));
        handler.postDelayed(this::reprocessPurchases, 100);
      }
    }

    String priceSymbol = "\u20ac";   // € as default currency symbol

    if (purchaseTop != null
        && purchaseTop.getCurrency() != null) {
      priceSymbol = purchaseTop.getCurrency().getSymbol();
    }

    // Defaults to 1 so that non-subscription items divide by one and show their full price.
    double billingPeriodTop = 1;
    double billingPeriodBot = 1;

    if (purchaseTop == null) {
      btnTop.setVisibility(View.INVISIBLE);
    } else {
      if ("subs".equals(purchaseTop.getType())) {
        billingPeriodTop = Long.valueOf(purchaseTop.getBillingPeriod()).doubleValue();
      }
      if (purchaseBot != null && "subs".equals(purchaseBot.getType())) {
        billingPeriodBot = Long.valueOf(purchaseBot.getBillingPeriod()).doubleValue();
      }

      int savings = 66;  // default savings when there is no bottom purchase
      if (purchaseBot != null) {
        Timber.d("processInAppPurchases: billing period is %s and price top is %s and price bot is %s + billing = %s",
            billingPeriodTop, purchaseTop.getPriceAsDouble(), purchaseBot.getPriceAsDouble(),
            billingPeriodBot);
        // Prices are compared per billing period. With a top price of 30 over a period of 12 and a
        // bottom price of 5 over a period of 1, top is 2.5 and bot is 5, so savings is 1 - 2.5/5 =
        // 0.5, rounded to 50.
        double top = purchaseTop.getPriceAsDouble() / billingPeriodTop;
        double bot = purchaseBot.getPriceAsDouble() / billingPeriodBot;

        double savingsDecimal = 1 - (top / bot);
        savings = (int) Math.round(savingsDecimal * 100);
      }

      // Shows the per-period price with two decimals in the default locale, so the decimal
      // separator follows the device; the symbol comes from the top item's currency even for the
      // bottom label.
      String topSubsPriceStr =
          priceSymbol + (String.format(Locale.getDefault(), "%.2f", purchaseTop.getPriceAsDouble() / billingPeriodTop));
      btnTop.setText(Html.fromHtml(getString(R.string.x_percent_discount_in_eur_140, savings, topSubsPriceStr)));
    }

    if (purchaseBot == null) {
      btnBottom.setVisibility(View.INVISIBLE);
    } else {
      String botSubsPriceStr =
          priceSymbol + (String.format(Locale.getDefault(), "%.2f", purchaseBot.getPriceAsDouble() / billingPeriodBot));
      btnBottom.setText(Html.fromHtml(getString(R.string.x_per_month, botSubsPriceStr)));
    }
  }

  /**
   * Alpha is reset to 0 so that the next showPurchaseOverlay fade starts from transparent.
   */
  private void hidePurchaseOverlay() {
    Timber.d("Hide purchase overlay");
    overlayPayment.setVisibility(View.GONE);
    overlayPayment.setAlpha(0);
  }

  @Override public final void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override public final int getContentLayout() {
    return R.layout.activity_sales_popup;
  }

  /**
   * Sets the window to fullscreen and, on API 19 and above, to sticky immersive mode with a
   * listener that re-applies it.
   */
  @Override public final void setupWindow() {
    super.setupWindow();
    requestWindowFeature(1);
    sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion > 11 && sdkVersion < 19) {
      getWindow().getDecorView().setSystemUiVisibility(8);
    } else if (sdkVersion >= 19) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_FULLSCREEN
      );
      // The listener holds the decor view so applyImmersiveFlags can restore the flags on the same
      // view whose visibility changed.
      View decorView = getWindow().getDecorView();
      decorView.setOnSystemUiVisibilityChangeListener(visibility -> applyImmersiveFlags(decorView, visibility));
    }
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
  }

  @Override public final void onPurchaseFailed(int messageId) {
    super.onPurchaseFailed(messageId);
    hidePurchaseOverlay();
  }

  @Override public final String getLogTag() {
    return "SalesPopupActivity";
  }

  /**
   * Skipped while finishing so a second call cannot open another dashboard.
   */
  @Override public final void navigateToDashboard(int tab) {
    if (!isFinishing()) {
      DashboardActivity.startWithTab(this, tab);
      finish();
    }
  }

  /**
   * The bottom button buys the displayed purchase at position 1, the same position that labelled
   * it in processInAppPurchases2.
   */
  @OnClick(R.id.btn_bottom) public void clickMonthly() {
    AnalyticsTracker.getInstance().track("sales_popup_full_screen",
        new String[]{"button clicked=monthly"});
    if (monthlySku != null) {
      TextUtils.isEmpty(monthlySku);
    }
    if (origin != null) {
      TextUtils.isEmpty(origin);
    }
    Purchase purchase = null;
    for (Purchase de : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
      if (de.getPosition() == 1) {
        purchase = de;
      }
    }
    // Nothing starts if no displayed purchase has position 1; the tags set here go with the
    // purchase into startPurchase.
    if (purchase != null) {
      purchase.getSku();
      purchase.setPurchaseScreen(PURCHASE_SCREEN);
      purchase.setButtonLocation("bottom");
      purchase.setButtonId("bottom_row");
      purchase.setPurchaseOrigin(origin);
      getPurchaseHelper().startPurchase(purchase);
    }
  }

  /**
   * The top button buys the displayed purchase at position 0, matching its label.
   */
  @OnClick(R.id.btn_top) public void clickYearly() {
    AnalyticsTracker.getInstance().track("sales_popup_full_screen",
        new String[]{"button clicked=yearly"});
    if (yearlySku != null) {
      TextUtils.isEmpty(yearlySku);
    }
    if (origin != null) {
      TextUtils.isEmpty(origin);
    }
    Purchase purchase = null;
    for (Purchase de : purchaseManager.getDisplayedPurchasesByDisplay("popup")) {
      if (de.getPosition() == 0) {
        purchase = de;
      }
    }
    if (purchase != null) {
      purchase.getSku();
      purchase.setPurchaseScreen(PURCHASE_SCREEN);
      purchase.setButtonLocation("bottom");
      purchase.setButtonId("top_row");
      purchase.setPurchaseOrigin(origin);
      getPurchaseHelper().startPurchase(purchase);
    }
  }

  /**
   * Fades the overlay in from the alpha left by hidePurchaseOverlay and raises it above the
   * buttons so they cannot be tapped during the purchase.
   */
  @Override public final void showPurchaseOverlay() {
    super.showPurchaseOverlay();
    overlayPayment.setVisibility(View.VISIBLE);
    overlayPayment.animate().alpha(1.0f).setDuration(400).start();
    overlayPayment.bringToFront();
  }

  /**
   * Acts only when no purchase is pending: it hides the overlay, opens the success class with the
   * stored extras or else the dashboard, and finishes.
   */
  @Override public final void proceedAfterPurchase() {
    super.proceedAfterPurchase();
    if (!isPurchasePending()) {
      hidePurchaseOverlay();
      if (successActivityClass != null) {
        Intent i = new Intent(this, successActivityClass);
        if (extras != null) {
          i.putExtras(extras);
        }
        startActivity(i);
      } else {
        DashboardActivity.start(this);
      }
      finish();
    }
  }

  /**
   * Routes the close button through onBackPressed so both paths track and navigate the same way.
   */
  @OnClick(R.id.close) public void clickClose() {
    this.onBackPressed();
  }

  @Override public final void onUserLoaded(User user) {
    super.onUserLoaded(user);
    if (user != null) {
      user.isPro();
      // finishes for every loaded user, pro or not
      proceedAfterPurchase();
    }
  }

  /**
   * The super method is not called; the activity leaves through finishAffinity instead. From
   * "intro_video" it opens the dashboard with the extras; otherwise it opens the cancel class with
   * the extras and origin set to "popup", or the plain dashboard.
   */
  @Override public void onBackPressed() {
    Timber.d("onBackPressed()");
    AnalyticsTracker.getInstance().track("sales_popup_full_screen",
        new String[]{"button clicked=close"});
    if ("intro_video".equals(origin)) {
      Intent intent = new Intent(this, DashboardActivity.class);
      if (extras != null) {
        intent.putExtras(extras);
      }
      startActivity(intent);
      finishAffinity();
    } else {
      if (cancelActivityClass != null) {
        Intent intent = new Intent(this, cancelActivityClass);
        if (extras != null) {
          intent.putExtras(extras);
        }
        intent.putExtra("extra_origin", PURCHASE_SCREEN);
        startActivity(intent);
      } else {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
      }
      finishAffinity();
    }
  }

  /**
   * processInAppPurchases2 runs here, before onResume reads the intent, so origin is still empty
   * during the first pass; the pricing code does not read it.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity");
    super.onCreate(savedInstanceState);
    processInAppPurchases2();
    AnalyticsTracker.getInstance().track("sales_popup_full_screen",
        new String[]{"attribute=page_view"});
  }

  @Override public void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity");
    super.onResume();
    DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);

    // Runs on each resume, so the redirect targets and origin are re-read from the same intent
    // every time.
    if (getIntent() != null && getIntent().getExtras() != null) {
      successActivityClass = (Class) getIntent().getSerializableExtra("extra_redi_success");
      cancelActivityClass = (Class) getIntent().getSerializableExtra("extra_redi_cancel");
      extras = getIntent().getExtras();
      origin = getIntent().getStringExtra("extra_origin");
      Timber.d("Origin is %s", origin);
    }

    Timber.d("Initiating close animation");
    // The close button fades in only after a two-second delay; clearing the listener drops any
    // listener left on the reused view animator.
    close.animate()
        .setStartDelay(2000)
        .setDuration(400)
        .alpha(1.0f)
        .setListener(null)
        .start();
  }

  @Override public void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity");
    super.onStart();
  }

  /**
   * Runs the purchase processing again.
   */
  final void reprocessPurchases() {
    // Target of the Handler retries; each run may post itself again under the same conditions.
    processInAppPurchases2();
  }

}
