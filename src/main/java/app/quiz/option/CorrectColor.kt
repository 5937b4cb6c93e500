/*
 * Each call builds a GradientDrawable through outlinedBackground from the turtle_green_two color;
 * OptionView passes this to lazy, so it runs once per view.
 */
package app.quiz.option

import android.content.Context
import android.graphics.drawable.GradientDrawable
import ru.ixviza.androidapp.R
import app.util2.outlinedBackground

internal class CorrectColor(private val context: Context) : () -> GradientDrawable {
    override fun invoke(): GradientDrawable {
        return context.outlinedBackground(R.color.turtle_green_two)
    }
}
