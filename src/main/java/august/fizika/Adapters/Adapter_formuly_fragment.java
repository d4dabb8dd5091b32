/*
 * Binds formula cursor rows to items inflated from item_formuls_new, with more per-row detail than
 * the plain list item. bindView picks the name/description pair for the default locale language,
 * writes the name alone and in a two-colour HTML line, and shows a minimum-class badge from
 * min_class. It then sets a topic label and its background from rs4, toggles the calculator block
 * on calc_activity, and picks the circle gradient from color. Each step reads one column from the
 * cursor's current row and sets the matching views.
 */
package august.fizika.Adapters;

import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import august.fizika.Prefs.HtmlText;
import august.fizika.R;

import java.util.Locale;

public class Adapter_formuly_fragment extends SimpleCursorAdapter implements Filterable {


    public Adapter_formuly_fragment(Context context, Cursor c, String[] from,
                                    int[] to) {
        // The layout is fixed to item_formuls_new; from/to go to the parent, but since bindView is
        // overridden without calling super, the parent's column-to-view copying does not run for
        // these rows.
        super(context, R.layout.item_formuls_new, c, from, to);
    }



    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {

        // All ten language columns are read before the locale choice, so the cursor's query must
        // include every one of them.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String description = cursor.getString(cursor.getColumnIndex("description"));

        String name_eng = cursor.getString(cursor.getColumnIndex("name_eng"));
        String description_eng = cursor.getString(cursor.getColumnIndex("description_eng"));
        String name_uk = cursor.getString(cursor.getColumnIndex("name_uk"));
        String description_uk = cursor.getString(cursor.getColumnIndex("description_uk"));
        String name_hi = cursor.getString(cursor.getColumnIndex("name_hi"));
        String description_hi = cursor.getString(cursor.getColumnIndex("description_hi"));
        String name_de = cursor.getString(cursor.getColumnIndex("name_de"));
        String description_de = cursor.getString(cursor.getColumnIndex("description_de"));

        // These languages keep the default columns; others pick a translated pair
        if(!(Locale.getDefault().getLanguage().equals("ru"))
                && !(Locale.getDefault().getLanguage().equals("be"))
                && !(Locale.getDefault().getLanguage().equals("az"))
                && !(Locale.getDefault().getLanguage().equals("hy"))
                && !(Locale.getDefault().getLanguage().equals("kk"))
                && !(Locale.getDefault().getLanguage().equals("ky"))
                && !(Locale.getDefault().getLanguage().equals("ro"))
                && !(Locale.getDefault().getLanguage().equals("uz"))) {
            // Ukrainian, Hindi and German use their own pair; any other language outside the list
            // above, e.g. "fr", uses the English columns, while a listed one such as "ru" keeps
            // the name and description columns.
            if (Locale.getDefault().getLanguage().equals("uk"))
            {
                name = name_uk;
                description = description_uk;
            }
            else if (Locale.getDefault().getLanguage().equals("hi"))
            {
                name = name_hi;
                description = description_hi;
            }
            else if (Locale.getDefault().getLanguage().equals("de"))
            {
                name = name_de;
                description = description_de;
            }
            else {
                name = name_eng;
                description = description_eng;
            }

        }

        // Views are fetched by id on each bind and null-checked, so a layout lacking that id skips
        // this step.
        TextView tvShort_text = (TextView) view.findViewById(R.id.tv_symbol);
        if (tvShort_text != null)
            tvShort_text.setText(name);

        TextView tvSmallText = (TextView) view.findViewById(R.id.tv_small_text);
        // Unlike the plain list item, the description gets its own grey font tag: name "F = ma"
        // and description "Newton's second law" show the name bold in #424A56, then " - ", then
        // the description in #737373.
        if (tvSmallText != null)
            tvSmallText.setText(HtmlText.fromHtml("<font color=#424A56><b>" + name +
                    "</b></font> - <font color=#737373>" + description + "</font>"));




        // min_class is optional: when present, e.g. "7", the badge reads "7", a space and the
        // adapter_class string, and rl_class is shown; when null the text is set to null, which
        // TextView shows as empty, and the whole rl_class block is hidden.
        String min_class = cursor.getString(cursor.getColumnIndex("min_class"));
        RelativeLayout rl_class= (RelativeLayout) view.findViewById(R.id.rl_class);
        TextView tv_class = (TextView) view.findViewById(R.id.tv_class);
        if (tv_class!=null)
        {
            if (min_class!=null)
            {
                tv_class.setText(min_class + " " + context.getResources().getString(R.string.adapter_class));
                rl_class.setVisibility(View.VISIBLE);
            }
            else {
                tv_class.setText(min_class);
                rl_class.setVisibility(View.GONE);
            }
        }

        // rs4 holds the topic number "1" to "8". Each case sets both the topic name and a
        // background, and the background numbers do not follow the topic numbers, e.g. "2" (waves)
        // uses formula_type7 and "7" (atom) uses formula_type2.
        String rs4 = cursor.getString(cursor.getColumnIndex("rs4"));
        RelativeLayout rl_type= (RelativeLayout) view.findViewById(R.id.rl_type);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        if (tv_type!=null)
        {
            // A value outside "1" to "8" matches no case, so tv_type and rl_type keep whatever
            // text and background they already had from an earlier bind of this view.
            switch (rs4) {
                case "1":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_mechanika));
                    rl_type.setBackgroundResource(R.drawable.formula_type1);
                    break;
                case "2":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_waves));
                    rl_type.setBackgroundResource(R.drawable.formula_type7);
                    break;
                case "3":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_optika));
                    rl_type.setBackgroundResource(R.drawable.formula_type6);
                    break;
                case "4":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_yadern));
                    rl_type.setBackgroundResource(R.drawable.formula_type8);
                    break;
                case "5":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_electr));
                    rl_type.setBackgroundResource(R.drawable.formula_type3);
                    break;
                case "6":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_molekula));
                    rl_type.setBackgroundResource(R.drawable.formula_type5);
                    break;
                case "7":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_atom));
                    rl_type.setBackgroundResource(R.drawable.formula_type2);
                    break;
                case "8":
                    tv_type.setText(context.getResources().getString(R.string.formuly_name_fiz_post));
                    rl_type.setBackgroundResource(R.drawable.formula_type4);
                    break;
            }
        }



        // The value of calc_activity is only tested for null; any non-null value marks a row that
        // offers a calculator, and the block is hidden otherwise.
        String calc_activity = cursor.getString(cursor.getColumnIndex("calc_activity"));
        RelativeLayout rl_calc= (RelativeLayout) view.findViewById(R.id.rl_calc);
        rl_calc.setVisibility(View.GONE);
        if (rl_calc!=null)
        {
            if (calc_activity!=null)
            {
                rl_calc.setVisibility(View.VISIBLE);
            }
            else {
                rl_calc.setVisibility(View.GONE);
            }
        }


        String color = cursor.getString(cursor.getColumnIndex("color"));
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        ImageView iv_calc = (ImageView) view.findViewById(R.id.iv_calc);
        if(iv_back != null) {

            // Starting from gradient 1 means a color value outside "1" to "14", such as "15",
            // still ends with this background.
            int back_drawable = R.drawable.circle_gradient1;
            switch (color) {
                case "1":
                    back_drawable = R.drawable.circle_gradient1;
                    break;
                case "2":
                    back_drawable = R.drawable.circle_gradient2;
                    break;
                case "3":
                    back_drawable = R.drawable.circle_gradient3;
                    break;
                case "4":
                    back_drawable = R.drawable.circle_gradient4;
                    break;
                case "5":
                    back_drawable = R.drawable.circle_gradient5;
                    break;
                case "6":
                    back_drawable = R.drawable.circle_gradient6;
                    break;
                case "7":
                    back_drawable = R.drawable.circle_gradient7;
                    break;
                case "8":
                    back_drawable = R.drawable.circle_gradient8;
                    break;
                case "9":
                    back_drawable = R.drawable.circle_gradient9;
                    break;
                case "10":
                    back_drawable = R.drawable.circle_gradient10;
                    break;
                case "11":
                    back_drawable = R.drawable.circle_gradient11;
                    break;
                case "12":
                    back_drawable = R.drawable.circle_gradient12;
                    break;
                case "13":
                    back_drawable = R.drawable.circle_gradient13;
                    break;
                case "14":
                    back_drawable = R.drawable.circle_gradient14;
                    break;
            }

            // Both images get the same drawable, so the calculator badge matches the row's circle
            // colour.
            iv_back.setBackgroundResource(back_drawable);
            iv_calc.setBackgroundResource(back_drawable);
        }



    }
}
