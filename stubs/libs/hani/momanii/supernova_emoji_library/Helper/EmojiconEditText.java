// Stand-in for the SuperNova-Emoji library (hani.momanii.supernova_emoji_library), which no registry serves:
// the message field; emoji are plain text drawn with the system emoji font.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Emoji size attributes go unread, unlike in the library.
 */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
