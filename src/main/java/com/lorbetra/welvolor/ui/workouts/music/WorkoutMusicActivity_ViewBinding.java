/*
 * Wires the workout music screen's views into WorkoutMusicActivity with ButterKnife and later
 * tears that wiring down again. The constructor finds each required view under the given root and
 * stores it in the activity's fields and arrays. It also attaches debounced click listeners that
 * call clickButton for every song view and onMusicCloseClicked for the close view. The clickable
 * views are kept in this object's own fields so that unbind can detach their listeners. unbind may
 * run only once, and after it the activity's bound fields are null; the base class binds first and
 * unbinds last.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutMusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets this to null, and that null value is how a second unbind
   * call is detected.
   */
  private WorkoutMusicActivity target;

  /**
   * Kept only so unbind can remove the click listener from song_1. Every viewSong field below, and
   * viewMusicSelectClose, exists for the same reason.
   */
  private View viewSong1;

  private View viewSong2;

  private View viewSong3;

  private View viewSong4;

  private View viewSong5;

  private View viewSong6;

  private View viewSong7;

  private View viewSong8;

  private View viewSong9;

  private View viewSong10;

  private View viewSong11;

  private View viewSong12;

  private View viewSong13;

  private View viewSong14;

  private View viewSong15;

  /**
   * The S1 to S3 views are the same views that are later gathered into recommendedSongButtons.
   */
  private View viewSongS1;

  private View viewSongS2;

  private View viewSongS3;

  private View viewMusicSelectClose;

  /**
   * Binds against the activity's window decor view, so the content view must already be set.
   * Otherwise the required lookups below find nothing and binding fails.
   */
  public WorkoutMusicActivity_ViewBinding(WorkoutMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view for all lookups. Utils.findRequiredView fails with the quoted
   * description if an id is missing, and Utils.castView fails if the view is of another type. A
   * layout that lacks any of these ids therefore aborts binding partway, and fields assigned
   * before the failure stay set.
   */
  public WorkoutMusicActivity_ViewBinding(final WorkoutMusicActivity target, View source) {
    // The base bindings are made first, before any of this class's fields are touched.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view before that view is stored in its own field.
    View view;
    // The view under scroll_toprow is cast to ConstraintLayout, so that layout element must be a
    // ConstraintLayout or a subclass of it.
    target.recommendedSongsScrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_toprow, "field 'recommendedSongsScrollView'"), R.id.scroll_toprow, "field 'recommendedSongsScrollView'", ConstraintLayout.class);
    // Each of these single views is cast to its exact widget type at bind time. For example, a
    // plain Switch under music_switch would fail here, because it is not a SwitchCompat.
    target.musicVolume = Utils.castView(Utils.findRequiredView(source, R.id.seek_music_volume, "field 'musicVolume'"), R.id.seek_music_volume, "field 'musicVolume'", SeekBar.class);
    target.musicSwitch = Utils.castView(Utils.findRequiredView(source, R.id.music_switch, "field 'musicSwitch'"), R.id.music_switch, "field 'musicSwitch'", SwitchCompat.class);
    target.voiceSwitch = Utils.castView(Utils.findRequiredView(source, R.id.voice_switch, "field 'voiceSwitch'"), R.id.voice_switch, "field 'voiceSwitch'", SwitchCompat.class);
    target.voiceSwitchCaption = Utils.castView(Utils.findRequiredView(source, R.id.voice_switch_caption, "field 'voiceSwitchCaption'"), R.id.voice_switch_caption, "field 'voiceSwitchCaption'", TextView.class);
    target.applyForAllWorkoutCb = Utils.castView(Utils.findRequiredView(source, R.id.apply_all_workout_cb, "field 'applyForAllWorkoutCb'"), R.id.apply_all_workout_cb, "field 'applyForAllWorkoutCb'", CheckBox.class);
    // Each song view gets its own listener. DebouncingOnClickListener drops further clicks on this
    // or any other debounced view until the re-enable it posts to the main thread has run, so a
    // fast double tap reaches clickButton once.
    view = Utils.findRequiredView(source, R.id.song_1, "method 'clickButton'");
    viewSong1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The cast happens at click time. However, the songButtons binding at the end of this
        // constructor casts the same view to TextView, so a non-TextView already fails during
        // binding, before any click.
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_2, "method 'clickButton'");
    viewSong2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_3, "method 'clickButton'");
    viewSong3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_4, "method 'clickButton'");
    viewSong4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_5, "method 'clickButton'");
    viewSong5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_6, "method 'clickButton'");
    viewSong6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_7, "method 'clickButton'");
    viewSong7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_8, "method 'clickButton'");
    viewSong8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_9, "method 'clickButton'");
    viewSong9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_10, "method 'clickButton'");
    viewSong10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_11, "method 'clickButton'");
    viewSong11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_12, "method 'clickButton'");
    viewSong12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_13, "method 'clickButton'");
    viewSong13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_14, "method 'clickButton'");
    viewSong14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_15, "method 'clickButton'");
    viewSong15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    // The three recommended views share clickButton with the fifteen regular ones. clickButton
    // receives only the tapped TextView as its argument.
    view = Utils.findRequiredView(source, R.id.song_s1, "method 'clickButton'");
    viewSongS1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_s2, "method 'clickButton'");
    viewSongS2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    view = Utils.findRequiredView(source, R.id.song_s3, "method 'clickButton'");
    viewSongS3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton((TextView) v);
      }
    });
    // The close handler takes no argument and casts nothing, so any View type works under this id.
    view = Utils.findRequiredView(source, R.id.music_select_close, "method 'onMusicCloseClicked'");
    viewMusicSelectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicCloseClicked();
      }
    });
    // The arrays are built after the listeners, by looking up song_1 to song_15 a second time.
    // Element order follows the ids, so index 0 holds song_1, tick_1 and other_1 across
    // songButtons, tickIcons and otherSongs. Required lookups fail rather than return null, so
    // arrayFilteringNull keeps all fifteen entries and the three arrays stay aligned by index.
    target.songButtons = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.song_1, "field 'songButtons'"), R.id.song_1, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_2, "field 'songButtons'"), R.id.song_2, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_3, "field 'songButtons'"), R.id.song_3, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_4, "field 'songButtons'"), R.id.song_4, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_5, "field 'songButtons'"), R.id.song_5, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_6, "field 'songButtons'"), R.id.song_6, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_7, "field 'songButtons'"), R.id.song_7, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_8, "field 'songButtons'"), R.id.song_8, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_9, "field 'songButtons'"), R.id.song_9, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_10, "field 'songButtons'"), R.id.song_10, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_11, "field 'songButtons'"), R.id.song_11, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_12, "field 'songButtons'"), R.id.song_12, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_13, "field 'songButtons'"), R.id.song_13, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_14, "field 'songButtons'"), R.id.song_14, "field 'songButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_15, "field 'songButtons'"), R.id.song_15, "field 'songButtons'", TextView.class));
    // Holds song_s1, song_s2 and song_s3 in that order, and pairs with recommendedTickIcons by
    // index.
    target.recommendedSongButtons = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.song_s1, "field 'recommendedSongButtons'"), R.id.song_s1, "field 'recommendedSongButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_s2, "field 'recommendedSongButtons'"), R.id.song_s2, "field 'recommendedSongButtons'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.song_s3, "field 'recommendedSongButtons'"), R.id.song_s3, "field 'recommendedSongButtons'", TextView.class));
    target.tickIcons = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.tick_1, "field 'tickIcons'"), R.id.tick_1, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_2, "field 'tickIcons'"), R.id.tick_2, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_3, "field 'tickIcons'"), R.id.tick_3, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_4, "field 'tickIcons'"), R.id.tick_4, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_5, "field 'tickIcons'"), R.id.tick_5, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_6, "field 'tickIcons'"), R.id.tick_6, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_7, "field 'tickIcons'"), R.id.tick_7, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_8, "field 'tickIcons'"), R.id.tick_8, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_9, "field 'tickIcons'"), R.id.tick_9, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_10, "field 'tickIcons'"), R.id.tick_10, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_11, "field 'tickIcons'"), R.id.tick_11, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_12, "field 'tickIcons'"), R.id.tick_12, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_13, "field 'tickIcons'"), R.id.tick_13, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_14, "field 'tickIcons'"), R.id.tick_14, "field 'tickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_15, "field 'tickIcons'"), R.id.tick_15, "field 'tickIcons'", ImageView.class));
    // These views are cast only to ViewGroup, so other_1 to other_15 may be any layout container.
    target.otherSongs = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.other_1, "field 'otherSongs'"), R.id.other_1, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_2, "field 'otherSongs'"), R.id.other_2, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_3, "field 'otherSongs'"), R.id.other_3, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_4, "field 'otherSongs'"), R.id.other_4, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_5, "field 'otherSongs'"), R.id.other_5, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_6, "field 'otherSongs'"), R.id.other_6, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_7, "field 'otherSongs'"), R.id.other_7, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_8, "field 'otherSongs'"), R.id.other_8, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_9, "field 'otherSongs'"), R.id.other_9, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_10, "field 'otherSongs'"), R.id.other_10, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_11, "field 'otherSongs'"), R.id.other_11, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_12, "field 'otherSongs'"), R.id.other_12, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_13, "field 'otherSongs'"), R.id.other_13, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_14, "field 'otherSongs'"), R.id.other_14, "field 'otherSongs'", ViewGroup.class), Utils.castView(Utils.findRequiredView(source, R.id.other_15, "field 'otherSongs'"), R.id.other_15, "field 'otherSongs'", ViewGroup.class));
    // Holds tick_s1 to tick_s3 in order, so index 0 here matches recommendedSongButtons[0], which
    // is song_s1.
    target.recommendedTickIcons = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.tick_s1, "field 'recommendedTickIcons'"), R.id.tick_s1, "field 'recommendedTickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_s2, "field 'recommendedTickIcons'"), R.id.tick_s2, "field 'recommendedTickIcons'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.tick_s3, "field 'recommendedTickIcons'"), R.id.tick_s3, "field 'recommendedTickIcons'", ImageView.class));
  }

  /**
   * Clears everything the constructor set. The target is read and nulled first, so a second call
   * throws IllegalStateException instead of working on fields that are already null.
   */
  @Override
  public void unbind() {
    WorkoutMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null.
    target.recommendedSongsScrollView = null;
    target.musicVolume = null;
    target.musicSwitch = null;
    target.voiceSwitch = null;
    target.voiceSwitchCaption = null;
    target.applyForAllWorkoutCb = null;
    target.songButtons = null;
    target.recommendedSongButtons = null;
    target.tickIcons = null;
    target.otherSongs = null;
    target.recommendedTickIcons = null;

    // Each anonymous listener captures the activity, so a view that outlived it would keep it
    // reachable. Removing the listeners also stops clicks from reaching an unbound activity.
    viewSong1.setOnClickListener(null);
    viewSong1 = null;
    viewSong2.setOnClickListener(null);
    viewSong2 = null;
    viewSong3.setOnClickListener(null);
    viewSong3 = null;
    viewSong4.setOnClickListener(null);
    viewSong4 = null;
    viewSong5.setOnClickListener(null);
    viewSong5 = null;
    viewSong6.setOnClickListener(null);
    viewSong6 = null;
    viewSong7.setOnClickListener(null);
    viewSong7 = null;
    viewSong8.setOnClickListener(null);
    viewSong8 = null;
    viewSong9.setOnClickListener(null);
    viewSong9 = null;
    viewSong10.setOnClickListener(null);
    viewSong10 = null;
    viewSong11.setOnClickListener(null);
    viewSong11 = null;
    viewSong12.setOnClickListener(null);
    viewSong12 = null;
    viewSong13.setOnClickListener(null);
    viewSong13 = null;
    viewSong14.setOnClickListener(null);
    viewSong14 = null;
    viewSong15.setOnClickListener(null);
    viewSong15 = null;
    viewSongS1.setOnClickListener(null);
    viewSongS1 = null;
    viewSongS2.setOnClickListener(null);
    viewSongS2 = null;
    viewSongS3.setOnClickListener(null);
    viewSongS3 = null;
    viewMusicSelectClose.setOnClickListener(null);
    viewMusicSelectClose = null;

    // Base cleanup runs last, the reverse of the constructor, where super bound first.
    super.unbind();
  }
}
