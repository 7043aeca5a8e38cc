/*
 * Runs one Alipay payment as a coroutine body. create copies the activity and signed order string
 * into a fresh instance, invoke builds that instance and runs invokeSuspend at once, and
 * invokeSuspend finishes in one pass without suspending. It calls the SDK's blocking payV2, then
 * posts the result map to the activity's main handler, in a runnable chosen by the activity's
 * concrete type.
 */
package app.wallet;

import com.alipay.sdk.app.PayTask;
import com.star.cosmo.wallet.ui.WalletActivityV2;
import com.star.cosmo.wallet.ui.WalletActivity;
import app.common.async.BaseViewModelActivity;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.star.cosmo.wallet.ui.WalletActivityV2$alipay$1", f = "WalletActivityV2.kt", l = {}, m = "invokeSuspend")
public final class AlipayPaymentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Gives PayTask its Context and owns the main handler the result goes to; an activity that is
    // not a WalletActivity is cast to WalletActivityV2, so any other type throws
    // ClassCastException.
    public final BaseViewModelActivity activity;
    public final String orderInfo;

    public AlipayPaymentJob(BaseViewModelActivity walletActivityV2, String str, Continuation<? super AlipayPaymentJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = walletActivityV2;
        this.orderInfo = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AlipayPaymentJob(this.activity, this.orderInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlipayPaymentJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so payV2 is never started after an
        // error.
        ResultKt.throwOnFailure(obj);
        BaseViewModelActivity walletActivityV2 = this.activity;
        // payV2 blocks until the Alipay flow ends; the result is posted back to the activity
        Map<String, String> payV2 = new PayTask(walletActivityV2).payV2(this.orderInfo, true);
        // payV2 ran on the coroutine's thread, so the result handling is moved to the main thread
        // here.
        walletActivityV2.getMainHandler().post(walletActivityV2 instanceof WalletActivity ? new PayResultRunnable(payV2, (WalletActivity) walletActivityV2) : new PayResultRunnable2(payV2, (WalletActivityV2) walletActivityV2));
        return Unit.INSTANCE;
    }
}
