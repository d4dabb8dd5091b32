/*
 * Records the app bar's total scroll range on the first offset change; -1 marks it as not yet
 * taken, and later changes leave it unchanged.
 */
package august.fizika.terms;

import com.google.android.material.appbar.AppBarLayout;

public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private int scrollRange = -1;

    OffsetListener() {}

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (this.scrollRange == -1) {
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }
    }
}
