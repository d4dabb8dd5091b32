/*
 * Hosts the settings screen: it applies LanguageApplier, inflates a layout with its own toolbar,
 * sizes the status-bar strip, sets the title and adds a PrefsFragment into content_frame, which
 * supplies the settings themselves. Views come through findCachedView, a per-instance lazily built
 * map of id to view.
 */
package august.fizika.prefs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import august.fizika.R;

import java.util.HashMap;

public final class AppPreferences extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageApplier.INSTANCE.apply(this);
        setContentView(R.layout.pref_with_actionbar);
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
        // The title is 20 sp on this screen only.
        tvAb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        tvAb.setText(getString(R.string.dm9));
        // The fragment is added in code rather than declared in the layout; commit only schedules
        // the transaction, so the fragment is attached after onCreate returns, not at this line.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, new PrefsFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Always returns false and never calls super, so the item is not reported as handled even
        // when the up arrow has finished the activity.
        return false;
    }

    // Looks a view up once and caches it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null from findViewById is cached as null, so the next call sees a miss again and
        // repeats the lookup.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
