/*
 * Adds search and its error LiveData to SearchViewModel from outside the class, keeping one error
 * LiveData per view model in a side map.
 */
@file:JvmName("SearchRequests")

package com.star.cosmo.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.async.LogUtils
import kotlinx.coroutines.launch

/** The message of the last search that failed (the screen shows it). */
val SearchViewModel.searchError: MutableLiveData<String>
    get() = errors.getOrPut(this) { MutableLiveData<String>() }

/**
 * Weak keys let an entry go once its view model is collected; getOrPut gives the screen's observer
 * and search() the same LiveData.
 */
private val errors = java.util.WeakHashMap<SearchViewModel, MutableLiveData<String>>()

/** Searches users and rooms for [keyword] and posts them to [SearchViewModel.searchResults]. */
fun SearchViewModel.search(keyword: String) {
    viewModelScope.launch {
        try {
            val response = repository.search(keyword)
            if (response.code == 200) {
                searchResults.value = response.data ?: emptyList()
            } else {
                searchError.value = response.msg
            }
        } catch (e: Exception) {
            LogUtils.logError(e, "SearchViewModel")
            // Any exception from the request is logged, then reported with one fixed text.
            searchError.value = "网络异常"
        }
    }
}
