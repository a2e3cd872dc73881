/*
 * Renders one quiz card in a RecyclerView list of good-life sections and plays the sequence that
 * reveals the answer. The delegate keeps the current QuizSection in its own section field. That
 * field is filled from the list only on the first bind; after that, quizAnswered, replaceQuiz or
 * the ViewHolder's click handling replace it, and every bind draws from it. Tapping an option in
 * the nested options list vibrates the device, tints that option, records the answer on the
 * delegate, plays a tick or error animation and invokes the section's onClick. When that animation
 * ends, the options list and question image flip out, and the description and explanation image
 * flip in.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.QuizOption
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.quiz_option_item.view.*
import kotlinx.android.synthetic.main.today_daypart_quiz_widget.view.*

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class DaypartQuizAdapterDelegate : AdapterDelegate<List<TodayGoodLifeSections>>(), DeeplinkDelegate,
    Disposable, QuizWidgetInteractionsHandler {

    /**
     * Reports a match only for the exact string "quiz".
     */
    override fun hasId(id: String) = id == "quiz"

    /**
     * Shared by every ViewHolder this delegate creates. Once it is non-null, binds ignore the list
     * item, so a different quiz in the list shows only after replaceQuiz stores it.
     */
    var section: TodayGoodLifeSections.QuizSection? = null

    override fun dispose() {
    }

    override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int): Boolean {
        return items[position] is TodayGoodLifeSections.QuizSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.today_daypart_quiz_widget, parent,false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(
        items: List<TodayGoodLifeSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Only the first bind copies the list item. Later binds reuse the stored section, so a
        // recorded answer survives rebinding and scrolling.
        if (this.section == null) {
            this.section = items[position] as TodayGoodLifeSections.QuizSection
        }

        holder as ViewHolder
        // Non-null here because the branch above fills it when empty. The cast relies on
        // isForViewType having matched a QuizSection at this position.
        holder.bind(this.section!!)
    }

    override fun quizAnswered(quizAnswerId: Long) {
        // first throws if no option has quizAnswerId. A null section stays null, since the safe
        // call skips the copy.
        section = section?.copy(selectedOption = section?.options?.first { it.id == quizAnswerId })
    }

    override fun replaceQuiz(newQuiz: TodayGoodLifeSections.QuizSection) {
        section = newQuiz
    }

    class ViewHolder(
        view: View,
        val adapterDelegate: DaypartQuizAdapterDelegate
    ): RecyclerView.ViewHolder(view) {
        private lateinit var adapter: QuizOptionsAdapter
        /**
         * Captured once from the freshly inflated layout, so an unanswered bind can restore the
         * flag text after an answered bind replaced it.
         */
        private val defaultFlagText: CharSequence = view.quiz_item_flag.text

        fun bind(section: TodayGoodLifeSections.QuizSection) {
            Picasso.get().load(section.explationImage)
                .into(itemView.quiz_item_explanation_image)
            Picasso.get().load(section.image)
                .into(itemView.quiz_item_image)

            val selectedOption = section.selectedOption
            // Answered state: show the result without flips, with the options list and tick
            // animation hidden.
            if (selectedOption != null) {
                itemView.quiz_item_flag.text =
                    itemView.context.getString(R.string.quiz_answer_is)
                // Shows the correct option's title and falls back to the section title when no
                // option is marked correct.
                itemView.quiz_item_title.text =
                    section.options.firstOrNull { it.isItCorrect }?.title ?: section.title
                itemView.quiz_item_image.invisible()
                itemView.quiz_item_explanation_image.visible()
                itemView.quiz_item_description.visible()
                itemView.quiz_recyclerview_options.gone()
                itemView.quiz_tick_icon_animation.gone()

                // The extra label appears only when the stored pick was the correct one.
                if (selectedOption.isItCorrect) {
                    itemView.quiz_label_one.visible()
                } else {
                    itemView.quiz_label_one.gone()
                }
            } else {
                // Unanswered state resets every view the answered path or the click path may have
                // changed, because holders are reused.
                itemView.quiz_item_image.visible()
                itemView.quiz_item_explanation_image.gone()
                itemView.quiz_item_description.gone()
                itemView.quiz_recyclerview_options.visible()
                itemView.quiz_item_title.text = section.title
                itemView.quiz_label_one.gone()
                itemView.quiz_green_tick_title.gone()
                itemView.quiz_item_flag.text = defaultFlagText
            }

            itemView.quiz_item_description.text = section.description
            // A new layout manager and options adapter are built on every bind. The click lambda
            // routes into this holder's onOptionClicked.
            itemView.quiz_recyclerview_options.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            val options = section.options
            itemView.quiz_recyclerview_options.adapter = QuizOptionsAdapter(
                options
            ) {
                onOptionClicked(it)
            }
            // Clearing first matters because bind runs again for the same holder; otherwise each
            // rebind would add another listener and the flips would fire several times per
            // animation end.
            itemView.quiz_tick_icon_animation.removeAllAnimatorListeners()
            itemView.quiz_tick_icon_animation.addAnimatorListener(object: Animator.AnimatorListener{
                override fun onAnimationRepeat(animator: Animator) {
                }

                // When the tick or error animation finishes, both flips start together.
                override fun onAnimationEnd(animator: Animator) {
                    itemView.quiz_tick_icon_animation.gone()
                    rotateOptionsRecyclerView()
                    rotateExplanationImage()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }

        private fun startConfetti(viewKonfetti: KonfettiView) {
            viewKonfetti.build()
                .addColors(
                    ContextCompat.getColor(itemView.context, R.color.colorAccent),
                    ContextCompat.getColor(itemView.context, R.color.colorConfettiOne),
                    ContextCompat.getColor(itemView.context, R.color.colorConfettiTwo),
                    ContextCompat.getColor(itemView.context, R.color.colorConfettiThree),
                    ContextCompat.getColor(itemView.context, R.color.colorConfettiFour),
                    ContextCompat.getColor(itemView.context, R.color.colorConfettiFive)
                )
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(12))
                .setPosition(
                    -50f,
                    viewKonfetti.width + 50f,
                    -50f, -50f
                )
                .streamFor(150, 1500L)
        }

        private fun onOptionClicked(quizOption: QuizOption) {
            // Only the first tap counts: a missing section or an existing selectedOption stops
            // here, so later taps change nothing in the card.
            val quizSection = adapterDelegate.section ?: return
            if (quizSection.selectedOption != null) {
                return
            }

            // A correct pick adds confetti, the green title, the label and the answer flag. A
            // wrong pick only swaps in the error animation.
            if (quizOption.isItCorrect) {
                startConfetti(itemView.viewKonfetti)
                itemView.quiz_tick_icon_animation.setAnimation("green_tick_updated.json")
                itemView.quiz_green_tick_title.visible()
                itemView.quiz_label_one.visible()
                itemView.quiz_item_flag.text =
                    itemView.context.getString(R.string.quiz_answer_is)
            } else {
                itemView.quiz_tick_icon_animation.setAnimation("red_error_updated.json")
            }

            // The title always switches to the correct option's title, whichever option was
            // tapped.
            itemView.quiz_item_title.text = quizSection.options.firstOrNull { it.isItCorrect }?.title ?: quizSection.title
            itemView.quiz_tick_icon_animation.visible()
            itemView.quiz_tick_icon_animation.playAnimation()


            // The answer is stored before the callback runs, so any rebind the callback triggers
            // already takes the answered branch of bind.
            adapterDelegate.section = quizSection.copy(selectedOption = quizOption)
            quizSection.onClick.invoke(quizOption)
        }

        private fun rotateOptionsRecyclerView() {
            // Flip the options list out and the description in, scaling camera distance by screen density.
            val scale = itemView.context.resources.displayMetrics.density
            // For example, a density of 3.0 gives 27000, which keeps the perspective similar
            // across screens.
            itemView.quiz_recyclerview_options.cameraDistance = 9000 * scale
            itemView.quiz_recyclerview_options.animate()
                .withLayer()
                .rotationY(90f)
                .setDuration(300L)
                .withEndAction {
                    // The swap happens while the list is edge-on at 90 degrees. The description
                    // then turns from -90 to 0, so the whole flip takes 600 ms.
                    itemView.quiz_recyclerview_options.gone()
                    itemView.quiz_item_description.visible()
                    itemView.quiz_item_description.rotationY = -90f
                    itemView.quiz_item_description.animate()
                        .withLayer()
                        .rotationY(0f)
                        .setDuration(300L)
                        .start()
                }.start()
        }

        /**
         * Same two-half flip as the options list, with 8000 per density unit of camera distance.
         * The question image becomes invisible, not gone, so it keeps its layout space.
         */
        private fun rotateExplanationImage() {
            val scale = itemView.context.resources.displayMetrics.density
            itemView.quiz_item_image.cameraDistance = 8000 * scale
            itemView.quiz_item_image.animate()
                .withLayer()
                .rotationY(90f)
                .setDuration(300L)
                .withEndAction {
                    itemView.quiz_item_image.invisible()
                    itemView.quiz_item_explanation_image.visible()
                    itemView.quiz_item_explanation_image.rotationY = -90f
                    itemView.quiz_item_explanation_image.animate()
                        .withLayer()
                        .rotationY(0f)
                        .setDuration(300L)
                        .start()
                }.start()
        }
    }

    /**
     * Plain adapter for the option buttons. It only forwards taps through onClick and knows
     * nothing about the answered state.
     */
    class QuizOptionsAdapter(
        private val options: List<QuizOption>,
        private val onClick: (QuizOption) -> Unit
    ): RecyclerView.Adapter<QuizOptionsAdapter.QuizOptionsViewHolder>() {

        private val viewHolders = mutableListOf<QuizOptionsViewHolder>()

        override fun getItemCount(): Int = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizOptionsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.quiz_option_item, parent,false)
            return QuizOptionsViewHolder(view)
        }

        /**
         * Each bind appends the holder, so a holder bound twice appears twice in the list.
         */
        override fun onBindViewHolder(holder: QuizOptionsViewHolder, position: Int) {
            viewHolders.add(holder)
            holder.bind(options[position], onClick)
        }

        class QuizOptionsViewHolder(view: View): RecyclerView.ViewHolder(view) {

            /**
             * The click listener is reassigned on each bind, so a recycled button always reports
             * the option it currently shows.
             */
            fun bind(quizOption: QuizOption, onClick: (QuizOption) -> Unit) {
                with(itemView) {
                    quiz_button_option.text = quizOption.title
                    quiz_button_option.setOnClickListener {
                        // On API 26 and above, a 150 ms one-shot at amplitude 10 on the 1–255
                        // scale. Older devices use the duration-only call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            (itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                                .vibrate(VibrationEffect.createOneShot(150, 10))
                        } else {
                            //deprecated in API 26
                            @Suppress("DEPRECATION")
                            (itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(150)
                        }
                        // The tint runs before onClick and does not check whether the quiz is
                        // already answered; that check lives in onOptionClicked.
                        animateBackgroundColor(it.background, quizOption.isItCorrect)
                        onClick(quizOption)
                    }
                }
            }

            /**
             * ArgbEvaluator blends each channel from white to the result color over 300 ms.
             * SRC_ATOP applies each frame's color over the drawable's existing pixels.
             */
            private fun animateBackgroundColor(background: Drawable, correct: Boolean) {
                val endColor = if (correct) {
                    ContextCompat.getColor(itemView.context, R.color.correct_quiz)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.wrong_quiz)
                }

                ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    Color.WHITE,
                    endColor
                ).apply {
                    addUpdateListener {
                        @Suppress("DEPRECATION")
                        background.setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
                    }
                    duration = 300L
                }.start()
            }
        }
    }
}
