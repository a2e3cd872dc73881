// Stand-in for Dimezis' BlurView (not served): a frame layout whose background is a blurred copy of
// what the root view draws behind it, redrawn before every frame of the root.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Before each frame of the root, the controller draws the root into a bitmap at a sixth of this
 * view's size, leaving this view out and shifting the root to this view's place. It blurs that
 * bitmap and keeps a copy, which draw scales back up beneath the children. setupWith destroys any
 * earlier controller and attaches the new one at once if the view is already attached.
 */
public class BlurView extends FrameLayout {
    /** The snapshot is taken at this fraction of the view's size, which also widens the blur. */
    private static final float SCALE = 1f / 6f;

    private BlurController controller;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        if (controller != null) {
            controller.destroy();
        }
        controller = new BlurController(rootView, algorithm);
        if (isAttachedToWindow()) {
            controller.attach();
        }
        return controller;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (controller != null) {
            controller.attach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (controller != null) {
            controller.detach();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (controller != null && controller.capturing) {
            // The root is being drawn into the snapshot: leave this view out of it.
            return;
        }
        if (controller != null && controller.enabled && controller.blurred != null) {
            canvas.save();
            canvas.scale(1f / SCALE, 1f / SCALE);
            canvas.drawBitmap(controller.blurred, 0, 0, null);
            canvas.restore();
        }
        super.draw(canvas);
    }

    private final class BlurController implements BlurViewFacade, ViewTreeObserver.OnPreDrawListener {
        private final ViewGroup rootView;
        private final BlurAlgorithm algorithm;
        private float radius = 16f;
        boolean enabled = true;
        boolean capturing;
        Bitmap blurred;
        private Bitmap snapshot;
        private ViewTreeObserver observer;

        BlurController(ViewGroup rootView, BlurAlgorithm algorithm) {
            this.rootView = rootView;
            this.algorithm = algorithm;
        }

        void attach() {
            detach();
            observer = rootView.getViewTreeObserver();
            observer.addOnPreDrawListener(this);
        }

        void detach() {
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            observer = null;
        }

        void destroy() {
            detach();
            algorithm.destroy();
            blurred = null;
            snapshot = null;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public BlurViewFacade setBlurEnabled(boolean enabled) {
            this.enabled = enabled;
            invalidate();
            return this;
        }

        @Override
        public boolean onPreDraw() {
            if (!enabled || getWidth() == 0 || getHeight() == 0) {
                return true;
            }
            int width = Math.max(1, Math.round(getWidth() * SCALE));
            int height = Math.max(1, Math.round(getHeight() * SCALE));
            if (snapshot == null || snapshot.getWidth() != width || snapshot.getHeight() != height) {
                snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            int[] rootLocation = new int[2];
            int[] ownLocation = new int[2];
            rootView.getLocationInWindow(rootLocation);
            getLocationInWindow(ownLocation);
            Canvas canvas = new Canvas(snapshot);
            canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
            canvas.scale(SCALE, SCALE);
            canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            capturing = true;
            try {
                rootView.draw(canvas);
            } finally {
                capturing = false;
            }
            // The radius is in view pixels; the snapshot is smaller by SCALE.
            Bitmap next = algorithm.blur(snapshot, radius * SCALE);
            // Redrawn only when the picture behind changed, so an unchanged screen stays idle.
            if (blurred == null || !blurred.sameAs(next)) {
                blurred = next.copy(Bitmap.Config.ARGB_8888, false);
                invalidate();
            }
            return true;
        }
    }
}
