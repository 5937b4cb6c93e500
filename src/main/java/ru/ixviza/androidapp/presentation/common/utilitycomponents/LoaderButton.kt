/*
 * A button-like layout that shows a caption and a loader animation from LottieBinding. Its enabled
 * state, loader state and caption are read from XML attributes and can be changed later.
 * isLoaderEnabled is the only source of isLoading, and the overridden setEnabled passes the
 * enabled state on to the animation container.
 */
package ru.ixviza.androidapp.presentation.common.utilitycomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ixviza.androidapp.R
import binding.LottieBinding

class LoaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LottieBinding

    private var isLoaderEnabled = false

    /** True while the loader runs (a request is in progress). */
    val isLoading: Boolean
        get() = isLoaderEnabled

    init {
        // Binding is assigned first because the setEnabled override below reads it.
        binding = LottieBinding.inflate(LayoutInflater.from(this.context), this, true)

        getContext().obtainStyledAttributes(
            attrs, R.styleable.LoaderButton, 0, 0
        ).let {
            try {
                // Attribute indices: 0 - enabled, 1 - loader enabled, 2 - text
                binding.messageText.text = it.getString(2)
                setLoaderEnabled(
                    it.getBoolean(1, false)
                )
                // This assignment goes through the setEnabled override, so the animation container
                // gets the same initial state.
                isEnabled = it.getBoolean(0, false)
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                it.recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.animationContainer.setEnabled(enabled)
    }

    fun setLoaderEnabled(isLoaderEnabled: Boolean) {
        this.isLoaderEnabled = isLoaderEnabled

        val loaderVisibility = if (isLoaderEnabled) {
            VISIBLE
        } else {
            // INVISIBLE keeps the loader's space in the layout, so the caption does not shift when
            // the loader is toggled.
            INVISIBLE
        }

        binding.animationView.visibility = loaderVisibility

    }

    fun setButtonText(text: String) {
        binding.messageText.text = text
    }
}
