/*
 * Feeds a MagicIndicator navigator one tab title per entry of the activity's titles list, plus one
 * rounded line indicator in the primary color. The count and every title's text both read
 * activity.titles, so the index passed to getTitleView stays in range only while that list keeps
 * the size getCount reported.
 */
package app.decoration.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import top.hbsfes.tali.R

class BackpackTabAdapter(private val activity: MyBackpackActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return activity.titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
            .apply {
                mode = 2
                roundRadius = 3.0f
                setColors(activity.resources.getColor(R.color.base_colorPrimary))
            }

        return indicator
    }

    @SuppressLint("MissingInflatedId")
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val customLayout = LayoutInflater.from(context).inflate(R.layout.mine_simple_pager_title_layout, null)
        val titleImg = customLayout.findViewById<ImageView>(R.id.title_img)
        // The text view is required, so a layout without title_text throws here instead of
        // yielding null.
        val titleText = customLayout.requireViewById<TextView>(R.id.title_text)
        titleText.textSize = 16F
        titleText.text = activity.titles[index]

        titleView.setContentView(customLayout)
        titleView.setOnPagerTitleChangeListener(TabColorListener(titleText, activity))
        // Each title gets its own click listener holding its position, so a click can report which
        // tab index was tapped.
        titleView.setOnClickListener(BackpackTabClickListener(activity, index))

        return titleView
    }
}
