/*
 * Builds a shareable workout card by inflating a layout holding a header image and text, a main
 * image with its title, and a body text into this frame. Callers fill those parts and then render
 * the whole view to an off-screen bitmap. Every constructor calls init, which inflates and binds
 * the child views, so the setters only work after construction. The URL setters load through
 * Picasso asynchronously and record success in a flag, so a bitmap taken before a load finishes
 * may lack that image.
 */
package com.lorbetra.welvolor.ui.views.workouts;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class ShareWorkoutView extends FrameLayout {

  @BindView(R.id.header_image) SelectableRoundedImageView headerImage;
  @BindView(R.id.header_text) TextView headerText;
  @BindView(R.id.image) ImageView image;
  @BindView(R.id.image_title) TextView imageTitle;
  @BindView(R.id.body) TextView body;

  /**
   * Each flag is reset to false when its URL load starts, becomes true only if Picasso reports
   * success, and stays false on failure.
   */
  boolean hasHeaderImage = false;
  boolean hasImage = false;

  public ShareWorkoutView(Context context) {
    super(context);
    init(context);
  }

  public ShareWorkoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ShareWorkoutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ShareWorkoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    // Attaching to this frame makes the layout's views its children, which must happen before
    // ButterKnife.bind looks them up by id.
    LayoutInflater.from(context).inflate(R.layout.item_share_workout, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Call this only after layout, since a zero width or height makes Bitmap.createBitmap throw.
   * ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 card takes 8,294,400 bytes.
   */
  public Bitmap getBitmap() {
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    draw(canvas);
    return bitmap;
  }

  public void setBody(String bodyText) {
    body.setText(bodyText);
  }

  public void setHeaderImage(@DrawableRes int drawable) {
    headerImage.setImageResource(drawable);
  }

  public void setHeaderImage(String url) {
    // Cleared before loading so an earlier success does not mark the new request as loaded while
    // it is still pending.
    hasHeaderImage = false;
    Picasso.get().load(url).fit().into(headerImage, new Callback() {
      @Override public void onSuccess() {
        hasHeaderImage = true;
      }

      @Override public void onError(Exception e) {
        // Failure is only logged, so the view keeps whatever the image view showed before.
        Timber.e(e);
      }
    });
  }

  public void setHeaderText(String text) {
    headerText.setText(text);
  }

  public void setImage(@DrawableRes int drawable) {
    image.setImageResource(drawable);
  }

  public void setImage(String url) {
    hasImage = false;
    Picasso.get().load(url).fit().into(image, new Callback() {
      @Override public void onSuccess() {
        hasImage = true;
      }

      @Override public void onError(Exception e) {
        Timber.e(e);
      }
    });
  }

  public void setImageText(String text) {
    imageTitle.setText(text);
  }
}
