/*
 * Binds VerificationActivity's five view fields, including the PinView code box, to the views with
 * matching ids, and clears them in unbind. The one-argument constructor looks them up from the
 * activity's decor view, so setContentView must run first. A missing id or mismatched type throws
 * instead of leaving a null field.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.welnonex.yespls.R;

public class VerificationActivity_ViewBinding implements Unbinder {
    private VerificationActivity target;

    public VerificationActivity_ViewBinding(VerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
        this.target = target;

        target.resend_txt = Utils.findRequiredViewAsType(source, R.id.resend_txt, "field 'resend_txt'", TextView.class);
        target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", PinView.class);
        target.process_ll = Utils.findRequiredViewAsType(source, R.id.process_ll, "field 'process_ll'", LinearLayout.class);
        target.otp_hint_txt = Utils.findRequiredViewAsType(source, R.id.otp_hint_txt, "field 'otp_hint_txt'", TextView.class);
        target.edit_no_txt = Utils.findRequiredViewAsType(source, R.id.edit_no_txt, "field 'edit_no_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set the target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resend_txt = null;
        target.otpPinView = null;
        target.process_ll = null;
        target.otp_hint_txt = null;
        target.edit_no_txt = null;
    }
}
