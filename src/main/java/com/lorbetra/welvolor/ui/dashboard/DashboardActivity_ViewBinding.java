/*
 * Binds the dashboard layout's views to the activity's annotated fields and routes the join and
 * close buttons to the activity's click handlers. The one-argument constructor binds against the
 * window's decor view. unbind nulls the view fields and click listeners so the activity's views
 * are released; a second unbind throws.
 */
package com.lorbetra.welvolor.ui.dashboard;

import androidx.annotation.UiThread;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class DashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DashboardActivity activity;

  private View joinCommunityButton;
  private View closeCommunityButton;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name identifies the binding in that failure.
    activity.bottomBar = Utils.findRequiredViewAsType(view, R.id.bottom_navigation, "field 'bottomBar'", BottomNavigationView.class);
    activity.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", FrameLayout.class);
    activity.layoutFacebookTopBar = Utils.findRequiredViewAsType(view, R.id.layout_facebook_top_bar, "field 'layoutFacebookTopBar'", RelativeLayout.class);
    activity.textFacebookCommunityName = Utils.findRequiredViewAsType(view, R.id.text_community, "field 'textFacebookCommunityName'", TextView.class);

    this.joinCommunityButton = Utils.findRequiredView(view, R.id.button_join_now, "method 'clickJoinCommunityButton'");
    // Each button reference is kept so unbind can remove its listener.
    this.joinCommunityButton.setOnClickListener(v -> activity.clickJoinCommunityButton());

    this.closeCommunityButton = Utils.findRequiredView(view, R.id.button_close, "method 'clickCloseCommunityBar'");
    this.closeCommunityButton.setOnClickListener(v -> activity.clickCloseCommunityBar());
  }

  @Override
  public final void unbind() {
    DashboardActivity target = this.activity;
    // A null activity means unbind already ran, so calling it twice is rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.bottomBar = null;
    target.container = null;
    target.layoutFacebookTopBar = null;
    target.textFacebookCommunityName = null;

    // Clearing the listener drops the lambda that holds the activity.
    this.joinCommunityButton.setOnClickListener(null);
    this.joinCommunityButton = null;
    this.closeCommunityButton.setOnClickListener(null);
    this.closeCommunityButton = null;

    super.unbind();
  }
}
