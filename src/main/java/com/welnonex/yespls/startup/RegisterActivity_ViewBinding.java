/*
 * Connects RegisterActivity's ten view fields to the matching views in its layout and disconnects
 * them again later. The one-argument constructor searches from the activity window's decor view,
 * so it must run after setContentView has inflated the layout; the two-argument form accepts any
 * root view. Each field is looked up by its id and cast to the declared type, and a missing id or
 * wrong type ends in an exception instead of a null field. unbind clears every field and the
 * stored target.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the message used when the view is missing, so a layout
        // change that drops an id points straight at the affected field.
        target.register_txt = Utils.findRequiredViewAsType(source, R.id.register_txt, "field 'register_txt'", TextView.class);
        target.terms_chk = Utils.findRequiredViewAsType(source, R.id.terms_chk, "field 'terms_chk'", CheckBox.class);
        target.username_edt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'username_edt'", EditText.class);
        target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
        target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", EditText.class);
        target.cpassword_edt = Utils.findRequiredViewAsType(source, R.id.cpassword_edt, "field 'cpassword_edt'", EditText.class);
        target.terms_page_txt = Utils.findRequiredViewAsType(source, R.id.terms_page_txt, "field 'terms_page_txt'", TextView.class);
        target.pass_hint_txt = Utils.findRequiredViewAsType(source, R.id.pass_hint_txt, "field 'pass_hint_txt'", TextView.class);
        target.cpass_hint_txt = Utils.findRequiredViewAsType(source, R.id.cpass_hint_txt, "field 'cpass_hint_txt'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set the target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.register_txt = null;
        target.terms_chk = null;
        target.username_edt = null;
        target.email_edt = null;
        target.password_edt = null;
        target.cpassword_edt = null;
        target.terms_page_txt = null;
        target.pass_hint_txt = null;
        target.cpass_hint_txt = null;
        target.root = null;
    }
}
