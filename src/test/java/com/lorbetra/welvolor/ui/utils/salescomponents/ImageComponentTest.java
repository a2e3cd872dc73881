/*
 * Builds an ImageComponent's view holder inside a bare FrameLayout and checks three rules. A
 * resource id wins over an image URL. A top padding set as 8 is applied in dp. A second build
 * hands back the cached holder, even after the resource id has changed.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageComponentTest {

    @Test
    public void resourceImageWinsOverUrlAndHolderIsBuiltOnce() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        ImageComponent component = new ImageComponent();
        // The URL is set first and the resource id second, so the resource must win because of the
        // rule, not because it was set last.
        component.setImageUrl("http://localhost/image.png");
        component.setImageResId(android.R.drawable.ic_media_play);
        // At a density of 2.0, this 8 becomes 16 px of top padding, as the assertion below
        // computes with Math.round.
        component.paddingTop = 8;

        ImageComponent$ImageViewHolder holder = (ImageComponent$ImageViewHolder) component.onCreateViewHolder(parent);

        // Constant states are compared instead of drawables, because each getDrawable call returns
        // a new drawable that shares the resource's constant state.
        assertSame(context.getDrawable(android.R.drawable.ic_media_play).getConstantState(),
                holder.image.getDrawable().getConstantState());
        // paddings are dp
        assertEquals(Math.round(8 * context.getResources().getDisplayMetrics().density), holder.itemView.getPaddingTop());
        // later calls hand back the same holder
        component.setImageResId(android.R.drawable.ic_media_pause);
        // The pause icon set just before has no effect here, because the holder built first is
        // returned again.
        assertSame(holder, component.onCreateViewHolder(parent));
    }
}
