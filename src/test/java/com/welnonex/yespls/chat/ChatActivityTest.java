/*
 * Drives ChatActivity against the seeded backend and checks both what the screen shows and what
 * the backend stored. Before each test a seller is seeded and logged in, and its "Rice cooker"
 * thread is kept as a live JsonObject from the backend's chats table, so stored and lastStored see
 * messages the app adds or removes. open starts the screen with that thread's extras and waits
 * until every stored message is a bound row. The tests then tap views, feed results and touch
 * events in, and wait for the adapter and the table to change.
 */
package com.welnonex.yespls.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ChatMultiViewAdapter;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.filePicker.activity.NormalFilePickActivity;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import standin.Seller;

/** One thread: read it, send text, files, photos and voice, delete messages. */
public class ChatActivityTest extends AppTestBase {
    private Seller seller;
    private JsonObject thread;

    /** The stand-in's thread with this id. */
    static JsonObject thread(String threadId) {
        // Package-visible and static; an unknown id fails the test with an AssertionError.
        for (JsonElement e : backend.table("chats")) {
            if (e.getAsJsonObject().get("threadId").getAsString().equals(threadId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no thread " + threadId);
    }

    @Before
    public void seedSellerWithThreads() {
        // FileProvider keeps the roots it read in a static map; each test has its own files folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        seller = logIn(backend.seedSeller());
        for (JsonElement e : backend.table("chats")) {
            JsonObject t = e.getAsJsonObject();
            // Keeps the last match; a seed without such a thread leaves thread null, and every
            // test fails on first use.
            if (t.get("sellerId").getAsInt() == seller.id && t.get("productName").getAsString().equals("Rice cooker")) thread = t;
        }
    }

    private int stored() {
        // Counts the thread's messages in the backend, so it follows sends and deletes made
        // through the app.
        return thread.getAsJsonArray("messages").size();
    }

    private JsonObject lastStored() {
        return thread.getAsJsonArray("messages").get(stored() - 1).getAsJsonObject();
    }

    /** Opens the thread as the chat list does and waits for its messages. */
    private ChatActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("productId", thread.get("productId").getAsInt())
                .putExtra("threadid", thread.get("threadId").getAsString())
                .putExtra("type", thread.get("chatType").getAsString())
                .putExtra("name", thread.get("chatName").getAsString())
                .putExtra("shopimg", thread.getAsJsonArray("chatImage").get(0).getAsString());
        ChatActivity a = launch(ChatActivity.class, i);
        // n is read after launch but before any send, so it is the seeded count, four in the tests
        // below.
        int n = stored();
        // A bound holder at the last position means the list has been laid out down to the newest
        // message.
        waitFor(() -> adapter(a).getItemCount() == n && a.chat_rv.findViewHolderForAdapterPosition(n - 1) != null);
        return a;
    }

    private static ChatMultiViewAdapter adapter(ChatActivity a) {
        return (ChatMultiViewAdapter) a.chat_rv.getAdapter();
    }

    private static View row(ChatActivity a, int position) {
        // RecyclerView binds only rows on screen, so this waits for layout and fails for a
        // position that never scrolls into view.
        waitFor(() -> a.chat_rv.findViewHolderForAdapterPosition(position) != null);
        return a.chat_rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Data last(ChatActivity a) {
        // Returns the newest message in the adapter's own list, not the stored one.
        return adapter(a).getChatData().get(adapter(a).getItemCount() - 1);
    }

    private int unread() {
        int n = 0;
        for (JsonElement m : thread.getAsJsonArray("messages")) {
            // Only buyer messages with read false are counted; the seller's own messages are not.
            if (m.getAsJsonObject().get("sendBy").getAsString().equals("buyer") && !m.getAsJsonObject().get("read").getAsBoolean()) n++;
        }
        return n;
    }

    @Test
    public void showsBuyerAndSellerBubblesAndMarksTheThreadRead() {
        // The seed has two unread buyer messages, so this proves that opening the thread is what
        // marks them read.
        assertEquals(2, unread());
        ChatActivity a = open();
        assertEquals("Somchai", a.buyer_name_tv.getText().toString());
        // buyer, seller, buyer, buyer: the seller's message takes the other bubble
        ChatMultiViewAdapter ad = adapter(a);
        // Type 0 is a buyer bubble and 1 is a seller bubble; both layouts hold the text under
        // seller_chat_tv.
        assertEquals(0, ad.getItemViewType(0));
        assertEquals(1, ad.getItemViewType(1));
        assertEquals("Is the rice cooker still available?", ((TextView) row(a, 0).findViewById(R.id.seller_chat_tv)).getText().toString());
        assertEquals("Yes, we have 5 left.", ((TextView) row(a, 1).findViewById(R.id.seller_chat_tv)).getText().toString());
        // Marking read happens on the backend after opening, hence a wait rather than a direct
        // check.
        waitFor(() -> unread() == 0);

        ChatListActivity list = launch(ChatListActivity.class, null);
        waitFor(() -> list.chat_history_rv.findViewHolderForAdapterPosition(0) != null);
        // With nothing unread, the chat list hides the thread's count badge.
        assertEquals(View.GONE, ChatListActivityTest.row(list, 0).findViewById(R.id.countText).getVisibility());
    }

    @Test
    public void sendsATextWithAnEmoji() {
        ChatActivity a = open();
        click(a.findViewById(R.id.emoji_iv));
        // The emoji panel opens as a popup whose content is the emoji grid.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) panel.getContentView();
        // Position 12 is clicked as a user would click it, using the grid's own view for that
        // item.
        grid.performItemClick(grid.getAdapter().getView(12, null, grid), 12, 12);
        // The prefix goes in at position 0, so the emoji stays last and the text equals the
        // expected string.
        a.emojiconEditText.getText().insert(0, "Ships tomorrow ");
        String text = "Ships tomorrow \uD83D\uDC4D";
        assertEquals(text, a.emojiconEditText.getText().toString());

        click(a.findViewById(R.id.send_iv));
        // Four seeded messages plus this one.
        waitFor(() -> adapter(a).getItemCount() == 5);
        // The stored text is compared after URL-decoding.
        assertEquals(text, Uri.decode(lastStored().get("chatMessage").getAsString()));
        assertEquals("seller", lastStored().get("sendBy").getAsString());
        assertEquals(text, ((TextView) row(a, 4).findViewById(R.id.seller_chat_tv)).getText().toString());
        assertEquals("", a.emojiconEditText.getText().toString());
    }

    @Test
    public void sendsAPickedPdfThatTheBubbleOpens() throws Exception {
        ChatActivity a = open();
        click(a.findViewById(R.id.attachment_iv));
        // The first tap only opens the attachment panel; the pdf icon inside it starts the picker.
        assertEquals(View.VISIBLE, a.findViewById(R.id.attachment_ll).getVisibility());
        click(a.findViewById(R.id.pdf_iv));
        Intent pick = waitForStart();
        assertEquals(NormalFilePickActivity.class.getName(), pick.getComponent().getClassName());

        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.pdf");
        byte[] bytes = "%PDF-1.4 invoice".getBytes(StandardCharsets.US_ASCII);
        Files.write(pdf.toPath(), bytes);
        NormalFile picked = new NormalFile();
        picked.setPath(pdf.getPath());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        // Hands back a picked file as the picker would, under the "ResultPickFILE" extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));

        waitFor(() -> adapter(a).getItemCount() == 5);
        assertEquals("pdf", lastStored().get("attachmentType").getAsString());
        String link = lastStored().getAsJsonArray("attachments").get(0).getAsString();
        // The uploaded bytes must match the file byte for byte.
        assertArrayEquals(bytes, backend.file(link));
        assertEquals(link, last(a).getAttachments().get(0));
        // The bubble's image view is what opens the attachment; waitForStart then picks up the
        // resulting view intent.
        row(a, 4).findViewById(R.id.seller_chat_iv).performClick();
        Intent view = waitForStart();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    @Test
    public void aPdfBubbleReusedForAPhotoShowsItPlainAndOpensNothing() {
        JsonObject text = lastStored();
        for (String type : new String[]{"pdf", "image"}) {
            // These are copies of the last seeded message, so the seed stays untouched; each id is
            // set to its type to keep them distinct.
            JsonObject m = text.deepCopy();
            m.addProperty("messageId", type);
            m.addProperty("sendBy", "seller");
            m.addProperty("attachmentType", type);
            // Each copy gets one attachment stored in the backend, giving a pdf row at 4 and an
            // image row at 5.
            m.getAsJsonArray("attachments").add(backend.store("file", "application/octet-stream", new byte[]{1}));
            thread.getAsJsonArray("messages").add(m);
        }
        ChatActivity a = open();
        RecyclerView.ViewHolder pdf = a.chat_rv.findViewHolderForAdapterPosition(4);
        // Binds the image message into the holder made for the pdf, as a recycled row would be.
        adapter(a).onBindViewHolder(pdf, 5);
        ImageView photo = pdf.itemView.findViewById(R.id.seller_chat_iv);
        // No tint is left over from the pdf look on the reused view.
        assertNull(ImageViewCompat.getImageTintList(photo));
        while (nextStarted() != null) ;
        photo.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void sendsACameraPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ChatActivity a = open();
        click(a.findViewById(R.id.attachment_iv));
        // The storage permission was denied once: the next tap gives the reason and asks again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        click(a.findViewById(R.id.camera_iv));
        assertEquals(a.getString(R.string.writecard_perm), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Grants storage read access and delivers a granted result for the request straight to the
        // screen, which then starts the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = waitForStart();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The camera writes the photo into the file the screen gave it; meanwhile the system closes
        // the screen and brings it back from its saved state.
        File[] shots = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // The screen made exactly one file there for the camera to fill.
        assertEquals(1, shots.length);
        byte[] photo = "jpeg photo bytes".getBytes(StandardCharsets.US_ASCII);
        Files.write(shots[0].toPath(), photo);
        // Reads the activity's controller from its shadow by reflection, so the same screen can be
        // recreated.
        ActivityController<ChatActivity> screen = ReflectionHelpers.getField(shadowOf(a), "controller");
        ChatActivity b = screen.recreate().get();
        // The result carries no data, so the recreated screen has to find the photo file on its
        // own.
        shadowOf(b).receiveResult(capture, Activity.RESULT_OK, null);

        waitFor(() -> adapter(b).getItemCount() == 5);
        assertEquals("image", lastStored().get("attachmentType").getAsString());
        assertArrayEquals(photo, backend.file(lastStored().getAsJsonArray("attachments").get(0).getAsString()));
        // A photo message shows the image and hides the text view in the same row layout.
        assertEquals(View.VISIBLE, row(b, 4).findViewById(R.id.seller_chat_iv).getVisibility());
        assertEquals(View.GONE, row(b, 4).findViewById(R.id.seller_chat_tv).getVisibility());
    }

    @Test
    public void sendsNothingForABlankTextOrAnEmptyPhoto() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatActivity a = open();
        // Whitespace-only text is ignored on send.
        a.emojiconEditText.setText("   ");
        click(a.findViewById(R.id.send_iv));
        click(a.findViewById(R.id.attachment_iv));
        click(a.findViewById(R.id.camera_iv));
        // The camera gave up without writing the photo.
        shadowOf(a).receiveResult(waitForStart(), Activity.RESULT_OK, null);
        // An OK result with no photo written gives this toast instead of a send.
        assertEquals(a.getString(R.string.unable_to_capture_image), ShadowToast.getTextOfLatestToast());
        // Nothing was added on either side: there are still only the four seeded messages.
        assertEquals(4, adapter(a).getItemCount());
        assertEquals(4, stored());
    }

    @Test
    public void sendsAVoiceMessageAndPlaysItBack() throws Exception {
        ChatActivity a = open();
        View button = a.mAudioRecordButton;
        // Pressing the record button starts its MediaRecorder, which is read below by reflection.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // What the microphone records goes into the recorder's file.
        MediaRecorder recorder = ReflectionHelpers.getField(button, "recorder");
        byte[] voice = "m4a voice bytes".getBytes(StandardCharsets.US_ASCII);
        // Writes bytes directly to the path the recorder's shadow reports, since no real recording
        // happens.
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), voice);
        // Releasing 100 ms after the press stops recording and sends the file.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 5, 5, 0));

        waitFor(() -> adapter(a).getItemCount() == 5);
        assertEquals("audio", lastStored().get("attachmentType").getAsString());
        String link = lastStored().getAsJsonArray("attachments").get(0).getAsString();
        assertArrayEquals(voice, backend.file(link));
        assertEquals(View.VISIBLE, row(a, 4).findViewById(R.id.seller_audio_ll).getVisibility());

        MediaPlayer[] player = new MediaPlayer[1];
        // Captures each MediaPlayer the app creates, so the test can check the one that plays.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // Registers the link as 3000 ms of media with no preparation delay, which the player
        // shadow needs before it will play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.parse(link)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        row(a, 4).findViewById(R.id.seller_audio_iv).performClick();
        // Playback proves that the bubble fed the stored link to the player.
        waitFor(() -> player[0] != null && player[0].isPlaying());
    }

    @Test
    public void deletesOwnMessagesForEveryoneAndBuyersOnlyForTheSeller() {
        ChatActivity a = open();
        String own = adapter(a).getChatData().get(1).getMessageId();
        // A long press selects the seller's own message at position 1 and reveals the delete icon.
        row(a, 1).findViewById(R.id.chat_row_ll).performLongClick();
        assertEquals(View.VISIBLE, a.delete_iv.getVisibility());
        click(a.delete_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Delete for everyone is offered for the seller's own messages.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.delete_all_tv).getVisibility());
        dialog.findViewById(R.id.delete_all_tv).performClick();
        waitFor(() -> adapter(a).getItemCount() == 3);
        // gone for the buyer too
        assertEquals(3, stored());
        // The id must be absent from the whole stored thread's JSON.
        assertTrue(thread.toString().indexOf("\"messageId\":\"" + own + "\"") < 0);
        // Deleting ends the selection, so the delete icon hides again.
        assertEquals(View.GONE, a.delete_iv.getVisibility());

        // A buyer's message can only be deleted for the seller.
        String buyers = adapter(a).getChatData().get(0).getMessageId();
        row(a, 0).findViewById(R.id.chat_row_ll).performLongClick();
        click(a.delete_iv);
        Dialog second = ShadowDialog.getLatestDialog();
        // For a buyer's message only delete for me is offered.
        assertEquals(View.GONE, second.findViewById(R.id.delete_all_tv).getVisibility());
        second.findViewById(R.id.delete_me_tv).performClick();
        waitFor(() -> adapter(a).getItemCount() == 2);
        // The stored count stays at three, because delete for me only drops the message from the
        // screen.
        assertEquals(3, stored());
        // The first row is now a different message.
        assertTrue(!adapter(a).getChatData().get(0).getMessageId().equals(buyers));
    }
}
