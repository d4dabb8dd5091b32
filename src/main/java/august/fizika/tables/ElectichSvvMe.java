/*
 * Shows a grid of metals with their coefficients: names come from a string array resource, while
 * symbols, three coefficient columns and cell colors are hard-coded arrays indexed the same way.
 * Each grid cell shows only a name, a symbol and a color; tapping one copies that metal's name and
 * three coefficients into four header text views. The click listener reads the local arrays
 * directly, so grid position and array index must stay aligned.
 */
package august.fizika.tables;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import august.fizika.R;
import august.fizika.prefs.StatusBarUtil;
import august.fizika.prefs.LanguageApplier;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ElectichSvvMe extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageApplier.INSTANCE.apply(this);
        setContentView(R.layout.activity_electrich_svv_me);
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
        tvAb.setText(getResources().getString(R.string.electr_svv_me_ab));
        ((LinearLayout) findCachedView(R.id.toolbar_back)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.cat9));
        // The loop runs over this resource array's length, so it must have no more than nine
        // entries, the length of each hard-coded array below; more would throw
        // ArrayIndexOutOfBoundsException.
        String[] nameSvvMe = getResources().getStringArray(R.array.electric_svva_me);
        String[] symbolSvvMe = new String[]{"Al", "W", "Au", "Cu", "Mo", "Sn", "Pt", "Ag", "Zn"};
        // Coefficients are kept as display text with comma decimals and are never parsed as
        // numbers.
        String[] koef1SvvMe = new String[]{"3,1", "1,8", "4,1", "5,6", "1,7", "0,9", "0,9", "6,0", "1,6"};
        String[] koef2SvvMe = new String[]{"-0,33", "+1,1", "-0,7", "-0,53", "+1,8", "-0,022", "-1,27", "-0,9", "+1,04"};
        String[] koef3SvvMe = new String[]{"12,3", "20", "32", "32", "30", "0,17", "12", "56", "17,5"};
        int[] backColorSvvMe = new int[]{R.color.cat12, R.color.cat7, R.color.cat6, R.color.cat6, R.color.cat4, R.color.cat12, R.color.cat3, R.color.cat1, R.color.cat11};
        ArrayList item = new ArrayList();
        for (int i = 0; i < nameSvvMe.length; i++) {
            Map map = new HashMap();
            map.put("name", nameSvvMe[i]);
            map.put("symbol", symbolSvvMe[i]);
            map.put("column1", koef1SvvMe[i]);
            map.put("column2", koef2SvvMe[i]);
            map.put("column3", koef3SvvMe[i]);
            // Stored as the decimal string of the resource id, not as a resolved color.
            map.put("color", String.valueOf(backColorSvvMe[i]));
            item.add(map);
        }
        // Only name, symbol and color are mapped to cell views; column1 to column3 sit in each map
        // but are not bound, so the coefficients appear only through the click listener.
        SimpleAdapter svvMeSimpleAdapter = new SimpleAdapter(this, item, R.layout.item_tables_temp_koef, new String[]{"name", "symbol", "color"}, new int[]{R.id.tv_name, R.id.tv_symbol, R.id.item_back});
        GridView gridViewSvvaMe = (GridView) findCachedView(R.id.gridViewSvvaMe);
        gridViewSvvaMe.setAdapter(svvMeSimpleAdapter);
        // Show the tapped metal's name and coefficients in the header rows
        gridViewSvvaMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv1SvvaMe = (TextView) ElectichSvvMe.this.findCachedView(R.id.tv1SvvaMe);
                // position indexes the arrays directly: tapping the second cell (position 1) shows
                // nameSvvMe[1] with "1,8", "+1,1" and "20".
                tv1SvvaMe.setText(nameSvvMe[position]);
                TextView tv2SvvaMe = (TextView) ElectichSvvMe.this.findCachedView(R.id.tv2SvvaMe);
                tv2SvvaMe.setText(koef1SvvMe[position]);
                TextView tv3SvvaMe = (TextView) ElectichSvvMe.this.findCachedView(R.id.tv3SvvaMe);
                tv3SvvaMe.setText(koef2SvvMe[position]);
                TextView tv4SvvaMe = (TextView) ElectichSvvMe.this.findCachedView(R.id.tv4SvvaMe);
                tv4SvvaMe.setText(koef3SvvMe[position]);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Looks a view up once and caches it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // After the first tap the listener's four lookups are served from this map.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
