/*
 * Shows one quiz answer as a FrameLayout that inflates view_option and puts its text in either a
 * math view or a plain text view, chosen by mathMode. Taps go to onClick, which only moves between
 * NOT_SELECTED and SELECTED and then calls setState. setState turns each OptionState into the
 * visibility and backgrounds of the marker, its container, the icon and the row background. The
 * marker shape is oval for SINGLE and rectangular for MULTIPLE. The result states WRONG_ANSWER,
 * CORRECT_ANSWER and SHOW_CORRECT are reached only when a caller passes them to setState.
 */
package app.quiz.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.ViewOptionBinding
import ru.ixviza.androidapp.R
import app.util2.getDrawable

class OptionView(context: Context, var mathMode: Boolean) : FrameLayout(context), View.OnClickListener {
    /**
     * Read by onClick to pick the toggle rule and by setState to pick the drawable shapes, both at
     * call time, so changing it alters nothing on screen until setState is called again.
     */
    var type = OptionType.SINGLE
    private var state = OptionState.NOT_SELECTED
    private val binding: ViewOptionBinding

    /**
     * lazy takes WrongColor as its initializer, so the drawable is built on first use and the same
     * instance is reused by every later WRONG_ANSWER of this view.
     */
    private val wrongBg by lazy(WrongColor(context))
    private val correctBg by lazy(CorrectColor(context))

    /**
     * The setter checks the current mathMode, but which of the two views is visible is settled
     * only in init.
     */
    var text: String = ""
        set(value) {
            field = value

            if (mathMode) {
                binding.singleChoiceMathView.text = value
            } else {
                binding.singleChoiceTextView.text = value
            }
        }

    /**
     * Only the fields are set here; setState is not called, so the option looks as the layout
     * defines until a caller sets a state.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_option, this, false)
        addView(view)
        binding = ViewOptionBinding.bind(view)

        type = OptionType.SINGLE
        state = OptionState.NOT_SELECTED

        if (mathMode) {
            binding.singleChoiceMathView.visibility = VISIBLE
            binding.singleChoiceTextView.visibility = GONE
        } else {
            binding.singleChoiceMathView.visibility = GONE
            binding.singleChoiceTextView.visibility = VISIBLE
        }

        // This view is its own click listener, so a tap anywhere on the row reaches onClick.
        isClickable = true
        isFocusable = true
        setOnClickListener(this)
    }

    enum class OptionType {
        MULTIPLE, SINGLE
    }

    enum class OptionState {
        CLEAR, NOT_SELECTED, SELECTED, WRONG_ANSWER, CORRECT_ANSWER, SHOW_CORRECT
    }

    // A single choice option can only be selected; a multiple choice option toggles.
    override fun onClick(v: View?) {
        // For SINGLE, any state but NOT_SELECTED returns early with no change, so taps on a
        // selected or graded single option do nothing.
        val newState = when (type) {
            OptionType.SINGLE -> when (state) {
                OptionState.NOT_SELECTED -> OptionState.SELECTED
                else -> return
            }

            // Any state other than NOT_SELECTED falls to NOT_SELECTED here. For example, a
            // MULTIPLE option showing CORRECT_ANSWER or CLEAR becomes NOT_SELECTED when tapped.
            OptionType.MULTIPLE -> when (state) {
                OptionState.NOT_SELECTED -> OptionState.SELECTED
                else -> OptionState.NOT_SELECTED
            }
        }

        setState(newState)
    }

    fun getState(): OptionState = state

    /**
     * The new state is stored before drawing, and each branch rewrites the views it touches, so
     * calling it twice with the same state gives the same look.
     */
    fun setState(newState: OptionState) {
        state = newState
        when (state) {
            // Only the container is hidden; the marker, icon and row background keep whatever the
            // previous state set.
            OptionState.CLEAR -> {
                binding.singleChoiceIvContainer.visibility = INVISIBLE
            }

            OptionState.NOT_SELECTED -> {
                binding.singleChoiceIv.visibility = INVISIBLE
                binding.singleChoiceIvContainer.visibility = VISIBLE
                when (type) {
                    OptionType.SINGLE -> {
                        binding.singleChoiceIvContainer.background = context.getDrawable(R.drawable.bg_not_selected_answer_oval)
                    }

                    OptionType.MULTIPLE -> {
                        binding.singleChoiceIvContainer.background = context.getDrawable(R.drawable.bg_not_selected_answer_rectangle)
                    }
                }
                binding.singleChoiceIcon.visibility = INVISIBLE
                binding.singleChoiceBg.background = null
            }

            OptionState.SELECTED -> {
                binding.singleChoiceIv.visibility = VISIBLE
                binding.singleChoiceIvContainer.visibility = VISIBLE
                when (type) {
                    OptionType.SINGLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_select_oval)
                        binding.singleChoiceIvContainer.background = context.getDrawable(R.drawable.bg_not_selected_answer_oval)
                    }

                    OptionType.MULTIPLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_select_rectangle)
                        binding.singleChoiceIvContainer.background = context.getDrawable(R.drawable.bg_not_selected_answer_rectangle)
                    }
                }
                binding.singleChoiceIcon.visibility = INVISIBLE
                binding.singleChoiceBg.background = null
            }

            // The container's outline is removed so only the wrong-marked marker shows, and the
            // icon and the tinted row background mark the error.
            OptionState.WRONG_ANSWER -> {
                binding.singleChoiceIv.visibility = VISIBLE
                when (type) {
                    OptionType.SINGLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_wrong_oval)
                    }

                    OptionType.MULTIPLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_wrong_rectangle)
                    }
                }
                binding.singleChoiceIvContainer.visibility = VISIBLE
                binding.singleChoiceIvContainer.background = null
                binding.singleChoiceIcon.visibility = VISIBLE
                binding.singleChoiceBg.background = wrongBg
            }

            // Draws like CORRECT_ANSWER except that the icon stays hidden.
            OptionState.SHOW_CORRECT -> {
                binding.singleChoiceIv.visibility = VISIBLE
                when (type) {
                    OptionType.SINGLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_correct_oval)
                    }

                    OptionType.MULTIPLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_correct_rectangle)

                    }
                }
                binding.singleChoiceIvContainer.visibility = VISIBLE
                binding.singleChoiceIvContainer.background = null
                binding.singleChoiceIcon.visibility = INVISIBLE
                binding.singleChoiceBg.background = correctBg
            }

            OptionState.CORRECT_ANSWER -> {
                binding.singleChoiceIv.visibility = VISIBLE
                when (type) {
                    OptionType.SINGLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_correct_oval)
                    }

                    OptionType.MULTIPLE -> {
                        binding.singleChoiceIv.background = context.getDrawable(R.drawable.bg_answer_correct_rectangle)
                    }
                }
                binding.singleChoiceIvContainer.visibility = VISIBLE
                binding.singleChoiceIvContainer.background = null
                binding.singleChoiceIcon.visibility = VISIBLE
                binding.singleChoiceBg.background = correctBg
            }
        }
    }
}
