/*
 * Dispatches a click to one of three static handlers chosen by kind, casting the stored target and
 * model to the types that handler takes and passing the clicked view along.
 */
package app.ui.listeners;

import android.view.View;

import com.lorbetra.welvolor.downloads.adapter.DownloadedSongDelegate;
import com.lorbetra.welvolor.offlineplayback.model.DownloadedSongUiModel;
import com.lorbetra.welvolor.sales.ProductUiModel;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailAdapter;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryUIModel;

import kotlin.jvm.functions.Function1;

// Forwards a click to the handler selected by kind.
public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object model;

    public ModelClickListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int type = this.kind;
        // 0 handles a downloaded song and 1 the quarterly box on the non-English sales screen.
        // Every other value, negatives included, goes to the session history item with target as a
        // Function1, and mismatched types throw ClassCastException.
        if (type == 0) {
            DownloadedSongDelegate.DownloadedItemVH.bind$lambda1((DownloadedSongDelegate) this.target, (DownloadedSongUiModel) this.model, view);
        } else if (type != 1) {
            SessionHistoryDetailAdapter.ViewHolder.bind$lambda4((Function1) this.target, (SessionHistoryUIModel) this.model, view);
        } else {
            SalesNonEnFragmentV1.onQuarterlyBoxClick((SalesNonEnFragmentV1) this.target, (ProductUiModel) this.model, view);
        }
    }
}
