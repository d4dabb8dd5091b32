/*
 * Shows physics formula categories in a grid and turns it into a one-column list of matching
 * formulas while the search box holds text. onCreateView picks a name column from the device
 * language with alphabeticMode, opens FormulsDatabase and builds two adapters for the same
 * GridView: a SimpleAdapter over eight fixed categories and a cursor adapter over formula rows.
 * Each text change runs search_text_name, which gives the cursor adapter new data. The column
 * count set here (2 for categories, 1 for results) tells the click handler which adapter is
 * showing. The database and the bound cursor stay open until onDestroyView releases the cursor and
 * then the database.
 */
package august.fizika.formuls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import august.fizika.Adapters.Adapter_formuly_fragment;
import august.fizika.DBHELPER.FormulsDatabase;
import august.fizika.Formuls.ReadFormuls;
import august.fizika.R;
import august.fizika.Formuls.category.Fomuly7Atom;
import august.fizika.Formuls.category.Fomuly5Electrich;
import august.fizika.Formuls.category.Fomuly8Fiz;
import august.fizika.Formuls.category.Fomuly1Mechanika;
import august.fizika.Formuls.category.Fomuly6Molekula;
import august.fizika.Formuls.category.Fomuly3Optika;
import august.fizika.Formuls.category.Fomuly2Waves;
import august.fizika.Formuls.category.Fomuly4Yader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Needed at least for the Cursor.requery calls in search_text_name, which the platform marks
 * deprecated.
 */
@SuppressWarnings("deprecation")
public class Fragment_formuly extends Fragment {

    private GridView gv;
    private EditText et_search;
    /**
     * Category adapter, rebuilt in each onCreateView and put back on the grid whenever the search
     * text becomes empty.
     */
    private SimpleAdapter adapter_category;
    /**
     * Search-result adapter; its cursor is replaced on every edit of the search box, even while
     * the category grid is showing.
     */
    private Adapter_formuly_fragment adapter;
    /**
     * Cursor currently bound to the search adapter; after each search it is the only one of the
     * five language cursors still open.
     */
    Cursor formulsCursor;
    FormulsDatabase database;
    /**
     * Per-language search results; every one except the chosen cursor is closed at the end of each
     * search.
     */
    Cursor nameCursor, nameEngCursor, nameUkCursor, nameHiCursor, nameDeCursor;
    /**
     * Column names in the formula table, passed as the column to match or list by
     * getSearchUniversal and getAllFormuls.
     */
    private static final String NAME_TEXT = "name";
    private static final String NAME_TEXT_ENG = "name_eng";
    private static final String NAME_TEXT_UK = "name_uk";
    private static final String NAME_TEXT_DE = "name_de";
    private static final String NAME_TEXT_HI = "name_hi";
    /**
     * Column chosen by alphabeticMode; it stays empty until that method runs, so onCreateView
     * calls it before the first query.
     */
    private String UNIVERSAL_LANGUAGE = "";
    /**
     * Label in the empty view, rewritten with the current query on every edit.
     */
    TextView notFoundText;

    // локализация
    public void alphabeticMode() {
        // The eight listed languages (ru, be, az, hy, kk, ky, ro, uz) all use the base name
        // column; otherwise uk, hi and de get their own column and any other language falls back
        // to name_eng. For example kk gives name, de gives name_de and fr gives name_eng.
        if (!(Locale.getDefault().getLanguage().equals("ru")) && !(Locale.getDefault().getLanguage().equals("be"))
                && !(Locale.getDefault().getLanguage().equals("az")) && !(Locale.getDefault().getLanguage().equals("hy"))
                && !(Locale.getDefault().getLanguage().equals("kk")) && !(Locale.getDefault().getLanguage().equals("ky"))
                && !(Locale.getDefault().getLanguage().equals("ro")) && !(Locale.getDefault().getLanguage().equals("uz")))
        {
            if (Locale.getDefault().getLanguage().equals("uk")) {
                UNIVERSAL_LANGUAGE = NAME_TEXT_UK;
            } else if (Locale.getDefault().getLanguage().equals("hi")) {
                UNIVERSAL_LANGUAGE = NAME_TEXT_HI;
            } else if (Locale.getDefault().getLanguage().equals("de")) {
                UNIVERSAL_LANGUAGE = NAME_TEXT_DE;
            } else { UNIVERSAL_LANGUAGE = NAME_TEXT_ENG; }
        } else { UNIVERSAL_LANGUAGE = NAME_TEXT; }
    }

    /**
     * The language column must be set before getAllFormuls is called, and both adapters must exist
     * before the user can type, since the text watcher uses them both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_formuly, container, false);
        // локализация
        alphabeticMode();

        // Opened here and closed only in onDestroyView, after the adapter has let go of its
        // cursor.
        database = new FormulsDatabase(getActivity()); // создаем экземпляр БД для взаимодействия
        formulsCursor = database.getAllFormuls(UNIVERSAL_LANGUAGE);
        gv = (GridView)view.findViewById(R.id.gv);
        LinearLayout ll_null = (LinearLayout)view.findViewById(R.id.empty_elemets);
        // When the adapter has no items the grid shows ll_null instead, for example when a query
        // matches no name in any language.
        gv.setEmptyView(ll_null);
        // отправка отчёта о поиске разработчикам
        notFoundText = (TextView)view.findViewById(R.id.tv_add_record_null);
        ((Button)view.findViewById(R.id.btn_search_null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report body collects the app name, a fixed code, device and model, Android
                // release and SDK level, the category label and the current search text, and ends
                // with a line for the user's own words.
                String android_version = Build.VERSION.RELEASE;
                String device = Build.DEVICE;
                String device_type = Build.MODEL;
                String APP_name = getResources().getString(R.string.app_name);
                String error_code = "312c";
                String message  = "App name: " + APP_name + "\n" + "Code error: " + error_code
                        + "\n" + "Device: " + device + " " + device_type +
                        "\n" + "Android: " + android_version + " (SDK:" + Build.VERSION.SDK_INT + ") " +
                        "\n" + "Category: " + "formuls_fragment" + "\n" + "Search query: " + et_search.getText().toString()
                        + "\n" + "Your message: ";
                Uri uri = Uri.parse("mailto:dev1@mail.example, dev2@mail.example");
                // ACTION_SENDTO with a mailto URI goes to apps that handle mail; the recipients
                // come from the URI.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Fizika_app_search_report");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // With no such app, startActivity throws ActivityNotFoundException; it is
                // swallowed, so the tap then does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // адаптер для таблицы
        adapter = new Adapter_formuly_fragment(
                getActivity(),
                formulsCursor,
                new String[] { "name" },
                new int[] { R.id.tv_name });
        // Hidden at first and shown only while the search box has text.
        final RelativeLayout btnClear = (RelativeLayout) view.findViewById(R.id.btn_clear);
        btnClear.setVisibility(View.GONE);
        et_search = (EditText) view.findViewById(R.id.et_search);
        et_search.setText("");
        et_search.setHint(getResources().getString(R.string.search_informuls));
        et_search.setHintTextColor(Color.parseColor("#7c000000"));
        // Writes the private mCursorDrawableRes field of TextView by reflection to change the
        // caret drawable; if the field is missing or can't be accessed, the exception is ignored
        // and the default caret stays.
        try { // изменение цвета курсора
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(et_search,R.drawable.color_cursor_dark); }
        catch (Exception ignored) {
        }
        // Only afterTextChanged does work; the other two callbacks are empty.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The not-found label gets the query before the search runs, so the empty view
                // already shows it if the new cursor is empty.
                notFoundText.setText(String.format(getResources().getString(R.string.lv_not_found), et_search.getText().toString()));
                // Runs on every edit, including the empty string when the field is cleared, so the
                // search adapter is refreshed even when the category grid is shown next.
                search_text_name(et_search.getText().toString());
                // возврат адаптера
                if (et_search.length() == 0) {
                    // Empty query goes back to the two-column category grid and any text shows the
                    // one-column results; the click handler depends on exactly these two counts.
                    btnClear.setVisibility(View.GONE);
                    gv.setNumColumns(2);
                    gv.setAdapter(adapter_category);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    gv.setNumColumns(1);
                    gv.setAdapter(adapter);
                }
            }
        });
        // стереть
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which already puts the category grid
                // back; the next two lines set the same state again before the toast.
                et_search.setText("");
                gv.setNumColumns(2);
                gv.setAdapter(adapter_category);
                Toast.makeText(getActivity(), getResources().getString(R.string.search_filtr_null), Toast.LENGTH_SHORT).show();
            }

        });
        // список нименований
        String [] name_formuls = {
                getResources().getString(R.string.formuly_name_mechanika),
                getResources().getString(R.string.formuly_name_waves),
                getResources().getString(R.string.formuly_name_optika),
                getResources().getString(R.string.formuly_name_yadern),
                getResources().getString(R.string.formuly_name_electr),
                getResources().getString(R.string.formuly_name_molekula),
                getResources().getString(R.string.formuly_name_atom),
                getResources().getString(R.string.formuly_name_fiz_post)
        };
        String [] descr_formuls = {
                getResources().getString(R.string.formuly_descr_mechanika),
                getResources().getString(R.string.formuly_descr_waves),
                getResources().getString(R.string.formuly_descr_optika),
                getResources().getString(R.string.formuly_descr_yadern),
                getResources().getString(R.string.formuly_descr_electr),
                getResources().getString(R.string.formuly_descr_molekula),
                getResources().getString(R.string.formuly_descr_atom),
                getResources().getString(R.string.formuly_descr_fiz_post)

        };
        // список цветов
        int [] color_formuls = {
                R.drawable.gradient_formuls1,
                R.drawable.gradient_formuls2,
                R.drawable.gradient_formuls3,
                R.drawable.gradient_formuls4,
                R.drawable.gradient_formuls5,
                R.drawable.gradient_formuls6,
                R.drawable.gradient_formuls7,
                R.drawable.gradient_formuls8
        };
        // список категорий icon
        int [] icon_formuls = {
                R.drawable.ic_cat_formuly_gear,
                R.drawable.ic_cat_formuly_waves,
                R.drawable.ic_cat_formuly_glass,
                R.drawable.ic_cat_formuly_yadro,
                R.drawable.ic_cat_formuly_electro,
                R.drawable.ic_cat_formuly_molekula,
                R.drawable.ic_cat_formuly_atom,
                R.drawable.ic_cat_formuly_post
        };
        // адаптер для формул
        List<Map<String, String>> data_forms = new ArrayList<>();
        // The four arrays are parallel: index i holds one category's title, description,
        // background and icon, and that card sits at grid position i. The click handler maps those
        // positions to category screens, so all of them must stay in the same order.
        for (int i = 0; i < name_formuls.length; i++) {
            Map<String, String> dm = new HashMap<>();
            dm.put("name", name_formuls[i]);
            dm.put("descr", descr_formuls[i]);
            // Resource IDs are stored as strings because the data maps hold String values;
            // SimpleAdapter parses a numeric string into a resource ID when it binds it to an
            // image view.
            dm.put("color", Integer.toString(color_formuls[i]));
            dm.put("menu_icon", Integer.toString(icon_formuls[i]));
            data_forms.add(dm);
        }
        String[] from = { "name", "descr", "color", "menu_icon" };
        // from and to pair by index (name to tv_name, descr to tv_descr, color to iv_back,
        // menu_icon to iv_icon), so reordering one array needs the same change in the other.
        int[] to = { R.id.tv_name, R.id.tv_descr, R.id.iv_back, R.id.iv_icon};
        adapter_category = new SimpleAdapter(getActivity(), data_forms, R.layout.item_fragment_formuly, from, to);
        // The category grid is what first appears.
        gv.setAdapter(adapter_category);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the row at the tapped position from the search adapter's cursor;
                // moveToPosition puts the cursor on that row before its _id is read as a string.
                Cursor cursorxx = (Cursor) adapter.getItem(position);
                cursorxx.moveToPosition(position);
                int pos_column17 = cursorxx.getColumnIndexOrThrow("_id");
                String id_rec = cursorxx.getString(pos_column17);
                // One column means search results are showing: the whole row is copied into extras
                // so that ReadFormuls gets the full record, with names and texts in every
                // language, the three formulas, colour, image and calc_activity.
                // getColumnIndexOrThrow throws IllegalArgumentException if the search query did
                // not return one of these columns.
                if (gv.getNumColumns() == 1) {
                    Intent intent = new Intent (getActivity(), ReadFormuls.class);
                    intent.putExtra("id_rec", id_rec);

                    int pos_column01 = cursorxx.getColumnIndexOrThrow("name");
                    int pos_column02 = cursorxx.getColumnIndexOrThrow("name_eng");
                    int pos_column030 = cursorxx.getColumnIndexOrThrow("name_uk");
                    int pos_column031 = cursorxx.getColumnIndexOrThrow("name_hi");
                    int pos_column032 = cursorxx.getColumnIndexOrThrow("name_de");

                    int pos_column1 = cursorxx.getColumnIndexOrThrow("formula");
                    int pos_column2 = cursorxx.getColumnIndexOrThrow("formula2");
                    int pos_column3 = cursorxx.getColumnIndexOrThrow("formula3");

                    int pos_column4 = cursorxx.getColumnIndexOrThrow("description");
                    int pos_column5 = cursorxx.getColumnIndexOrThrow("description2");
                    int pos_column6 = cursorxx.getColumnIndexOrThrow("description3");
                    int pos_column7 = cursorxx.getColumnIndexOrThrow("variables");

                    int pos_column80 = cursorxx.getColumnIndexOrThrow("description_eng");
                    int pos_column81 = cursorxx.getColumnIndexOrThrow("description2_eng");
                    int pos_column82 = cursorxx.getColumnIndexOrThrow("description3_eng");
                    int pos_column83 = cursorxx.getColumnIndexOrThrow("variables_eng");
                    // локализация
                    int pos_column84 = cursorxx.getColumnIndexOrThrow("description_uk");
                    int pos_column85 = cursorxx.getColumnIndexOrThrow("description2_uk");
                    int pos_column86 = cursorxx.getColumnIndexOrThrow("description3_uk");
                    int pos_column87 = cursorxx.getColumnIndexOrThrow("variables_uk");

                    int pos_column88 = cursorxx.getColumnIndexOrThrow("description_hi");
                    int pos_column89 = cursorxx.getColumnIndexOrThrow("description2_hi");
                    int pos_column810 = cursorxx.getColumnIndexOrThrow("description3_hi");
                    int pos_column811 = cursorxx.getColumnIndexOrThrow("variables_hi");

                    int pos_column812 = cursorxx.getColumnIndexOrThrow("description_de");
                    int pos_column813 = cursorxx.getColumnIndexOrThrow("description2_de");
                    int pos_column814 = cursorxx.getColumnIndexOrThrow("description3_de");
                    int pos_column815 = cursorxx.getColumnIndexOrThrow("variables_de");


                    int pos_column9 = cursorxx.getColumnIndexOrThrow("color");
                    int pos_column10 = cursorxx.getColumnIndexOrThrow("image");
                    int pos_column11 = cursorxx.getColumnIndexOrThrow("calc_activity");

                    // Each extra key is the same as its column name, so a column added to the
                    // table needs a matching lookup above and a put here.
                    intent.putExtra("name", cursorxx.getString(pos_column01));
                    intent.putExtra("name_eng", cursorxx.getString(pos_column02));
                    intent.putExtra("name_uk", cursorxx.getString(pos_column030)); // локализация
                    intent.putExtra("name_hi", cursorxx.getString(pos_column031)); // локализация
                    intent.putExtra("name_de", cursorxx.getString(pos_column032)); // локализация
                    intent.putExtra("formula", cursorxx.getString(pos_column1));
                    intent.putExtra("formula2", cursorxx.getString(pos_column2));
                    intent.putExtra("formula3", cursorxx.getString(pos_column3));
                    intent.putExtra("description", cursorxx.getString(pos_column4));
                    intent.putExtra("description2", cursorxx.getString(pos_column5));
                    intent.putExtra("description3", cursorxx.getString(pos_column6));
                    intent.putExtra("variables", cursorxx.getString(pos_column7));

                    intent.putExtra("description_eng", cursorxx.getString(pos_column80));
                    intent.putExtra("description2_eng", cursorxx.getString(pos_column81));
                    intent.putExtra("description3_eng", cursorxx.getString(pos_column82));
                    intent.putExtra("variables_eng", cursorxx.getString(pos_column83));

                    intent.putExtra("description_uk", cursorxx.getString(pos_column84)); // локализация
                    intent.putExtra("description2_uk", cursorxx.getString(pos_column85));
                    intent.putExtra("description3_uk", cursorxx.getString(pos_column86));
                    intent.putExtra("variables_uk", cursorxx.getString(pos_column87));

                    intent.putExtra("description_hi", cursorxx.getString(pos_column88)); // локализация
                    intent.putExtra("description2_hi", cursorxx.getString(pos_column89));
                    intent.putExtra("description3_hi", cursorxx.getString(pos_column810));
                    intent.putExtra("variables_hi", cursorxx.getString(pos_column811));

                    intent.putExtra("description_de", cursorxx.getString(pos_column812)); // локализация
                    intent.putExtra("description2_de", cursorxx.getString(pos_column813));
                    intent.putExtra("description3_de", cursorxx.getString(pos_column814));
                    intent.putExtra("variables_de", cursorxx.getString(pos_column815));


                    intent.putExtra("color", cursorxx.getString(pos_column9));
                    intent.putExtra("image", cursorxx.getString(pos_column10));
                    intent.putExtra("calc_activity", cursorxx.getString(pos_column11));
                    startActivity(intent);
                } else if (gv.getNumColumns() == 2) {
                    Intent intent;
                    if (position == 0) {
                        intent = new Intent (getActivity(), Fomuly1Mechanika.class);
                        startActivity(intent);
                    } else if (position == 1) {
                        intent = new Intent (getActivity(), Fomuly2Waves.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        intent = new Intent (getActivity(), Fomuly3Optika.class);
                        startActivity(intent);
                    } else if (position == 3) {
                        intent = new Intent (getActivity(), Fomuly4Yader.class);
                        startActivity(intent);
                    } else if (position == 4) {
                        intent = new Intent (getActivity(), Fomuly5Electrich.class);
                        startActivity(intent);
                    } else if (position == 5) {
                        intent = new Intent (getActivity(), Fomuly6Molekula.class);
                        startActivity(intent);
                    } else if (position == 6) {
                        intent = new Intent (getActivity(), Fomuly7Atom.class);
                        startActivity(intent);
                    } else if (position == 7) {
                        intent = new Intent (getActivity(), Fomuly8Fiz.class);
                        startActivity(intent);
                    }
                }
                }
        });
        return view;
    }
    // поиск по названиям на всех языках, при отсутствии совпадений берется английский результат
    public void search_text_name(String searchString) {
        // All five name columns are queried on every call, and the getCount of each drives the
        // choice below.
        nameCursor = database.getSearchUniversal(NAME_TEXT, searchString);
        nameDeCursor = database.getSearchUniversal(NAME_TEXT_DE, searchString);
        nameEngCursor = database.getSearchUniversal(NAME_TEXT_ENG, searchString);
        nameHiCursor = database.getSearchUniversal(NAME_TEXT_HI, searchString);
        nameUkCursor = database.getSearchUniversal(NAME_TEXT_UK, searchString);

        // Order of preference is base name, then de, uk and hi; English is taken last and also
        // when nothing matched, so an empty result still comes from name_eng. Example: a query
        // that matches only a German name skips nameCursor and binds nameDeCursor.
        if (nameCursor.getCount() != 0) {
            formulsCursor = nameCursor;
            // changeCursor closes the previous cursor.
            adapter.changeCursor(formulsCursor);
            // Re-runs the query of the cursor that was just bound, after the adapter has taken it.
            nameCursor.requery();
        } else if (nameDeCursor.getCount() != 0) {
            formulsCursor = nameDeCursor;
            adapter.changeCursor(formulsCursor);
            nameDeCursor.requery();
        } else if (nameUkCursor.getCount() != 0) {
            formulsCursor = nameUkCursor;
            adapter.changeCursor(formulsCursor);
            nameUkCursor.requery();
        } else if (nameHiCursor.getCount() != 0) {
            formulsCursor = nameHiCursor;
            adapter.changeCursor(formulsCursor);
            nameHiCursor.requery();
        } else {
            formulsCursor = nameEngCursor;
            adapter.changeCursor(formulsCursor);
            nameEngCursor.requery();
        }
        // Closes the four cursors that were not bound; the bound one stays open for the adapter
        // until the next search replaces it or onDestroyView runs.
        for (Cursor c : new Cursor[] { nameCursor, nameDeCursor, nameUkCursor, nameHiCursor, nameEngCursor }) {
            if (c != formulsCursor) c.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null closes the last bound cursor before the database it came from is closed.
        adapter.changeCursor(null);
        database.close();
    }
}
