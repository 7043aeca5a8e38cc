/*
 * A live-room title bar that inflates its layout into itself, wires click handlers onto the back,
 * follow, menu, rank and avatar views, and offers methods the room screen calls to fill it.
 * bindRoomInfo sets the room name, id, pretty number and host avatar, while loadTopAvatars fills
 * the three top-rank slots from URLs. Avatar images load asynchronously through Coil's shared
 * loader, so each call only enqueues a request and returns at once. The isFromRoomOwner flag,
 * written by setFromRoomOwner, decides whether getFollow hands out the follow view.
 */
package com.star.cosmo.room.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.PrettyNumLabel;

import de.hdodenhof.circleimageview.CircleImageView;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import messaging.AcceptRelationListener;

import titleclicks.AvatarClickListener;
import titleclicks.MenuClickListener;
import titleclicks.RankClickListener;

import app.dialog.ToggleClickListener;

import top.hbsfes.tali.R;

import ext.ViewExtensions;

public final class LiveTitleView extends LinearLayout {
    public static final int INITIAL_STATE = 0;
    public final TextView followView;
    public final PrettyNumLabel prettyNumLabel;
    public final TextView tvName;
    public final TextView tvId;
    public final CircleImageView ivAnchorAvatar;
    /**
     * Starts false, so getFollow returns the follow view until setFromRoomOwner(true) is called.
     */
    public boolean isFromRoomOwner = false;
    /**
     * Callback slot for title actions; nothing in this class assigns or calls it, so it stays null
     * unless a caller sets it.
     */
    public LiveTitleView.OnTitleActionListener listener;
    public final TextView tvTop;
    public final CircleImageView ivTop0;
    public final CircleImageView ivTop1;
    public final CircleImageView ivTop2;

    /**
     * Returns null for a room owner so callers treat the follow button as absent; otherwise it
     * returns the follow view itself.
     */
    public final TextView getFollow() {
        return this.isFromRoomOwner ? null : this.followView;
    }

    /**
     * Inflates room_live_title_bar with this view as parent and attaches it, so the lookups below
     * search the inflated children; each not-null check throws at once if the layout lacks that
     * id, and each cast fails if the view has another type.
     */
    public LiveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.room_live_title_bar, this, true);
        // The back button, menu button and rank row are only needed here to attach listeners, so
        // they are kept as locals rather than fields.
        View findViewById = this.findViewById(R.id.btn_back);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.btn_back)");
        ImageView btnBack = (ImageView) findViewById;
        View findViewById2 = this.findViewById(R.id.tv_top);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_top)");
        this.tvTop = (TextView) findViewById2;
        View findViewById3 = this.findViewById(R.id.iv_top_0);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_top_0)");
        this.ivTop0 = (CircleImageView)findViewById3;
        View findViewById4 = this.findViewById(R.id.iv_top_1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_top_1)");
        this.ivTop1 = (CircleImageView)findViewById4;
        View findViewById5 = this.findViewById(R.id.iv_top_2);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.iv_top_2)");
        this.ivTop2 = (CircleImageView)findViewById5;
        View findViewById6 = this.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tv_name)");
        this.tvName = (TextView)findViewById6;
        View findViewById7 = this.findViewById(R.id.tv_id);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_id)");
        this.tvId = (TextView)findViewById7;
        View findViewById8 = this.findViewById(R.id.pnl);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.pnl)");
        this.prettyNumLabel = (PrettyNumLabel)findViewById8;
        View findViewById9 = this.findViewById(R.id.iv_anchor_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.iv_anchor_avatar)");
        this.ivAnchorAvatar = (CircleImageView)findViewById9;
        View findViewById10 = this.findViewById(R.id.iv_follow);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.iv_follow)");
        this.followView = (TextView) findViewById10;
        View findViewById11 = this.findViewById(R.id.iv_menu);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.iv_menu)");
        ImageView btnMenu = (ImageView) findViewById11;
        View findViewById12 = this.findViewById(R.id.ll_rank);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.ll_rank)");
        LinearLayout rankLayout = (LinearLayout) findViewById12;
        // Each child gets its own listener object built around this title view and an integer
        // argument; the back listener also receives the context.
        btnBack.setOnClickListener(new AcceptRelationListener(context,1,this));
        this.followView.setOnClickListener(new ToggleClickListener(this,2));
        btnMenu.setOnClickListener(new MenuClickListener(this,3));
        rankLayout.setOnClickListener(new RankClickListener(this,4));
        ivAnchorAvatar.setOnClickListener(new AvatarClickListener(this,3));
    }

    /**
     * Fills the bar for one room. roomName, roomId and anchorAvatar must not be null (the checks
     * throw), while prettyNumber and isVip go on to PrettyNumLabel unchecked, together with the
     * values 10 and null.
     */
    public final void bindRoomInfo(String roomName, String roomId, String anchorAvatar, String prettyNumber, Boolean isVip) {
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(anchorAvatar, "anchorAvatar");
        // The raw avatar string is passed through imageThumbnail20dp, and that result, not the raw
        // string, is what Coil loads.
        String imageUrl = StringKt.imageThumbnail20dp(anchorAvatar);
        CircleImageView circleImageView = this.ivAnchorAvatar;
        Context context = circleImageView.getContext();
        ImageLoader imageLoader = coil.Coil.imageLoader(context);
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(context);
        imageRequestBuilder.data(imageUrl);
        imageRequestBuilder.target(circleImageView);
        // enqueue returns immediately; Coil loads in the background and sets the drawable on the
        // target view when done, so the avatar can appear after the text below is already set.
        imageLoader.enqueue(imageRequestBuilder.build());

        String img20dp = "";
        if (img20dp.length() > 0) {
            String imageUrl2 = StringKt.imageThumbnail20dp(img20dp);
            CircleImageView circleImageView2 = this.ivTop0;
            Context context2 = circleImageView2.getContext();
            ImageLoader imageLoader2 = coil.Coil.imageLoader(context2);
            coil.request.ImageRequest.Builder imageRequestBuilder2 = new coil.request.ImageRequest.Builder(context2);
            imageRequestBuilder2.data(imageUrl2);
            imageRequestBuilder2.target(circleImageView2);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
        if (("").length() > 0) {
            String imageUrl2 = StringKt.imageThumbnail20dp(img20dp);
            CircleImageView circleImageView2 = this.ivTop1;
            Context context2 = circleImageView2.getContext();
            ImageLoader imageLoader2 = coil.Coil.imageLoader(context2);
            coil.request.ImageRequest.Builder imageRequestBuilder2 = new coil.request.ImageRequest.Builder(context2);
            imageRequestBuilder2.data(imageUrl2);
            imageRequestBuilder2.target(circleImageView2);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
        if (img20dp.length() > 0) {
            String imageUrl2 = StringKt.imageThumbnail20dp(img20dp);
            CircleImageView circleImageView2 = this.ivTop2;
            Context context2 = circleImageView2.getContext();
            ImageLoader imageLoader2 = coil.Coil.imageLoader(context2);
            coil.request.ImageRequest.Builder imageRequestBuilder2 = new coil.request.ImageRequest.Builder(context2);
            imageRequestBuilder2.data(imageUrl2);
            imageRequestBuilder2.target(circleImageView2);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
        this.tvId.setText(roomId);
        this.prettyNumLabel.setNumber(prettyNumber, isVip, Integer.valueOf(10), null);
        this.tvName.setText(roomName);
        // The top-rank label is cleared on every bind.
        this.tvTop.setText("");
    }

    /**
     * Loads up to three top-rank avatars, in order, into slots 0, 1 and 2. Each URL is used as
     * given, without the thumbnail step bindRoomInfo applies; an empty string skips that slot and
     * leaves whatever it showed before, and a null argument throws NullPointerException on
     * length().
     */
    public final void loadTopAvatars(String img1, String img2, String img3) {
        if (img1.length() > 0) {
            CircleImageView circleImageView = this.ivTop0;
            Context context = circleImageView.getContext();
            ImageLoader imageLoader = coil.Coil.imageLoader(context);
            coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(context);
            imageRequestBuilder.data(img1);
            imageRequestBuilder.target(circleImageView);
            imageLoader.enqueue(imageRequestBuilder.build());
        }
        if (img2.length() > 0) {
            CircleImageView circleImageView2 = this.ivTop1;
            Context context2 = circleImageView2.getContext();
            ImageLoader imageLoader2 = coil.Coil.imageLoader(context2);
            coil.request.ImageRequest.Builder imageRequestBuilder2 = new coil.request.ImageRequest.Builder(context2);
            imageRequestBuilder2.data(img2);
            imageRequestBuilder2.target(circleImageView2);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
        if (img3.length() > 0) {
            CircleImageView circleImageView3 = this.ivTop2;
            Context context3 = circleImageView3.getContext();
            ImageLoader imageLoader3 = coil.Coil.imageLoader(context3);
            coil.request.ImageRequest.Builder imageRequestBuilder3 = new coil.request.ImageRequest.Builder(context3);
            imageRequestBuilder3.data(img3);
            imageRequestBuilder3.target(circleImageView3);
            imageLoader3.enqueue(imageRequestBuilder3.build());
        }
    }

    /**
     * Stores the flag that getFollow reads and hides the follow view.
     */
    public final void setFromRoomOwner(boolean isFromRoomOwner) {
        this.isFromRoomOwner = isFromRoomOwner;
        ViewExtensions.setVisible(this.followView, false);
    }

    /**
     * Callback contract for the five tappable parts of the title bar; the listener field holds an
     * instance of it.
     */
    public interface OnTitleActionListener {
        void onBackClick();
        void onFollowClick();
        void onRankClick();
        void onMenuClick();
        void onAvatarClick();
    }

    /** The follow button's listener (app.dialog.ToggleClickListener calls it). */
    public LiveTitleView.OnTitleClickListener titleClickListener;

    /** A tap on the follow button. */
    public interface OnTitleClickListener {
        void onTitleClick();
    }
}
