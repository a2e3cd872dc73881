// Stand-in for androidx.emoji's BundledEmojiCompatConfig (not served): the configuration that
// EmojiCompat.init takes; no font is bundled, the platform's emoji font is used.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
