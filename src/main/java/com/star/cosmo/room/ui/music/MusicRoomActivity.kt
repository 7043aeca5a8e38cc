/*
 * Lists music from the server and plays the tapped item as background music of the shared voice
 * room. initData asks the view model for the first page, the musicList observer fills the adapter,
 * and errorMessage shows as a toast. A tap reads the adapter's current data at that position and
 * hands the music's id and url to the TRTC audio effect manager.
 */
package com.star.cosmo.room.ui.music

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.room.bean.MusicBean
import com.star.cosmo.room.databinding.RoomActivityMusicBinding
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The music room (route /module_room/MusicRoomActivity, opened from the room's bottom menu): the
 * music list from the server; a tap plays that music as the voice room's background music.
 */
@Route(path = "/module_room/MusicRoomActivity")
class MusicRoomActivity : Hilt_MusicRoomActivity<RoomActivityMusicBinding, RoomMusicViewModel>() {

    /**
     * Built by the factory from Hilt_MusicRoomActivity on first access; the observers and initData
     * go through this one instance.
     */
    private val viewModel by viewModels<RoomMusicViewModel>()

    private val musicAdapter = MusicRoomAdapter()

    override fun createViewBinding(): RoomActivityMusicBinding = RoomActivityMusicBinding.inflate(layoutInflater)

    override fun RoomActivityMusicBinding.initView() {
        titleBar.setTitle(getString(R.string.room_music_title))
        rvList.layoutManager = LinearLayoutManager(this@MusicRoomActivity)
        rvList.adapter = musicAdapter
        musicAdapter.setOnItemClickListener { _, _, position -> play(musicAdapter.data[position]) }
    }

    override fun observeLiveData() {
        viewModel.musicList.observe(this) { musicAdapter.setList(it) }
        viewModel.errorMessage.observe(this) { ToastHelper.show(it) }
    }

    override fun initData() {
        // Only page 1 is ever requested here.
        viewModel.fetchMusicList(1, PAGE_SIZE)
    }

    private fun play(music: MusicBean.Music) {
        val audio = TRTCVoiceRoom.sharedInstance(this).audioEffectManager
        // The playing label changes only when startPlayMusic returns true, so a failed start
        // leaves the earlier text in place.
        if (audio.startPlayMusic(TXAudioEffectManager.AudioMusicParam(music.id, music.url))) {
            binding.tvPlaying.text = getString(R.string.room_music_playing, music.name)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
