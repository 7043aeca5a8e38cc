package app.guild.requests;

/** The applications page under the name the guild message pager makes it by. */
public final class ApplyGuildListFragment extends GuildApplyListFragment {
}
