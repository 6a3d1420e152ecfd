/*
 * Lets the user fill up to eight image slots for a product, uploads each picked image and hands
 * the resulting URLs back to the caller. A tap on a slot goes through a permission check to the
 * picker. The picked file is checked by extension and size, compressed if large, and its path is
 * posted with the product id. The reply's first link is written into the slot tapped last. Submit
 * returns the non-empty URLs under the same "Prod_Img" key that initView reads on start, so a
 * caller can pass the previous result straight back in.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ProductImageAdapter;
import com.welnonex.yespls.beans.productData.ProductImageData;
import com.welnonex.yespls.cropimage.ImagePickerActivity;
import com.welnonex.yespls.interfaces.ProductImageClickListener;
import com.welnonex.yespls.utils.ImageCompression;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddProductImageActivity extends AppCompatActivity implements ProductImageClickListener, ResponseListner, View.OnClickListener, ImageCompression.GetResult {

    @BindView(R.id.product_img_rv)
    RecyclerView product_img_rv;

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.submit_txt)
    Button submit_txt;

    private ProductImageAdapter adapter;
    private LoaderUtils loaderUtils;
    private NetworkRequests networkRequests;
    /**
     * The slot list shared with the adapter; onCreate fills it with eight blank entries, and every
     * change goes through it followed by adapter.refreshList.
     */
    private ArrayList<ProductImageData> productImageData = new ArrayList<>();
    /**
     * Holds the most recently created instance, set in onCreate and exposed through getmContext.
     */
    private static Context mContext;
    /**
     * Index of the slot last tapped; onResponseReceived writes the uploaded URL here, so a tap on
     * another slot before the reply arrives sends the URL to that newer slot.
     */
    private int Selected_pos = 0;
    /**
     * Request code that ties the picker started in selectFile to the branch in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Requested together before opening the picker; the picker opens only from onGranted, and a
     * refusal ends in a toast instead.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_image);

        ButterKnife.bind(this);

        mContext = this;
        loaderUtils = LoaderUtils.getInstace(this);
        networkRequests = new NetworkRequests(this, this);
        back_iv.setOnClickListener(this);
        submit_txt.setOnClickListener(this);

        // Eight blank slots fix the maximum number of images; the two-column grid below shows them
        // as four rows.
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());
        productImageData.add(new ProductImageData());

        adapter = new ProductImageAdapter(this, productImageData, this);
        product_img_rv.setHasFixedSize(true);
        product_img_rv.setLayoutManager(new GridLayoutManager(this, 2));
        product_img_rv.setAdapter(adapter);

        // Runs after the adapter is set because it ends in adapter.refreshList.
        initView();
    }

    private void initView() {
        // URLs passed in by the caller are copied into the slots in order, starting at slot 0; an
        // absent or empty list leaves all eight blank.
        ArrayList<String> selectedImg_url =  getIntent().getStringArrayListExtra("Prod_Img");
        if (selectedImg_url !=null && selectedImg_url.size() != 0){
            for (int i = 0 ;i <selectedImg_url.size();i++){
                productImageData.get(i).setImageUrl(selectedImg_url.get(i));
            }
            adapter.refreshList(productImageData);
        }
    }

    /**
     * Sends the local file path as "attachment" with the productId extra, which defaults to 0 when
     * the intent lacks it; the reply arrives in onResponseReceived as UPLOADPRODIMAGE.
     */
    private void getUploadDoc(String path) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("attachment", path);
        hashMap.put("productId", getIntent().getIntExtra("productId",0));
        networkRequests.callWebServices(ServiceMethods.UPLOADPRODIMAGE, hashMap);
    }

    @Override
    public void onProductImageClickListener(int pos, boolean isDel) {
        // Stored for both branches, so the later upload reply knows which slot to fill.
        Selected_pos = pos;
        if (isDel) {
            // Deleting only blanks the slot locally; no request is sent, and the blank is dropped
            // from the list that submit returns.
            productImageData.get(pos).setImageUrl("");
            adapter.refreshList(productImageData);
        } else {
            Permissions.check(this, permissions, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    selectFile();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    Toast.makeText(AddProductImageActivity.this, "Permissions not granted.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void selectFile() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data and its "image_path" extra decide whether anything happens;
        // resultCode is not read.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                String selectedImage = data.getStringExtra("image_path");

                if (selectedImage != null) {
                    File file = new File(selectedImage);
                    if (file.exists()) {
                        // The match is case-sensitive on the end of the file name, so "a.png"
                        // passes while "a.PNG" takes the toast branch.
                        if (!(file.getName().endsWith("jpeg")) && !(file.getName().endsWith("png")) && !(file.getName().endsWith("jpg")))
                            Utils.showToast(this, getString(R.string.unable_to_capture_image));
                        else {
                            // Integer division truncates to whole megabytes: a 4,000,000-byte file
                            // gives 3906 KB and then 3, so it uploads as is, while files of 4 MB
                            // and more go to ImageCompression, whose output comes back through
                            // getResult.
                            if (((file.length() / 1024) / 1024) <= 3) {
                                getUploadDoc(selectedImage);
                            } else {
                                new ImageCompression(this, this).execute(selectedImage);
                            }
                        }
                    } else {
                        Utils.showToast(this, getString(R.string.unable_to_capture_image));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // Hidden before the null check so the loader goes away even when no reply object arrived.
        loaderUtils.hideLoader();
        if (responseDO == null) {
            return;
        }

        Utils.log(responseDO.getResponse());
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.UPLOADPRODIMAGE) {
                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    // Expects {"data":{"link":[url,...]}} and uses only the first link; without
                    // "data" nothing changes and no toast is shown, and a missing or empty "link"
                    // throws JSONException, which is only printed.
                    if (jsonObject.optJSONObject("data")!=null){
                        JSONObject  objData = jsonObject.optJSONObject("data");
                        JSONArray links = objData.getJSONArray("link");
                        String imgUrl = links.getString(0);
                        productImageData.get(Selected_pos).setImageUrl(imgUrl);
                        adapter.refreshList(productImageData);
                        Utils.showToast(this, responseDO.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (responseDO.getServiceMethods() == ServiceMethods.ADDPRODUCTIMAGE) {
                Utils.showToast(this, responseDO.getMessage());
                Intent i = new Intent(this, ShippingActivity.class);
                i.putExtra("productId",getIntent().getIntExtra("productId",0));
                startActivity(i);
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_txt:
                // Keeps filled slots in slot order and skips blank ones, so slots 0 and 3 filled
                // give a two-item list that initView later puts in slots 0 and 1.
                ArrayList<String> ProductImg = new ArrayList<>();
                for (int i = 0; i< productImageData.size(); i++){
                    if(!productImageData.get(i).getImageUrl().equalsIgnoreCase("")){
                        ProductImg.add(productImageData.get(i).getImageUrl());
                    }
                }
                Intent returnIntent = new Intent();
                returnIntent.putStringArrayListExtra("Prod_Img",ProductImg);
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
                break;
        }

    }

    /**
     * Converts dp to pixels with the display density and rounds, so 8 dp at density 2.0 gives 16
     * px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Splits a spacing value across the columns of a grid so items get equal gaps; includeEdge
     * also adds the spacing on the outer edges and above the first row.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 16, column 0 gets left 16 and right 8 and column 1
                // gets left 8 and right 16, so adjacent items are 16 apart and the outer edges
                // also get 16.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the same values give column 0 left 0 and right 8 and column 1 left
                // 8 and right 0, and only rows after the first get the spacing on top.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    public void getResult(String file) {
        File fImage = new File(file);

        if (((fImage.length() / 1024) / 1024) <= 5) {
            getUploadDoc(file);
        } else {
            Utils.showToast(this, getString(R.string.Invalid_Image_Size));
        }
    }
}
