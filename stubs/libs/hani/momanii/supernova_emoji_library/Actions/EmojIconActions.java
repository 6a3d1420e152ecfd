// Stand-in for the SuperNova-Emoji library (hani.momanii.supernova_emoji_library), which no registry serves:
// the emoji button toggles a small emoji panel (in place of the soft keyboard) whose emoji go into the
// field, and a listener hears when the keyboard or the panel opens and closes.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    /**
     * Only this short fixed set is offered, with no categories, recents or backspace key, unlike
     * the library's tabbed emoji popup.
     */
    private static final int[] EMOJI = {0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F609, 0x1F60E, 0x1F622,
            0x1F62D, 0x1F621, 0x1F631, 0x1F914, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44B, 0x2764,
            0x1F494, 0x1F525, 0x1F389, 0x1F381, 0x1F4E6};

    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private PopupWindow panel;
    private int openIcon;
    private int closedIcon;
    private KeyboardListener keyboardListener;
    private boolean keyboardOpen;
    private boolean reportedOpen;
    private int keyboardHeight;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        keyboardHeight = (int) (250 * context.getResources().getDisplayMetrics().density);
    }

    /** Wires the emoji button to the panel and starts watching the soft keyboard. */
    public void ShowEmojIcon() {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panel != null && panel.isShowing()) {
                    panel.dismiss();
                    editText.requestFocus();
                    imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    showPanel();
                }
            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screen = rootView.getRootView().getHeight();
            int covered = screen - r.bottom;
            keyboardOpen = covered > screen * 0.15;
            if (keyboardOpen) {
                keyboardHeight = covered;
                if (panel != null && panel.isShowing()) {
                    panel.dismiss();
                }
            }
            report();
        });
    }

    /** Icon of the emoji button while the panel is open, and while it is closed. */
    public void setIconsIds(int openIcon, int closedIcon) {
        this.openIcon = openIcon;
        this.closedIcon = closedIcon;
        emojiButton.setImageResource(closedIcon);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    private void showPanel() {
        if (panel == null) {
            String[] emoji = new String[EMOJI.length];
            for (int i = 0; i < EMOJI.length; i++) {
                emoji[i] = new String(Character.toChars(EMOJI[i]));
            }
            GridView grid = new GridView(context);
            grid.setNumColumns(6);
            grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, emoji) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(26);
                    return view;
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                Editable text = editText.getText();
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                text.replace(Math.min(start, end), Math.max(start, end), emoji[position]);
            });
            panel = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight, false);
            panel.setBackgroundDrawable(new ColorDrawable(0xFFEEEEEE));
            panel.setOnDismissListener(() -> {
                rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                        rootView.getPaddingRight(), rootView.getPaddingBottom() - panel.getHeight());
                if (closedIcon != 0) {
                    emojiButton.setImageResource(closedIcon);
                }
                report();
            });
        }
        // The panel takes the keyboard's place: the keyboard goes down and the screen is lifted above the panel.
        imm().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.requestFocus();
        panel.setHeight(keyboardHeight);
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                rootView.getPaddingRight(), rootView.getPaddingBottom() + keyboardHeight);
        panel.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        if (openIcon != 0) {
            emojiButton.setImageResource(openIcon);
        }
        report();
    }

    /** Tells the listener when "keyboard or panel open" changes. */
    private void report() {
        boolean open = keyboardOpen || (panel != null && panel.isShowing());
        if (open != reportedOpen) {
            reportedOpen = open;
            if (keyboardListener != null) {
                if (open) {
                    keyboardListener.onKeyboardOpen();
                } else {
                    keyboardListener.onKeyboardClose();
                }
            }
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
