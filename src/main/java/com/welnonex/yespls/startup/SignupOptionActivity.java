/*
 * Entry screen that offers sign-up, login or a language change. Sign-up goes to the phone entry
 * screen tagged with "signup", login opens the login screen, and the language icon hands control
 * to Utils.selectLanguage. The label beside the icon shows the saved language setting, which is
 * read once when the screen is created.
 */
package com.welnonex.yespls.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.Utils;

public class SignupOptionActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.signup_ll)
    LinearLayout signup_ll;
    @BindView(R.id.login_ll)
    LinearLayout login_ll;
    @BindView(R.id.change_lang_iv)
    ImageView change_lang_iv;
    @BindView(R.id.change_lang_label)
    TextView change_lang_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_signup_option);
        ButterKnife.bind(this);
        setClickListener();
    }

    private void setClickListener() {
        signup_ll.setOnClickListener(this);
        login_ll.setOnClickListener(this);
        change_lang_iv.setOnClickListener(this);
        // A LANGUAGE value of 1, which is also the default when nothing is saved, shows "EN", and
        // any other value shows "LA". Because this runs only from onCreate, the label is not
        // refreshed on resume.
        if(new PreferenceUtils(this).getIntFromPreference(PreferenceUtils.LANGUAGE,1) == 1){
            change_lang_label.setText("EN");
        }else{
            change_lang_label.setText("LA");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.signup_ll:
                Intent intent1 = new Intent(this,EnterMobileActivity.class);
                // The "for" extra carries "signup" to EnterMobileActivity, while the login path
                // starts its screen with no extras.
                intent1.putExtra("for","signup");
                startActivity(intent1);
                break;
            case R.id.login_ll:
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.change_lang_iv:
                Utils.selectLanguage(this);
                break;
        }
    }
}
