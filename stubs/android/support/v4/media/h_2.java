// Stand-in for the support library's merged kind-switched task (two targets j and k); also the
// (context, url) holder that androidx.activity.DeferredTask kind 6 reads.
package android.support.v4.media;

public final class h_2 implements Runnable {

    public final int i;
    public final Object j;
    public final Object k;

    public h_2(int kind, Object j, Object k) {
        this.i = kind;
        this.j = j;
        this.k = k;
    }

    @Override
    public void run() {
        switch (i) {
            case 29: {
                // Dropdown end icon: after a text change its checked state follows the popup.
                app.input.EndIconDelegate delegate =
                        (app.input.EndIconDelegate) ((app.main.FieldTextWatcher) j).target;
                boolean showing = ((android.widget.AutoCompleteTextView) k).isPopupShowing();
                delegate.endIconView.setChecked(showing);
                delegate.dropdownPopupDirty = showing;
                return;
            }
            default:
                return;
        }
    }
}
