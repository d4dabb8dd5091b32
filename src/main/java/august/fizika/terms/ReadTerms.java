/*
 * Shows one physics term's name and description on a collapsing-toolbar screen, with a gradient
 * header, an in-text search that highlights matches, and a font-size panel. The intent extras
 * supply the name, the description and a number that picks the header gradient. Every view lookup
 * goes through findCachedView, which keeps each view found by id. The text size is read from
 * AppPrefs in onCreate, changed by the plus and minus buttons, which save each change at once, and
 * applied again in onResume. Menu items open and close the search bar and the font panel with
 * animations.
 */
package august.fizika.terms;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import august.fizika.R;
import august.fizika.prefs.AppPrefs;
import august.fizika.Prefs.HtmlText;
import august.fizika.prefs.LanguageApplier;


import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class ReadTerms extends AppCompatActivity {

    private AppPrefs prefs;
    /**
     * Raw map from a boxed view id to the View found for it; findCachedView creates it on first
     * use.
     */
    private HashMap viewCache;
    /**
     * Description size in sp. It stays 16 only until onCreate loads the saved size, and the
     * buttons change it in steps of 1.
     */
    private float textSize = 16;

    /**
     * Looks each id up with findViewById once and returns the kept View after that. A null result
     * is stored too, but get then returns null for it, so that id is looked up again on the next
     * call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageApplier.INSTANCE.apply(this);
        setContentView(R.layout.read_terms);

        // With the toolbar as action bar, its menu and home button are handled by
        // onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));

        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            // The term name is shown as the collapsing layout's title instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        prefs = new AppPrefs(this);
        // The saved preference replaces the default of 16.
        textSize = prefs.getTextSize();

        String termName = getIntent().getStringExtra("TermName");
        String termDescription = getIntent().getStringExtra("TermDescription");
        // A missing extra gives 6. The number is appended to the drawable name, so 3 gives
        // "drawable/gradient3"; getIdentifier returns 0 when no such drawable exists.
        int headerColor = getIntent().getIntExtra("TermHeaderColor", 6);

        ((ImageView) findCachedView(R.id.iv_back))
                .setImageResource(getResources()
                        .getIdentifier("drawable/gradient" + headerColor, "drawable", getPackageName()));

        ((ImageView) findCachedView(R.id.pref_line))
                .setImageResource(getResources()
                        .getIdentifier("drawable/gradient" + headerColor, "drawable", getPackageName()));

        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) findCachedView(R.id.collapsing);
        layout.setTitle(termName);

        ((AppBarLayout) findCachedView(R.id.appbar)).addOnOffsetChangedListener(new OffsetListener());

        // Hidden until the bar_search menu item opens it.
        LinearLayout searchBar = (LinearLayout) findCachedView(R.id.ll_search_text);
        searchBar.setVisibility(View.GONE);

        // Hidden while the search field is empty; afterTextChanged shows it once the field has
        // text.
        RelativeLayout clearButton = (RelativeLayout) findCachedView(R.id.btn_clear);
        clearButton.setVisibility(View.GONE);

        ((RelativeLayout) findCachedView(R.id.btn_clear)).setOnClickListener(
                new View.OnClickListener() {
                    // Setting empty text fires afterTextChanged, which hides this button and
                    // removes every highlight.
                    @Override
                    public final void onClick(View view) {
                        ((EditText) ReadTerms.this.findCachedView(R.id.et_search)).setText("");
                    }
                });

        EditText searchField = (EditText) findCachedView(R.id.et_search);
        // The Editable cast picks the CharSequence overload, and a null there leaves the field
        // empty. The watcher is not added yet, so no search runs here.
        searchField.setText((Editable) null);

        searchField.setHint(getResources().getString(R.string.search_in_text));

        ((EditText) findCachedView(R.id.et_search)).setHintTextColor(Color.parseColor("#7c000000"));

        // Sets TextView's private cursor drawable field by reflection; any exception, such as the
        // field not existing, is ignored and the default cursor stays.
        try {
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            declaredField.setAccessible(true);
            declaredField.set((EditText) findCachedView(R.id.et_search), R.drawable.color_cursor_dark);
        } catch (Exception ignored) { }

        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            // Runs after each edit: shows or hides the clear button, strips old highlights, and
            // then marks every match when the query has at least two characters.
            @Override
            public void afterTextChanged(Editable s) {

                if (((EditText) ReadTerms.this.findCachedView(R.id.et_search)).length() == 0) {
                    RelativeLayout layout = (RelativeLayout) ReadTerms.this.findCachedView(R.id.btn_clear);
                    layout.setVisibility(View.GONE);
                } else {
                    RelativeLayout layout = (RelativeLayout) ReadTerms.this.findCachedView(R.id.btn_clear);
                    layout.setVisibility(View.VISIBLE);
                }

                // Поиск
                String text = ((EditText) ReadTerms.this.findCachedView(R.id.et_search)).getText().toString();
                // toString keeps the character offsets, so indexOf positions here match span
                // positions in the styled text.
                String value = ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).getText().toString();

                // Used only so the loop stops at once when there is no match; the loop searches
                // again from 0.
                int position = value.indexOf(text, 0);
                CharSequence textDescription = ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).getText();
                // The copy keeps the bold, coloured term name from the HTML text.
                SpannableString ss = new SpannableString(textDescription);
                // Earlier queries' highlights come off the copy; the bold coloured term name stays.
                for (BackgroundColorSpan span : ss.getSpans(0, ss.length(), BackgroundColorSpan.class)) {
                    ss.removeSpan(span);
                }

                ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).setText(ss, TextView.BufferType.SPANNABLE);
                // Queries of one character or none highlight nothing, so the text stays without
                // highlights.
                if (text.length() > 1) {
                    // Each match at p restarts the search at p + 1, so overlapping matches are
                    // found and matching is case-sensitive. For "abcab" and "ab", matches are at 0
                    // and 3, and the search from 4 gives -1.
                    for (int i = 0; i < value.length() && position != -1; i = position + 1) {
                        position = value.indexOf(text, i);

                        // Nothing follows the loop, so returning here has the same effect as
                        // breaking.
                        if (position == -1) {
                            return;
                        }

                        // The highlight does not grow when text is inserted at either edge.
                        ss.setSpan(new BackgroundColorSpan(Color.YELLOW), position, position + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).setText(ss, TextView.BufferType.SPANNABLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        TextView textView = (TextView) findCachedView(R.id.tv_description);
        // The term name is bold in dark grey, followed by " - " and the description. The search
        // copies these spans along with the text.
        textView.setText(HtmlText.fromHtml("<font color=#424A56><b>" + termName + "</b></font> - " + termDescription));

        // Hidden until the bar_font menu item opens it.
        LinearLayout fontPanel = (LinearLayout) findCachedView(R.id.ll_bottom);
        fontPanel.setVisibility(View.GONE);

        ((ImageButton) findCachedView(R.id.btn_plus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // There is no upper limit; each press adds 1 sp.
                textSize += 1;
                ((TextView) ReadTerms.this.findCachedView(R.id.tv_description_header)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                TextView textSizeView = (TextView) ReadTerms.this.findCachedView(R.id.tv_text_size);
                // String.valueOf(17.0f) is "17.0", and removing ".0" leaves "17", so the label
                // reads "17 SP".
                Object[] os = {String.valueOf(textSize).replace(".0", ""), "SP"};
                String s = String.format("%s %s", os);
                textSizeView.setText(s);
                // Saved on every press, so the save button only has to close the panel.
                prefs.setTextSize(textSize);
            }
        });

        ((ImageButton) findCachedView(R.id.btn_minus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // 1 sp is the smallest size; a press there changes nothing.
                if (textSize <= 1) {
                    return;
                }
                textSize -= 1;
                ((TextView) ReadTerms.this.findCachedView(R.id.tv_description_header)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                ((TextView) ReadTerms.this.findCachedView(R.id.tv_description)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                TextView textSizeView = (TextView) ReadTerms.this.findCachedView(R.id.tv_text_size);
                // Same label as for plus, e.g. 15.0 becomes "15 SP".
                Object[] os = {String.valueOf(textSize).replace(".0", ""), "SP"};
                String s = String.format("%s %s", os);
                textSizeView.setText(s);
                prefs.setTextSize(textSize);
            }
        });

        ((ImageButton) findCachedView(R.id.btn_save_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The size is already saved, so this only slides the panel away and confirms with
                // a toast.
                Animation animationSlideFromUp =
                        AnimationUtils.loadAnimation(ReadTerms.this.getApplicationContext(),
                                R.anim.slide_to_down_from_up_custom);
                ((LinearLayout) ReadTerms.this.findCachedView(R.id.ll_bottom)).startAnimation(animationSlideFromUp);
                LinearLayout layout = (LinearLayout) ReadTerms.this.findCachedView(R.id.ll_bottom);
                // GONE, the state from which bar_font opens the panel again.
                layout.setVisibility(View.GONE);
                Toast.makeText(ReadTerms.this, ReadTerms.this.getResources().getString(R.string.setting_text_size_save), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items from this menu are handled by onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_read_terms_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // There is no return here; the home id matches neither branch below, so it reaches the
        // super call after finish.
        if (itemId == android.R.id.home) {
            finish();
        }

        if (itemId == R.id.bar_font) {
            LinearLayout layout = (LinearLayout) findCachedView(R.id.ll_bottom);
            // GONE slides the panel in; VISIBLE slides it out. This class never sets INVISIBLE, so
            // the panel is only ever in one of these two states.
            if (layout.getVisibility() == View.GONE) {
                Animation animationSlideFromDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_down_custom);
                layout.startAnimation(animationSlideFromDown);
                layout.setVisibility(View.VISIBLE);
            } else {
                if (layout.getVisibility() == View.VISIBLE) {
                    Animation animationSlideFromDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_to_down_from_up_custom);
                    layout.startAnimation(animationSlideFromDown);
                    layout.setVisibility(View.GONE);
                }
            }
            return true;
        } else if (itemId == R.id.bar_search) {
            LinearLayout layout = (LinearLayout) findCachedView(R.id.ll_search_text);
            // Any state other than VISIBLE opens the bar. Hiding it keeps the query and its
            // highlights.
            if (layout.getVisibility() == View.VISIBLE) {
                Animation animationSlideFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_out);
                layout.startAnimation(animationSlideFromLeft);
                layout.setVisibility(View.GONE);
            } else {
                Animation animationSlideFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_in);
                layout.startAnimation(animationSlideFromLeft);
                layout.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // throw null raises a NullPointerException; prefs is assigned in onCreate, which the
        // activity lifecycle runs before onResume.
        AppPrefs prefs = this.prefs;
        if (prefs == null) {
            throw null;
        }
        // The saved size applies only to the description, and setTextSize(float) uses sp. The
        // textSize field and the header are left as they are.
        float savedSize = prefs.getTextSize();

        TextView textView = (TextView) findCachedView(R.id.tv_description);
        textView.setTextSize(savedSize);
    }


}
