/*
 * Caches one list row's question text, radio button and background layout, found once at
 * construction so a RecyclerView adapter can rebind them without repeated lookups.
 */
package com.lorbetra.welvolor.tvAttribution

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R

class tvQuestionViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val tvQuestion: TextView = view.findViewById(R.id.question_title)
    val tvButton: RadioButton = view.findViewById(R.id.radio_button_tv_questions)
    val tvArea: LinearLayout = view.findViewById(R.id.tv_background)
}
