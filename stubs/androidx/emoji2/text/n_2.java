// Stand-in for androidx.emoji2.text.EmojiMetadata (dead code in CardBinding): shape only; b() is its metadata item.
package androidx.emoji2.text;

public final class n_2 {
    public n_2(Object metadataRepo, int index) {
    }

    public F0.g_2 b() {
        throw new UnsupportedOperationException();
    }
}
