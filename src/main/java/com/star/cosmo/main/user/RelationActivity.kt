/*
 * Screen showing a relation between two users, opened through the ARouter path. The left side
 * shows the user passed in as a JSON extra, the right side shows the linked user, and a list below
 * shows couples. initView fills the left side and wires the adapter. requestData asks
 * MainViewModel for both the couple list and the linked user by the same userId. observeLiveData
 * fills the list and the right side when those LiveData values arrive, and ignores null values.
 */
package com.star.cosmo.main.user

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.star.cosmo.common.bean.UserCenterData
import com.star.cosmo.main.bean.CoupleList
import com.star.cosmo.main.ui.MainViewModel
import app.util.DimensionUtils
import app.common.json.JsonUtils
import databinding.MainActivityRelationBinding
import coil.Coil
import coil.request.ImageRequest
import loading.LoadingManager
import app.base.BaseActivity
import app.base.BaseViewModel
import base.CoupleClickListener
import adapter.CoupleAdapter
import top.hbsfes.tali.R

@Route(path = "/module_main/RelationActivity")
class RelationActivity : Hilt_RelationActivity<MainActivityRelationBinding, BaseViewModel>() {

    /**
     * 获取用户数据
     */
    private val userData by lazy {
        // Parsed once, on first access; initView and requestData both reuse the same parsed
        // object.
        val userData = intent?.getStringExtra("userData")
        JsonUtils.fromJson(userData, UserCenterData::class.java)
    }

    /**
     * Starts empty and gets its whole list replaced each time coupleListData emits.
     */
    private val couplesAdapter = CoupleAdapter(ArrayList())

    private val viewModel by viewModels<MainViewModel>()
    override fun createViewBinding(): MainActivityRelationBinding {
        return MainActivityRelationBinding.inflate(layoutInflater)
    }

    override fun MainActivityRelationBinding.initView() {
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this@RelationActivity)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.navigationBarColor(R.color.main_relation_bg)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        titleBar.run {
            setTitle("亲密关系")
            // INVISIBLE hides the menu but keeps its space in the title bar layout.
            menu.visibility = View.INVISIBLE
        }
        ivImageLeft.run {
            val avatarUrl = userData.avatar
            Coil.imageLoader(context)
                .enqueue(ImageRequest.Builder(context)
                    .apply {
                        data(avatarUrl)
                        target(this@run)
                    }
                    .build())

            // Same border as the right avatar, so both sides match.
            setBorderColor(Color.rgb(253,225,246))
            setBorderWidth(DimensionUtils.dp2px(2f))
        }
        tvLeft.text = userData.nickname

        rvList.run {
            adapter = couplesAdapter
        }

        // Item clicks are handled by a listener built with this activity.
        couplesAdapter.listener = CoupleClickListener(this@RelationActivity)
    }
    override fun observeLiveData() {
        viewModel.coupleListData.observe(this) {
            if (it == null) {
                return@observe
            }
            // The cast throws if the list is not an ArrayList.
            val coupleList = it.list as ArrayList<CoupleList.Couple>
            // The loading indicator is dismissed only when a non-null list arrives.
            LoadingManager.getInstance().dismiss()
            couplesAdapter.setList(coupleList)
        }

        viewModel.checkCoupleData.observe(this) {
            if (it == null) {
                return@observe
            }
            // The right side stays at its layout defaults until a non-null linked user arrives.
            mBinding.ivImageRight.run {
                Coil.imageLoader(context)
                    .enqueue(ImageRequest.Builder(context)
                        .apply {
                            data(it.avatar)
                            target(this@run)
                        }
                        .build())

                setBorderColor(Color.rgb(253,225,246))
                setBorderWidth(DimensionUtils.dp2px(2f))
            }
            mBinding.tvRight.text = it.nickname
            mBinding.tvRight.setTextColor(Color.BLACK)
            // The relation label comes from the linked user's name field.
            mBinding.tvRelation.text = it.name
        }
    }

    override fun requestData() {
        viewModel.let {
            // Both requests use the userId from the intent extra, so userData is parsed here if
            // initView has not already read it.
            it.fetchCoupleList(userData.userId)
            it.fetchCoupleLinkUser(userData.userId)
        }
    }
}
