/*
 * Builds a grid of seven reference-table cards from parallel arrays of string and drawable
 * resources, and opens an activity for the tapped card. Each index becomes one map of title,
 * description and drawable id. SimpleAdapter copies those maps into item_tables views. The click
 * handler picks the activity from the card's position alone, so the array order decides where each
 * card leads.
 */
package august.fizika.tables;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import august.fizika.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_table extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table, container, false);
        GridView gv = (GridView) view.findViewById(R.id.gv);

        // Массивы данных
        String[] name = {getResources().getString(R.string.elecric_svva_me_name), getResources().getString(R.string.table_name_pris_si), getResources().getString(R.string.table_name_ang_system), getResources().getString(R.string.table_name_fiz_post), getResources().getString(R.string.table_name_kip_gaz), getResources().getString(R.string.table_name_kip_zhid), getResources().getString(R.string.table_koef_metal_provolk)};
        String[] descr = {getResources().getString(R.string.electric_svva_me_descr), getResources().getString(R.string.table_descr_pris_si), getResources().getString(R.string.table_descr_ang_system), getResources().getString(R.string.table_descr_fiz_post), getResources().getString(R.string.table_descr_kip_gaz), getResources().getString(R.string.table_descr_kip_zhid), getResources().getString(R.string.table_descr_metal_provolk) };
        int[] color = {R.drawable.circle_gradient10, R.drawable.circle_gradient4, R.drawable.circle_gradient3, R.drawable.circle_gradient5, R.drawable.circle_gradient7, R.drawable.circle_gradient6, R.drawable.circle_gradient14};

        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Map<String, String> m;

        for (int i = 0; i < name.length; i++) {
            m = new HashMap<>();
            m.put("name", name[i]);
            m.put("descr", descr[i]);
            // The drawable id is stored as text because the maps hold strings; when SimpleAdapter
            // binds a string to an ImageView, it parses it back to an int and uses it as an image
            // resource.
            m.put("color", Integer.toString(color[i]));
            data.add(m);
        }
        // from and to pair up by index, and "name" appears twice so the same title fills both
        // tv_name and tv_symbol.
        String[] from = {"name", "name", "descr", "color"};
        int[] to = {R.id.tv_name, R.id.tv_symbol, R.id.tv_small_text,R.id.iv_back};
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), data, R.layout.item_tables, from, to);
        gv.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first two positions have their own screens; positions 2 to 6 all open
                // the activity named by the string below, which is resolved only when
                // startActivity runs.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), ElectichSvvMe.class));
                }else if (position == 1) {
                    startActivity(new Intent(getActivity(), PristavkiSi.class));
                }
                else {
                    startActivity(new Intent().setClassName(getActivity(), "august.fizika.ui.professional3.Subscription3ActivityStatic"));
                }
            }
        });
        return view;
    }
}
