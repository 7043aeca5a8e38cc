/*
 * One-method callback that signals an operation has finished, with no result passed.
 */
package app.guild.requests;

public interface GuildCallback {
    void onDone();
}
