/*
 * Shows a status card for a task's answer. Assigning state sets the description text and icon
 * tint, and it shows the retry layout only for WRONG_ANSWER while retryEnabled is true. It shows
 * the title row only for the MARK_ states, and NONE hides the whole card. setCurrentMark fills
 * that title row with a prefix and a colored mark. setRetryEnabled changes nothing on screen until
 * state is assigned again.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import binding.StatusCardBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView.State.*
import app.view.setImageTint

class TestTopInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : CardView(context, attrs, 0) {


    /**
     * Inflated with attachToParent true, so the layout's views become children of this card. It is
     * declared above the init block, which runs the state setter and needs it.
     */
    private val binding: StatusCardBinding = StatusCardBinding.inflate(LayoutInflater.from(context), this, true)

    enum class State {
        NONE,
        WRONG_ANSWER,
        CORRECT_ANSWER,
        SOLUTION_VIEWED,
        SOLUTION_VIEWED_CORRECT_ANSWER,
        SOLUTION_VIEWED_WRONG_ANSWER,
        MARK_ANSWER_READY,
        MARK_ANSWER_SOLUTION_VIEWED,
        MARK_ANSWER_COMPLETED
    }

    /**
     * The initializer sets the backing field without calling the setter, so the init block assigns
     * NONE again to hide the card.
     */
    var state = NONE
        set(value) {
            field = value
            when (value) {
                NONE -> visibility = View.GONE
                WRONG_ANSWER -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_incorrect_answer)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.colar))
                    // retryEnabled is read at assignment time: when it is false, a wrong answer
                    // shows no retry layout.
                    binding.statusLayout.visibility = if(!retryEnabled)  View.GONE else View.VISIBLE
                    binding.titleText.visibility = View.GONE
                }
                CORRECT_ANSWER -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_correct_answer)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.lightOlive))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
                SOLUTION_VIEWED -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_solution_viewed)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.colar))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
                SOLUTION_VIEWED_CORRECT_ANSWER -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_solution_viewed_correct_answer)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.lightOlive))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
                SOLUTION_VIEWED_WRONG_ANSWER -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_solution_viewed_incorrect_answer)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.colar))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
                // The three MARK_ states show the title row that setCurrentMark fills.
                MARK_ANSWER_READY -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_mark_answer)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.active_color))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
                MARK_ANSWER_SOLUTION_VIEWED -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_mark_solution_viewed)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.active_color))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
                // Shares its description string with MARK_ANSWER_SOLUTION_VIEWED and differs only
                // in its tint.
                MARK_ANSWER_COMPLETED -> {
                    visibility = View.VISIBLE
                    binding.descriptionText.text = resources.getString(R.string.title_test_mark_solution_viewed)
                    binding.iconView.setImageTint(ContextCompat.getColor(context, R.color.turtle_green_two))
                    binding.statusLayout.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Runs before retryEnabled below is initialized, so a state assigned here that reads it would
     * see false.
     */
    init {
        // applies the initial state to the views
        state = NONE
    }

    /**
     * Colors from the first occurrence of mark, so if the prefix contains the same text, the span
     * falls inside the prefix. For example, a 12-character prefix and mark "4" put the mark at
     * index 13, spanned from 13 to 14.
     */
    fun setCurrentMark(mark: String) {
        val firstPart = context.getString(R.string.description_current_mark)
        val completeString = "$firstPart $mark"
        val spannableText = SpannableStringBuilder(completeString)
        // will set the color of last part of the string
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.active_color))
        // will change the color of last part
        spannableText.setSpan(colorSpan, completeString.indexOf(mark), completeString.indexOf(mark) + mark.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.titleText.setText(spannableText)
    }

    /**
     * Defaults to true and is read only by the WRONG_ANSWER branch; it is exposed through the
     * plain getter and setter below.
     */
    private var retryEnabled = true

    fun getRetryEnabled() = retryEnabled

    fun setRetryEnabled(enabled: Boolean) {
        retryEnabled = enabled
    }

    /**
     * Resolves binding.statusLayout on first access. It is the same layout the WRONG_ANSWER branch
     * shows or hides.
     */
    private val tryAgainLazy: Lazy<LinearLayout> = lazy {
        binding.statusLayout
    }

    val tryAgain: LinearLayout by tryAgainLazy

}
