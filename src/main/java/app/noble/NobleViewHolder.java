/*
 * Holds the four views of one noble banner card, found once by id in the inflated item layout so
 * each bind reuses them instead of searching the view tree again.
 */
package app.noble;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import top.hbsfes.tali.R;

public final class NobleViewHolder extends RecyclerView.ViewHolder {

    public final SVGAImageView svgaImage;
    public final ImageView iconImage;
    public final TextView upgradeLabel;
    public final TextView expLevel;

    public NobleViewHolder(View view) {
        super(view);
        this.svgaImage = view.findViewById(R.id.image);
        this.iconImage = view.findViewById(R.id.iv_img);
        this.upgradeLabel = view.findViewById(R.id.upgradleLabel);
        this.expLevel = view.findViewById(R.id.expLevel);
    }
}
