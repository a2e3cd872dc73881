/*
 * Holds the three views of one question row: the title text, the radio button and the surrounding
 * layout that also takes taps. They are found once by id when the row is inflated, so binding does
 * not repeat the lookups.
 */
package com.lorbetra.welvolor.tvAttribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;

public final class TvQuestionViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout tvArea;
    private final RadioButton tvButton;
    private final TextView tvQuestion;


    public TvQuestionViewHolder(View view) {
        super(view);
        // Each lookup assumes the item layout contains that id. A missing id leaves the field
        // null, and later use through its getter fails.
        TextView text_view_question = view.findViewById(R.id.question_title);
        this.tvQuestion = text_view_question;
        RadioButton radiobutton = view.findViewById(R.id.radio_button_tv_questions);
        this.tvButton = radiobutton;
        LinearLayout linearlayout = view.findViewById(R.id.tv_background);
        this.tvArea = linearlayout;
    }

    public final LinearLayout getTvArea() {
        return this.tvArea;
    }

    public final RadioButton getTvButton() {
        return this.tvButton;
    }

    public final TextView getTvQuestion() {
        return this.tvQuestion;
    }
}
