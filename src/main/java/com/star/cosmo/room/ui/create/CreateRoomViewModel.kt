/*
 * Keeps the create-room form's state across its pages. The name and notice are plain fields that
 * are written directly, while the choices views react to are LiveData: the category, cover,
 * background and the server lists. canCreate reads both kinds, so the form can be checked as it
 * currently stands.
 */
package com.star.cosmo.room.ui.create

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.room.create.CreateRoomRepository
import com.star.cosmo.room.bean.CreateRoomBean
import com.star.cosmo.room.bean.RoomBgBean
import com.star.cosmo.room.bean.RoomSettingBean
import state.LoadState

/**
 * The create-room form (built by the Hilt ViewModel factory with its repository): the chosen
 * category, name, notice, cover and background, the categories and backgrounds to choose from,
 * the loading state and the created room.
 */
class CreateRoomViewModel(@JvmField val repository: CreateRoomRepository) : BaseViewModel() {

    val loadState = MutableLiveData<LoadState>()
    /**
     * Stays null until a category is picked, and while it is null canCreate returns false.
     */
    val roomCategoryId = MutableLiveData<Int>()
    /**
     * Plain vars, not LiveData, so no view is told when they change, and canCreate reads whatever
     * was last written. A blank name such as "   " fails it, and the notice is never checked.
     */
    var roomName: String = ""
    var notice: String = ""
    val coverPath = MutableLiveData<String>()
    /**
     * A null path and an empty path both count as no background for canCreate, and the cover path
     * is never checked.
     */
    val bgPath = MutableLiveData<String>()
    val createRoomResult = MutableLiveData<CreateRoomBean?>()
    val roomBg = MutableLiveData<RoomBgBean>()
    /**
     * The categories of one setting group, listed for picking; roomSetting holds every group.
     */
    val categoryList = MutableLiveData<List<RoomSettingBean.RoomSetting.Category>>()
    val roomSetting = MutableLiveData<RoomSettingBean>()

    /** A room needs a name, a category and a background before it can be created. */
    fun canCreate(): Boolean =
        roomName.isNotBlank() && roomCategoryId.value != null && !bgPath.value.isNullOrEmpty()
}
