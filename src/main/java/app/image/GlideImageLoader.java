package app.image;

import com.bumptech.glide.request.RequestOptions;

import an.c0_2;
import an.j_2;
import an.y_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import d4.c_2;

import com.zhihu.matisse.engine.ImageEngine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.o_2;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineScope;
import dispatch.DeferredCoroutine;
import dispatch.LazyDeferredCoroutine;
import dispatch.LazyStandaloneCoroutine;
import dispatch.StandaloneCoroutine;
import dispatch.j0_2;
import dispatch.t_2;
import dispatch.u_2;
import dispatch.y1_2;

import kotlin.Unit;

/**
 * Coroutine launch helpers and Glide image loading for the image zoom views.
 */
public final class GlideImageLoader implements ImageEngine {
    /**
     * Bit 1 of the mask means the default empty context; bit 2 means the default start mode 1.
     */
    public static DeferredCoroutine asyncJob(CoroutineScope scope, CoroutineContext.Element element, Function2 block, int mask) {
        CoroutineContext context = element;
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int zero = 0;
        int start;
        if ((mask & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = t_2.b(scope, context);
        DeferredCoroutine coroutine;
        // Start mode 2 makes a lazy coroutine that begins only when it is awaited or started.
        if ((start == 2 ? 1 : zero) != 0) {
            coroutine = new LazyDeferredCoroutine<>(newContext, block);
        } else {
            coroutine = new DeferredCoroutine<>(newContext, true);
        }
        coroutine.o0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Same mask rule as asyncJob; callers here pass 3, so both the context and start arguments are
     * ignored.
     */
    public static StandaloneCoroutine launchJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = t_2.b(scope, context);
        StandaloneCoroutine coroutine;
        if ((start == 2 ? 1 : 0) != 0) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.o0(start, coroutine, block);
        return coroutine;
    }

    public static final Object runWithContext(Continuation continuation, CoroutineContext context, Function2 block) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            // The fold decides whether merging the contexts needs the full merge or a plain plus.
            boolean booleanValue = (Boolean) context.fold(Boolean.FALSE, u_2.c);
            int suspended = 0;
            CoroutineContext newContext;
            if (!booleanValue) {
                newContext = oldContext.plus(context);
            } else {
                newContext = t_2.a(oldContext, context, false);
            }
            a3.d_2.c(newContext);
            Object result;
            // With an unchanged context, the block runs in place as a scoped coroutine.
            if (newContext == oldContext) {
                y_2 scopeCoroutine = new y_2<>(continuation, newContext);
                result = c_2.d(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                // A different interceptor means the block must be dispatched; otherwise it runs
                // undispatched in this thread.
                if (!Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                    j0_2 dispatched = new j0_2<>(continuation, newContext);
                    try {
                        j_2.e(c1.e_2.h(c1.e_2.e(dispatched, dispatched, block)), Unit.INSTANCE, null);
                    } catch (Throwable e1) {
                        dispatched.resumeWith(kotlin.ResultKt.createFailure(e1));
                        throw e1;
                    }
                    // Decision slot: 0 = undecided, 1 = suspended, 2 = already resumed.
                    while (true) {
                        AtomicIntegerFieldUpdater decision = j0_2.f;
                        int get = decision.get(dispatched);
                        if (get != 0) {
                            if (get != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            // State 2 means the block already finished, so its result is read at
                            // once.
                            break;
                        }
                        // Retry on a lost race; the loop ends once any state other than 0 is seen.
                        if (decision.compareAndSet(dispatched, 0, 1)) {
                            suspended = 1;
                            break;
                        }
                    }
                    if (suspended != 0) {
                        result = CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        result = o_2.b(dispatched.R());
                        if (result instanceof CompletedExceptionally) {
                            // A failed result is rethrown here rather than returned.
                            throw ((CompletedExceptionally) result).cause;
                        }
                    }
                } else {
                    y1_2 undispatched = new y1_2<>(continuation, newContext);
                    CoroutineContext undispatchedContext = undispatched.d;
                    Object oldState = c0_2.c(undispatchedContext, null);
                    try {
                        result = c_2.d(undispatched, undispatched, block);
                    } finally {
                        // The thread context saved before the block is restored even if the block
                        // throws.
                        c0_2.a(undispatchedContext, oldState);
                    }
                }
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public void loadAnimatedPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageViewTouch, Uri uri) {
        // Loads the Uri at the given size with high priority into the zoom view.
        com.bumptech.glide.Glide.with(context).asGif().load(uri).apply(((RequestOptions) new RequestOptions().override(resizeX, resizeY).priority(com.bumptech.glide.Priority.HIGH)).fitCenter()).into(imageViewTouch);
    }

    @Override
    public void loadPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageViewTouch, Uri uri) {
        com.bumptech.glide.Glide.with(context).load(uri).apply(((RequestOptions) new RequestOptions().override(resizeX, resizeY).priority(com.bumptech.glide.Priority.HIGH)).fitCenter()).into(imageViewTouch);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        // Square thumbnail of side resize, with a placeholder drawable; d does exactly the same.
        com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(((RequestOptions) new RequestOptions().override(resize, resize).placeholder(drawable)).centerCrop()).into(imageView);
    }

    @Override
    public void loadAnimatedThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(((RequestOptions) new RequestOptions().override(resize, resize).placeholder(drawable)).centerCrop()).into(imageView);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
