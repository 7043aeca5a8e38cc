/*
 * Listener that BaseHiltActivity registers in its constructor to inject the activity once a
 * context is available. The injected flag limits it to the first callback. The component and the
 * activity are cast to the voice room rank types, so only a VoiceRoomRankActivity host works.
 */
package app.room.rank;

import android.content.Context;

import com.star.cosmo.room.ui.rank.room.VoiceRoomRankActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RankActivityInjector implements OnContextAvailableListener {
    public final BaseHiltActivity activity;
    public RankActivityInjector(BaseHiltActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseActivity = this.activity;

        if(!baseActivity.injected) {
            baseActivity.injected = true;
            VoiceRoomRankActivityInjector injector = (VoiceRoomRankActivityInjector) baseActivity.generatedComponent();
            VoiceRoomRankActivity voiceRoomRankActivity = (VoiceRoomRankActivity) baseActivity;
            injector.injectVoiceRoomRankActivity();
        }
    }
}
