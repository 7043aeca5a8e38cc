/*
 * Runs as a queued AnimTask. doTask inflates the float into the container and schedules complete()
 * after SHOW_MILLIS. finishTask cancels that timer, removes the view, lets the base class finish
 * and fires onDone at most once. If the weakly held container is already gone, the task completes
 * at once without showing anything.
 */
package app.gift;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import task.AnimTask;
import top.hbsfes.tali.R;

/**
 * The middle float of the room screen: one gift (sender's avatar and name, "送给" the receiver,
 * the gift's icon and count) floats in the middle layer for a while, then goes; onDone is told
 * when it went, and the middle queue plays the next.
 */
public final class MiddleAnimTask extends AnimTask {
    /** How long a float stays. */
    public static final long SHOW_MILLIS = 3000L;

    public final String avatarUrl;
    public final String userName;
    public final int giftType;
    public final String targetName;
    public final int giftCount;
    public final int level;
    public final int giftNum;
    public final String giftIconUrl;
    public final Integer unitPrice;
    public final String title;
    public final String unitName;
    public final WeakReference<FrameLayout> viewRef;
    /**
     * What a tap on the float hands on (app.noble.DialogClickListener's default branch): the host
     * that wants the float clickable sets both; without onItemClick a tap does nothing.
     */
    public Function1<Object, Unit> onItemClick;
    public Object item;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where the view may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function0<Unit> onDone;
    /**
     * The inflated float, null until doTask has built it.
     */
    private View floatView;

    public MiddleAnimTask(String avatar, String name, int giftType, String targetName, int giftCount,
            FrameLayout view, int level, int giftNum, String giftIconUrl, Integer unitPrice, String title,
            String unitName, Function0<Unit> onDone) {
        this.avatarUrl = avatar;
        this.userName = name;
        this.giftType = giftType;
        this.targetName = targetName;
        this.giftCount = giftCount;
        this.level = level;
        this.giftNum = giftNum;
        this.giftIconUrl = giftIconUrl;
        this.unitPrice = unitPrice;
        this.title = title;
        this.unitName = unitName;
        this.viewRef = new WeakReference<>(view);
        this.onDone = onDone;
    }

    /** The float's text: "<title>: <sender> 送给 <receiver>". */
    public String text() {
        // A null or empty title drops the prefix, and a null target shows as empty: title null,
        // sender A and target null give "A 送给 ".
        String prefix = title == null || title.isEmpty() ? "" : title + ": ";
        return prefix + userName + " 送给 " + (targetName == null ? "" : targetName);
    }

    public View getFloatView() {
        return floatView;
    }

    @Override
    public void doTask(String taskGroup) {
        super.doTask(taskGroup);
        FrameLayout container = viewRef.get();
        // When the screen is gone, completing at once keeps the queue moving instead of waiting
        // out the show time.
        if (container == null) {
            complete();
            return;
        }
        // Inflated with attachToRoot false so the layout params come from the container; it is
        // added explicitly once filled.
        floatView = LayoutInflater.from(container.getContext()).inflate(R.layout.room_view_middle_float, container, false);
        ((TextView) floatView.findViewById(R.id.tv_name)).setText(text());
        ((TextView) floatView.findViewById(R.id.tv_count)).setText("x" + giftCount);
        load((ImageView) floatView.findViewById(R.id.iv_avatar), avatarUrl);
        load((ImageView) floatView.findViewById(R.id.iv_gift_icon), giftIconUrl);
        container.addView(floatView);
        // After SHOW_MILLIS (3000 ms) the task completes itself, unless an earlier finish removed
        // this post.
        handler.postDelayed(this::complete, SHOW_MILLIS);
    }

    private static void load(ImageView view, String url) {
        // Coil's shared image loader fetches each image asynchronously and sets it on the view
        // when it is ready.
        coil.Coil.imageLoader(view.getContext()).enqueue(new coil.request.ImageRequest.Builder(view.getContext())
                .data(url).target(view).build());
    }

    @Override
    public void finishTask(String taskGroup) {
        // Removes the pending timeout, so an early finish is not followed by a second complete()
        // later.
        handler.removeCallbacksAndMessages(null);
        FrameLayout container = viewRef.get();
        if (container != null && floatView != null) {
            // Skipped when the container was collected or the float was never inflated.
            container.removeView(floatView);
        }
        super.finishTask(taskGroup);
        // Swapped out before invoking, so onDone runs at most once even if finishTask is called
        // again.
        Function0<Unit> done = onDone;
        onDone = null;
        if (done != null) {
            done.invoke();
        }
    }
}
