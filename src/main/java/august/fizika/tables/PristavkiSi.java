/*
 * Lists the SI prefixes in a RecyclerView under a colored toolbar. onCreate sets up the screen
 * like the other activities, then attaches a vertical LinearLayoutManager, divider lines and a
 * PrefixAdapter. The adapter holds four string arrays, two hard-coded and two from string array
 * resources, plus a hard-coded icon array, all indexed by row position. onBindViewHolder passes
 * most fields through HtmlText.fromHtml, and PrefixViewHolder finds the six child views once when
 * a row is created.
 */
package august.fizika.tables;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import august.fizika.R;
import august.fizika.Prefs.HtmlText;
import august.fizika.prefs.StatusBarUtil;
import august.fizika.prefs.LanguageApplier;


import java.util.HashMap;

public final class PristavkiSi extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageApplier.INSTANCE.apply(this);
        setContentView(R.layout.activity_pristavki_si_new);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lay out behind the status bar; iv_status fills its height
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ImageView ivStatus = (ImageView) findCachedView(R.id.iv_status);
        ivStatus.getLayoutParams().height = StatusBarUtil.INSTANCE.getStatusBarHeight(this);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        TextView tvAb = (TextView) findCachedView(R.id.tv_ab);
        tvAb.setText(getResources().getString(R.string.table_name_pris_si));
        ((LinearLayout) findCachedView(R.id.toolbar_back)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.cat12));
        RecyclerView listSiRecycler = (RecyclerView) findCachedView(R.id.listSiRecycler);
        // The vertical LinearLayoutManager stacks rows top to bottom, matching the vertical
        // divider decoration added next.
        listSiRecycler.setLayoutManager(new LinearLayoutManager(this));
        listSiRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full re-layout for them; this adapter's row count is fixed at sixteen.
        listSiRecycler.setHasFixedSize(true);
        PrefixAdapter adapterRecycler = new PrefixAdapter(this);
        listSiRecycler.setAdapter(adapterRecycler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true still lets the empty menu be created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Finishing on home still hands the item to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    // Looks a view up once and caches it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    // Lists the SI prefixes with their powers of ten, names and symbols
    public static final class PrefixAdapter extends RecyclerView.Adapter<PrefixAdapter.PrefixViewHolder> {
        /**
         * Kept for resource lookups in the constructor and on every bind.
         */
        private final Context context;
        private final String[] prefixPowers;
        private final String[] prefixNames;
        private final String[] prefixSymbols;
        private final int[] circleIcons;
        private final String[] prefixDescriptions;

        public PrefixAdapter(Context c) {
            this.context = c;
            // Sixteen entries, largest power first; each pairs the plain decimal with the power
            // written using HTML sup and small tags, e.g. "1000=10<sup><small>3</small></sup>" for
            // kilo.
            this.prefixPowers = new String[]{"1000000000000000000=10<sup><small>18</small></sup>", "1000000000000000=10<sup><small>15</small></sup>", "1000000000000=10<sup><small>12</small></sup>", "1000000000=10<sup><small>9</small></sup>", "1000000=10<sup><small>6</small></sup>", "1000=10<sup><small>3</small></sup>", "100=10<sup><small>2</small></sup>", "10=10<sup><small>1</small></sup>", "0.1=10<sup><small>-1</small></sup>", "0.01=10<sup><small>-2</small></sup>", "0.001=10<sup><small>-3</small></sup>", "0.000001=10<sup><small>-6</small></sup>", "0.000000001=10<sup><small>-9</small></sup>", "0.000000000001=10<sup><small>-12</small></sup>", "0.000000000000001=10<sup><small>-15</small></sup>", "0.000000000000000001=10<sup><small>-18</small></sup>"};
            this.prefixNames = this.context.getResources().getStringArray(R.array.pristavki_si1);
            this.prefixSymbols = new String[]{"E", "P", "T", "G", "M", "k", "h", "da", "d", "c", "m", "\u00b5", "n", "p", "f", "a"};
            // Colors climb from circle_cat1 to circle_cat9 over the first nine rows, ending at d,
            // and come back down from circle_cat7 to circle_cat1 over the last seven, skipping
            // circle_cat8.
            this.circleIcons = new int[]{R.drawable.circle_cat1, R.drawable.circle_cat2, R.drawable.circle_cat3, R.drawable.circle_cat4, R.drawable.circle_cat5, R.drawable.circle_cat6, R.drawable.circle_cat7, R.drawable.circle_cat8, R.drawable.circle_cat9, R.drawable.circle_cat7, R.drawable.circle_cat6, R.drawable.circle_cat5, R.drawable.circle_cat4, R.drawable.circle_cat3, R.drawable.circle_cat2, R.drawable.circle_cat1};
            // Descriptions go into tv_stepen in bold, one per row in the same order as the powers.
            this.prefixDescriptions = this.context.getResources().getStringArray(R.array.pristavki_si2);
        }

        /**
         * Finds the six child views once per inflated row, so binding a recycled row needs no
         * search of the view tree.
         */
        public static final class PrefixViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView smallView;
            private final TextView internatView;
            private final TextView symbolView;
            private final TextView stepenView;
            private final ImageView circleView;

            public final ImageView getCircleView() {
                return this.circleView;
            }

            public final TextView getNameView() {
                return this.nameView;
            }

            public final TextView getSmallView() {
                return this.smallView;
            }

            public final TextView getInternatView() {
                return this.internatView;
            }

            public final TextView getSymbolView() {
                return this.symbolView;
            }

            public final TextView getStepenView() {
                return this.stepenView;
            }

            public PrefixViewHolder(View v) {
                super(v);
                this.nameView = v.findViewById(R.id.tv_name);
                this.smallView = v.findViewById(R.id.tv_small);
                this.internatView = v.findViewById(R.id.tv_internat);
                this.symbolView = v.findViewById(R.id.tv_symbol);
                this.stepenView = v.findViewById(R.id.tv_stepen);
                this.circleView = v.findViewById(R.id.iv_circle);
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from the hard-coded power list alone, so both resource arrays
            // must have at least sixteen entries or binding a later row throws
            // ArrayIndexOutOfBoundsException.
            return this.prefixPowers.length;
        }

        @Override
        public void onBindViewHolder(PrefixViewHolder holder, int position) {
            // Position 5 shows "1000=10" with 3 as the superscript exponent, next to symbol k and
            // circle_cat6.
            holder.getNameView().setText(HtmlText.fromHtml(this.prefixPowers[position]));
            holder.getSmallView().setText(HtmlText.fromHtml(this.context.getResources().getString(R.string.adapter_si_str1) + " <b>" + this.prefixNames[position] + "</b>"));
            // The symbol appears twice: bold through HTML in tv_internat and as plain text in
            // tv_symbol.
            holder.getInternatView().setText(HtmlText.fromHtml("<b>" + this.prefixSymbols[position] + "</b>"));
            holder.getSymbolView().setText(this.prefixSymbols[position]);
            holder.getStepenView().setText(HtmlText.fromHtml("<b>" + this.prefixDescriptions[position] + "</b>"));
            holder.getCircleView().setImageResource(this.circleIcons[position]);
        }

        @Override
        public PrefixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for its layout parameters but does not attach, since
            // RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pristavki_si2, parent, false);
            return new PrefixViewHolder(v);
        }
    }
}
