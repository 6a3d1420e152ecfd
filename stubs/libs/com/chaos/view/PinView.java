// Stand-in for the PinView library (com.chaos:pinview), which no registry serves: the app only reads the
// typed code with getText(), so this is a plain EditText for the code.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Only a plain field, unlike the library's boxed digits.
 */
public class PinView extends AppCompatEditText {

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
