/*
 * Binds SignupOptionActivity's four view fields (two layouts, an image and a label) to the views
 * with matching ids, and clears them again in unbind. The one-argument constructor searches the
 * activity's decor view, so the layout must already be set. A missing id or wrong type throws
 * during binding.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class SignupOptionActivity_ViewBinding implements Unbinder {
    private SignupOptionActivity target;

    public SignupOptionActivity_ViewBinding(SignupOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignupOptionActivity_ViewBinding(SignupOptionActivity target, View source) {
        this.target = target;

        target.signup_ll = Utils.findRequiredViewAsType(source, R.id.signup_ll, "field 'signup_ll'", LinearLayout.class);
        target.login_ll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'login_ll'", LinearLayout.class);
        target.change_lang_iv = Utils.findRequiredViewAsType(source, R.id.change_lang_iv, "field 'change_lang_iv'", ImageView.class);
        target.change_lang_label = Utils.findRequiredViewAsType(source, R.id.change_lang_label, "field 'change_lang_label'", TextView.class);
    }

    @Override
    public void unbind() {
        SignupOptionActivity target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signup_ll = null;
        target.login_ll = null;
        target.change_lang_iv = null;
        target.change_lang_label = null;
    }
}
