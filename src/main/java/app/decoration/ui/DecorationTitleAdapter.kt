/*
 * Builds the tab strip for a MagicIndicator CommonNavigator from the activity's titles list. Each
 * tab inflates a small title layout, recolours its text through TextViewColorizer when the
 * selection changes, and passes clicks with its index to DecorationTabClickListener.
 */
package app.decoration.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import top.hbsfes.tali.R

class DecorationTitleAdapter(private val activity: DecorationActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // The count is read from the activity each time it is asked for, so titles must be filled
        // before the navigator is told to refresh.
        return activity.titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setMode(2)
        linePagerIndicator.setRoundRadius(3.0f)
        // One colour is given, so the indicator looks the same under every tab.
        linePagerIndicator.setColors(Color.parseColor("#EEFCA3"))
        return linePagerIndicator
    }

    @SuppressLint("MissingInflatedId")
    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mine_simple_pager_title_layout, null)
        val imageView: ImageView = view.findViewById<View>(R.id.title_img) as ImageView
        val textView: TextView = view.findViewById<View>(R.id.title_text) as TextView
        textView.setTextSize(16f)
        // The index comes from the navigator and must fall within the titles list.
        textView.setText(activity.titles[i])
        titleView.setContentView(view)
        titleView.setOnPagerTitleChangeListener(TextViewColorizer(textView))
        titleView.setOnClickListener(DecorationTabClickListener(activity, i))
        return titleView
    }
}
