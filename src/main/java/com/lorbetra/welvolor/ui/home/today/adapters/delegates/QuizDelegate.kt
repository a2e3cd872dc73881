/*
 * Renders a quiz card in the Today list and lets the user answer it once. QuizDelegate keeps the
 * first QuizEntity it binds in its entity field, and ViewHolder.bind shows either the question
 * with its options list or, once selectedOption is set, the answer layout. Tapping an option in
 * QuizOptionsAdapter vibrates, tints the button and calls ViewHolder.onOptionClicked. That method
 * plays a tick or error Lottie animation and records the chosen option on the delegate at once.
 * When the animation ends, it passes a copy of the entity carrying that option to the onClick
 * callback.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.ui.home.today.entities.QuizOption
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class QuizDelegate(val onClick: ((QuizEntity) -> Unit)? = null) : AdapterDelegate<List<DisplayableInToday>>(),
    DeeplinkDelegate {

    /**
     * Shared between the delegate and its view holders: filled on the first bind and replaced in
     * onOptionClicked with a copy carrying the chosen option.
     */
    var entity: QuizEntity? = null

    override fun hasId(id: String): Boolean {
        // Only the exact string "quiz" matches, so deeplinks with any other id are left to other
        // delegates.
        return id == "quiz"
    }

    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is QuizEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.today_daypart_quiz_widget, parent, false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Only the first bind fills the cache. Later binds reuse the cached entity whatever item
        // sits at position, so a selection made here survives rebinds even when the list item has
        // none.
        if (entity == null) {
            entity = items[position] as QuizEntity
        }
        val viewHolderItem = holder as ViewHolder
        // The non-null assertion holds because the branch above assigns entity when it is null.
        viewHolderItem.bind(entity!!)
    }

    class ViewHolder(view: View, val adapterDelegate: QuizDelegate) : RecyclerView.ViewHolder(view) {
        fun bind(entity: QuizEntity) {
            // Both images are loaded on every bind, whatever the state, so each one already has
            // its picture when the answered and unanswered branches swap their visibility.
            Picasso
                .get()
                .load(entity.explanationImage)
                .into(itemView.findViewById<ImageView>(R.id.quizExplanationImage), null)
            Picasso
                .get()
                .load(entity.image)
                .into(itemView.findViewById<ImageView>(R.id.quizImage), null)
            // Answered state: the title shows the correct option's title, falling back to the quiz
            // title if no option is marked correct. The options list and tick animation are
            // hidden, and quizLabelAnswer appears only if the chosen option was correct.
            if (entity.selectedOption != null) {
                itemView.findViewById<TextView>(R.id.quizFlag).text = itemView.context.getString(R.string.quiz_the_answer_is)
                val correctAnswer = entity.options.firstOrNull { it.isItCorrect }
                itemView.findViewById<TextView>(R.id.quizTitle).text = correctAnswer?.title ?: entity.title
                // invisible keeps the question image's layout space while the explanation image is
                // shown, unlike gone.
                itemView.findViewById<ImageView>(R.id.quizImage).invisible()
                itemView.findViewById<ImageView>(R.id.quizExplanationImage).visible()
                itemView.findViewById<TextView>(R.id.quizDescription).visible()
                itemView.findViewById<RecyclerView>(R.id.quizOptionsRv).gone()
                itemView.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).gone()
                itemView.findViewById<TextView>(R.id.quizLabelAnswer)
                    .visibility = if (entity.selectedOption?.isItCorrect == true) View.VISIBLE else View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.quizImage).visible()
                itemView.findViewById<ImageView>(R.id.quizExplanationImage).gone()
                itemView.findViewById<TextView>(R.id.quizDescription).gone()
                itemView.findViewById<RecyclerView>(R.id.quizOptionsRv).visible()
                itemView.findViewById<TextView>(R.id.quizTitle).text = entity.title
            }
            // Description text is set in both states but is only visible in the answered branch.
            itemView.findViewById<TextView>(R.id.quizDescription).text = entity.description
            // A new layout manager and options adapter are attached on every bind, so the list
            // always reflects this entity's options.
            itemView.findViewById<RecyclerView>(R.id.quizOptionsRv).apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                adapter = QuizOptionsAdapter(entity.options) { quizOption ->
                    val quizTickIconAnimationView =
                        itemView.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation)
                    onOptionClicked(
                        quizTickIconAnimationView,
                        quizOption,
                        entity.id
                    )
                }
            }
        }

        /**
         * Runs on each option tap, after QuizOptionsViewHolder has already started tinting the
         * button.
         */
        private fun onOptionClicked(view: LottieAnimationView, option: QuizOption, entityId: Long) {
            val listener = object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    adapterDelegate.onClick?.invoke(
                        adapterDelegate.entity!!.copy(selectedOption = option)
                    )
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            }
            val entity = adapterDelegate.entity
            if (entity != null && entity.selectedOption == null) {
                view.addAnimatorListener(listener)
                // A correct pick loads the green tick animation and shows the title tick, answer
                // label and flag text. A wrong pick only swaps in the red error animation.
                if (option.isItCorrect) {
                    itemView
                        .findViewById<LottieAnimationView>(R.id.quizTickIconAnimation)
                        .apply { setAnimation("green_tick_updated.json") }
                    itemView.findViewById<ImageView>(R.id.quizGreenTicktitle).visible()
                    itemView.findViewById<TextView>(R.id.quizLabelAnswer).visible()
                    itemView.findViewById<TextView>(R.id.quizFlag).text =
                        itemView.context.getString(R.string.quiz_the_answer_is)
                } else {
                    itemView
                        .findViewById<LottieAnimationView>(R.id.quizTickIconAnimation)
                        .apply { setAnimation("red_error_updated.json") }
                }
                // In both cases the title switches to the correct option's title, or to the quiz
                // title when no option is marked correct.
                itemView.findViewById<TextView>(R.id.quizTitle).text =
                    adapterDelegate.entity?.options?.firstOrNull { it.isItCorrect }?.title
                        ?: adapterDelegate.entity?.title

                itemView.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).visible()
                itemView.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).playAnimation()
                // Recorded before the animation finishes, so a second tap during playback already
                // fails the guard above.
                adapterDelegate.entity = adapterDelegate.entity?.copy(selectedOption = option)
            }
        }
    }

    /**
     * Lists a quiz's options as buttons and forwards each tap to onClick.
     */
    class QuizOptionsAdapter(private val options: List<QuizOption>, private val onClick: (QuizOption) -> Unit) :
        RecyclerView.Adapter<QuizOptionsAdapter.QuizOptionsViewHolder>() {

        override fun getItemCount(): Int {
            return options.size
        }

        private val viewHolders = mutableListOf<QuizOptionsViewHolder>()

        override fun onBindViewHolder(holder: QuizOptionsViewHolder, position: Int) {
            if (holder !in viewHolders) viewHolders.add(holder)
            holder.bind(options[position], onClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): QuizOptionsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.quiz_option_item, parent, false)
            return QuizOptionsViewHolder(view)
        }

        class QuizOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The lint suppression covers the vibrator calls in the click listener.
             */
            @SuppressLint("MissingPermission")
            fun bind(quizOption: QuizOption, onClick: (QuizOption) -> Unit) {
                itemView.findViewById<Button>(R.id.quiz_button_option).text = quizOption.title
                itemView.findViewById<Button>(R.id.quiz_button_option).setOnClickListener {
                    // API 26 and up uses a one-shot VibrationEffect of 150 ms at amplitude 10
                    // (range 1–255). Older versions use the plain 150 ms vibrate call.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        (itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                            VibrationEffect.createOneShot(
                                150,
                                10
                            )
                        )
                    } else {
                        (itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(150)
                    }
                    // The button is tinted on every tap, even after the quiz is answered, because
                    // the single-answer guard lives only in onOptionClicked.
                    val background = it.background
                    animateBackgroundColor(background, quizOption.isItCorrect)
                    onClick(quizOption)
                }
            }

            private fun animateBackgroundColor(
                backgroundDrawable: Drawable,
                isCorrect: Boolean
            ) {
                // -1 has every ARGB bit set, so the MULTIPLY filter starts as a no-op. Over 300 ms
                // it fades toward the correct or wrong colour, e.g. from white to
                // R.color.correct_quiz for a right answer.
                val startColor = -1
                val endColor = if (isCorrect) {
                    ContextCompat.getColor(itemView.context, R.color.correct_quiz)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.wrong_quiz)
                }
                // ArgbEvaluator interpolates each channel separately, so intermediate frames blend
                // the start and end colours instead of jumping between integer values.
                val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                colorAnimator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    // The filter is applied straight to the button's background drawable on each
                    // animation frame.
                    backgroundDrawable.setColorFilter(animatedValue, PorterDuff.Mode.MULTIPLY)
                }
                colorAnimator.duration = 300L
                colorAnimator.start()
            }
        }
    }
}
