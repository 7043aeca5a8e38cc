// Stand-in for com.tencent.qgame.animplayer.AnimConfig (Tencent's VAP player, not served here):
// the facts of a video being played: size, frame rate and length.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int fps = 20;
    public int totalFrames = 20;
}
