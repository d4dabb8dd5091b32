/*
 * Shows a long, bottom-aligned toast built from the toast layout, with a red background and the
 * edit_terms_error text.
 */
package august.fizika.Prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import august.fizika.R;

public class Toaster {

    public void Red(final Context context, View view) {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams")
            View toastRoot = inflater.inflate(R.layout.toast, (ViewGroup) view.findViewById(R.id.toast_layout_root));
            LinearLayout ROOT = (LinearLayout) toastRoot.findViewById(R.id.ll_back_toast);
            ROOT.setBackgroundResource(R.drawable.toast_red);
            TextView ET = (TextView) toastRoot.findViewById(R.id.text);
            ET.setText(context.getResources().getString(R.string.edit_terms_error));
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            // The custom view replaces the default toast look, so text and background come only
            // from this layout.
            toast.setView(toastRoot);
            toast.show();
    }

}
