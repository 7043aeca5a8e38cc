// Stand-in for com.tencent.qgame.animplayer.util.ScaleType (Tencent's VAP player, not served
// here): how a video fills its AnimView.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
