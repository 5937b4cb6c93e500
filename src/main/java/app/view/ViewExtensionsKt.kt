/*
 * Extension helpers for Android views: keyboard handling, Glide image loading, gradient
 * backgrounds, tints and margins. Each loader builds a fresh options object, applies it as the
 * request manager's defaults and then loads; the callback variant routes the drawable to the
 * background through ViewBackgroundTarget.
 */
package app.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.tasks.SwitchRunnable
import app.util2.getDrawable as getDrawableCompat
import app.util2.systemDpToPx
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import di.factory.GlideRequestManager
import di.factory.RequestManagers
import ru.ixviza.androidapp.R
import com.bumptech.glide.request.RequestOptions as f_2

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.loadImage(reference: Any) {
    val options = f_2()
    val glide: GlideRequestManager = RequestManagers.getManagerForView(this)
    glide.applyDefaults(options)
    glide.loadAny(reference).into(this)
}

/**
 * The placeholder and fitCenter are set only when drawableId is non-null; otherwise the request
 * runs with bare defaults.
 */
fun ImageView.loadImageWithPlaceholder(url: String, drawableId: Int?) {
    val options = f_2()
    drawableId?.let {
        // the project's helper, not the Context member of the same name
        options.placeholder(context.getDrawableCompat(it))
        options.fitCenter()
    }
    val glide: GlideRequestManager = RequestManagers.getManagerForView(this)
    glide.applyDefaults(options)
    glide.loadString(url).into(this)
}

/**
 * Takes its manager from Glide.with cast to the project type and scales center-inside; the
 * callback fires from the target's d.
 */
fun ImageView.loadImageWithCallback(url: String, callback: (() -> Unit)?) {
    val options = f_2()
    val glide: GlideRequestManager = Glide.with(this) as GlideRequestManager
    glide.applyDefaults(options)
    val req = glide.loadString(url)
    val builder = (req.centerInside() as RequestBuilder<Drawable>)
    builder.into(ViewBackgroundTarget(this, callback))
}

/**
 * BOTTOM_TOP puts the first color at the bottom, so opaque white holds up to the middle and then
 * fades to transparent at the top.
 */
fun View.setWhiteGradientBackground() {
    val colors = intArrayOf(
        Color.parseColor("#ffffff"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#00ffffff")
    )

    background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
}

/**
 * Diagonal gradient from top-left to bottom-right, with corners rounded by the corner_radius
 * dimension in pixels.
 */
fun View.setCornerGradientBackground(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    background = GradientDrawable(
        GradientDrawable.Orientation.TL_BR,
        intArrayOf(startColor, endColor)
    ).apply {
        cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
    }
}

/**
 * A non-null color tints the image with SRC_IN, keeping only its alpha shape; null resets only the
 * tint mode.
 */
fun ImageView.setImageTint(color: Int?) {
    val mode = PorterDuff.Mode.SRC_IN
    if (color != null) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintMode(this, mode)
    } else {
        ImageViewCompat.setImageTintMode(this, null)
    }
}

fun View.setBackgroundTint(@ColorRes resourceId: Int) {
    backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, resourceId)
    )
}

/**
 * margin is given in dp and converted to pixels; the cast throws unless layoutParams are
 * MarginLayoutParams.
 */
fun View.setTopMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin.systemDpToPx()
}

/**
 * Focus is taken at once, while SwitchRunnable is posted to run 100 ms later on the view's queue.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    postDelayed(
        SwitchRunnable(
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager,
            this,
            6
        ),
        100
    )
}

/**
 * setTextAppearance(Int) on TextView needs API level 23 or higher.
 */
fun TextView.setTextStyle(style: Int) {
    setTextAppearance(style)
}
