/*
 * Screen for editing the logged-in user's profile: avatar, nickname, gender, birthday, hometown,
 * career, signature and a cover-image album of up to six pictures. bindViews wires each panel to a
 * click handler and builds a three-column album grid over the shared images list. initData then
 * renders a placeholder profile taken from the session and asks the view model for the full one.
 * The view model's LiveData results drive the UI from there: a fetched profile is written back to
 * the session and rendered, and a successful edit triggers a reload. New album pictures are
 * spliced in before an id -1 "add" tile, uploaded in the background, and saved as one album string
 * once every picture has a URL.
 */
package com.star.cosmo.mine.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarex.COSManager;
import app.renvarex.ImageUploadTask;
import app.mine.settings.AvatarUploadCallback;
import app.mine.settings.AvatarUploadCallback2;
import app.mine.settings.BirthdayPickerAction;
import app.mine.settings.CareerInputNavigator;
import app.mine.settings.EditProfileRunnable;
import app.mine.settings.GenderSelectClickHandler;
import app.mine.settings.GetUserInfoCoroutine;
import app.mine.settings.HiltEditProfileBaseActivity;
import app.mine.settings.HometownPickerAction;
import app.mine.settings.IntroduceInputNavigator;
import app.mine.settings.LambdaObserver;
import app.mine.settings.MatisseResultCallback;
import app.mine.settings.NicknameEditClickHandler;
import app.mine.settings.ReplaceAvatarClickHandler;
import app.mine.settings.UpdateNicknameCoroutine;
import com.permissionx.guolindev.request.PermissionMediator;

import clicklisteners.NoOpItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.view.ItemLayout;
import com.star.cosmo.common.view.SpaceItemDecoration;
import com.star.cosmo.mine.bean.Avatar;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.bean.Nickname;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserInfoBean;

import app.ktx.ViewModelLauncher;

import databinding.EditPersonalProfileBinding;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;

import listeners.ItemChildClickListener;

import kotlin.jvm.functions.Function1;

import mine.guild.AlbumAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import runnables.ActivityRunnable;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import userdata.UserSession;

import coil.request.ImageRequest;

import ext.ViewExtensions;

import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;

import kotlin.Unit;

/**
 * Registers the activity with ARouter under this path, so it can be opened by path instead of by
 * class.
 */
@Route(path = "/module_mine/EditPersonalProfileActivity")
public final class EditPersonalProfileActivity extends HiltEditProfileBaseActivity {

    /**
     * Assigned in bindViews. Every later use checks for null and throws an uninitialized-property
     * error, so bindViews must run before initData, bindUserInfo or an album result.
     */
    public AlbumAdapter adapter;
    /**
     * Built in the constructor from the store, factory and extras lambdas; read only through
     * getViewModel.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Profile currently on screen. It stays null until initData seeds it, and each
     * userInfoLiveData emission replaces it.
     */
    public UserInfoBean userInfo;

    /**
     * Attaches one click handler per editable panel; the number panel gets none. It then sets up
     * the album grid over the images list.
     */
    @Override
    public final void bindViews(ViewBinding viewBinding) {
        EditPersonalProfileBinding binding = (EditPersonalProfileBinding) viewBinding;

        ConstraintLayout avatarPanel = binding.avatarPanel;
        Intrinsics.checkNotNullExpressionValue(avatarPanel, "this.avatarPanel");
        ViewExtensions.onClick(avatarPanel, new ReplaceAvatarClickHandler(EditPersonalProfileActivity.this));

        ItemLayout nicknamePanel = binding.nicknamePanel;
        Intrinsics.checkNotNullExpressionValue(nicknamePanel, "this.nicknamePanel");
        ViewExtensions.onClick(nicknamePanel, new NicknameEditClickHandler(EditPersonalProfileActivity.this));

        ItemLayout genderPanel = binding.genderPanel;
        Intrinsics.checkNotNullExpressionValue(genderPanel, "this.genderPanel");
        ViewExtensions.onClick(genderPanel, new GenderSelectClickHandler(EditPersonalProfileActivity.this));

        ItemLayout birthdayPanel = binding.birthdayPanel;
        Intrinsics.checkNotNullExpressionValue(birthdayPanel, "this.birthdayPanel");
        ViewExtensions.onClick(birthdayPanel, new BirthdayPickerAction(EditPersonalProfileActivity.this));

        ItemLayout hometownPanel = binding.hometownPanel;
        Intrinsics.checkNotNullExpressionValue(hometownPanel, "this.hometownPanel");
        ViewExtensions.onClick(hometownPanel, new HometownPickerAction(EditPersonalProfileActivity.this));

        ItemLayout careerPanel = binding.careerPanel;
        Intrinsics.checkNotNullExpressionValue(careerPanel, "this.careerPanel");
        ViewExtensions.onClick(careerPanel, new CareerInputNavigator(EditPersonalProfileActivity.this));

        ItemLayout personalSignaturePanel = binding.personalSignaturePanel;
        Intrinsics.checkNotNullExpressionValue(personalSignaturePanel, "this.personalSignaturePanel");
        ViewExtensions.onClick(personalSignaturePanel, new IntroduceInputNavigator(EditPersonalProfileActivity.this));

        // The adapter must exist before setNewInstance and the listener calls below, which go
        // through the null-checked field.
        this.adapter = new AlbumAdapter();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        BaseQuickAdapter baseItemAdapter = this.adapter;
        if (baseItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The grid shows the images list. bindUserInfo and onActivityResult change that list later
        // and then call notifyDataSetChanged.
        baseItemAdapter.setNewInstance(images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        BaseQuickAdapter baseItemAdapter2 = this.adapter;
        if (baseItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Taps on a whole tile do nothing; only child views inside a tile react, through
        // ItemChildClickListener.
        baseItemAdapter2.setOnItemClickListener(new NoOpItemClickListener());
        BaseQuickAdapter baseItemAdapter3 = this.adapter;
        if (baseItemAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        baseItemAdapter3.setOnItemChildClickListener(new ItemChildClickListener(this));
        // The 6 dp spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(6.0f)));
    }

    /**
     * ViewModelLazy creates the view model on the first call and returns the same instance on
     * later calls.
     */
    public final MineGeneralViewModel getViewModel() {
        return (MineGeneralViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Copies every field of userInfo into its panel and rebuilds the album grid. It does nothing
     * while userInfo is null.
     */
    public final void bindUserInfo() {
        final UserInfoBean userInfoBean = this.userInfo;
        if (userInfoBean == null) {
            return;
        }
        ImageView avatar = ((EditPersonalProfileBinding) getBinding()).avatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "mBinding.avatar");
        String avatar2 = userInfoBean.getAvatar();
        // Coil loads the avatar asynchronously into the image view with 6 dp rounded corners; the
        // same request is built again when a new avatar arrives in observeViewModel.
        ImageLoader loader = Coil.imageLoader(avatar.getContext());
        Context context = avatar.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(avatar2);
        builder.target(avatar);
        Transformation[] transformations = new Transformation[1];
        float radius = com.blankj.utilcode.util.SizeUtils.dp2px(6.0F);
        transformations[0] = new RoundedCornersTransformation(radius, radius, radius, radius);
        builder.transformations(transformations);
        loader.enqueue(builder.build());
        ((EditPersonalProfileBinding) getBinding()).nicknamePanel.setSubTitle1(userInfoBean.getNickname());
        ((EditPersonalProfileBinding) getBinding()).genderPanel.setSubTitle1(userInfoBean.getSex() == 1 ? "男" : userInfoBean.getSex() == 2 ? "女" : "未知");
        // Year and birthday are joined and parsed as yyyyMMdd. A joined value of "20010315", for
        // example, is shown as "2001.03.15".
        String birthday = text.Strings.concat(userInfoBean.getYear(), userInfoBean.getBirthday());
        // Shown when the joined value is null or fails to parse.
        String birthdayText = "2005";
        if (birthday != null) {
            try {
                birthdayText = new SimpleDateFormat("yyyy.MM.dd").format(new SimpleDateFormat("yyyyMMdd").parse(birthday));
            } catch (Exception e) {
                // an unparsable date keeps the default text
            }
        }
        ((EditPersonalProfileBinding) getBinding()).birthdayPanel.setSubTitle1(birthdayText);
        // A null job is treated as empty, and an empty value shows a fixed placeholder label;
        // hometown, user number and signature below follow the same rule.
        String job = userInfoBean.getJob();
        if (job == null) {
            job = "";
        }
        ((EditPersonalProfileBinding) getBinding()).careerPanel.setSubTitle1(job.length() == 0 ? "暂无职业" : job);
        String hometown = userInfoBean.getHometown();
        if (hometown == null) {
            hometown = "";
        }
        ((EditPersonalProfileBinding) getBinding()).hometownPanel.setSubTitle1(hometown.length() == 0 ? "暂未选择" : hometown);
        String userNumber = userInfoBean.getUser_number();
        if (userNumber == null) {
            userNumber = "";
        }
        ((EditPersonalProfileBinding) getBinding()).numberPanel.setSubTitle1(userNumber.length() == 0 ? "暂无靓号" : userNumber);
        String privateSign = userInfoBean.getPrivate_sign();
        if (privateSign == null) {
            privateSign = "";
        }
        ((EditPersonalProfileBinding) getBinding()).personalSignaturePanel.setSubTitle1(privateSign.length() == 0 ? "暂无个性签名" : privateSign);
        // A null or empty album returns here, leaving the images list, the grid and the cover
        // counter as they were.
        String album = userInfoBean.getAlbum();
        if (album == null || album.length() == 0) {
            return;
        }
        // The list is rebuilt from scratch, so tiles added by an earlier bind or by picking are
        // dropped.
        this.images.clear();
        // The album string is split on commas. "a,,b" gives three segments, and the empty middle
        // one is skipped below.
        List albumList = kotlin.collections.CollectionsKt.toList((Iterable) kotlin.text.StringsKt.split(userInfoBean.getAlbum(), new String[]{","}, false, 0));
        if (albumList.isEmpty()) {
            return;
        }
        ImageUrlEntity orNull = null;
        if (this.images.size() > 0) {
            orNull = kotlin.collections.CollectionsKt.lastOrNull(this.images);
        }
        ImageUrlEntity lastItem = null;
        if (orNull != null && orNull.getId() == -1) {
            lastItem = (ImageUrlEntity) kotlin.collections.CollectionsKt.removeLast(this.images);
        }
        int i = 0;
        int index = 0;
        // index counts every segment, empty ones included, while i counts only the pictures added.
        // For "a,,b" the tiles get ids 0 and 2, and i ends at 2.
        for (Object albumPath : albumList) {
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String img = (String) albumPath;
            if (!(img == null || img.length() == 0)) {
                i++;
                ArrayList<ImageUrlEntity> arrayList2 = this.images;
                Uri uri = Uri.EMPTY;
                Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
                // Server pictures carry their URL and an empty Uri. Freshly picked pictures are
                // the other way round: a Uri and an empty URL.
                arrayList2.add(new ImageUrlEntity(index, uri, img));
            }
            index++;
        }
        // The "add" tile is appended only when there is room. Three pictures become four tiles;
        // six or more pictures get no tile.
        if (this.images.size() < 6) {

            if (lastItem != null) {
                this.images.add(lastItem);
            } else {
                Uri uri = Uri.EMPTY;
                Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
                this.images.add(new ImageUrlEntity(-1, uri, ""));
            }
        }

        RecyclerView.Adapter albumAdapter = this.adapter;
        if (albumAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The whole grid is redrawn, then the counter shows i out of 6, for example "(2/6)" for
        // "a,,b".
        albumAdapter.notifyDataSetChanged();
        ((EditPersonalProfileBinding) getBinding()).spaceNumber.setText("空间封面图 (" + i + "/6)");
    }

    /**
     * Closes the screen if the session is no longer logged in. Otherwise it launches the profile
     * fetch, and the fetched profile is rendered when userInfoLiveData emits.
     */
    public final void loadUserInfo() {
        if (!UserSession.Companion.getInstance().isLogin()) {
            finish();
            return;
        }
        MineGeneralViewModel viewModel = getViewModel();
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        // These checks throw if the session claims to be logged in but holds no user info.
        Intrinsics.checkNotNull(loginUserInfo);
        com.star.cosmo.common.bean.UserInfoBean userInfo = loginUserInfo.getUserInfo();
        Intrinsics.checkNotNull(userInfo);
        String userNumber = String.valueOf(userInfo.getUser_id());
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(userNumber, "userNumber");
        // Runs GetUserInfoCoroutine through ViewModelLauncher on the view model.
        ViewModelLauncher.launch(viewModel, new GetUserInfoCoroutine(viewModel));
    }

    /**
     * Requests media-read permission, works out how many images may still be chosen for the given
     * request code, and passes both to the picker callback.
     */
    public final void pickImages(int requestCode) {
        List list = null;
        // API 33 and above use the granular image and video permissions; older versions use the
        // single external-storage read permission.
        if (Build.VERSION.SDK_INT >= 33) {
            list = kotlin.collections.CollectionsKt.listOf(
                            new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        } else {
            list = kotlin.collections.CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
        }

        // 17 picks a single avatar, any other code fills the remaining album slots
        int size;
        if (requestCode == 17) {
            size = 1;
        } else {
            ImageUrlEntity lastItem = null;
            if (images.size() > 0) {
                lastItem = kotlin.collections.CollectionsKt.lastOrNull(images);
            }
            // Free slots are 6 minus the real pictures, and a trailing id -1 tile is not counted.
            // [a, b, tile] gives 6 - (3 - 1) = 4; six pictures with no tile give 0.
            size = 6;
            if (lastItem != null && lastItem.getId() == -1) {
                size -= (images.size() - 1);
            } else {
                size -= images.size();
            }
        }

        // With no free slot the picker is never opened and no permission is requested.
        if (size == 0) {
            Log.e(TAG, "selectable number is zero ");
            return;
        }

        // Only image MIME types are offered in the picker.
        EnumSet set = (EnumSet) com.zhihu.matisse.MimeType.ofImage();
        PermissionMediator permission = new PermissionMediator(this);
        // MatisseResultCallback receives the MIME set, the slot limit and the request code, and
        // runs once the permission request completes.
        permission.permissions(list).request(new MatisseResultCallback(this, set, size, requestCode));
    }

    /**
     * Every observer is tied to this activity's lifecycle through LambdaObserver and ignores null
     * emissions.
     */
    @Override
    public final void observeViewModel() {
        LiveData avatarLiveData = getViewModel().avatarLiveData;
        Function1 avatar = o -> {
            if (o != null) {
                Avatar avatarBean = (Avatar) o;
                // The loading dialog is hidden before the new avatar is loaded, so it closes even
                // if the image load is slow.
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                ImageView avatarView = ((EditPersonalProfileBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(avatarView, "mBinding.avatar");
                String avatarUrl = avatarBean.getAvatar();
                ImageLoader loader = Coil.imageLoader(avatarView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
                builder.data(avatarUrl);
                builder.target(avatarView);
                float radius = com.blankj.utilcode.util.SizeUtils.dp2px(6.0F);
                builder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
                loader.enqueue(builder.build());
            }
            return Unit.INSTANCE;
        };
        avatarLiveData.observe(this, new LambdaObserver(avatar));

        LiveData errorLiveData = getViewModel().uploadErrorLiveData;
        // An upload error hides the loading dialog and shows the message as a toast.
        Function1 onObserverUploadError = o -> {
            if (o != null) {
                String message = (String) o;
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                ToastHelper.show(message);
            }
            return Unit.INSTANCE;
        };
        errorLiveData.observe(this, new LambdaObserver(onObserverUploadError));

        LiveData nicknameLiveData = getViewModel().nicknameLiveData;
        Function1 onNicknameLiveData = o -> {
            if (o != null) {
                Nickname nickname = (Nickname) o;
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                // A nickname change is not written into the panel directly; the full profile is
                // reloaded instead.
                loadUserInfo();
            }
            return Unit.INSTANCE;
        };
        nicknameLiveData.observe(this, new LambdaObserver(onNicknameLiveData));

        LiveData nicknameErrorLiveData = getViewModel().nicknameErrorLiveData;
        Function1 onNicknameError = o -> {
            if (o != null) {
                String message = (String) o;
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                ToastHelper.show(message);
            }
            return Unit.INSTANCE;
        };
        nicknameErrorLiveData.observe(this, new LambdaObserver(onNicknameError));

        LiveData userInfoLiveData = getViewModel().userInfoLiveData;
        // Copies the fetched nickname and avatar into the session's login info, updates the static
        // cache and persists it before rendering. This keeps the rest of the app in step with this
        // screen.
        Function1 userInfoLiveDataObserver = o -> {
            if (o != null) {
                UserInfoBean bean = (UserInfoBean) o;
                UserSession session = UserSession.Companion.getInstance();
                String nickname = bean.getNickname();
                String userAvatar = bean.getAvatar();
                LoginUserInfoBean loginUserInfo = session.getLoginUserInfo();
                if (loginUserInfo != null) {
                    com.star.cosmo.common.bean.UserInfoBean sessionUserInfo = loginUserInfo.getUserInfo();
                    if (sessionUserInfo != null) {
                        sessionUserInfo.setNick_name(nickname);
                    }
                    com.star.cosmo.common.bean.UserInfoBean sessionUserInfo2 = loginUserInfo.getUserInfo();
                    if (sessionUserInfo2 != null) {
                        sessionUserInfo2.setAvatar(userAvatar);
                    }
                    // The static cache is set before saveLoginUserInfo, so readers of
                    // cachedLoginInfo see the new values even if saving is slow.
                    UserSession.cachedLoginInfo = loginUserInfo;
                    session.saveLoginUserInfo(loginUserInfo);
                }
                // Replaces the whole on-screen profile, including the placeholder built in
                // initData.
                this.userInfo = bean;
                bindUserInfo();
            }
            return Unit.INSTANCE;
        };
        userInfoLiveData.observe(this, new LambdaObserver(userInfoLiveDataObserver));

        LiveData emptyLiveData = getViewModel().emptyLiveData;
        Function1 userInfoEmptyObserver = o -> {
            if (o != null) {
                Empty empty = (Empty) o;
                // An Empty emission triggers the same reload as a nickname change, then hides the
                // loading dialog.
                loadUserInfo();
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
            }
            return Unit.INSTANCE;
        };
        emptyLiveData.observe(this, new LambdaObserver(userInfoEmptyObserver));

        LiveData toastErrorLiveData = getViewModel().toastLiveData;
        // Plain toast messages leave the loading dialog as it is.
        Function1 onToastLiveData = o -> {
            if (o != null) {
                String message = (String) o;
                ToastHelper.show(message);
            }
            return Unit.INSTANCE;
        };
        toastErrorLiveData.observe(this, new LambdaObserver(onToastLiveData));
    }

    /**
     * Static helper that a handler holding the activity can call. Only the view-model request is
     * sent; the gender panel is not touched here.
     */
    public static final void updateSex(EditPersonalProfileActivity activity, int sex) {
        // the mask marks every argument except sex as default
        activity.getViewModel().updateUserInfo(new UpdateUserInfoParam(null, null, null, null, null, null, null, null,
                Integer.valueOf(sex), null, null, null, 3839, null));
    }

    @Override
    public final void onEmptyHook() {
    }

    /**
     * Inflates the layout and looks up each required child in turn. id always holds the view being
     * looked up, so the exception at the end names the first one missing.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.mine_edit_personal_profile_activity, null, false);

        int id = R.id.arrow;
        // arrow, line1, memberInfoPanel, personalInfo, title and toolbar are only checked for
        // presence and are not passed to the binding.
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.arrow)) != null) {
            id = R.id.avatar;
            ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.avatar);
            if (avatar != null) {
                id = R.id.avatarPanel;
                ConstraintLayout avatarPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.avatarPanel);
                if (avatarPanel != null) {
                    id = R.id.birthdayPanel;
                    ItemLayout birthdayPanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.birthdayPanel);
                    if (birthdayPanel != null) {
                        id = R.id.careerPanel;
                        ItemLayout careerPanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.careerPanel);
                        if (careerPanel != null) {
                            id = R.id.genderPanel;
                            ItemLayout genderPanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.genderPanel);
                            if (genderPanel != null) {
                                id = R.id.hometownPanel;
                                ItemLayout hometownPanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.hometownPanel);
                                if (hometownPanel != null) {
                                    id = R.id.line1;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.line1) != null) {
                                        id = R.id.memberInfoPanel;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.memberInfoPanel);
                                        if (linearLayoutCompat != null) {
                                            id = R.id.nicknamePanel;
                                            ItemLayout nicknamePanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nicknamePanel);
                                            if (nicknamePanel != null) {
                                                id = R.id.numberPanel;
                                                ItemLayout numberPanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.numberPanel);
                                                if (numberPanel != null) {
                                                    id = R.id.personalInfo;
                                                    TextView personalInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.personalInfo);
                                                    if (personalInfo != null) {
                                                        id = R.id.personalSignaturePanel;
                                                        ItemLayout personalSignaturePanel = (ItemLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.personalSignaturePanel);
                                                        if (personalSignaturePanel != null) {
                                                            id = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                                            if (recyclerView != null) {
                                                                id = R.id.spaceNumber;
                                                                TextView spaceNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.spaceNumber);
                                                                if (spaceNumber != null) {
                                                                    id = R.id.title;
                                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                                        id = R.id.toolbar;
                                                                        if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                                            // The root view is cast to LinearLayoutCompat, so
                                                                            // the layout's root must be that type.
                                                                            return new EditPersonalProfileBinding((LinearLayoutCompat) inflate, avatar, avatarPanel, birthdayPanel, careerPanel, genderPanel, hometownPanel, nicknamePanel, numberPanel, personalSignaturePanel, recyclerView, spaceNumber);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if nicknamePanel is absent, id still holds R.id.nicknamePanel, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Posts EditProfileRunnable in mode 0 on the root view. It then saves the album as the URLs of
     * all tiles that start with "http".
     */
    public final void saveAlbum() {
        ((EditPersonalProfileBinding) getBinding()).rootView.post(new EditProfileRunnable(this, 0));
        StringBuffer albumBuilder = new StringBuffer();

        // The list is pre-sized to the number of tiles.
        ArrayList urlStr = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.images, 10));
        for (ImageUrlEntity item : this.images) {
            urlStr.add(item.getUrl());
        }

        List urlStr2 = new ArrayList();
        for (Object element : urlStr) {
            String str2 = (String) element;
            // The prefix test is case-sensitive. Tiles with an empty URL, such as the "add" tile
            // or a picture not yet uploaded, fail it and are left out.
            if (kotlin.text.StringsKt.startsWith(str2, "http", false)) {
                urlStr2.add(element);
            }
        }

        albumBuilder.append(MainKt.concatByComma(urlStr2));
        // 4094 is 4095 with bit 0 cleared, so only the first argument, the album string, is passed
        // as a real value.
        getViewModel().updateUserInfo(new UpdateUserInfoParam(albumBuilder.toString(), null, null, null, null, null,
                null, null, null, null, null, null, 4094, null));
    }

    /**
     * Puts the "add" tile in the grid, then builds a minimal profile from the session so the
     * screen shows something at once, then starts the full fetch.
     */
    @Override
    public final void initData() {
        // id -1 marks the "add" tile, which pickImages, bindUserInfo and onActivityResult look for
        // at the end of the list.
        ImageUrlEntity data = new ImageUrlEntity(-1, Uri.EMPTY, "");
        this.images.add(data);
        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setNewInstance(this.images);
        // The grid is already set up when a logged-out user is sent away here.
        if (!UserSession.Companion.getInstance().isLogin()) {
            finish();
            return;
        }
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        Intrinsics.checkNotNull(loginUserInfo);
        com.star.cosmo.common.bean.UserInfoBean userInfo = loginUserInfo.getUserInfo();
        // Parsing "{}" with Gson gives a bean with every field at its default, which the next
        // lines fill from the session.
        Object userInfoBean = com.blankj.utilcode.util.GsonUtils.fromJson("{}", UserInfoBean.class);
        Intrinsics.checkNotNullExpressionValue(userInfoBean, "fromJson(\"{}\", UserInfoBean::class.java)");
        this.userInfo = (UserInfoBean) userInfoBean;
        // Throws if the session has no user info, after userInfo has already been replaced.
        Intrinsics.checkNotNull(userInfo);
        UserInfoBean userInfoBean2 = this.userInfo;
        if (userInfoBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        userInfoBean2.setUserId(userInfo.getUser_id());
        UserInfoBean userInfoBean3 = this.userInfo;
        if (userInfoBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String avatar = userInfo.getAvatar();
        if (avatar == null) {
            avatar = "";
        }
        userInfoBean3.setAvatar(avatar);
        UserInfoBean userInfoBean4 = this.userInfo;
        if (userInfoBean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String nickName = userInfo.getNick_name();
        if (nickName == null) {
            nickName = "";
        }
        userInfoBean4.setNickname(nickName);
        // bindUserInfo shows the session values right away; loadUserInfo then fetches the full
        // profile, which is rendered by the userInfoLiveData observer.
        bindUserInfo();
        loadUserInfo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops every callback and message still queued on handler, so none runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles results from the text editors and the image picker. Each branch returns or falls
     * through according to the request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; a cancelled or failed result is ignored.
        if (resultCode != -1) {
            return;
        }
        // 34: nickname, 35: career, 36: signature, 17: avatar, 18: album
        if (requestCode == 34) {
            // An empty or missing nickname sends nothing. A valid one shows the loading dialog,
            // which the nickname observers hide again.
            String extraValue = intent != null ? intent.getStringExtra("extraContent") : null;
            if (extraValue != null && extraValue.length() != 0) {
                LoadingViewKt.toggleVisibility(getLoadingDialog(), true);
                MineGeneralViewModel viewModel = getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(extraValue, "nickname");
                ViewModelLauncher.launch(viewModel, new UpdateNicknameCoroutine(viewModel, extraValue));
            }
            return;
        }

        String extraValue2;
        if (requestCode == 35) {
            extraValue2 = intent != null ? intent.getStringExtra("extraContent") : null;
            if (extraValue2 != null && extraValue2.length() != 0) {
                // The career panel is updated right away without waiting for the server. 4079
                // clears bit 4, so only the fifth argument, the career text, is passed.
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                UpdateUserInfoParam param = new UpdateUserInfoParam(null, null, null, null, extraValue2, null, null,
                        null, null, null, null, null, 4079, null);
                getViewModel().updateUserInfo(param);
                ((EditPersonalProfileBinding) getBinding()).careerPanel.setSubTitle1(extraValue2);
            }
            return;
        }

        if (requestCode == 36) {
            extraValue2 = intent != null ? intent.getStringExtra("extraContent") : null;
            if (extraValue2 != null && extraValue2.length() != 0) {
                // Same pattern as career. 4031 clears bit 6, so only the seventh argument, the
                // signature, is passed.
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                UpdateUserInfoParam param = new UpdateUserInfoParam(null, null, null, null, null, null, extraValue2,
                        null, null, null, null, null, 4031, null);
                getViewModel().updateUserInfo(param);
                ((EditPersonalProfileBinding) getBinding()).personalSignaturePanel.setSubTitle1(extraValue2);
            }
            return;
        }
        // Reached only for picker codes; both the selected paths and the Uris are read from the
        // result intent.
        List paths = intent.getStringArrayListExtra("extra_result_selection_path");
        ArrayList<Uri> selection = intent.getParcelableArrayListExtra("extra_result_selection");
        if (requestCode == 17) {
            Intrinsics.checkNotNullExpressionValue(paths, "paths");
            Intrinsics.checkNotNullExpressionValue(selection, "uris");
            // An empty selection uploads nothing. Otherwise only the first Uri is uploaded, on
            // AsyncTask's thread pool, and AvatarUploadCallback2 handles the result.
            if (!selection.isEmpty()) {
                ((EditPersonalProfileBinding) getBinding()).rootView.post(new ActivityRunnable(this, 1));
                COSManager upload = COSManager.UploadManagerHolder.INSTANCE;
                Uri uri = selection.get(0);
                AvatarUploadCallback2 callback3 = new AvatarUploadCallback2(this);
                upload.getClass();
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new ImageUploadTask(upload, uri, false, callback3));
            }
        }

        if (requestCode == 18) {
            Intrinsics.checkNotNullExpressionValue(paths, "paths");
            Intrinsics.checkNotNullExpressionValue(selection, "uris");
            LoadingViewKt.toggleVisibility(getLoadingDialog(), true);
            // Each picked Uri becomes a tile with an empty URL and an id equal to its position in
            // the selection.
            ArrayList<ImageUrlEntity> albumImages = new ArrayList<>(paths.size());
            Iterator it = selection.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                albumImages.add(new ImageUrlEntity(index, (Uri) next, ""));
                index = nextIndex;
            }

            // Each picture is checked and uploaded in turn. A failed check returns at once:
            // uploads already started keep running, and the grid is not updated.
            for (ImageUrlEntity imageUrl : albumImages) {
                File file = com.blankj.utilcode.util.UriUtils.uri2File(imageUrl.getPath());
                if (file == null) {
                    ((EditPersonalProfileBinding) getBinding()).rootView.post(new ActivityRunnable(this, 1));
                    ToastHelper.show("图片上传失败");
                    return;
                }
                // files above 15 MB are rejected
                if (file.length() > 15728640L) {
                    ((EditPersonalProfileBinding) getBinding()).rootView.post(new ActivityRunnable(this, 1));
                    ToastHelper.show("文件太大了,请调整文件大小后上传");
                    return;
                }

                COSManager upload = COSManager.UploadManagerHolder.INSTANCE;
                Uri path = imageUrl.getPath();
                // The callback gets both the tile and the whole batch, which
                // saveAlbumIfAllUploaded can scan.
                AvatarUploadCallback callback2 = new AvatarUploadCallback(imageUrl, albumImages, this);
                upload.getClass();
                // Uploads run in parallel on the shared thread pool, so they can finish in any
                // order.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new ImageUploadTask(upload, path, false, callback2));
            }

            ArrayList<ImageUrlEntity> mImages = this.images;
            // Assumes the last tile is the "add" tile. It is taken off, the new tiles are
            // appended, and it goes back only if there is room. [a, tile] with two picks becomes
            // [a, p1, p2, tile]; [a, b, c, d, tile] with one pick becomes five pictures and no
            // tile.
            ImageUrlEntity remove = (ImageUrlEntity) kotlin.collections.CollectionsKt.removeLast(mImages);
            int size = mImages.size();
            mImages.addAll(albumImages);
            if (mImages.size() < 6) {
                mImages.add(remove);
            }
            RecyclerView.Adapter itemAdapter = this.adapter;
            if (itemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view model is not created here: ViewModelLazy only stores the three lambdas until
     * getViewModel is first called.
     */
    public EditPersonalProfileActivity() {
        ViewModelFactoryProvider factory = new ViewModelFactoryProvider(this);
        ViewModelStoreProvider store = new ViewModelStoreProvider(this);
        CreationExtrasProvider extras = new CreationExtrasProvider(this);
        this.viewModelDelegate = new ViewModelLazy<MineGeneralViewModel>(Reflection.getOrCreateKotlinClass(MineGeneralViewModel.class), store, factory, extras);
        this.images = new ArrayList<>();
        // Bound to the main looper and emptied in onDestroy.
        this.handler = new Handler(Looper.getMainLooper());
        this.TAG = "EditPersonalProfileActivity";
    }

    /**
     * Saves the album only when every tile in the batch has a non-empty URL. With three picks, two
     * finished uploads give no save and the third gives one. An empty batch passes and saves at
     * once.
     */
    public static final void saveAlbumIfAllUploaded(ArrayList<ImageUrlEntity> arrayList, EditPersonalProfileActivity context) {
        Iterator<ImageUrlEntity> it = arrayList.iterator();
        boolean z = true;
        while (it.hasNext()) {
            if (it.next().getUrl().length() == 0) {
                z = false;
            }
        }
        if (z) {
            context.saveAlbum();
        }
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Shared by the adapter, bindUserInfo, pickImages, onActivityResult and saveAlbum. Every
     * change must be followed by notifyDataSetChanged for the grid to match.
     */
    public final ArrayList<ImageUrlEntity> images;

    public final Handler handler;

    /**
     * Log tag used when pickImages finds no free slot.
     */
    public final String TAG;
}
