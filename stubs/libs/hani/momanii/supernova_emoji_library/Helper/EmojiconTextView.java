// Stand-in for the SuperNova-Emoji library (hani.momanii.supernova_emoji_library), which no registry serves:
// a text view for messages; emoji are plain text drawn with the system emoji font.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Emoji size attributes go unread, unlike in the library.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
