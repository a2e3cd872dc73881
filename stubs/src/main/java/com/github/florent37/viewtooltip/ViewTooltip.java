// Stand-in for florent37's ViewTooltip (not served): shows a view (or a text) in a rounded bubble of one
// colour above or below a target view of an activity, with an arrow pointing at it, until it is closed, tapped or
// its time is up.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewTooltip {
    private final Activity activity;
    private final View target;
    private View customView;
    private CharSequence text;
    private boolean autoHide = true;
    private long duration = 4000L;
    private boolean clickToHide;
    private int corner = 30;
    private Position position = Position.TOP;
    private ALIGN align = ALIGN.CENTER;
    private int textColor = Color.WHITE;
    private int color = Color.BLACK;
    private ListenerHide listenerHide;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public static ViewTooltip on(androidx.fragment.app.Fragment fragment, View view) {
        return new ViewTooltip(fragment.requireActivity(), view);
    }

    public ViewTooltip customView(View view) {
        customView = view;
        return this;
    }

    public ViewTooltip text(CharSequence text) {
        this.text = text;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    /**
     * Stored but never read, since place() always centres the bubble on the target; the library
     * also honours START and END.
     */
    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listenerHide) {
        this.listenerHide = listenerHide;
        return this;
    }

    public TooltipView show() {
        final TooltipView tooltip = new TooltipView(activity, this);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(tooltip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Placed once both the bubble and its target have been laid out.
        tooltip.post(tooltip::place);
        if (autoHide) {
            tooltip.postDelayed(tooltip::close, duration);
        }
        return tooltip;
    }

    /**
     * Only TOP and BOTTOM here; the library also places tooltips LEFT and RIGHT of the target.
     */
    public enum Position {
        TOP, BOTTOM
    }

    /**
     * Only CENTER here, whereas the library also offers START and END.
     */
    public enum ALIGN {
        CENTER
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    public static class TooltipView extends FrameLayout {
        private final ViewTooltip spec;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path bubble = new Path();
        private final int arrowSize;
        private boolean closed;

        TooltipView(Context context, ViewTooltip spec) {
            super(context);
            this.spec = spec;
            setWillNotDraw(false);
            paint.setColor(spec.color);
            arrowSize = Math.round(8 * getResources().getDisplayMetrics().density);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            boolean below = spec.position == Position.BOTTOM;
            setPadding(padding, padding + (below ? arrowSize : 0), padding, padding + (below ? 0 : arrowSize));
            View content = spec.customView;
            if (content == null) {
                content = new TextView(context);
                ((TextView) content).setText(spec.text);
            }
            if (content instanceof TextView) {
                ((TextView) content).setTextColor(spec.textColor);
            }
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (spec.clickToHide) {
                setOnClickListener(v -> close());
            }
        }

        /** Puts the bubble above (or below) the target, centred on it and kept inside the window. */
        void place() {
            if (closed) {
                return;
            }
            int[] targetLocation = new int[2];
            int[] parentLocation = new int[2];
            spec.target.getLocationInWindow(targetLocation);
            ((View) getParent()).getLocationInWindow(parentLocation);
            int parentWidth = ((View) getParent()).getWidth();
            float x = targetLocation[0] - parentLocation[0] + (spec.target.getWidth() - getWidth()) / 2f;
            float y = spec.position == Position.BOTTOM
                    ? targetLocation[1] - parentLocation[1] + spec.target.getHeight()
                    : targetLocation[1] - parentLocation[1] - getHeight();
            setTranslationX(Math.max(0, Math.min(x, parentWidth - getWidth())));
            setTranslationY(Math.max(0, y));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            boolean below = spec.position == Position.BOTTOM;
            float top = below ? arrowSize : 0;
            float bottom = below ? getHeight() : getHeight() - arrowSize;
            bubble.reset();
            bubble.addRoundRect(new RectF(0, top, getWidth(), bottom), spec.corner, spec.corner, Path.Direction.CW);
            // The arrow points at the middle of the target: down from above it, up from below it.
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            spec.target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            float arrowX = targetLocation[0] - ownLocation[0] + spec.target.getWidth() / 2f;
            arrowX = Math.max(spec.corner + arrowSize, Math.min(arrowX, getWidth() - spec.corner - arrowSize));
            float base = below ? top : bottom;
            float tip = below ? 0 : bottom + arrowSize;
            bubble.moveTo(arrowX - arrowSize, base);
            bubble.lineTo(arrowX, tip);
            bubble.lineTo(arrowX + arrowSize, base);
            bubble.close();
            canvas.drawPath(bubble, paint);
            super.onDraw(canvas);
        }

        public void close() {
            if (closed) {
                return;
            }
            closed = true;
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (spec.listenerHide != null) {
                spec.listenerHide.onHide(this);
            }
        }
    }
}
