// Stand-in for the region (province / city / district) picker dialog that the app uses under the
// name rl.j_2 (an unidentified picker library, not served here): two lists over a small region
// table and a confirm button that reports the picked region to the callback in field a.
package rl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

/** The region picker: field a is the pick callback, field b holds the dialog and its title. */
public final class j_2 {
    static final String[][] REGIONS = {
            {"北京市", "北京市"}, {"上海市", "上海市"}, {"天津市", "天津市"}, {"重庆市", "重庆市"},
            {"广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市"},
            {"浙江省", "杭州市", "宁波市", "温州市"}, {"江苏省", "南京市", "苏州市", "无锡市"},
            {"四川省", "成都市", "绵阳市"}, {"湖北省", "武汉市", "宜昌市"}, {"福建省", "福州市", "厦门市"},
    };

    /** The picked region: a the province, b the city, c the district. */
    public static final class a_2 {
        public final String a;
        public final String b;
        public final String c;

        public a_2(String a, String b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public Function1 a;
    public final h_2 b;
    final NumberPicker provinces;
    final NumberPicker cities;

    public j_2(Context context) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setVisibility(android.view.View.GONE);
        column.addView(title);
        LinearLayout lists = new LinearLayout(context);
        provinces = new NumberPicker(context);
        cities = new NumberPicker(context);
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            names[i] = REGIONS[i][0];
        }
        provinces.setMinValue(0);
        provinces.setMaxValue(names.length - 1);
        provinces.setDisplayedValues(names);
        provinces.setOnValueChangedListener((picker, oldValue, newValue) -> showCities(newValue));
        showCities(0);
        lists.addView(provinces);
        lists.addView(cities);
        column.addView(lists);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> pick(provinces.getValue(), cities.getValue()));
        column.addView(confirm);
        dialog.setContentView(column);
        b = new h_2(dialog, new h_2.TitleBar(title));
    }

    private void showCities(int province) {
        String[] row = REGIONS[province];
        String[] names = new String[row.length - 1];
        System.arraycopy(row, 1, names, 0, names.length);
        cities.setDisplayedValues(null);
        cities.setMinValue(0);
        cities.setMaxValue(names.length - 1);
        cities.setDisplayedValues(names);
        cities.setValue(0);
    }

    /** Reports province and city (indexes into the table) and closes the dialog. */
    public void pick(int province, int city) {
        String[] row = REGIONS[province];
        if (a != null) {
            a.invoke(new a_2(row[0], row[1 + city], ""));
        }
        b.a.dismiss();
    }
}
