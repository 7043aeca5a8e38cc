/*
 * Shows one gift or broadcast banner as a queued animation task. doTask finds three banner views
 * inside the weakly held container, picks one by giftType and fills it with styled text and images
 * loaded through Coil. It then attaches a click handler and starts a FloatScreenAnimator on the
 * container. finishTask cancels that animation and drops the view references and the listener. If
 * the container has been collected, or any banner view is missing, doTask calls complete() at once
 * instead of animating. giftAnimator is only set by doTask, so finishTask without a prior doTask
 * just clears references.
 */
package app.gift;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import text.Strings;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.view.FloatScreenAnimator;
import com.star.cosmo.room.view.FlowTextView;
import com.star.cosmo.room.view.floatscreen.FloatLouderView;
import com.star.cosmo.room.view.floatscreen.TopCommonFlutterView;
import com.star.cosmo.room.view.floatscreen.TopFloatGiftView;

import de.hdodenhof.circleimageview.CircleImageView;

import ext.ViewExtensions;
import coil.Coil;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;

import app.mine.settings.SettingsClickListener;
import task.AnimTask;
import top.hbsfes.tali.R;

public final class GiftDisplayTask extends AnimTask {
    public final String avatarUrl;
    /**
     * Selects the doTask branch: 0, 1, 3, 4 and 5 each have their own layout and text, and any
     * other value shows the loudspeaker banner with targetName as the message.
     */
    public final int giftType;
    public final String userName;
    /**
     * Shown as "x" plus the count, multiplied by unitPrice for a total value in types 1 and 3, and
     * the value 101 picks a different reward phrase in type 4.
     */
    public final int giftCount;
    public final String targetName;
    public final String giftIconUrl;
    public final int level;
    /**
     * Nullable; every branch that reads it treats null as 0.
     */
    public final Integer unitPrice;
    public final String title;
    public final String unitName;
    public final CommonFlutter flutter;
    /**
     * Weak so a queued task does not keep the room's container alive; once it is collected, doTask
     * finds null and completes without animating.
     */
    public final WeakReference<View> viewRef;
    /**
     * Set by doTask and read by finishTask to cancel the running animation and release its view.
     */
    public FloatScreenAnimator giftAnimator;
    /**
     * Cleared to null in finishTask.
     */
    public kotlin.jvm.functions.Function2<? super Integer, ? super Nav_to, kotlin.Unit> listener;
    /** The tap handler, the banner's level and its float-screen message as the banner's click reads them. */
    public kotlin.jvm.functions.Function2<? super Integer, ? super Nav_to, kotlin.Unit> onNavigate;
    public Integer index;
    public CommonFlutter commonFlutter;

    /**
     * Only avatar and name are null-checked; every other reference may be null, and several
     * branches substitute an empty string or zero where they read them. The same function is
     * stored in both listener and onNavigate, and level is boxed into index.
     */
    public GiftDisplayTask(String avatar, FrameLayout view, int giftType, String name, int giftCount, String targetName, String giftIconUrl, int level, Integer unitPrice, String title, String unitName, CommonFlutter flutter, kotlin.jvm.functions.Function2<? super Integer, ? super Nav_to, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatar, "avatar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.avatarUrl = avatar;
        this.giftType = giftType;
        this.userName = name;
        this.giftCount = giftCount;
        this.targetName = targetName;
        this.giftIconUrl = giftIconUrl;
        this.level = level;
        this.unitPrice = unitPrice;
        this.title = title;
        this.unitName = unitName;
        this.flutter = flutter;
        this.listener = listener;
        this.viewRef = new WeakReference<>(view);
        this.onNavigate = listener;
        this.index = level;
        this.commonFlutter = flutter;
    }

    /**
     * Appends text and colours exactly the range just added: with a builder holding "ab",
     * appending "xyz" gives length 5, so the span covers 2 to 5. EXCLUSIVE_EXCLUSIVE keeps text
     * appended later at either edge from taking the colour. text must be non-null because its
     * length is read.
     */
    public final void appendColored(SpannableStringBuilder builder, String text, int color) {
        builder.append(text);
        int start = builder.length() - text.length();
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override // task.AnimTask
    public final void doTask(String taskGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskGroup, "taskGroup");
        super.doTask(taskGroup);
        com.blankj.utilcode.util.LogUtils.e("doTask-> " + this.avatarUrl + this.taskId);
        // A collected container means the room view is gone; the task is completed immediately so
        // it does not stay pending.
        View root = this.viewRef.get();
        if (root == null) {
            com.blankj.utilcode.util.LogUtils.w("view already release", Integer.valueOf(this.taskId));
            complete();
            return;
        }
        // Each lookup is kept only if it has the expected banner type; a wrong type counts as
        // missing.
        View findViewById = root.findViewById(R.id.tflv);
        FloatLouderView tflv = findViewById instanceof FloatLouderView ? (FloatLouderView) findViewById : null;
        View findViewById2 = root.findViewById(R.id.tfgv);
        TopFloatGiftView tfgv = findViewById2 instanceof TopFloatGiftView ? (TopFloatGiftView) findViewById2 : null;
        View findViewById3 = root.findViewById(R.id.common_flutter_view);
        TopCommonFlutterView flutterView = findViewById3 instanceof TopCommonFlutterView ? (TopCommonFlutterView) findViewById3 : null;
        // All three views are needed because every branch sets the visibility of more than one of
        // them.
        if (tflv == null || tfgv == null || flutterView == null) {
            com.blankj.utilcode.util.LogUtils.w("One or more views not found", tflv, tfgv, flutterView, Integer.valueOf(this.taskId));
            complete();
            return;
        }
        // Type 1: gift banner with a styled sentence of sender, receiver, count, unit name and
        // total value; the count badge is hidden.
        if (this.giftType == 1) {
            ViewExtensions.setVisible(tfgv, true);
            ViewExtensions.setVisible(tflv, false);
            ViewExtensions.setVisible(flutterView, false);
            CircleImageView circleImageView = (CircleImageView) tfgv.findViewById(R.id.iv_avatar);
            ImageView img2 = (ImageView) tfgv.findViewById(R.id.iv_gift_icon);
            TextView tv_name = (TextView) tfgv.findViewById(R.id.tv_name);
            TextView tvCount = (TextView) tfgv.findViewById(R.id.tv_count);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
            ViewExtensions.setVisible(tvCount, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView, "img");
            coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView.getContext());
            coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView.getContext());
            avatarRequest.data(this.avatarUrl);
            avatarRequest.target(circleImageView);
            avatarLoader.enqueue(avatarRequest.build());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img2, "img2");
            coil.ImageLoader iconLoader = coil.Coil.imageLoader(img2.getContext());
            coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(img2.getContext());
            iconRequest.data(this.giftIconUrl);
            iconLoader.enqueue(iconRequest.target(img2).build());
            // title, targetName and unitName fall back to empty strings so the concatenation below
            // never inserts the text "null".
            String prefix = this.title;
            if (prefix == null) {
                prefix = "";
            }
            String target = this.targetName;
            if (target == null) {
                target = "";
            }
            String unit = this.unitName;
            if (unit == null) {
                unit = "";
            }
            Integer price = this.unitPrice;
            int unitValue = price != null ? price.intValue() : 0;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The title prefix appears only when non-empty: title "VIP" gives "VIP: " before the
            // sender name, and a null title gives nothing.
            if (prefix.length() != 0) {
                spannableStringBuilder.append(prefix.concat(": "));
            }
            appendColored(spannableStringBuilder, this.userName, Color.parseColor("#37D1F0"));
            spannableStringBuilder.append("送给");
            appendColored(spannableStringBuilder, target, Color.parseColor("#37D1F0"));
            spannableStringBuilder.append(",");
            spannableStringBuilder.append(String.valueOf(this.giftCount));
            spannableStringBuilder.append("个");
            spannableStringBuilder.append(unit);
            appendColored(spannableStringBuilder, "价值", Color.parseColor("#EDC93B"));
            // Total value is unit price times count, e.g. unitPrice 52 and giftCount 3 append
            // "156"; a null price appends "0".
            appendColored(spannableStringBuilder, String.valueOf(unitValue * this.giftCount), Color.parseColor("#EDC93B"));
            appendColored(spannableStringBuilder, "钻石", Color.parseColor("#EDC93B"));
            tv_name.setText(spannableStringBuilder);
            // The badge text is set even though the badge was hidden above, so it is ready if
            // visibility changes.
            tvCount.setText("x" + this.giftCount);
        } else {
            // Type 3 hides all three banners first, then shows exactly one depending on the
            // attached message.
            if (this.giftType == 3) {
                ViewExtensions.setVisible(tfgv, false);
                ViewExtensions.setVisible(tflv, false);
                ViewExtensions.setVisible(flutterView, false);
                CommonFlutter commonFlutter = this.flutter;
                // A message with marquee_type 3 uses the common float-screen view; a null message
                // or any other marquee type falls back to the gift banner.
                if (commonFlutter != null && commonFlutter.getMarquee_type() == 3) {
                    ViewExtensions.setVisible(flutterView, true);
                    CircleImageView avatar = (CircleImageView) flutterView.findViewById(R.id.iv_avatar);
                    TextView msg = (FlowTextView) flutterView.findViewById(R.id.tv_common_flutter_msg);
                    TextView action = (TextView) flutterView.findViewById(R.id.tv_action);
                    ImageView bg = (ImageView) flutterView.findViewById(R.id.iv_bg);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
                    String from_avatar = this.flutter.getFrom_avatar();
                    coil.ImageLoader avatarLoader = coil.Coil.imageLoader(avatar.getContext());
                    coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(avatar.getContext());
                    avatarRequest.data(from_avatar);
                    avatarRequest.target(avatar);
                    avatarLoader.enqueue(avatarRequest.build());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bg, "ivBg");
                    String banner_bg = this.flutter.getBanner_bg();
                    coil.ImageLoader bgLoader = coil.Coil.imageLoader(bg.getContext());
                    coil.request.ImageRequest.Builder bgRequest = new coil.request.ImageRequest.Builder(bg.getContext());
                    bgRequest.data(banner_bg);
                    bgRequest.target(bg);
                    bgLoader.enqueue(bgRequest.build());
                    // The message text comes entirely from the attached message's fields, not from
                    // the task's own name and count fields.
                    msg.setText(this.flutter.getFrom_name() + ": " + this.flutter.getTitle() + "幸运获得" + this.flutter.getGoods_name() + "x" + this.flutter.getGoods_num());
                    Nav_to nav_to = this.flutter.getNav_to();
                    // The action label is the navigation target's name followed by ">"; a null
                    // nav_to leaves only the null result before the ">".
                    action.setText((nav_to != null ? nav_to.getName() : null) + ">");
                } else {
                    ViewExtensions.setVisible(tfgv, true);
                    CircleImageView circleImageView2 = (CircleImageView) tfgv.findViewById(R.id.iv_avatar);
                    TextView tvCount2 = (TextView) tfgv.findViewById(R.id.tv_count);
                    ImageView img22 = (ImageView) tfgv.findViewById(R.id.iv_gift_icon);
                    TextView tv_name2 = (TextView) tfgv.findViewById(R.id.tv_name);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCount2, "tvCount");
                    ViewExtensions.setVisible(tvCount2, false);
                    // Unlike type 1, the prefix and its ": " are always appended, so a null or
                    // empty title makes the text start with ": ".
                    String prefix = this.title;
                    if (prefix == null) {
                        prefix = "";
                    }
                    String target = this.targetName;
                    if (target == null) {
                        target = "";
                    }
                    Integer price = this.unitPrice;
                    // The total is multiplied here rather than when appended, e.g. unitPrice 10
                    // and giftCount 5 give 50; a null price gives 0.
                    int totalValue = price != null ? price.intValue() * this.giftCount : 0;
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                    spannableStringBuilder2.append(prefix + ": ");
                    appendColored(spannableStringBuilder2, this.userName, Color.parseColor("#37D1F0"));
                    spannableStringBuilder2.append("获得");
                    // In this branch targetName is the prize name and is coloured with the value
                    // colour, not the name colour used in type 1.
                    appendColored(spannableStringBuilder2, target, Color.parseColor("#EDC93B"));
                    spannableStringBuilder2.append("x" + this.giftCount);
                    appendColored(spannableStringBuilder2, "价值", Color.parseColor("#EDC93B"));
                    appendColored(spannableStringBuilder2, String.valueOf(totalValue), Color.parseColor("#EDC93B"));
                    appendColored(spannableStringBuilder2, "钻石", Color.parseColor("#EDC93B"));
                    tv_name2.setText(spannableStringBuilder2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img22, "img2");
                    coil.ImageLoader iconLoader = coil.Coil.imageLoader(img22.getContext());
                    coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(img22.getContext());
                    iconRequest.data(this.giftIconUrl);
                    iconRequest.target(img22);
                    iconLoader.enqueue(iconRequest.build());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView2, "img");
                    coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView2.getContext());
                    coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView2.getContext());
                    avatarRequest.data(this.avatarUrl);
                    avatarRequest.target(circleImageView2);
                    avatarLoader.enqueue(avatarRequest.build());
                }
            } else {
                int type = this.giftType;
                // Type 0: plain gift banner with an uncoloured "sender 送给 receiver" line and the
                // count badge visible.
                if (type == 0) {
                    ViewExtensions.setVisible(tfgv, true);
                    ViewExtensions.setVisible(tflv, false);
                    ViewExtensions.setVisible(flutterView, false);
                    CircleImageView circleImageView3 = (CircleImageView) tfgv.findViewById(R.id.iv_avatar);
                    ImageView img23 = (ImageView) tfgv.findViewById(R.id.iv_gift_icon);
                    TextView tv_name3 = (TextView) tfgv.findViewById(R.id.tv_name);
                    TextView tvCount3 = (TextView) tfgv.findViewById(R.id.tv_count);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCount3, "tvCount");
                    ViewExtensions.setVisible(tvCount3, true);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView3, "img");
                    coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView3.getContext());
                    coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView3.getContext());
                    avatarRequest.data(this.avatarUrl);
                    avatarRequest.target(circleImageView3);
                    avatarLoader.enqueue(avatarRequest.build());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img23, "img2");
                    coil.ImageLoader iconLoader = coil.Coil.imageLoader(img23.getContext());
                    coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(img23.getContext());
                    iconRequest.data(this.giftIconUrl);
                    iconRequest.target(img23);
                    iconLoader.enqueue(iconRequest.build());
                    // targetName is concatenated directly here, with no empty-string fallback.
                    tv_name3.setText(this.userName + " 送给 " + this.targetName);
                    tvCount3.setText("x" + this.giftCount);
                } else if (type == 5) {
                    ViewExtensions.setVisible(tfgv, true);
                    ViewExtensions.setVisible(tflv, false);
                    ViewExtensions.setVisible(flutterView, false);
                    // With no attached message the gift banner is still shown, but none of its
                    // children are updated.
                    if (this.flutter != null) {
                        CircleImageView circleImageView4 = (CircleImageView) tfgv.findViewById(R.id.iv_avatar);
                        ImageView img24 = (ImageView) tfgv.findViewById(R.id.iv_gift_icon);
                        TextView tv_name4 = (TextView) tfgv.findViewById(R.id.tv_name);
                        TextView tvCount4 = (TextView) tfgv.findViewById(R.id.tv_count);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView4, "avatar");
                        // avatarUrl needs no null check because the constructor rejects null;
                        // giftIconUrl is checked and a null icon URL is passed to Coil as null
                        // data.
                        String avatarCdnUrl = ExtraFunctionKt.urlToCdn(this.avatarUrl);
                        coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView4.getContext());
                        coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView4.getContext());
                        avatarRequest.data(avatarCdnUrl);
                        avatarRequest.target(circleImageView4);
                        avatarLoader.enqueue(avatarRequest.build());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img24, "img2");
                        String iconCdnUrl = this.giftIconUrl != null ? ExtraFunctionKt.urlToCdn(this.giftIconUrl) : null;
                        coil.ImageLoader iconLoader = coil.Coil.imageLoader(img24.getContext());
                        coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(img24.getContext());
                        iconRequest.data(iconCdnUrl);
                        iconRequest.target(img24);
                        iconLoader.enqueue(iconRequest.build());
                        tvCount4.setText("x" + this.giftCount);
                        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                        spannableStringBuilder3.append("恭喜");
                        appendColored(spannableStringBuilder3, this.flutter.getFrom_name(), Color.parseColor("#37D1F0"));
                        spannableStringBuilder3.append("在" + this.flutter.getTitle() + "中获得礼物");
                        appendColored(spannableStringBuilder3, this.flutter.getGoods_name(), Color.parseColor("#EDC93B"));
                        // The goods price is wrapped between full-width parentheses and the
                        // currency word, all in the value colour.
                        appendColored(spannableStringBuilder3, text.Strings.concat("（", this.flutter.getGoods_price(), "钻石）"), Color.parseColor("#EDC93B"));
                        tv_name4.setText(spannableStringBuilder3);
                    }
                } else if (type == 4) {
                    ViewExtensions.setVisible(tfgv, true);
                    ViewExtensions.setVisible(tflv, false);
                    ViewExtensions.setVisible(flutterView, false);
                    CircleImageView circleImageView5 = (CircleImageView) tfgv.findViewById(R.id.iv_avatar);
                    ImageView img25 = (ImageView) tfgv.findViewById(R.id.iv_gift_icon);
                    TextView tv_name5 = (TextView) tfgv.findViewById(R.id.tv_name);
                    TextView tvCount5 = (TextView) tfgv.findViewById(R.id.tv_count);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCount5, "tvCount");
                    ViewExtensions.setVisible(tvCount5, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView5, "img");
                    coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView5.getContext());
                    coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView5.getContext());
                    avatarRequest.data(this.avatarUrl);
                    avatarRequest.target(circleImageView5);
                    avatarLoader.enqueue(avatarRequest.build());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img25, "img2");
                    coil.ImageLoader iconLoader = coil.Coil.imageLoader(img25.getContext());
                    coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(img25.getContext());
                    iconRequest.data(this.giftIconUrl);
                    iconLoader.enqueue(iconRequest.target(img25).build());
                    String prefix = this.title;
                    if (prefix == null) {
                        prefix = "";
                    }
                    String unit = this.unitName;
                    if (unit == null) {
                        unit = "";
                    }
                    Integer price = this.unitPrice;
                    int unitValue = price != null ? price.intValue() : 0;
                    SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
                    // Only a count of exactly 101 selects the first phrase; every other count,
                    // e.g. 100, uses the second.
                    String rewardText = this.giftCount == 101 ? "所有许愿成功,奖励" : "许愿成功，奖励";
                    if (prefix.length() != 0) {
                        spannableStringBuilder4.append(prefix.concat(": "));
                    }
                    spannableStringBuilder4.append("用户");
                    appendColored(spannableStringBuilder4, this.userName, Color.parseColor("#37D1F0"));
                    spannableStringBuilder4.append(rewardText);
                    appendColored(spannableStringBuilder4, unit, Color.parseColor("#37D1F0"));
                    spannableStringBuilder4.append("礼物");
                    appendColored(spannableStringBuilder4, "(", Color.parseColor("#EDC93B"));
                    // Shows the unit price alone, not multiplied by giftCount as in types 1 and 3.
                    appendColored(spannableStringBuilder4, String.valueOf(unitValue), Color.parseColor("#EDC93B"));
                    appendColored(spannableStringBuilder4, "钻石", Color.parseColor("#EDC93B"));
                    appendColored(spannableStringBuilder4, ")", Color.parseColor("#EDC93B"));
                    tv_name5.setText(spannableStringBuilder4);
                    tvCount5.setText("x" + this.giftCount);
                } else {
                    ViewExtensions.setVisible(tfgv, false);
                    ViewExtensions.setVisible(flutterView, false);
                    ViewExtensions.setVisible(tflv, true);
                    CircleImageView circleImageView6 = (CircleImageView) tflv.findViewById(R.id.iv_avatar);
                    TextView tv_name6 = (TextView) tflv.findViewById(R.id.tv_name);
                    TextView tv_msg = (TextView) tflv.findViewById(R.id.tv_msg);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView6, "img");
                    coil.ImageLoader avatarLoader = coil.Coil.imageLoader(circleImageView6.getContext());
                    coil.request.ImageRequest.Builder avatarRequest = new coil.request.ImageRequest.Builder(circleImageView6.getContext());
                    avatarRequest.data(this.avatarUrl);
                    avatarRequest.target(circleImageView6);
                    avatarLoader.enqueue(avatarRequest.build());
                    tv_name6.setText(this.userName + ":");
                    tv_msg.setText(this.targetName);
                    // Selecting the view lets a TextView with marquee ellipsizing scroll without
                    // holding focus.
                    tv_msg.setSelected(true);
                }
            }
        }
        // The click handler goes on the whole container, so a tap anywhere on the shown banner
        // reaches SettingsClickListener with this task.
        root.setOnClickListener(new SettingsClickListener(this, 4));
        try {
            // lets the handler below compile; the animator may report a malformed URL
            if (false) {
                throw (MalformedURLException) null;
            }
            // The animator wraps the same container and gets an ItemChildClickListener for this
            // task; it is stored so finishTask can cancel it.
            FloatScreenAnimator animator = new FloatScreenAnimator(root, new ItemChildClickListener(this));
            this.giftAnimator = animator;
            AnimatorSet animatorSet = animator.animatorSet;
            // A null animator set means nothing is started, and the banner stays in whatever state
            // the visibility calls left it.
            if (animatorSet != null) {
                animatorSet.start();
            }
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
    }

    @Override // task.AnimTask
    public final void finishTask(String taskGroup) {
        AnimatorSet animatorSet;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskGroup, "taskGroup");
        super.finishTask(taskGroup);
        com.blankj.utilcode.util.LogUtils.e(text.Strings.concat("finishTask-> ", this.taskId));
        FloatScreenAnimator animator = this.giftAnimator;
        // Cancelling stops the running animator set before the view references are released.
        if (animator != null && (animatorSet = animator.animatorSet) != null) {
            animatorSet.cancel();
        }
        if (animator != null) {
            // The animator's own weak reference is cleared too, so neither object still points at
            // the container.
            animator.viewRef.clear();
        }
        // After this, viewRef.get() returns null, so a later doTask on this same task takes the
        // early-complete path.
        this.viewRef.clear();
        this.listener = null;
    }
}
