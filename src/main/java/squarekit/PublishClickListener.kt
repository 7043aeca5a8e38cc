/*
 * Click handler that validates and then publishes: it reads the input and the adapter's items,
 * refuses with a toast while uploads run or when nothing is there, and hands a PublishMoment to
 * the view model after showing the loading dialog.
 */
package squarekit

import android.view.View
import app.room.binding.SearchLayoutBinding
import app.square.coroutines.publish
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.square.data.PublishMoment
import com.star.cosmo.square.ui.PublishPosterActivity
import com.star.cosmo.square.ui.PublishPosterViewModel
import toast.toast

/**
 * The publish button: the text and the uploaded addresses of the picked items as a new moment
 * (type 1 for a video, 0 otherwise). Refused while an upload is running, or with neither text nor
 * a picture.
 */
class PublishClickListener(private val binding: SearchLayoutBinding, private val activity: PublishPosterActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.publishEnabled) {
            "图片上传中，请稍候".toast()
            return
        }
        val content = binding.searchInput.text?.toString()?.trim().orEmpty()
        // Skips the add tile and items whose upload hasn't answered yet.
        val items = activity.localImagesAdapter.data.filter { !it.isAddButton && it.uploadedUrl.isNotEmpty() }
        if (content.isEmpty() && items.isEmpty()) {
            "请输入动态内容".toast()
            return
        }
        // The addresses are joined by commas, e.g. "u1,u2"; the string is empty when only text is
        // sent.
        val image = items.joinToString(",") { it.uploadedUrl }
        // A single video among the items makes the type 1.
        val type = if (items.any { it.isVideo }) 1 else 0
        activity.getLoadingDialog().toggleVisibility(true)
        (activity.viewModel.value as PublishPosterViewModel).publish(PublishMoment(content, image, type))
    }
}
