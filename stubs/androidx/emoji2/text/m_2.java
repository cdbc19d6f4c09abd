package androidx.emoji2.text;

// Stand-in for the emoji library's metadata loader strategy; only constructed with its kind.
public final class m_2 {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }
}
