/*
 * Takes a keyword from the box or the keyboard, passes it to SearchViewModel and lists what comes
 * back. Results and errors reach the screen only through the LiveData watched in observeLiveData,
 * so search() just starts the request. A tapped row is opened through ARouter by its type.
 */
package com.star.cosmo.search.ui

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.search.bean.ResultEntity
import com.star.cosmo.search.databinding.SearchActivitySearchBinding
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * Search screen (opened from the home page's search icon): searches users and rooms by the keyword
 * and opens the one picked, a user on the home page, a room by entering it.
 */
@Route(path = "/module_search/SearchActivity")
class SearchActivity : Hilt_SearchActivity<SearchActivitySearchBinding, SearchViewModel>() {

    private val viewModel by viewModels<SearchViewModel>()

    private val resultAdapter = SearchResultAdapter()

    override fun createViewBinding(): SearchActivitySearchBinding =
        SearchActivitySearchBinding.inflate(layoutInflater)

    override fun SearchActivitySearchBinding.initView() {
        rvList.layoutManager = LinearLayoutManager(this@SearchActivity)
        rvList.adapter = resultAdapter
        tvSearch.setOnClickListener { search() }
        // Only the keyboard's search action starts a search and is consumed; other actions return
        // false, so their default handling goes on.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Reads the adapter's list when the tap happens, so the position matches the rows setList
        // last drew.
        resultAdapter.setOnItemClickListener { _, _, position -> open(resultAdapter.data[position]) }
    }

    override fun observeLiveData() {
        viewModel.searchResults.observe(this) {
            resultAdapter.setList(it)
            // An empty answer, including a null data field already turned into an empty list,
            // still replaces the old rows before the no-result toast.
            if (it.isEmpty()) {
                ToastHelper.show(getString(R.string.search_no_result))
            }
        }
        viewModel.searchError.observe(this) { ToastHelper.show(it) }
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        // Empty or whitespace-only input sends nothing, so the list keeps its last results.
        if (keyword.isNotEmpty()) {
            viewModel.search(keyword)
        }
    }

    private fun open(item: ResultEntity) {
        // Any type other than TYPE_USER, including the default 0, is entered as a room.
        if (item.type == ResultEntity.TYPE_USER) {
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                .withInt("extraCommon", item.user_id).navigation(this)
        } else {
            ARouter.getInstance().build("/module_room/RoomCommonActivity")
                .withInt("extraRoomId", item.room_id).navigation(this)
        }
    }
}
