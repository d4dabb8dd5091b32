/*
 * Runs a no-argument action chosen by classId. Case 0 logs an analytics event and starts the
 * category activity, while any other value looks up the index through an x_2 holder.
 */
package app.formula.ui;

import R.x_2;

import Z0.L_2;

import android.content.Intent;

import app.analytics.Analytics;

import august.fizika.MainActivity;
import august.fizika.ui.fragment.formuls.FormulsCategorySimple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScreenAction implements Function0 {
    public final int classId;
    public final Object context;
    public final int $index;

    /**
     * The parameters are, in order, the index, classId, and then the object that the chosen branch
     * casts.
     */
    public LaunchScreenAction(int categoryIndex, int classId, Object activity) {
        this.classId = classId;
        this.context = activity;
        this.$index = categoryIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Opens the category screen for the selected category
                Analytics.getInstance().logEvent("LaunchScreen_101_From_1");
                MainActivity mainActivity = (MainActivity) this.context;
                Intent intent = new Intent(mainActivity, FormulsCategorySimple.class);
                // The category screen receives the index under the extra key categoryNumber.
                intent.putExtra("categoryNumber", this.$index);
                mainActivity.startActivity(intent);
                break;
            default:
                // This branch returns the result of d instead of Unit.
                return ((L_2) ((x_2) this.context).e).b.d(this.$index);
        }
        return Unit.INSTANCE;
    }
}
