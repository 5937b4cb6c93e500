// Stand-in for the MaskedEditText library (not served): an EditText that lays its input into the '#' places of a mask.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ru.ixviza.androidapp.R;

public class MaskedEditText extends AppCompatEditText {
    private final String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = array.getString(R.styleable.MaskedEditText_mask);
        array.recycle();
        if (mask != null) {
            addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable s) {
                    if (formatting) return;
                    String formatted = format(getRawText());
                    if (!formatted.contentEquals(s)) {
                        formatting = true;
                        s.replace(0, s.length(), formatted);
                        formatting = false;
                    }
                }
            });
        }
    }

    /** What was typed into the mask's places, without the mask's own characters. */
    public String getRawText() {
        String text = String.valueOf(getText());
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean literal = i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c;
            if (!literal) raw.append(c);
        }
        return raw.toString();
    }

    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            // The place character is always '#' here, while the library reads it from its
            // char_representation attribute and uses '#' only by default.
            out.append(mask.charAt(i) == '#' ? raw.charAt(next++) : mask.charAt(i));
        }
        return out.toString();
    }
}
