package com.star.cosmo.mine.ui.guild;

/** The room type dialog under the name the guild screens make it by. */
public final class RoomTypeDialog extends GuildFragment {
}
