/*
 * Declares the one injection entry point that the generated component implements.
 */
package app.room.rank;

/**
 * Hilt injector of VoiceRoomRankActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface VoiceRoomRankActivityInjector {
    void injectVoiceRoomRankActivity();
}
