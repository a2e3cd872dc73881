// Stand-in for androidx.emoji's EmojiTextView (not served): a text view; the platform's emoji font
// draws the emoji in its text.
package androidx.emoji.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }
}
