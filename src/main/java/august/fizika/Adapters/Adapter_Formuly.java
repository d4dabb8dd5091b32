/*
 * Binds each row of a formula cursor to a list item inflated from item_formuls. bindView reads a
 * default name/description pair and four translated pairs, then picks one pair from the device's
 * default locale language. It writes the name on its own and again in a bold, coloured HTML line
 * followed by the description. It shows the calculator block only when calc_activity is non-null,
 * and paints two image backgrounds with a gradient chosen by the row's color value.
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

public class Adapter_Formuly extends SimpleCursorAdapter implements Filterable {

    public Adapter_Formuly(Context context, Cursor c, String[] from,
                           int[] to) {
        // The row layout is fixed here and from/to go to the parent; because bindView below is
        // overridden without calling super, the parent's column-to-view copying does not run for
        // these rows.
        super(context, R.layout.item_formuls, c, from, to);
    }



    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {

        // Every language's columns are read before the choice is made, so the cursor's query must
        // supply all ten of these columns even though only one pair is shown.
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
                && !(Locale.getDefault().getLanguage().equals("uz")))
        {
            // Among the remaining languages, Ukrainian, Hindi and German get their own pair; any
            // other, e.g. French "fr", falls through to the English columns, while "ru" never
            // reaches here and keeps the name and description columns.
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
        // Each view is looked up by id on every bind and null-checked, so a layout without that id
        // skips this part of the binding.
        TextView tvShort_text = (TextView) view.findViewById(R.id.tv_symbol);
        if (tvShort_text != null)
            tvShort_text.setText(name);


        TextView tvSmallText = (TextView) view.findViewById(R.id.tv_small_text);
        if (tvSmallText != null) {

            // Worked example: name "Ohm's law" and description "I = U/R" give <font
            // color=#424A56><b>Ohm's law</b></font> - I = U/R, which HtmlText.fromHtml turns into
            // styled text with the name bold and coloured.
            String text = "<font color=#424A56><b>" + name + "</b></font> - " + description;

            tvSmallText.setText(HtmlText.fromHtml(text));
        }


        // The value of calc_activity is only tested for null here; any non-null value marks a row
        // that offers a calculator.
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

            // The same drawable goes behind both images so the calculator badge matches the row's
            // circle.
            iv_back.setBackgroundResource(back_drawable);
            iv_calc.setBackgroundResource(back_drawable);
        }



    }
}
