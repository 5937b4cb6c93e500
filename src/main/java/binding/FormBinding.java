/*
 * Holds a LinearLayout form with a text input, two RadioGroups and a nested ButtonBarBinding named
 * ll. Callers read the typed answer from answerTiet and the checked choices from the two groups,
 * and reach the nested binding's views through ll.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputEditText answerTiet;

    /**
     * choice1Rg and choice2Rg share a type, so their constructor order alone decides which group
     * each field points to.
     */
    @NonNull
    public final RadioGroup choice1Rg;

    @NonNull
    public final RadioGroup choice2Rg;

    @NonNull
    public final ButtonBarBinding ll;

    public FormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText answerTiet,
            @NonNull RadioGroup choice1Rg, @NonNull RadioGroup choice2Rg, @NonNull ButtonBarBinding ll) {
        this.rootView = rootView;
        this.answerTiet = answerTiet;
        this.choice1Rg = choice1Rg;
        this.choice2Rg = choice2Rg;
        this.ll = ll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
