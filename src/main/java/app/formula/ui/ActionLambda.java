/*
 * Packs the arguments of one of three composable calls into a two-argument function, so a composer
 * passed later as the first argument can re-run that call with the captured values and flags built
 * by Z.h.B. Each constructor fixes classId and fills the shared fields, and invoke casts them
 * back. The second argument of invoke is never read.
 */
package app.formula.ui;

import app.billing.ui.SubscriptionUi;
import app.formula.ui2.CategoryStyle;

import D.K_2;

import Z.r_2;

import android.content.Context;

import august.fizika.MainActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves three call shapes. classId picks the branch and decides how receiver,
 * argument and context are cast, so each constructor must fill the fields in the order its
 * branch reads them.
 */
public final class ActionLambda implements Function2 {
    /**
     * Flag bits passed to Z.h.B with the low bit set in cases 0 and 2, e.g. 4 becomes Z.h.B(5).
     */
    public final int $flags;
    public final int classId;
    public final int $intArgument;
    /**
     * Holds a MainActivity in case 0, a modifier in case 1 and the q_2 content in case 2, whatever
     * the field name suggests.
     */
    public final Object context;
    public final Object receiver;
    public final Object argument;

    /**
     * Sets classId 1 and puts the Context in argument and the modifier in context, which is the
     * order the casts in case 1 expect.
     */
    public ActionLambda(SubscriptionUi subscriptionUi, Context context, o0.p_2 modifier, int $intArgument, int $flags) {
        this.classId = 1;
        this.receiver = subscriptionUi;
        this.argument = context;
        this.context = modifier;
        this.$intArgument = $intArgument;
        this.$flags = $flags;
    }

    /**
     * Sets classId 2. Every constructor fixes classId at 0, 1 or 2, so this constructor is the
     * only way to reach the default branch and D.m_2.b.
     */
    public ActionLambda(Object key, int $intArgument, K_2 items, q_2 content, int $flags) {
        this.classId = 2;
        this.receiver = key;
        this.$intArgument = $intArgument;
        this.argument = items;
        this.context = content;
        this.$flags = $flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                FormulaComposables formulaComposables = (FormulaComposables) this.receiver;
                CategoryStyle categoryStyle = (CategoryStyle) this.argument;
                int i = this.$intArgument;
                MainActivity mainActivity = (MainActivity) this.context;
                int i2 = this.$flags;
                formulaComposables.CategoryCard(categoryStyle, i, mainActivity, (r_2) obj, Z.h.B(i2 | 1));
                return Unit.INSTANCE;
            // Here the low bit goes onto $intArgument and $flags is passed raw, the reverse
            // of case 0.
            case 1:
                ((SubscriptionUi) this.receiver).ManageSubscriptions((Context) this.argument, (o0.p_2) this.context, (r_2) obj, Z.h.B(this.$intArgument | 1), this.$flags);
                return Unit.INSTANCE;
            default:
                D.m_2.b(this.receiver, this.$intArgument, (K_2) this.argument, (q_2) this.context, (r_2) obj, Z.h.B(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(FormulaComposables this$0, CategoryStyle category, int categoryIndex, MainActivity activity, int $flags) {
        this.classId = 0;
        this.receiver = this$0;
        this.argument = category;
        this.$intArgument = categoryIndex;
        this.context = activity;
        this.$flags = $flags;
    }
}
