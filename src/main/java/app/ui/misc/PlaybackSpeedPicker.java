/*
 * Contract for showing a speed chooser anchored to a given view.
 */
package app.ui.misc;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.learning.video.PlaybackSpeed;

public interface PlaybackSpeedPicker {

    /**
     * selected is a nullable Float, and the chosen PlaybackSpeed goes back to the caller only
     * through listener.
     */
    void showSpeedPicker(@NotNull Context context, @NotNull View anchor, @Nullable Float selected,
                         @NotNull Function1<? super PlaybackSpeed, Unit> listener);
}
