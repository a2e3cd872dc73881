/*
 * Shows one quiz from the fragment arguments and turns an option tap into navigation to the answer
 * screen. The view model gets the quiz and the welcome-back flag through the injected factory. The
 * fragment observes quiz and user data to fill the image, title, greeting and option list. Tapping
 * an option plays a tick or error animation, and only when it ends is the choice reported to the
 * view model and the answer screen opened with that option attached.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizOption
import com.lorbetra.welvolor.ui.dailyquiz.detail.recycler.QuizOptionsDiff
import com.lorbetra.welvolor.ui.dailyquiz.detail.recycler.quizOptionsAdapterDelegate
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import javax.inject.Inject
import androidx.navigation.Navigation
import androidx.core.os.bundleOf

class QuizDetailFragment : Fragment(R.layout.quiz_fragment) {

    @Inject
    lateinit var viewModelFactory: QuizDetailVmFactory

    companion object {
        const val QUIZ_PARAM = "quiz_param"
        const val OPEN_FROM_WBF = "open_from_welcome_back_flow"
    }

    /**
     * The factory is set up on first access, so injection must already have run; a missing or
     * non-Quiz argument fails with IllegalStateException from error().
     */
    private val viewModel: QuizDetailViewModel by viewModels {
        viewModelFactory.apply {
            val bundle = requireArguments()
            // API 33+ uses the typed overload; older releases use the untyped call with a safe
            // cast, so a wrong type becomes null and reaches the error above.
            val quiz = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(QUIZ_PARAM, Quiz::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(QUIZ_PARAM) as? Quiz
            }
            setQuiz(quiz ?: error("Quiz param must be provided"))
            setOpenFromWbf(requireArguments().getBoolean(OPEN_FROM_WBF))
        }
    }

    /**
     * AsyncListDiffer runs QuizOptionsDiff off the main thread, and every row click goes to
     * onOptionSelected.
     */
    private val adapter: AsyncListDifferDelegationAdapter<QuizOption> by lazy {
        AsyncListDifferDelegationAdapter<QuizOption>(
            QuizOptionsDiff(),
            quizOptionsAdapterDelegate(::onOptionSelected)
        )
    }

    private val navController: NavController by lazy {
        // The controller belongs to the activity's fragmentContainer host, not to this fragment's
        // own view.
        Navigation.findNavController(requireActivity(), R.id.fragmentContainer)
    }

    private fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.quizOptionsRv).adapter = adapter
    }

    private fun observeViewState() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and a recreated view registers fresh ones.
        viewModel.getQuizChange().observe(viewLifecycleOwner, Observer {
            renderQuiz(it)
        })
        viewModel.getUserChange().observe(viewLifecycleOwner, Observer {
            renderUser(it)
        })
    }

    private fun renderUser(model: UserDomainModel?) {
        // A null user leaves the greeting as it is in the layout.
        if (model == null) return
        view!!.findViewById<TextView>(R.id.nameTv).text =
            getString(R.string.quizloop_v1_headline, model.firstName)
    }

    private fun renderQuiz(quiz: Quiz) {
        Glide.with(this)
            .load(quiz.image)
            .transform(RoundedCorners(requireContext().dip(8)))
            .into(view!!.findViewById<ImageView>(R.id.quizImage))
        adapter.setItems(quiz.options)
        view!!.findViewById<TextView>(R.id.quizTitle).text = quiz.title
    }

    private fun onOptionSelected(option: QuizOption) {
        // Clearing old listeners stops an earlier tap's listener from also firing selectAnswer
        // when a later option's animation ends.
        view!!.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).removeAllAnimatorListeners()
        view!!.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The answer is committed only after the animation finishes, not when the
                    // option is tapped.
                    selectAnswer(option)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            }
        )
        view!!.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).setAnimation(
            if (option.isItCorrect) "green_tick_updated.json"
            else "red_error_updated.json"
        )
        view!!.findViewById<LottieAnimationView>(R.id.quizTickIconAnimation).playAnimation()
    }

    private fun selectAnswer(option: QuizOption) {
        // Without a loaded quiz, nothing is recorded and no navigation happens.
        val quiz = viewModel.getQuiz() ?: return
        viewModel.onQuizOptionSelected(option)
        navController.navigate(
            R.id.action_quizDetailFragment_to_answerQuizFragment,
            bundleOf(QUIZ_PARAM to quiz.copy(selectedOption = option))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before observeViewState, because the first read of viewModel uses
        // the lateinit factory.
        App.getAppComponent().inject(this)
        initViews()
        observeViewState()
    }
}
