/*
 * Coroutine body that hands a room-category response to a Handler.Callback, unless the activity
 * has already been destroyed. Code 200 becomes a Message with what = 0 and the RoomTypeWrapper
 * list as obj. Any other code becomes what = -1 with the response's message text. create copies
 * the three captured values into a fresh instance, and invoke runs that instance at once. The body
 * has no suspension point, so it completes in a single call.
 */
package app.guild.requests;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.RoomTypeWrapper;


import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.star.cosmo.mine.ui.guild.GuildViewModel$getRoomCategory$1$2$1", f = "GuildViewModel.kt", l = {}, m = "invokeSuspend")
public final class RoomCategoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final BaseResponse<RoomTypeWrapper> response;
    public final Handler.Callback callback;

    public RoomCategoryContinuation(AppCompatActivity appCompatActivity, BaseResponse<RoomTypeWrapper> baseResponse,
        Handler.Callback callback, Continuation<? super RoomCategoryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = appCompatActivity;
        this.response = baseResponse;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppCompatActivity appCompatActivity = this.activity;
        BaseResponse<RoomTypeWrapper> baseResponse = this.response;
        Handler.Callback callback = this.callback;
        // Each start gets its own instance carrying the same activity, response and callback.
        return (Continuation<Unit>) (Continuation) new RoomCategoryContinuation(appCompatActivity, baseResponse, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomCategoryContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // A destroyed activity gets no callback at all.
        if (this.activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        BaseResponse<RoomTypeWrapper> baseResponse = this.response;
        if (baseResponse.getCode() == 200) {
            RoomTypeWrapper data = baseResponse.getData();
            // Null data and a null list both fall back to an empty list, so a what = 0 message
            // always carries a non-null list.
            if (data == null || (obj2 = data.getList()) == null) {
                obj2 = new java.util.ArrayList<>();
            }
            i = 0;
        } else {
            obj2 = baseResponse.getMsg();
            // Any non-200 code, not only server errors, is reported as what = -1 with the message
            // text, which may itself be null.
            i = -1;
        }
        // Message.obtain with a null target only builds the message. handleMessage is then called
        // directly on the current thread rather than posted.
        this.callback.handleMessage(Message.obtain(null, i, obj2));
        return Unit.INSTANCE;
    }
}
