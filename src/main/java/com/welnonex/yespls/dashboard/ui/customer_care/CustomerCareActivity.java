/*
 * Shows support contact details and sends a typed message to customer care. onCreate requests the
 * care-center list at once, and the reply fills email, phone and address from its first entry.
 * Submit sends the message tagged as coming from the seller; on success the parsed message is
 * toasted and the screen closes. Both requests share one NetworkRequests and return through
 * onResponseReceived, which ignores error replies.
 */
package com.welnonex.yespls.dashboard.ui.customer_care;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.BaseDO;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCareActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.email_tv)
    TextView email_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.message_edt)
    EditText message_edt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;

    /**
     * Created in onCreate after binding; the click handler relies on it already being set.
     */
    private NetworkRequests networkRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        ButterKnife.bind(this);
        title_txt.setText(getString(R.string.contact_support));
        // The drawer icon is reused as a back arrow, and tapping it closes the screen.
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        networkRequests = new NetworkRequests(this, this);
        getCustomerCareCenters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void getCustomerCareCenters() {
        networkRequests.callWebServices(ServiceMethods.GETCUSTOMERCARECENTERS, null);
    }

    private void saveMessages(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("message", message);
        params.put("sendBy", "seller");
        networkRequests.callWebServices(ServiceMethods.GETCUSTOMERCARE, params);
    }


    @OnClick({R.id.drawer_iv, R.id.submit_txt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_iv:
                finish();
                break;
            case R.id.submit_txt:
                // Only a fully empty field is rejected; a message of spaces is sent.
                if (TextUtils.isEmpty(message_edt.getText().toString())) {
                    Utils.showToast(this,getString(R.string.enter_comment_customercare));
                    return;
                }
                saveMessages(message_edt.getText().toString());
                break;
        }
    }


    /**
     * Empty or null values are skipped, so a label keeps its layout text rather than being
     * blanked.
     */
    public void setValue(View view, String value) {
        if (TextUtils.isEmpty(value))
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(value);
        else if (view instanceof EditText)
            ((TextView) view).setText(value);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null) return;
        Utils.log(responseDO.getResponse());
        // Error replies are dropped here with no message shown.
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.GETCUSTOMERCARECENTERS) {
                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // Only the first entry is used; a missing or empty "data" array leaves all
                    // three labels unchanged.
                    if(jsonArray != null && jsonArray.length() > 0){
                        // getString throws when a key is missing, and earlier setValue calls stay
                        // applied. For example, with no "phone" key, email is set but phone and
                        // address are not.
                        setValue(email_tv, jsonArray.getJSONObject(0).getString("email"));
                        setValue(phone_tv, jsonArray.getJSONObject(0).getString("phone"));
                        setValue(address_tv, jsonArray.getJSONObject(0).getString("mailingAddress"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (responseDO.getServiceMethods() == ServiceMethods.GETCUSTOMERCARE) {
                // The parsed result for this service is read as a BaseDO to get the message shown
                // before the screen closes.
                BaseDO baseDO = (BaseDO) new ResponseHandler().parseData(responseDO.getServiceMethods(),responseDO.getResponse());
                Utils.showToast(this,baseDO.getMessage());
                finish();
            }
        }
    }
}
