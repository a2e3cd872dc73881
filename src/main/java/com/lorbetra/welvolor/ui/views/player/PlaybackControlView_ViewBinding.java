/*
 * Connects a PlaybackControlView to the views of its layout and routes their taps to its handler
 * methods, using ButterKnife's Utils and DebouncingOnClickListener. The constructor finds each id
 * under a source view, stores typed views in the target's fields, and for clickable views also
 * keeps the view in a private field and attaches a listener that calls one target method. Several
 * pairs of views, such as an icon and its label, share one handler. unbind reverses everything
 * once: it nulls the target's fields, then removes every listener it set and drops the stored
 * views.
 */
package com.lorbetra.welvolor.ui.views.player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorbetra.welvolor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of {@link PlaybackControlView}.
 */
public class PlaybackControlView_ViewBinding implements Unbinder {
  /**
   * The bound view; set by the constructor and cleared first in unbind, which treats a null here
   * as proof the binding was already cleared.
   */
  private PlaybackControlView target;

  /**
   * Each View field here holds a view that got a click listener, so unbind can detach it after the
   * target's own fields are nulled; the six song buttons and the two layouts near the end have no
   * target field, so these are their only handle.
   */
  private View viewButtonPause;

  private View viewButtonSkipPreview;

  private View viewButtonMusic;

  private View viewTextMusic;

  private View viewButtonCancel;

  private View viewTextCancel;

  private View viewButtonSetRestart;

  private View viewButtonSetNext;

  private View viewTextSetRestart;

  private View viewTextSetNext;

  private View viewExitButtonContinue;

  private View viewExitTextLeave;

  private View viewButtonResume;

  private View viewSongButton1;

  private View viewSongButton2;

  private View viewSongButton3;

  private View viewSongButton4;

  private View viewSongButton5;

  private View viewSongButton6;

  private View viewLayoutResume;

  private View viewLayoutMusicSelected;

  /**
   * Uses the target itself as the search root, so every id must be found within the view's own
   * hierarchy.
   */
  @UiThread
  public PlaybackControlView_ViewBinding(PlaybackControlView target) {
    this(target, target);
  }

  /**
   * Must run on the UI thread; a missing id makes findRequiredView or findRequiredViewAsType throw
   * an IllegalStateException whose message includes the quoted field or method text, and castView
   * throws when a view has another type, so one layout mismatch stops the whole binding.
   */
  @UiThread
  public PlaybackControlView_ViewBinding(PlaybackControlView target, View source) {
    this.target = target;

    View view;
    target.timeCurrent = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeCurrent'", TextView.class);
    target.pauseLayout = Utils.findRequiredViewAsType(source, R.id.layout_pause, "field 'pauseLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_center_bottom, "field 'bottomLayout'", RelativeLayout.class);
    // Clickable views are looked up once as plain View, cast for the target's field, saved here
    // for unbind, and only then given a listener; the same order repeats for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.button_pause, "field 'buttonPause' and method 'doOnPause'");
    target.buttonPause = Utils.castView(view, R.id.button_pause, "field 'buttonPause'", ImageButton.class);
    viewButtonPause = view;
    // DebouncingOnClickListener forwards a tap to doClick only when its debounce check allows, so
    // a burst of rapid taps does not run the handler for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_skip_preview, "field 'buttonSkipPreview' and method 'doClickSkipPreview'");
    target.buttonSkipPreview = Utils.castView(view, R.id.button_skip_preview, "field 'buttonSkipPreview'", Button.class);
    viewButtonSkipPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickSkipPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_music, "field 'buttonMusic' and method 'doOnMusic'");
    target.buttonMusic = Utils.castView(view, R.id.button_music, "field 'buttonMusic'", ImageButton.class);
    viewButtonMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnMusic();
      }
    });
    // The music label and its icon call the same doOnMusic, so tapping either has one effect; the
    // cancel, restart and next pairs below work the same way.
    view = Utils.findRequiredView(source, R.id.text_music, "field 'textMusic' and method 'doOnMusic'");
    target.textMusic = Utils.castView(view, R.id.text_music, "field 'textMusic'", TextView.class);
    viewTextMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'doOnCancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", ImageButton.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnCancel();
      }
    });
    // Bound without a listener; the target only gets the ImageView to show or change.
    target.imageChromecastBackground = Utils.findRequiredViewAsType(source, R.id.image_chromecast_background, "field 'imageChromecastBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'doOnCancel'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    viewTextCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnCancel();
      }
    });
    target.imageSetIcon = Utils.findRequiredViewAsType(source, R.id.image_set_icon, "field 'imageSetIcon'", ImageView.class);
    target.textSetTimer = Utils.findRequiredViewAsType(source, R.id.text_set_timer, "field 'textSetTimer'", TextView.class);
    target.textSetTitle = Utils.findRequiredViewAsType(source, R.id.text_set_title, "field 'textSetTitle'", TextView.class);
    // The progress bar is a SeekBar but gets no listener from this binding.
    target.setProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'setProgressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.button_set_restart, "field 'buttonSetRestart' and method 'onRestartSet'");
    target.buttonSetRestart = Utils.castView(view, R.id.button_set_restart, "field 'buttonSetRestart'", ImageButton.class);
    viewButtonSetRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestartSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_set_next, "field 'buttonSetNext' and method 'onNextSet'");
    target.buttonSetNext = Utils.castView(view, R.id.button_set_next, "field 'buttonSetNext'", ImageButton.class);
    viewButtonSetNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_set_restart, "field 'textSetRestart' and method 'onRestartSet'");
    target.textSetRestart = Utils.castView(view, R.id.text_set_restart, "field 'textSetRestart'", TextView.class);
    viewTextSetRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestartSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_set_next, "field 'textSetNext' and method 'onNextSet'");
    target.textSetNext = Utils.castView(view, R.id.text_set_next, "field 'textSetNext'", TextView.class);
    viewTextSetNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextSet();
      }
    });
    // The music layout, switch and volume SeekBar receive fields but no listeners here.
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.layout_music, "field 'musicLayout'", RelativeLayout.class);
    target.switchMusic = Utils.findRequiredViewAsType(source, R.id.switch_music, "field 'switchMusic'", SwitchCompat.class);
    target.seekMusicVolume = Utils.findRequiredViewAsType(source, R.id.seek_music_volume, "field 'seekMusicVolume'", SeekBar.class);
    target.exitLayout = Utils.findRequiredViewAsType(source, R.id.layout_exit, "field 'exitLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.exit_button_continue, "field 'exitButtonContinue' and method 'doNotExit'");
    target.exitButtonContinue = Utils.castView(view, R.id.exit_button_continue, "field 'exitButtonContinue'", ImageButton.class);
    viewExitButtonContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doNotExit();
      }
    });
    // The leave control is cast to ImageButton, so the layout must declare exit_text_leave as one
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.exit_text_leave, "field 'exitTextLeave' and method 'doCancelWorkout'");
    target.exitTextLeave = Utils.castView(view, R.id.exit_text_leave, "field 'exitTextLeave'", ImageButton.class);
    viewExitTextLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doCancelWorkout();
      }
    });
    // The media route button and its label and layout are bound as fields only; no click handler
    // is attached here.
    target.castButton = Utils.findRequiredViewAsType(source, R.id.chromecast_button, "field 'castButton'", MediaRouteButton.class);
    target.castText = Utils.findRequiredViewAsType(source, R.id.text_chromecast, "field 'castText'", TextView.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.layout_cast, "field 'castLayout'", RelativeLayout.class);
    // button_resume and layout_resume both call doOnResume, so a tap on the whole resume area or
    // on the button resumes.
    view = Utils.findRequiredView(source, R.id.button_resume, "field 'buttonResume' and method 'doOnResume'");
    target.buttonResume = Utils.castView(view, R.id.button_resume, "field 'buttonResume'", ImageButton.class);
    viewButtonResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnResume();
      }
    });
    // viewOverlay is typed as plain View, so no cast check is made for it.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    // The song buttons have no field of their own; each listener passes the tapped view to
    // onSelectSong after castParam casts it to TextView, which throws naming onSelectSong if it is
    // another type, so one method can tell which of the six was tapped.
    view = Utils.findRequiredView(source, R.id.text_song_button_1, "method 'onSelectSong'");
    viewSongButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_song_button_2, "method 'onSelectSong'");
    viewSongButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_song_button_3, "method 'onSelectSong'");
    viewSongButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_song_button_4, "method 'onSelectSong'");
    viewSongButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_song_button_5, "method 'onSelectSong'");
    viewSongButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_song_button_6, "method 'onSelectSong'");
    viewSongButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectSong(Utils.castParam(clickedView, "doClick", 0, "onSelectSong", 0, android.widget.TextView.class));
      }
    });
    // The resume layout has no target field; its stored view exists only so unbind can remove this
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_resume, "method 'doOnResume'");
    viewLayoutResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnResume();
      }
    });
    // Tapping the selected-music area runs doOnMusicSelected; like the resume layout it is kept
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.layout_music_selected, "method 'doOnMusicSelected'");
    viewLayoutMusicSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doOnMusicSelected();
      }
    });
    // Looks up the six song views again to fill the array; findRequiredViewAsType throws rather
    // than returning null, so the filter keeps all six, and index 0 to 5 match text_song_button_1
    // to text_song_button_6.
    target.songButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_song_button_1, "field 'songButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_song_button_2, "field 'songButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_song_button_3, "field 'songButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_song_button_4, "field 'songButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_song_button_5, "field 'songButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_song_button_6, "field 'songButtons'", TextView.class));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PlaybackControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later call sees the binding as spent, while the local copy is
    // used for the work below.
    this.target = null;

    // After this the target's bound fields read null, so code in the view that runs after unbind
    // must not use them.
    target.timeCurrent = null;
    target.pauseLayout = null;
    target.bottomLayout = null;
    target.buttonPause = null;
    target.buttonSkipPreview = null;
    target.buttonMusic = null;
    target.textMusic = null;
    target.buttonCancel = null;
    target.imageChromecastBackground = null;
    target.textCancel = null;
    target.imageSetIcon = null;
    target.textSetTimer = null;
    target.textSetTitle = null;
    target.setProgressBar = null;
    target.buttonSetRestart = null;
    target.buttonSetNext = null;
    target.textSetRestart = null;
    target.textSetNext = null;
    target.musicLayout = null;
    target.switchMusic = null;
    target.seekMusicVolume = null;
    target.exitLayout = null;
    target.exitButtonContinue = null;
    target.exitTextLeave = null;
    target.castButton = null;
    target.castText = null;
    target.castLayout = null;
    target.buttonResume = null;
    target.viewOverlay = null;
    target.songButtons = null;

    // Each anonymous listener holds the target, so removing listeners and dropping the saved views
    // releases the view from this binding.
    viewButtonPause.setOnClickListener(null);
    viewButtonPause = null;
    viewButtonSkipPreview.setOnClickListener(null);
    viewButtonSkipPreview = null;
    viewButtonMusic.setOnClickListener(null);
    viewButtonMusic = null;
    viewTextMusic.setOnClickListener(null);
    viewTextMusic = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
    viewButtonSetRestart.setOnClickListener(null);
    viewButtonSetRestart = null;
    viewButtonSetNext.setOnClickListener(null);
    viewButtonSetNext = null;
    viewTextSetRestart.setOnClickListener(null);
    viewTextSetRestart = null;
    viewTextSetNext.setOnClickListener(null);
    viewTextSetNext = null;
    viewExitButtonContinue.setOnClickListener(null);
    viewExitButtonContinue = null;
    viewExitTextLeave.setOnClickListener(null);
    viewExitTextLeave = null;
    viewButtonResume.setOnClickListener(null);
    viewButtonResume = null;
    viewSongButton1.setOnClickListener(null);
    viewSongButton1 = null;
    viewSongButton2.setOnClickListener(null);
    viewSongButton2 = null;
    viewSongButton3.setOnClickListener(null);
    viewSongButton3 = null;
    viewSongButton4.setOnClickListener(null);
    viewSongButton4 = null;
    viewSongButton5.setOnClickListener(null);
    viewSongButton5 = null;
    viewSongButton6.setOnClickListener(null);
    viewSongButton6 = null;
    viewLayoutResume.setOnClickListener(null);
    viewLayoutResume = null;
    viewLayoutMusicSelected.setOnClickListener(null);
    viewLayoutMusicSelected = null;
  }
}
