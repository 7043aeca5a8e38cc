/*
 * Fetches room settings for a setting type and flattens every group's categories into one list for
 * categoryList. The whole response goes into roomSetting, and a non-200 code shows the server
 * message as a toast.
 */
package app.room.create

import com.star.cosmo.room.bean.RoomSettingBean
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import kotlinx.coroutines.flow.catch
import toast.ToastHelper

suspend fun CreateRoomViewModel.roomCategoryCoroutine(setting_type: Int) =
    repository
        .request(RoomCategoryRequest(setting_type, repository))
        .catch {
            // errors are ignored
        }
        .collect { s ->
            if (s.code == 200) {
                // If data or its list is null, categoryList keeps its old value, while roomSetting
                // can still update when data is present.
                s.data?.list?.let { list ->
                    val categories = mutableListOf<RoomSettingBean.RoomSetting.Category>()
                    list.forEach {
                        categories.addAll(it.category_list)
                    }
                    // The first category, if any, starts selected.
                    categories.firstOrNull()?.select = true
                    categoryList.value = categories
                }
                s.data?.let { roomSetting.value = it }
            } else {
                ToastHelper.show(s.msg)
            }
        }
