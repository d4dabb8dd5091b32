/*
 * Shows a searchable list of terms from TermsDatabase, taking the name and text from the columns
 * of the device locale's language. alphabeticMode must run before the first query so that
 * UNIVERSAL_LANGUAGE holds a column name; the same value later chooses the columns the click
 * handler sends. Each keystroke runs search_text_name, which queries five name columns and gives
 * the adapter the first non-empty result, and an empty box brings back the full list. Tapping a
 * row passes its columns to ReadTerms, and when nothing matches, a button opens an email report
 * with the query and device details.
 */
package august.fizika.terms;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import august.fizika.DBHELPER.TermsDatabase;
import august.fizika.Prefs.HtmlText;
import august.fizika.R;

import java.lang.reflect.Field;
import java.util.Locale;

public class Fragment_termins extends Fragment {

    ListView listView;
    private EditText et_search;
    /**
     * Column names of the terms table; the name columns are what alphabeticMode can choose, and
     * each has an all_text partner with the same suffix.
     */
    private static final String NAME_TEXT = "name";
    private static final String NAME_TEXT_ENG = "name_eng";
    private static final String NAME_TEXT_UK = "name_uk";
    private static final String NAME_TEXT_HI = "name_hi";
    private static final String NAME_TEXT_DE = "name_de";
    private static final String ALL_TEXT = "all_text";
    private static final String ALL_TEXT_ENG = "all_text_eng";
    private static final String ALL_TEXT_UK = "all_text_uk";
    private static final String ALL_TEXT_HI = "all_text_hi";
    private static final String ALL_TEXT_DE = "all_text_de";
    private static final String COLOR = "color";
    /**
     * Opened in onCreateView and closed in onDestroyView after the adapter has released its
     * cursor.
     */
    TermsDatabase termsDatabase;
    private Custom_Adapter adapter;
    /**
     * currentCursor is the one on screen. The other five hold the latest search results per
     * language column; those not shown are closed.
     */
    Cursor currentCursor, nameCursor, englishNameCursor, ukrainianNameCursor, hindiNameCursor, germanNameCursor;
    private TextView tv_add_record_null;

    /**
     * Maps the locale's language code to the name column used for the full list and the click
     * handler. ru, be, az, hy, kk, ky, ro and uz share the base "name" column; uk, hi and de have
     * their own; any other language falls back to name_eng, so a German device gets "name_de".
     * bindView tests the same groups again, so both must change together or the list would show
     * one language while a tap sends another.
     */
    public void alphabeticMode() {
        if (Locale.getDefault().getLanguage().equals("ru") ||
                Locale.getDefault().getLanguage().equals("be") ||
                Locale.getDefault().getLanguage().equals("az") ||
                Locale.getDefault().getLanguage().equals("hy") ||
                Locale.getDefault().getLanguage().equals("kk") ||
                Locale.getDefault().getLanguage().equals("ky") ||
                Locale.getDefault().getLanguage().equals("ro") ||
                Locale.getDefault().getLanguage().equals("uz")) {
            UNIVERSAL_LANGUAGE = NAME_TEXT;
        } else if (Locale.getDefault().getLanguage().equals("uk")) {
            UNIVERSAL_LANGUAGE = NAME_TEXT_UK;
        } else if (Locale.getDefault().getLanguage().equals("hi")) {
            UNIVERSAL_LANGUAGE = NAME_TEXT_HI;
        } else if (Locale.getDefault().getLanguage().equals("de")) {
            UNIVERSAL_LANGUAGE = NAME_TEXT_DE;
        } else {
            UNIVERSAL_LANGUAGE = NAME_TEXT_ENG;
        }

    }

    /**
     * Replaced by alphabeticMode with one of the five name column constants.
     */
    private String UNIVERSAL_LANGUAGE = "";


    /**
     * Overrides bindView to fill each row from the locale's language columns and a numbered
     * gradient, so every cursor it gets must carry all ten text columns plus color.
     */
    private class Custom_Adapter extends SimpleCursorAdapter implements Filterable {

        private Custom_Adapter(Context context, Cursor c, String[] from, int[] to) {
            super(context, R.layout.item_terms, c, from, to);
        }


        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // All ten text columns are read on every bind, whatever the locale.
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String all_text = cursor.getString(cursor.getColumnIndex("all_text"));
            String name_eng = cursor.getString(cursor.getColumnIndex("name_eng"));
            String all_text_eng = cursor.getString(cursor.getColumnIndex("all_text_eng"));
            String name_uk = cursor.getString(cursor.getColumnIndex("name_uk"));
            String all_text_uk = cursor.getString(cursor.getColumnIndex("all_text_uk"));
            String name_hi = cursor.getString(cursor.getColumnIndex("name_hi"));
            String all_text_hi = cursor.getString(cursor.getColumnIndex("all_text_hi"));
            String name_de = cursor.getString(cursor.getColumnIndex("name_de"));
            String all_text_de = cursor.getString(cursor.getColumnIndex("all_text_de"));

            // Locales in the base group keep the name and all_text values read above; every other
            // language swaps in its own pair, with English for any language not listed.
            if (!(Locale.getDefault().getLanguage().equals("ru") ||
                    Locale.getDefault().getLanguage().equals("be") ||
                    Locale.getDefault().getLanguage().equals("az") ||
                    Locale.getDefault().getLanguage().equals("hy") ||
                    Locale.getDefault().getLanguage().equals("kk") ||
                    Locale.getDefault().getLanguage().equals("ky") ||
                    Locale.getDefault().getLanguage().equals("ro") ||
                    Locale.getDefault().getLanguage().equals("uz"))) {

                if (Locale.getDefault().getLanguage().equals("uk")) {
                    name = name_uk;
                    all_text = all_text_uk;

                } else if (Locale.getDefault().getLanguage().equals("hi")) {
                    name = name_hi;
                    all_text = all_text_hi;
                } else if (Locale.getDefault().getLanguage().equals("de")) {
                    name = name_de;
                    all_text = all_text_de;
                } else {
                    name = name_eng;
                    all_text = all_text_eng;
                }
            }

            TextView name_terms = (TextView) view.findViewById(R.id.tv_symbol);
            // Each view is null-checked, so a layout without one of them still binds the others.
            if (name_terms != null) {
                name_terms.setText(name);
            }

            TextView text_terms = (TextView) view.findViewById(R.id.tv_small_text);
            String font_color = "<font color=#424A56>";
            if (text_terms != null) {
                // The name appears again, bold and in a fixed dark colour, followed by " - " and
                // the description; a name A with text B gives the bold A, then " - B".
                text_terms.setText(HtmlText.fromHtml(font_color + "<b>" + name + "</b>" + "</font>" + " - " + all_text));
            }

            String color_name = cursor.getString(cursor.getColumnIndex("color"));
            ImageView colorView = (ImageView) view.findViewById(R.id.iv_back);
            if (colorView != null) {
                // circle_gradient13 is the default, so a color value outside "1" to "14" still
                // gets a background, while "7", for example, selects circle_gradient7.
                int color_resource_index = R.drawable.circle_gradient13;
                switch (color_name) {
                    case "1":
                        color_resource_index = R.drawable.circle_gradient1;
                        break;
                    case "2":
                        color_resource_index = R.drawable.circle_gradient2;
                        break;
                    case "3":
                        color_resource_index = R.drawable.circle_gradient3;
                        break;
                    case "4":
                        color_resource_index = R.drawable.circle_gradient4;
                        break;
                    case "5":
                        color_resource_index = R.drawable.circle_gradient5;
                        break;
                    case "6":
                        color_resource_index = R.drawable.circle_gradient6;
                        break;
                    case "7":
                        color_resource_index = R.drawable.circle_gradient7;
                        break;
                    case "8":
                        color_resource_index = R.drawable.circle_gradient8;
                        break;
                    case "9":
                        color_resource_index = R.drawable.circle_gradient9;
                        break;
                    case "10":
                        color_resource_index = R.drawable.circle_gradient10;
                        break;
                    case "11":
                        color_resource_index = R.drawable.circle_gradient11;
                        break;
                    case "12":
                        color_resource_index = R.drawable.circle_gradient12;
                        break;
                    case "13":
                        color_resource_index = R.drawable.circle_gradient13;
                        break;
                    case "14":
                        color_resource_index = R.drawable.circle_gradient14;
                        break;
                }
                colorView.setBackgroundResource(color_resource_index);
            }
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms, container, false);

        listView = (ListView) view.findViewById(R.id.lvData);
        LinearLayout empty_elements = (LinearLayout) view.findViewById(R.id.empty_elemets);
        listView.setEmptyView(empty_elements);

        tv_add_record_null = (TextView) view.findViewById(R.id.tv_add_record_null);
        Button btn_add_record_null = (Button) view.findViewById(R.id.btn_search_null);
        btn_add_record_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report body carries the app name, a fixed error code, device name and model,
                // Android release and SDK level, the current search text, and a closing "Your
                // message:" prompt for the user to fill in.
                String grup_news_terms = "App name: " + getResources().getString(R.string.app_name) + "\nCode error: 312c\nDevice: " + Build.DEVICE + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE + " (SDK:" + Build.VERSION.SDK_INT + ") " + "\nCategory: termins\nSearch query: " + et_search.getText().toString() + "\nYour message: ";

                // Both recipients go in one mailto URI, separated by a comma.
                Uri uri = Uri.parse("mailto:support1@mail.example, support2@mail.example");

                // ACTION_SENDTO with a mailto URI limits the choice to email apps. startActivity
                // throws ActivityNotFoundException if none is installed; a toast says it failed.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Fizika_app_search_report");
                intent.putExtra(Intent.EXTRA_TEXT, grup_news_terms);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.edit_terms_error), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Must come before getAllTerms below, because it sets the UNIVERSAL_LANGUAGE value that
        // this query and every later reload receive.
        alphabeticMode();


        termsDatabase = new TermsDatabase(getActivity());
        currentCursor = termsDatabase.getAllTerms(UNIVERSAL_LANGUAGE);
        // Hidden at first because the box starts empty; the watcher shows it once text is typed.
        final RelativeLayout clear = (RelativeLayout) view.findViewById(R.id.btn_clear);
        clear.setVisibility(View.GONE);

        et_search = (EditText) view.findViewById(R.id.et_search);
        // This setText runs before the TextWatcher is added, so it fires no callback while adapter
        // is still null.
        et_search.setText("");
        et_search.setHint(getResources().getString(R.string.search_interms));
        et_search.setHintTextColor(Color.parseColor("#7c000000"));
        // Reflection swaps the private caret drawable of this EditText; if the field is missing or
        // inaccessible on the running Android version, the exception is swallowed and the default
        // caret stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(et_search, R.drawable.color_cursor_dark);
        } catch (Exception ignored) {
        }

        //При вводе текста
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Изменение значения текста empty view listview при каждом вводе букв нового
                tv_add_record_null.setText(String.format(getResources().getString(R.string.lv_not_found), et_search.getText().toString()));
                // Searches on every change, including the one that empties the box; in that case
                // the full list loaded just below replaces the result.
                search_text_name(et_search.getText().toString());
                if (et_search.length() == 0) {
                    clear.setVisibility(View.GONE);
                    // changeCursor closes the search cursor it replaces, so the full list comes
                    // from a fresh query each time.
                    adapter.changeCursor(termsDatabase.getAllTerms(UNIVERSAL_LANGUAGE));
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also reloads the full list when the box is empty, so deleting the text by hand
                // and pressing the clear button both end on the unfiltered list.
                if (s.toString().length() <= 0) {
                    et_search.setHintTextColor(Color.parseColor("#7c000000"));

                    adapter.changeCursor(termsDatabase.getAllTerms(UNIVERSAL_LANGUAGE));
                    currentCursor.requery();
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this button and reloads the
                // list before the lines below run.
                et_search.setText("");


                adapter.changeCursor(termsDatabase.getAllTerms(UNIVERSAL_LANGUAGE));
                currentCursor.requery();
                Toast.makeText(getActivity(), getResources().getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show();
            }
        });

        // Built after the listeners are registered; those listeners use adapter only on user
        // input, which comes after onCreateView has returned.
        adapter = new Custom_Adapter(getActivity(),
                currentCursor,
                new String[]{NAME_TEXT},
                new int[]{R.id.tv_name});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //Передаем данные из полей в активити
                Cursor cursor_id = (Cursor) adapter.getItem(position);
                cursor_id.moveToPosition(position);
                Intent intent = new Intent(getActivity(), ReadTerms.class);

                intent.putExtra("id_rec", cursor_id.getString(cursor_id.getColumnIndexOrThrow("_id")));

                // The name and text in the list's language, under the keys ReadTerms reads.
                intent.putExtra("TermName", cursor_id.getString(cursor_id.getColumnIndexOrThrow(UNIVERSAL_LANGUAGE)));
                // The description column is derived by replacing "name" with "all_text" in the
                // chosen column: name_de becomes all_text_de, and name becomes all_text.
                intent.putExtra("TermDescription", cursor_id.getString(cursor_id.getColumnIndexOrThrow(UNIVERSAL_LANGUAGE.replace("name", "all_text"))));
                intent.putExtra("TermNameEn", cursor_id.getString(cursor_id.getColumnIndexOrThrow("name_eng")));
                intent.putExtra("all_text_eng", cursor_id.getString(cursor_id.getColumnIndexOrThrow("all_text_eng")));
                intent.putExtra("name_uk", cursor_id.getString(cursor_id.getColumnIndexOrThrow("name_uk")));
                intent.putExtra("all_text_uk", cursor_id.getString(cursor_id.getColumnIndexOrThrow("all_text_uk")));
                intent.putExtra("name_hi", cursor_id.getString(cursor_id.getColumnIndexOrThrow("name_hi")));
                intent.putExtra("all_text_hi", cursor_id.getString(cursor_id.getColumnIndexOrThrow("all_text_hi")));
                intent.putExtra("name_de", cursor_id.getString(cursor_id.getColumnIndexOrThrow("name_de")));
                intent.putExtra("all_text_de", cursor_id.getString(cursor_id.getColumnIndexOrThrow("all_text_de")));
                // Integer.parseInt throws NumberFormatException unless the stored color is a plain
                // integer, so a tap opens the term only when color holds digits.
                intent.putExtra("TermHeaderColor", Integer.parseInt(cursor_id.getString(cursor_id.getColumnIndexOrThrow("color"))));
                intent.putExtra("rs4", cursor_id.getString(cursor_id.getColumnIndexOrThrow("rs4")));

                startActivity(intent);


            }
        });

        return view;
    }


    /**
     * Runs the same text against five name columns and shows the first result with rows, in the
     * order name, name_de, name_uk, name_hi. If none has rows, the English result is shown even
     * when it is empty, which lets the empty view appear. Rows are still drawn in the locale's
     * language, so a match found only in name_uk on a German device lists German names.
     */
    public void search_text_name(String s) {

        nameCursor = termsDatabase.getSearchUniversal("name", s);
        germanNameCursor = termsDatabase.getSearchUniversal("name_de", s);
        englishNameCursor = termsDatabase.getSearchUniversal("name_eng", s);
        hindiNameCursor = termsDatabase.getSearchUniversal("name_hi", s);
        ukrainianNameCursor = termsDatabase.getSearchUniversal("name_uk", s);
        if (nameCursor.getCount() != 0) {

            currentCursor = nameCursor;
            adapter.changeCursor(currentCursor);
            currentCursor.requery();
        } else if (germanNameCursor.getCount() != 0) {
            currentCursor = germanNameCursor;
            adapter.changeCursor(currentCursor);
            currentCursor.requery();
        } else if (ukrainianNameCursor.getCount() != 0) {
            currentCursor = ukrainianNameCursor;
            adapter.changeCursor(currentCursor);
            currentCursor.requery();
        } else if (hindiNameCursor.getCount() != 0) {
            currentCursor = hindiNameCursor;
            adapter.changeCursor(currentCursor);
            currentCursor.requery();
        } else {
            currentCursor = englishNameCursor;
            adapter.changeCursor(currentCursor);
            currentCursor.requery();
        }
        // The cursor left open is released by the adapter's next changeCursor call, which closes
        // the cursor it replaces.
        for (Cursor cursor : new Cursor[]{nameCursor, germanNameCursor, englishNameCursor, hindiNameCursor, ukrainianNameCursor}) {
            if (cursor != currentCursor) cursor.close();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null makes the adapter close the cursor it holds before the database behind it
        // is closed.
        adapter.changeCursor(null);
        termsDatabase.close();
    }
}
