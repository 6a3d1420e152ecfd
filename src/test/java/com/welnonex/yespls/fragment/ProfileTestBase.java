/*
 * Shared helpers for the profile-launcher tests. freshProcess runs before each test to grant
 * camera and storage permissions and null the static fragment field of three pages; tests call it
 * again to mimic a restart. openProfile starts the launcher with a FLOW_TYPE and returns once the
 * page's submit view exists and its calls have settled. The picker helpers click a field, lay out
 * the shared recyclerview at 1080x1920 so rows exist, tap a row by name and wait for the replies
 * that follow. The attach helpers go through the page's file dialog and return a file Uri as the
 * picked result.
 */
package com.welnonex.yespls.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The profile screens: the launcher with its page, photos taken for uploads, lists laid out. */
public abstract class ProfileTestBase extends AppTestBase {
    /**
     * ASCII text beginning with the PDF header. attachPhoto writes the same bytes into its jpg,
     * and tests compare stored uploads against this array.
     */
    protected static final byte[] PDF = "%PDF-1.4 scanned document".getBytes();

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Granted before every test, so pages that check these permissions find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pages keep one instance in a static field, as a new process would start without it.
        for (Class<?> page : new Class<?>[]{BusinessInfoFragment.class, BankAccountFragment.class, WarehouseAddressFragment.class}) {
            // Each listed class must declare a static field named fragment. getDeclaredField
            // throws NoSuchFieldException otherwise, and set(null, null) works only on a static
            // field.
            java.lang.reflect.Field f = page.getDeclaredField("fragment");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The profile launcher as the drawer opens it, once its page is shown and its calls are answered. */
    protected static ActivityController<GeneranProfileLanuncherActivity> openProfile(int flowType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneranProfileLanuncherActivity.class).putExtra("FLOW_TYPE", flowType);
        // setup takes the activity through create, start and resume, with the FLOW_TYPE extra
        // choosing the page.
        ActivityController<GeneranProfileLanuncherActivity> c = Robolectric.buildActivity(GeneranProfileLanuncherActivity.class, intent).setup();
        // waitFor polls until the page's submit_txt view can be found, then settled waits for the
        // page's network calls to be answered.
        waitFor(() -> c.get().findViewById(R.id.submit_txt) != null);
        settled(c.get());
        return c;
    }

    /** Attaches a PDF through the screen's file dialog, as a document picker returns it. */
    protected static void attachPdf(Activity screen, View uploadButton) throws IOException {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.files";
        picker.activityInfo.name = "com.example.files.PickActivity";
        // Registers an activity for ACTION_GET_CONTENT with type application/pdf, so the package
        // manager resolves the PDF intent the page builds.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), picker);
        // Runs any work already posted to the main looper before the upload button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = pdfChooser(screen, uploadButton);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bank-book.pdf");
        Files.write(pdf.toPath(), PDF);
        // The result is delivered against the chooser intent the screen started, so it reaches the
        // page's result handling with the file Uri as its data.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    /** Taps the file dialog's PDF option; returns the chooser it starts. */
    protected static Intent pdfChooser(Activity screen, View uploadButton) {
        // The tap shows the file dialog, and its PDF option is then tapped on the latest dialog.
        uploadButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.pdf_iv).performClick();
        // getNextStartedActivityForResult consumes the started intent and returns null when the
        // tap started none, in which case reading .intent throws NullPointerException.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Attaches a photo through the screen's file dialog, as a gallery that gives a file Uri (so no cursor). */
    protected static void attachPhoto(Activity screen, View uploadButton) throws IOException {
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bank-book.jpg");
        // The jpg is written with the PDF bytes; nothing here checks that it decodes as an image.
        Files.write(jpg.toPath(), PDF);
        shadowOf(Looper.getMainLooper()).idle();
        uploadButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.photo_iv).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    /** The reply text of a call the app makes, as its screens receive it. */
    protected static String reply(Activity screen, ServiceMethods method) {
        final String[] text = new String[1];
        // Calls the method through the app's own NetworkRequests with no parameters. The callback
        // stores the response text in the one-element array, which the lambda can write to.
        new NetworkRequests(screen, rdo -> text[0] = rdo.getResponse()).callWebServices(method, null, false);
        waitFor(() -> text[0] != null);
        return text[0];
    }

    /** Lays the list out on a phone-sized screen and waits for its first row. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Measure and layout are repeated on every poll, because a RecyclerView creates its child
        // views only during a layout pass after its adapter has data.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return list;
    }

    /** Opens a picker and taps the row with this name; returns the names the picker listed. */
    protected static String pick(Activity screen, int picker, String name) {
        // Returns the listed names so a test can check the list's contents as well as pick from
        // it.
        open(screen, picker);
        return tap(screen, name);
    }

    /** Opens a picker once its list has loaded. */
    protected static void open(Activity screen, int picker) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The click is inside the poll, so the picker is reopened on each try until the shared
        // list shows rows.
        waitFor(() -> {
            screen.findViewById(picker).performClick();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
    }

    /**
     * Taps the row with this name in the open picker and waits for the chain of replies the pick starts (a level's
     * reply may take an entry below it and ask for the next level); returns the names it lists.
     */
    protected static String tap(Activity screen, String name) {
        RecyclerView list = laidOut(screen.findViewById(R.id.recyclerview));
        StringBuilder names = new StringBuilder();
        TextView hit = null;
        // Collects every laid-out row's name, comma-joined in order, and keeps the last row whose
        // text equals name exactly. Only rows that fit in the 1920-pixel height are seen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.brand_name_row_txt);
            names.append(names.length() == 0 ? "" : ",").append(row.getText());
            if (row.getText().toString().equals(name)) hit = row;
        }
        // hit is still null when no row matches, so this click throws NullPointerException and
        // fails the test.
        hit.performClick();
        // settled waits for the chain of replies the pick starts before the caller reads other
        // fields.
        settled(screen);
        return names.toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
