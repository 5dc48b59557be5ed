// Stand-in for androidx.emoji2.text.MetadataRepo.Node (dead code in CardBinding): shape only.
package androidx.emoji2.text;

public final class r_2 {
    public r_2(int defaultChildrenSize) {
    }

    public void a(n_2 data, int start, int end) {
    }
}
