/*
 * Builds a two-level picker from a bundled JSON asset. The list first shows province names; a tap
 * switches it to that province's cities, and a city tap posts the joined names to the caller's
 * Handler and closes the dialog. Both levels share one ArrayAdapter over one names list, and a
 * one-element array records which level is showing, so each switch rewrites names and then
 * notifies the adapter. If the asset cannot be read or parsed, the exception is printed and no
 * dialog appears.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Province, then city picker over assets/address.json ([{"name":..,"city":[..]}, ..]). The choice is
 * sent to the handler as Message what 100 with a HashMap holding "address".
 */
public class AddressDialog {
    public static void show(Activity activity, Handler handler) {
        JSONArray provinces;
        try {
            // The whole file is parsed up front. On failure the method returns before any dialog
            // is built.
            provinces = new JSONArray(readAsset(activity, "address.json"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.Theme_Picker);
        dialog.setContentView(R.layout.address_picker_view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is screen width minus 20 dp on each side. For example, a 1080 px screen at 3
        // px per dp gives 1080 - 60*2 = 960 px.
        lp.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 20) * 2;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView title = dialog.findViewById(R.id.tv_tip_title);
        ListView list = dialog.findViewById(R.id.rvList);
        List<String> names = new ArrayList<>();
        // The adapter is backed by names itself, so clearing or filling that list and calling
        // notifyDataSetChanged redraws the rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_address_text, R.id.itemTvTitle, names);
        list.setAdapter(adapter);
        // selected[0] is the chosen province, or null while provinces are listed.
        JSONObject[] selected = new JSONObject[1];
        // Resets the level to provinces. It runs once before showing and again each time the title
        // is tapped on the city level.
        Runnable showProvinces = () -> {
            selected[0] = null;
            title.setText("选择省份");
            names.clear();
            for (int i = 0; i < provinces.length(); i++) {
                names.add(provinces.optJSONObject(i).optString("name"));
            }
            adapter.notifyDataSetChanged();
        };
        // Tapping the title while cities are shown goes back to the provinces.
        title.setOnClickListener(v -> {
            if (selected[0] != null) showProvinces.run();
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (selected[0] == null) {
                // On the province level, names mirrors the provinces array in order, so the tapped
                // row index is also the province index.
                selected[0] = provinces.optJSONObject(position);
                title.setText(selected[0].optString("name") + " · 选择城市");
                names.clear();
                JSONArray cities = selected[0].optJSONArray("city");
                // A province with no "city" array leaves the list empty instead of failing.
                for (int i = 0; cities != null && i < cities.length(); i++) {
                    names.add(cities.optString(i));
                }
                adapter.notifyDataSetChanged();
                // Jumps back to the top so the city list does not keep the province list's scroll
                // offset.
                list.setSelection(0);
            } else {
                HashMap<String, String> map = new HashMap<>();
                // Province and city are joined with no separator, so province "P" and city "C"
                // give "PC".
                map.put("address", selected[0].optString("name") + names.get(position));
                // The Message carries what 100 and the map as obj. The dialog closes right after
                // posting.
                handler.sendMessage(handler.obtainMessage(100, map));
                dialog.dismiss();
            }
        });
        // Fills the list before show, so the dialog never opens empty.
        showProvinces.run();
        dialog.show();
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks and decodes it as UTF-8.
     * Try-with-resources closes the stream on every path.
     */
    private static String readAsset(Activity activity, String name) throws IOException {
        try (InputStream in = activity.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
