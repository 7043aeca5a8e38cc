/*
 * Extension on RoomMusicViewModel, exposed to Java as RoomMusicRequests, that loads one music page
 * in viewModelScope. It writes the result or the error text to the LiveData fields that
 * MusicRoomActivity observes.
 */
@file:JvmName("RoomMusicRequests")

package com.star.cosmo.room.ui.music

import androidx.lifecycle.viewModelScope
import app.common.async.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import room.api.getMusicList

/** Loads a page of the music list into [RoomMusicViewModel.musicList]; a failure's text goes to errorMessage. */
fun RoomMusicViewModel.fetchMusicList(page: Int, pageSize: Int) {
    viewModelScope.launch {
        try {
            val body = JSONObject().put("page", page).put("page_size", pageSize).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = repository.api.getMusicList(body)
            val data = response.data
            // A 200 answer with no data counts as a failure and shows the server's message.
            if (response.code == 200 && data != null) {
                musicList.value = data.list
            } else {
                errorMessage.value = response.msg
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled load, for example when the view model is cleared, is
            // not caught below and shown as a network error.
            throw e
        } catch (e: Exception) {
            LogUtils.logError(e, "RoomMusicViewModel")
            errorMessage.value = "网络异常"
        }
    }
}
