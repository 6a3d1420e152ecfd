/*
 * Every test of the app extends this class. The backend starts once per JVM, each test re-enables
 * ButterKnife taps before it runs and closes the screens it launched after it, and the helpers
 * drive the main looper by hand. launch records each controller in a static list that closeScreens
 * empties, and online keeps the saved NetworkInfo in a static field between calls.
 */
package com.welnonex.yespls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.koushikdutta.ion.Ion;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.Backend;
import standin.Seller;

/**
 * Shared set-up of the app's tests: the backend stand-in on 127.0.0.1 (the app reaches it through the
 * yespls.hosturl setting), a logged-in seller, and a bounded wait that pumps the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static NetworkInfo network;

    @BeforeClass
    public static void startBackend() {
        // @BeforeClass runs once per test class, so the null check keeps one backend and one
        // hosturl for the whole run.
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("yespls.hosturl", backend.url());
        }
    }

    /**
     * ButterKnife takes the next tap only after a task it posts to the main looper; a test that ends before
     * that task runs would leave taps off for the tests after it.
     */
    @Before
    public void enableClicks() throws Exception {
        // Writes the private static flag by reflection, which sets it true for every listener at
        // once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Saves a seeded seller's login as LoginActivity does. */
    protected static Seller logIn(Seller seller) {
        PreferenceUtils prefs = new PreferenceUtils(RuntimeEnvironment.getApplication());
        prefs.saveString(PreferenceUtils.AUTHORIZATION_KEY, seller.token);
        prefs.saveString(PreferenceUtils.REFRESHTOKEN, seller.refreshToken);
        prefs.saveString(PreferenceUtils.LOGINDATA, seller.loginData);
        prefs.saveString(PreferenceUtils.MOBILENO, seller.phone);
        prefs.saveInt(PreferenceUtils.SELLERTYPE_ID, seller.type);
        // Returns the seller, so a call can seed and log in in one line.
        return seller;
    }

    /**
     * Pumps the main looper until the condition holds, for at most 15 seconds; each round lets one frame's
     * time pass, so layout (and with it a Spinner's selection callback) runs as on a device.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        boolean done = false;
        while (!done && System.currentTimeMillis() < deadline) {
            // Advances the looper clock by 16 ms, about one 60 Hz frame, before the check, so even
            // a condition that is already true gets one frame run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            done = condition.getAsBoolean();
            if (!done) {
                try {
                    // This real-time pause lets work on other threads land; the 15-second deadline
                    // counts this real time, not looper time.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertTrue("condition not met in time", done);
    }

    /**
     * Waits until every call the screen has made has its reply handled: Ion counts a call as pending until its
     * reply has run on the main thread, and a reply that makes the next call adds that one before it ends.
     */
    protected static void settled(Activity screen) {
        waitFor(() -> Ion.getDefault(screen).getPendingRequestCount(screen) == 0);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        // setup runs create, start, postCreate and resume and makes the screen visible; the
        // controller was recorded first so closeScreens can tear it down.
        return controller.setup().get();
    }

    /** Closes the screens a test opened, so no frame of theirs runs while the next test starts. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : launched) {
            try {
                // Screens that are already destroyed throw on the way down; that is ignored so the
                // remaining ones still close.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // the test finished it, or the app did
            }
        }
        launched.clear();
    }

    /** Turns the network off or back on, as NetworkUtils sees it. */
    protected static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Remembers the connected info before clearing it, and online(true) restores whatever the
        // last online(false) saved.
        if (!on) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** A tap, with the main looper run before and after it (ButterKnife takes a tap only once its last one is done). */
    protected static void click(View v) {
        // Idling first runs the posted task that re-enables ButterKnife, so this tap is not
        // swallowed; idling after runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the tree, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first and checks the root before its children, so the first match in
        // child order wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        // Takes the intent off Robolectric's queue, so each started activity is returned only
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts. */
    protected static Intent waitForStart() {
        // An array is used because the lambda can only assign into an effectively final holder.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }
}
