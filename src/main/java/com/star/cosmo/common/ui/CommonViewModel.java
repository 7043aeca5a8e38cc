package com.star.cosmo.common.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.bean.Announcements;
import com.star.cosmo.common.bean.AuthResp;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.common.bean.UserCenterData;
import com.star.cosmo.common.ktx.AppUpdateInfo;
import com.star.cosmo.common.ktx.Version;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import se.BaseViewModel;

import app.common.async.ApiViewModel;
import app.common.async.MainViewModel2;

/**
 * Holds one LiveData per screen result, all created empty, so observers see nothing until a load
 * job posts a value.
 */
public final class CommonViewModel extends BaseViewModel {

    public final ApiViewModel mRepository;

    public final MainViewModel2 localCommonRepository;

    public final String tag;

    public final MutableLiveData<List<String>> reportList;

    public final MutableLiveData<AppUpdateInfo> appUpdateInfo;

    public final MutableLiveData<Version> version;

    public final MutableLiveData<String> text;

    public final MutableLiveData<FirstCharge> firstCharge;

    public final MutableLiveData<BaseResponse<Announcements>> announcements;

    public final MutableLiveData<BaseResponse<Empty>> emptyResponse;

    public final MutableLiveData<UserCenterData> userCenterData;

    public final MutableLiveData<String> extraText;

    /**
     * Left null until something assigns it, unlike the LiveData fields, which are never null.
     */
    public AuthResp authResp;

    /**
     * Both repositories are required; a null argument throws at construction.
     */
    public CommonViewModel(ApiViewModel mRepository, MainViewModel2 localCommonRepository) {
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        Intrinsics.checkNotNullParameter(localCommonRepository, "localCommonRepository");
        this.mRepository = mRepository;
        this.localCommonRepository = localCommonRepository;
        this.tag = "CommonViewModel";
        this.reportList = new MutableLiveData<>();
        this.appUpdateInfo = new MutableLiveData<>();
        this.version = new MutableLiveData<>();
        this.text = new MutableLiveData<>();
        this.firstCharge = new MutableLiveData<>();
        this.announcements = new MutableLiveData<>();
        this.emptyResponse = new MutableLiveData<>();
        this.userCenterData = new MutableLiveData<>();
        this.extraText = new MutableLiveData<>();
    }
}
