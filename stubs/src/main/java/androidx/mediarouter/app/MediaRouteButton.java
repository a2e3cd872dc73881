// Stand-in for androidx.mediarouter's MediaRouteButton (mediarouter is not served; the served cast
// framework's CastButtonFactory.setUpMediaRouteButton takes this type): a button that shows the
// remote indicator drawable and keeps its route selector. Its clicks go to the listener the app sets.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

/**
 * Lays out and draws only the remote indicator, centred inside the padding and shrunk to fit.
 * Unlike the library's MediaRouteButton, this stub only stores the selector and does nothing of
 * its own on a click, where the library's button tracks matching routes and opens a route chooser
 * dialog.
 */
public class MediaRouteButton extends View {
    private Drawable remoteIndicator;
    private MediaRouteSelector selector;

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        if (remoteIndicator != null) {
            remoteIndicator.setCallback(null);
        }
        remoteIndicator = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        requestLayout();
        invalidate();
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == remoteIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = remoteIndicator != null ? Math.max(remoteIndicator.getIntrinsicWidth(), 0) : 0;
        int height = remoteIndicator != null ? Math.max(remoteIndicator.getIntrinsicHeight(), 0) : 0;
        setMeasuredDimension(
                resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remoteIndicator == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int w = Math.min(right - left, remoteIndicator.getIntrinsicWidth() > 0 ? remoteIndicator.getIntrinsicWidth() : right - left);
        int h = Math.min(bottom - top, remoteIndicator.getIntrinsicHeight() > 0 ? remoteIndicator.getIntrinsicHeight() : bottom - top);
        int l = left + (right - left - w) / 2;
        int t = top + (bottom - top - h) / 2;
        remoteIndicator.setBounds(l, t, l + w, t + h);
        remoteIndicator.draw(canvas);
    }
}
