/*
 * Being public and non-final, this class can wrap any tree and be extended. Its two lookups run
 * after RoomSeatBinding's constructor, on the same root, and leave their fields null when that
 * tree lacks the ids.
 */
package databinding;

import android.view.View;

import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.star.cosmo.room.view.avatar.AvatarPaipaiView;

import top.hbsfes.tali.R;

/**
 * The room screen's parts that RoomBaseFragment drives besides its seats and effect layers: the
 * paipai host seat with its avatar decoration (avatarPaipaiView) and the room's own animation
 * loaded from an address (urlView).
 */
public class RoomBaseBinding extends RoomSeatBinding {
    public final AvatarPaipaiView avatarPaipaiView;
    public final CosmoSVGAImageView urlView;

    public RoomBaseBinding(View rootView) {
        // The superclass binds first, so these two fields are set last and searched from the same
        // root.
        super(rootView);
        this.avatarPaipaiView = rootView.findViewById(R.id.avatar_paipai_view);
        this.urlView = rootView.findViewById(R.id.url_view);
    }
}
