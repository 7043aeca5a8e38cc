/*
 * One-method contract for anything that can be asked to load its data again.
 */
package app.guild.requests;

public interface Reloadable {
    void reloadData();
}
