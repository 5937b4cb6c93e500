/*
 * A shared, stateless touch listener. It reads TrainingFragment.initMarker and returns false, so
 * no touch is consumed and the view's own touch handling still runs.
 */
package app.training;

import android.view.MotionEvent;
import android.view.View;

import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment;

public final class TrainingTouchListener implements View.OnTouchListener {
    public static final TrainingTouchListener INSTANCE = new TrainingTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Reading the field makes sure TrainingFragment is initialized.
        int initMarker = TrainingFragment.initMarker;
        return false;
    }
}
