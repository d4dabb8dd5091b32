/*
 * Shows the about screen: after LanguageApplier.apply runs it inflates the layout, sizes the
 * status-bar strip, turns the toolbar into an action bar showing only an up arrow, and fills the
 * title and version labels from string resources. Views are fetched through findCachedView, which
 * keeps one lazily built map of id to view per activity instance.
 */
package august.fizika;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import august.fizika.prefs.StatusBarUtil;
import august.fizika.prefs.LanguageApplier;


import java.util.HashMap;

public final class AboutApp extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageApplier.INSTANCE.apply(this);
        setContentView(R.layout.about_app);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lay out behind the status bar; iv_status fills its height
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ImageView ivStatus = (ImageView) findCachedView(R.id.iv_status);
        ivStatus.getLayoutParams().height = StatusBarUtil.INSTANCE.getStatusBarHeight(this);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            // Hides the built-in title, because tv_ab carries the title text instead.
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        TextView tvAb = (TextView) findCachedView(R.id.tv_ab);
        tvAb.setText(getString(R.string.dm7));
        TextView tvVersion = (TextView) findCachedView(R.id.tv_version);
        Object[] formatArgs = {getString(R.string.version_str), getString(R.string.version_int)};
        // Joins the two strings with one space: if version_str is "Version" and version_int is
        // "2", the label reads "Version 2".
        String version = String.format("%s %s", formatArgs);
        tvVersion.setText(version);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; after finish the item is still passed to
        // super, and its result is returned.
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
        // Integer ids are boxed as keys; an id with no view stores null, which the next call
        // treats as a miss and looks up again.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
