/*
 * Lets one View.OnClickListener class serve five click handlers. The constructor stores a kind
 * code, the object that owns the handler and the bound model. onClick casts both to the types that
 * kind expects and calls the matching static handler with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.lorbetra.welvolor.downloads.adapter.DownloadedWorkoutDelegate;
import com.lorbetra.welvolor.offlineplayback.model.DownloadedWorkoutUiModel;
import com.lorbetra.welvolor.sales.ProductUiModel;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.AppsAdapter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingMusicAppsModel;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailAdapter;
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel;

import kotlin.jvm.functions.Function1;

// Forwards a click to the handler selected by kind.
public final class ListItemClickListener implements View.OnClickListener {
    /**
     * 0 is a downloaded workout, 1 the quarterly sales box, 2 the monthly box on the non-English
     * sales screen and 3 a music-apps row; any other value goes to the collection detail handler.
     */
    public final int kind;
    public final Object target;
    public final Object model;

    public ListItemClickListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // target and model must match the kind's types, or the casts throw ClassCastException; in
        // the default case target must be a Function1, not a view holder or fragment.
        switch (this.kind) {
            case 0:
                DownloadedWorkoutDelegate.DownloadedItemVH.bind$lambda1((DownloadedWorkoutDelegate) this.target, (DownloadedWorkoutUiModel) this.model, view);
                return;
            case 1:
                SalesFragmentV1.onQuarterlyBoxClick((SalesFragmentV1) this.target, (ProductUiModel) this.model, view);
                return;
            case 2:
                SalesNonEnFragmentV1.onMonthlyBoxClick((SalesNonEnFragmentV1) this.target, (ProductUiModel) this.model, view);
                return;
            case 3:
                AppsAdapter.ViewHolder.bind$lambda1((AppsAdapter.ViewHolder) this.target, (WorkoutDetailMusicSettingMusicAppsModel) this.model, view);
                return;
            default:
                CollectionDetailAdapter.ViewHolder.bind$lambda4((Function1) this.target, (SingleResourceUIModel) this.model, view);
                return;
        }
    }
}
