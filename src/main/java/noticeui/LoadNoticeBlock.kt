/*
 * Runs as a coroutine block: it builds a request for PAGE_SIZE notices, calls the notice list API
 * and posts either the page or a message to the view model. An answer whose code is not 200, or
 * that has no data, posts its msg. Any thrown exception posts its message, or its toString when it
 * has none.
 */
package noticeui

import com.google.gson.Gson
import com.star.cosmo.common.db.Order
import com.star.cosmo.message.ui.notice.NoticeMessageViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads one page of notices into [NoticeMessageViewModel.noticeData] as (end-of-data, notices); a
 * failure goes to errorMessage. Each notice's attachment arrives as JSON and is read as an [Order].
 */
class LoadNoticeBlock(private val model: NoticeMessageViewModel, private val pageNum: Int) :
    suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(model: NoticeMessageViewModel, pageNum: Int, continuation: Continuation<*>?) : this(model, pageNum)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        try {
            val body = repository.body(JSONObject().put("page", pageNum).put("size", PAGE_SIZE))
            val response = repository.api.noticeList(body)
            val page = response.data
            if (response.code != 200 || page == null) {
                model.errorMessage.value = response.msg
                return
            }
            val gson = Gson()
            // A null list becomes empty, and a notice without an item is kept unchanged.
            val notices = page.list.orEmpty().map { notice ->
                val item = notice.noticeItem ?: return@map notice
                // Round-trips attachObject through JSON so that whatever Gson first parsed it as
                // becomes an Order; copy keeps every other field.
                val order = gson.fromJson(gson.toJson(item.attachObject), Order::class.java)
                notice.copy(noticeItem = item.copy(attachObject = order))
            }
            model.noticeData.value = kotlin.Pair(page.isEnd, notices)
        } catch (e: Exception) {
            model.errorMessage.value = e.message ?: e.toString()
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
