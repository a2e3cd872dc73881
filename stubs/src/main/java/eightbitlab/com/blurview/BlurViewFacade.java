// Stand-in for BlurView's BlurViewFacade (BlurView is not served): the settings of a set-up blur.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurEnabled(boolean enabled);
}
