package august.fizika.terms;

import c.i.b.d;

import com.google.android.material.appbar.AppBarLayout;

public final class OffsetListener implements AppBarLayout.d {

    /**
     * -1 means the range has not been read yet.
     */
    private int scrollRange = -1;

    OffsetListener() {}

    @Override
    public void a(AppBarLayout appBarLayout, int i) {
        d.b(appBarLayout, "appBarLayout");
        // Records the range on the first offset callback only.
        if (this.scrollRange == -1) {
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }
    }
}
