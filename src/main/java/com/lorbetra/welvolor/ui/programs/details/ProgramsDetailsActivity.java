/*
 * Shows one program's details. Callers go through start, which serializes the program to JSON in
 * the intent; onCreate parses it back, logs the visit with its origin and fills in picture, name,
 * length and description.
 */
package com.lorbetra.welvolor.ui.programs.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

/**
 * A program's details: its picture, name, length and description, from the program it is started
 * with.
 */
public class ProgramsDetailsActivity extends AppCompatActivity {

    private static final String EXTRA_PROGRAM = "extra_program";
    private static final String EXTRA_ORIGIN = "extra_origin";

    /**
     * Starts with no origin and no extra values.
     */
    public static void start(Context context, ProgramInfo program) {
        start(context, program, null, null);
    }

    public static void start(Context context, ProgramInfo program, String origin, Bundle extras) {
        Intent intent = new Intent(context, ProgramsDetailsActivity.class);
        if (extras != null) {
            // Caller extras go in first, so the program and origin entries below overwrite any
            // equal keys in them.
            intent.putExtras(extras);
        }
        // Carried as a JSON string and parsed back with Gson in onCreate.
        intent.putExtra(EXTRA_PROGRAM, new Gson().toJson(program));
        intent.putExtra(EXTRA_ORIGIN, origin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programs_details);
        ProgramInfo program = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROGRAM), ProgramInfo.class);
        // Gson yields null for a missing extra, so a start without a program closes the screen at
        // once.
        if (program == null) {
            finish();
            return;
        }
        // With no origin given, the event carries "origin=null".
        AnalyticsTracker.getInstance().trackEvent("program_details",
                "program=" + program.getId(), "origin=" + getIntent().getStringExtra(EXTRA_ORIGIN));
        // The singular duration string is picked only for exactly 1 day; 28 uses the plural string
        // filled with 28.
        setTitle(program.getTitle());
        ((TextView) findViewById(R.id.text_program_name)).setText(program.getTitle());
        ((TextView) findViewById(R.id.text_program_duration)).setText(getString(
                program.getProgramDuration() == 1 ? R.string.moose_text_day_duration
                        : R.string.moose_text_days_duration, program.getProgramDuration()));
        ((TextView) findViewById(R.id.text_program_description)).setText(program.getLongDescription());
        // Loaded only when the program has a photo; otherwise the image view keeps what the layout
        // gives it.
        if (program.getPhotoImage() != null) {
            Picasso.get().load(program.getPhotoImage().getLargeUrl())
                    .into((ImageView) findViewById(R.id.image_program));
        }
    }
}
