/*
 * An error card inflated from InfoCardBinding whose text view shows the retry string underlined
 * across its full length. The caller supplies the click action through setRetryClickListener.
 */
package ru.ixviza.androidapp.presentation.common.utilitycomponents

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binding.InfoCardBinding
import ru.ixviza.androidapp.R

class VerticalSomethingGoneWrongView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    private val binding: InfoCardBinding = InfoCardBinding.inflate(
        LayoutInflater.from(this.context), this, true
    )

    init {
        val spannableString = SpannableString(context.getString(R.string.retry))
        val underlineSpan = UnderlineSpan()
        // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge from being underlined.
        spannableString.setSpan(
            underlineSpan, 0, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.textView.text = spannableString
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        // The listener is set only on the retry text, so taps elsewhere on the card do nothing.
        binding.textView.setOnClickListener(listener)
    }
}
