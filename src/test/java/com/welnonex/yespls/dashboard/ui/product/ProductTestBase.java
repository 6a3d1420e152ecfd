/*
 * Before each test, seeds a seller in the backend and logs it in. It also grants camera and
 * storage permissions, so the image screens run without a request. The helpers create products
 * directly in the backend, find them in its products table and read toasts. They also confirm
 * dialogs and lay out RecyclerView rows so tests can reach child views.
 */
package com.welnonex.yespls.dashboard.ui.product;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.Seller;

/** A logged-in seller of type 1 and small helpers shared by the product screens' tests. */
public abstract class ProductTestBase extends AppTestBase {
    protected Seller seller;

    @Before
    public void seller() {
        // The seller is kept so product() can make products owned by it.
        seller = logIn(backend.seedSeller());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A stored product of the seller: category 1/101/1001, price 15000, stock 10, with images or without. */
    protected JsonObject product(String name, boolean images) {
        JsonObject p = backend.product.newProduct(seller);
        p.addProperty("productNameEn", name);
        p.addProperty("productNameLao", name);
        p.addProperty("productDescriptionLao", name);
        p.addProperty("sku", "SKU-" + name);
        p.addProperty("basePrice", 15000);
        p.addProperty("stock", 10);
        // stock is a number while totalStock is a string, and later assertions read each in its
        // own form.
        p.addProperty("totalStock", "10");
        p.addProperty("categoryLevel1", 1);
        p.addProperty("categoryLevel2", 101);
        p.addProperty("categoryLevel3", 1001);
        p.addProperty("brandId", 0);
        if (images) {
            JsonArray urls = new JsonArray();
            // Stores a one-byte file typed image/png and puts its URL in both arrays; deepCopy
            // keeps the two arrays separate objects.
            urls.add(backend.store("a.png", "image/png", new byte[]{1}));
            p.add("productImages", urls);
            p.add("featureImage", urls.deepCopy());
        }
        return p;
    }

    protected static JsonObject stored(int productId) {
        // Scans the whole table by productId and returns null when nothing matches, which the
        // delete test relies on.
        for (JsonElement e : backend.table("products")) {
            if (e.getAsJsonObject().get("productId").getAsInt() == productId) return e.getAsJsonObject();
        }
        return null;
    }

    protected static int id(JsonObject p) {
        return p.get("productId").getAsInt();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the positive button of the latest dialog, after typing the text into its field when given. */
    protected static void confirm(String text) {
        // Idling first lets a dialog posted by the previous click be shown before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (text != null) {
            // When text is given, the last showing dialog with an EditText is used, since the
            // latest dialog may not be the one with a field.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && find(shown.getWindow().getDecorView(), EditText.class) != null) d = shown;
            }
            find(d.getWindow().getDecorView(), EditText.class).setText(text);
        }
        // Handles both the AndroidX and the framework AlertDialog, since either kind may be shown.
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The row view at this adapter position, laid out. */
    protected static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView create holders. Without it,
        // findViewHolderForAdapterPosition returns null for rows never laid out, and reading
        // itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small real PNG file in the cache, as a picker returns it. */
    protected static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an 8x8 all-black RGB image as a real PNG, so the screens decode a valid picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
