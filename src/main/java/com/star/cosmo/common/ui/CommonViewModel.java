/*
 * Holds the two repositories and a set of LiveData holders that screens observe, such as the
 * report list read by ReportActivity. Only construction happens here: every holder starts empty
 * and nothing in this class posts to them. Their values come from code that receives the view
 * model, like the job ReportActivity launches with it.
 */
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

import app.base.BaseViewModel;

import app.common.async.ApiViewModel;
import app.common.async.MainViewModel2;

public final class CommonViewModel extends BaseViewModel {

    public final ApiViewModel repository;

    public final MainViewModel2 localRepository;

    public final String TAG;

    /**
     * Observed by ReportActivity, whose callback skips null values and otherwise replaces its
     * whole adapter list.
     */
    public final MutableLiveData<List<String>> reportList;

    public final MutableLiveData<AppUpdateInfo> appUpdateInfo;

    public final MutableLiveData<Version> versionLiveData;

    public final MutableLiveData<String> stringLiveData;

    public final MutableLiveData<FirstCharge> firstCharge;

    public final MutableLiveData<BaseResponse<Announcements>> announcements;

    public final MutableLiveData<BaseResponse<String>> emptyResponseLiveData;

    public final MutableLiveData<UserCenterData> userCenterLiveData;

    public final MutableLiveData<String> titleLiveData;

    /**
     * Mutable and left null by the constructor; nothing here sets it.
     */
    public AuthResp authResp;

    /**
     * Both repositories are required; the Kotlin null checks throw before any field is assigned,
     * so a half-built view model is never produced.
     */
    public CommonViewModel(ApiViewModel mRepository, MainViewModel2 localCommonRepository) {
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        Intrinsics.checkNotNullParameter(localCommonRepository, "localCommonRepository");
        this.repository = mRepository;
        this.localRepository = localCommonRepository;
        this.TAG = "CommonViewModel";
        this.reportList = new MutableLiveData<>();
        this.appUpdateInfo = new MutableLiveData<>();
        this.versionLiveData = new MutableLiveData<>();
        this.stringLiveData = new MutableLiveData<>();
        this.firstCharge = new MutableLiveData<>();
        this.announcements = new MutableLiveData<>();
        this.emptyResponseLiveData = new MutableLiveData<>();
        this.userCenterLiveData = new MutableLiveData<>();
        this.titleLiveData = new MutableLiveData<>();
    }
}
