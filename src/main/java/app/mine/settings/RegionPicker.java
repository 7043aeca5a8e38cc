/*
 * Builds the whole sheet in code at construction and wires the wheels as a cascade: a province
 * change refills the city wheel and then the district wheel, and a city change refills only the
 * district wheel. Every refill goes through show, which returns the wheel to its first entry.
 * Nothing tracks the selection in between: the names are read from TABLE by the wheels' current
 * values only when confirm is tapped.
 */
package app.mine.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import top.hbsfes.tali.R;

/**
 * The hometown picker of the profile editor: a bottom sheet with a title (hidden until the caller
 * shows it), three wheels (province, city, district) over a built-in table and a confirm row. The
 * confirm row hands the picked Region to the callback [a] and closes the sheet. The short field
 * names are the ones the profile editor's handlers use: a the callback, b the sheet's parts, and a
 * Region's a/b/c its province, city and district.
 */
public final class RegionPicker {
    /** Provinces, each with its cities, each city with its districts. */
    static final String[][][] TABLE = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "南山区", "福田区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "西湖区", "上城区", "滨江区"}, {"宁波市", "海曙区", "鄞州区"}},
            {{"四川省"}, {"成都市", "锦江区", "武侯区", "青羊区"}},
    };

    /** Told the picked region when the confirm row is tapped. */
    public Function1 a;
    public final Holder b;

    public RegionPicker(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.CommonAppBottomSheetDialogTheme);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFF2A2E33);
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFFFFFFFF);
        // GONE rather than INVISIBLE, so the hidden title takes no height above the wheels.
        title.setVisibility(View.GONE);
        column.addView(title);
        LinearLayout wheels = new LinearLayout(activity);
        NumberPicker province = wheel(activity, wheels);
        NumberPicker city = wheel(activity, wheels);
        NumberPicker district = wheel(activity, wheels);
        column.addView(wheels);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(0xFFFFFFFF);
        column.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * activity.getResources().getDisplayMetrics().density)));
        dialog.setContentView(column);
        // Must be assigned before showCities below, because showCities and showDistricts reach the
        // city and district wheels through b.
        b = new Holder(dialog, new TitleBar(title), province, city, district, confirm);

        String[] provinces = new String[TABLE.length];
        for (int i = 0; i < TABLE.length; i++) {
            // Each province's first row holds only its name, so [i][0][0] is the name;
            // TABLE[2][0][0] is 广东省.
            provinces[i] = TABLE[i][0][0];
        }
        show(province, provinces);
        showCities(0);
        province.setOnValueChangedListener((picker, old, now) -> showCities(now));
        // This listener only learns the new city index, so the province is read from its wheel.
        city.setOnValueChangedListener((picker, old, now) -> showDistricts(province.getValue(), now));
        confirm.setOnClickListener(v -> {
            String[][] picked = TABLE[province.getValue()];
            String[] cityRow = picked[1 + city.getValue()];
            // Row 0 is the province name and each city row starts with the city name, so both
            // wheel values shift by one: province 2, city 1 and district 0 read TABLE[2][2] and
            // give 广东省, 深圳市 and 南山区.
            Region region = new Region(picked[0][0], cityRow[0], cityRow[1 + district.getValue()]);
            // Dismissed before the callback runs; with no callback set, the tap only closes the
            // sheet.
            dialog.dismiss();
            if (a != null) {
                a.invoke(region);
            }
        });
    }

    private void showCities(int provinceIndex) {
        String[][] rows = TABLE[provinceIndex];
        // One entry fewer than rows, because row 0 is the province name; 广东省's three rows give two
        // cities.
        String[] cities = new String[rows.length - 1];
        for (int i = 1; i < rows.length; i++) {
            cities[i - 1] = rows[i][0];
        }
        show(b.city, cities);
        // Called directly because show's setValue(0) on the city wheel does not fire its change
        // listener, so the district wheel would otherwise keep the old province's districts.
        showDistricts(provinceIndex, 0);
    }

    private void showDistricts(int provinceIndex, int cityIndex) {
        String[] row = TABLE[provinceIndex][1 + cityIndex];
        String[] districts = new String[row.length - 1];
        // Copies every entry but the first, which is the city name; the four-entry 深圳市 row gives
        // three districts.
        System.arraycopy(row, 1, districts, 0, districts.length);
        show(b.district, districts);
    }

    private static NumberPicker wheel(Activity activity, LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Replaces a wheel's values (the shown names must be cleared before the range shrinks). */
    private static void show(NumberPicker wheel, String[] values) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Values must hold at least one entry, since an empty array sets the maximum to -1, which
        // NumberPicker rejects; every province in TABLE therefore needs a city, and every city row
        // a district.
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    /** A picked region: a the province, b the city, c the district. */
    public static final class Region {
        public final String a;
        public final String b;
        public final String c;

        public Region(String province, String city, String district) {
            this.a = province;
            this.b = city;
            this.c = district;
        }
    }

    /** The sheet's parts: a the dialog, b its title bar, then the three wheels and the confirm row. */
    public static final class Holder {
        /**
         * Holds the BottomSheetDialog built in the constructor, typed as Dialog so callers can
         * show and dismiss it.
         */
        public final Dialog a;
        public final TitleBar b;
        public final NumberPicker province;
        public final NumberPicker city;
        public final NumberPicker district;
        public final TextView confirm;

        Holder(Dialog dialog, TitleBar titleBar, NumberPicker province, NumberPicker city, NumberPicker district,
                TextView confirm) {
            this.a = dialog;
            this.b = titleBar;
            this.province = province;
            this.city = city;
            this.district = district;
            this.confirm = confirm;
        }
    }

    /** The title bar: b the title. */
    public static final class TitleBar {
        public final TextView b;

        TitleBar(TextView title) {
            this.b = title;
        }
    }
}
