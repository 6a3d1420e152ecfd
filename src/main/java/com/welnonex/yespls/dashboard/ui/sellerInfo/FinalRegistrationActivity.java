/*
 * Final screen of seller registration, offering two exits: start adding a product, or go to the
 * home screen. Both exits call finishAffinity to clear this task's earlier activities. The back
 * key is disabled, so the user cannot step back into the registration steps.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.dashboard.ui.product.AddProductActivity;
import com.welnonex.yespls.dashboard.ui.product.ProductListActivity;
import com.welnonex.yespls.utils.Utils;

public class FinalRegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.add_prod_txt)
    TextView add_prod_txt;
    @BindView(R.id.home_txt)
    TextView home_txt;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView title_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_registration);
        ButterKnife.bind(this);
        setOnClickListener();
    }

    private void setOnClickListener() {
        // Hides the header icon, leaving the two text links as the only way off this screen.
        drawer_iv.setVisibility(View.GONE);
        add_prod_txt.setOnClickListener(this);
        home_txt.setOnClickListener(this);
        title_txt.setText(getString(R.string.register));
    }

    /**
     * The empty body swallows the system back press, so the screen stays open.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_prod_txt:
                // Clears the static product data and sets the first-time flag before
                // AddProductActivity starts, then passes an empty "productId" extra.
                ProductListActivity.setProductData(null);
                Utils.setAddProductFirsttime(true);
                Intent mIntent = new Intent(this, AddProductActivity.class);
                mIntent.putExtra("productId", "");
                startActivity(mIntent);
                // Called after startActivity, this closes this activity and the earlier ones in
                // the task, so pressing back on the new screen cannot return here.
                finishAffinity();
                break;
            case R.id.home_txt:
                startActivity(new Intent(this, BaseActivity.class));
                finishAffinity();
                break;
        }
    }
}
