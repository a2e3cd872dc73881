/*
 * Builds the sales page from remote configuration and fills its package lists with purchases. On
 * resume it parses the sales_page_configuration JSON and picks the entry for the dashboard's
 * purchase origin, or else the default entry. It hands that entry to the presenter's view through
 * displaySalesConfiguration, which rebuilds the layout from the configured components and collects
 * each slider's adapter. activatePurchases2 then loads the sales_page item configuration and
 * pushes its purchases into every collected adapter. The handler retries loading every 100 ms
 * while data is missing or any price is zero, and onDestroy cancels any pending retry.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import com.lorbetra.welvolor.ui.dashboard.DashboardComponent;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import android.os.Handler;
import androidx.transition.TransitionManager;
import android.util.Pair;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.model.iap.PurchaseManager;
import com.lorbetra.welvolor.model.program.Coach;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.model.util.SalesComponentConfiguration;
import com.lorbetra.welvolor.model.util.SalesItemConfiguration;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseFragment;
import com.lorbetra.welvolor.ui.utils.salescomponents.SalesSliderComponent;
import com.lorbetra.welvolor.ui.utils.salescomponents.SalesSliderComponent$SalesSliderViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class CoachSalesFragment extends BaseFragment<CoachPresenter> implements
        CoachView {

    @BindView(R.id.fragment_coach_sales_layout)
    LinearLayout layout;

    /**
     * Selection key of the page now shown. Together with hasConfiguration, it stops a repeated
     * display of the same selection from rebuilding the layout.
     */
    private String selectedConfiguration = null;
    /**
     * Adapters of the slider components currently in the layout. It is cleared on every rebuild,
     * so purchases go only to live rows.
     */
    private ArrayList<CoachSalesAdapter> salesAdapters = new ArrayList<>();

    /**
     * Bound to the looper of the thread that constructs the fragment; every retry below is posted
     * here.
     */
    private Handler handler = new Handler();

    private boolean hasConfiguration = false;
    /**
     * Purchase origin used for the last configuration request; onResume compares it with the
     * current origin to decide whether to request again.
     */
    private String configurationOrigin = null;

    /**
     * Counts lookups across all activations and is never reset in this class. At 100 ms per
     * lookup, the fallback is reached after about 100 seconds, and after that each activation
     * tries the fallback after one failed lookup.
     */
    private int retryCount = 0;
    private int maxRetries = 1000;

    @Inject
    PurchaseManager purchaseManager;

    public static BaseFragment newInstance() {
        return new CoachSalesFragment();
    }

    @Override
    public final String getLogTag() {
        return "CoachSalesFragment";
    }

    @Override
    public final int getContentLayout() {
        return R.layout.fragment_coach_sales;
    }

    @Override
    public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    private void activatePurchases2() {
        timber.log.Timber.d("activatePurchases()");

        // log and use backup after retry
        SalesItemConfiguration itemConfiguration = purchaseManager.getSalesItemConfiguration("sales_page");
        // No item configuration yet: look again in 100 ms while the retry budget lasts.
        if (itemConfiguration == null) {
            if (retryCount++ < maxRetries) {
                handler.postDelayed(() -> {
                    activatePurchases2();
                }, 100);
                return;
            } else {
                // use backup
                itemConfiguration = new Gson().fromJson(getFirebaseRemoteConfig().getString("sales_page_items"), SalesItemConfiguration.class);
                if (itemConfiguration == null) {
                    timber.log.Timber.d(new Exception("Unable to load fallback SalesItemConfiguration in SalesPopupActivity."));
                    handler.postDelayed(() -> {
                        activatePurchases2();
                    }, 100);
                    return;
                } else {
                    timber.log.Timber.d(new Exception("Using fallback SalesItemConfiguration in SalesPopupActivity"));
                }
            }
        }

        timber.log.Timber.d("activatePurchase(itemConfiguration=%s)", itemConfiguration.getName());
        timber.log.Timber.d("SalesItemConfiguration=%s", itemConfiguration);

        ArrayList<Purchase> purchases = new ArrayList<>();
        Collections.addAll(purchases, itemConfiguration.getItems());

        boolean abortActivation = false;

        // Any package with zero price micros marks the whole activation for a retry. The list
        // still goes to the adapters first, so rows show now and are refilled when the retry runs.
        for (Purchase purchase : purchases) {
            if (purchase.getPriceAmountMicros() == 0) {
                abortActivation = true;
            }
        }

        for (CoachSalesAdapter adapter : salesAdapters) {
            adapter.setPurchases(purchases);
        }

        if (abortActivation) {
            timber.log.Timber.d(new Exception("Price is still zero, re-trying without abort."));
            // The retry re-reads the item configuration and repeats every 100 ms until no price is
            // zero.
            handler.postDelayed(() -> {
                retryActivation();
            }, 100);
        }
    }


    @Override
    public final void onDaySelected(CalendarDay day) {
        // do nothing
    }

    @Override
    public final void onDayDeselected(CalendarDay day) {
        // do nothing
    }

    @Override
    public final void onDateRangeChanged(Pair<CalendarDay, CalendarDay> range) {
        // do nothing
    }

    @Override
    public final void onSchedulesLoaded(WorkoutSchedule[] schedule) {
        // do nothing
    }

    @Override
    public final void onScheduleLoaded(WorkoutSchedule schedule, ProgramInfo currentProgram) {
        // do nothing
    }

    @Override
    public final void onWorkoutStateChanged(WorkoutState workoutState) {
        // do nothing
    }

    @Override
    public final void onBonusesLoaded(WorkoutBonus[] bonuses) {
        // do nothing
    }

    @Override
    public final void onRefreshed() {
        // do nothing
    }

    @Override
    public final void hideLoading() {
        // do nothing
    }

    @Override
    public final void showCoach(Coach coach) {
        // do nothing
    }

    @Override
    public final void displaySalesConfiguration(String configName, String selection,
                                                SalesComponentConfiguration.ConfigurationItem[] items) {
        timber.log.Timber.d("displaySalesConfiguration(configName=%s, configSelection=%s)", configName, selection);

        // A null selection never matches, so it always rebuilds. An equal non-null selection
        // returns early instead of tearing down the page already shown.
        if (hasConfiguration &&
                selection != null &&
                selection.equals(this.selectedConfiguration)) {
            timber.log.Timber.d("displaySalesConfiguration(configName=%s) is equal to currently displayed configuration.", selection);
            return;
        }
        this.hasConfiguration = true;
        this.selectedConfiguration = selection;

        // beginDelayedTransition animates the coming removal and additions. The rebuild is posted
        // so it runs after the current message, and clearing the adapters first keeps purchases
        // from reaching removed rows.
        TransitionManager.beginDelayedTransition(layout);
        layout.post(() -> {
            layout.removeAllViews();
            salesAdapters.clear();
            addConfigurationItems(items, configName);
        });
    }

    @Override
    public final void showCoachV2(CoachV2 coach) {
        // do nothing
    }

    final void addConfigurationItems(SalesComponentConfiguration.ConfigurationItem[] items, String configName) {
        // Each component gets its own transition. Slider components add their adapter to
        // salesAdapters and log the SKU of every tapped purchase; all other components only add
        // their view.
        for (SalesComponentConfiguration.ConfigurationItem item : items) {
            TransitionManager.beginDelayedTransition(layout);
            if (item.getComponent() instanceof SalesSliderComponent) {
                SalesSliderComponent component = (SalesSliderComponent) item.getComponent();
                SalesSliderComponent$SalesSliderViewHolder holder = component.getOrCreateHolder(layout);
                salesAdapters.add(holder.getAdapter());
                holder.subscribeToPurchases(purchase -> {
                    timber.log.Timber.d("coach_sales_page_item:%s:%s:%s", configName, component.getName(), purchase.getSku());
                });
                timber.log.Timber.d("Adding sales slider");
                layout.addView(holder.itemView);
            } else {
                timber.log.Timber.d("adding component: %s", item.getType());
                layout.addView(item.getComponent().onCreateViewHolder(layout).itemView);
            }
        }

        // Purchases load only after every adapter has been collected, because activatePurchases2
        // fills only the adapters present in salesAdapters.
        activatePurchases2();
    }

    final void retryActivation() {
        activatePurchases2();
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume(hasConfiguration=%b, configurationOrigin=%s, purchaseOrigin=%s)", hasConfiguration, configurationOrigin, getDashboardComponent().getPurchaseOrigin());

        // only do the requesting when coming back to this component for the first time or if the origin was changed
        if (!hasConfiguration || (getDashboardComponent().getPurchaseOrigin() != null && !getDashboardComponent().getPurchaseOrigin().equals(configurationOrigin))) {
            // Stored before the request, so a later resume with the same origin does not repeat
            // it.
            configurationOrigin = getDashboardComponent().getPurchaseOrigin();
            CoachPresenter presenter = getPresenter();
            String origin = getDashboardComponent().getPurchaseOrigin();
            timber.log.Timber.d("requestSalesConfiguration(origin=%s)", origin);
            SalesComponentConfiguration configuration = new Gson()
                    .fromJson(presenter.getRemoteConfig().getString("sales_page_configuration"), SalesComponentConfiguration.class);
            // fall back to the default configuration when there is none for this origin
            if (configuration.getConfigurations().containsKey(origin)) {
                timber.log.Timber.d("requestSalesConfiguration(configuration=%s)", origin);
                // The page goes through the presenter's current view; if no view is attached,
                // nothing is shown this time.
                if (presenter.getView() != null) {
                    presenter.getView().displaySalesConfiguration(configuration.getName(), origin,
                            (SalesComponentConfiguration.ConfigurationItem[]) configuration.getConfigurations().get(origin));
                }
            } else if (configuration.getConfigurations().containsKey("default")) {
                timber.log.Timber.d("requestSalesConfiguration(configuration=%s)", "default");
                if (presenter.getView() != null) {
                    presenter.getView().displaySalesConfiguration(configuration.getName(), "default",
                            (SalesComponentConfiguration.ConfigurationItem[]) configuration.getConfigurations()
                            .get("default"));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes every pending retry, so no activation runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The dashboard screen's presenter, which its tabs share. */
    private DashboardComponent getDashboardComponent() {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails under any host other than DashboardActivity.
        return ((DashboardActivity) requireActivity()).getPresenter();
    }
}
