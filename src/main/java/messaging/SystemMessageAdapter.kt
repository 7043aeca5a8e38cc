/*
 * Binds system-message rows whose layout depends on the message's isInit flag, its businessType
 * and its attachment. Uninitialised messages are filled only for businessType 22. Initialised ones
 * show either a relation notice for businessType 90001 or a generic titled message. Relation rows
 * can show refuse and agree buttons that hand the row's relation to relationCallback, after the
 * bind has stored its adapter position in that relation.
 */
package messaging

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.db.AttachSystemMessageBody
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.common.db.XMessage
import ext.setVisible
import top.hbsfes.tali.R
import util.DateUtils

class SystemMessageAdapter(
    @JvmField val relationCallback: (Pair<Int, ForceRemoveRelation>) -> Unit
) :
    BaseQuickAdapter<XMessage, BaseViewHolder>(R.layout.message_recyclerview_item_system_message) {

    override fun convert(holder: BaseViewHolder, item: XMessage) {
        val title = holder.getView<TextView>(R.id.title)
        val content = holder.getView<TextView>(R.id.content)
        val timeline = holder.getView<TextView>(R.id.timeline)
        val avatar = holder.getView<ImageView>(R.id.avatar)
        // Every row gets the launcher icon as avatar; no branch below changes it.
        avatar.setImageResource(R.mipmap.common_ic_launcher)

        val bottom = holder.getView<View>(R.id.bottom)
        val bottomRelation = holder.getView<View>(R.id.bottom_relation)
        val bottomLine = holder.getView<View>(R.id.bottomLine)
        val tvAndroidMethod = holder.getView<TextView>(R.id.tv_relation_status)
        val tvNegative = holder.getView<TextView>(R.id.tv_negative)
        val tvAgree = holder.getView<TextView>(R.id.tv_agree)

        // Holders are recycled, so the relation bar, status label and both buttons start hidden
        // and only the branches below turn them back on.
        bottomRelation.setVisible(false)
        tvAndroidMethod.setVisible(false)
        tvNegative.setVisible(false)
        tvAgree.setVisible(false)
        if (!item.isInit) {
            com.blankj.utilcode.util.LogUtils.w("no init")
            // For businessType 22 the raw attach string becomes the content, with title and both
            // bottom areas hidden.
            when (item.businessType) {
                22 -> {
                    // The Long literal makes createTime * 1000L a Long, so 1,700,000,000 scales to
                    // 1,700,000,000,000 without Int overflow.
                    timeline.text = DateUtils.formatTime(item.createTime * 1000L)
                    title.visibility = View.GONE
                    bottom.visibility = View.GONE
                    bottomLine.visibility = View.GONE
                    content.text = item.attach
                }
            }
        } else {
            if (item.businessType == 90001) {
                bottomRelation.setVisible(true)
                bottomLine.setVisible(true)

                title.visibility = View.VISIBLE
                title.text = "关系通知"
                content.visibility = View.VISIBLE
                timeline.text = DateUtils.formatTime(item.createTime * 1000L)
                // The cast throws if a 90001 message carries any other attachment type.
                val relation = item.attachObject as ForceRemoveRelation
                // Types other than 2 only label the status: 1, 2 and 3 get fixed labels and any
                // other value a waiting label. Type 2 shows the same labels for 1 to 3 but offers
                // the buttons for any other status.
                when {
                    relation.type != 2 -> {
                        tvAndroidMethod.setVisible(true)
                        tvAndroidMethod.text = when (relation.status) {
                            1 -> "已同意"
                            2 -> "已拒绝"
                            3 -> "已强制解除"
                            else -> "待对方同意"
                        }
                    }

                    else -> {
                        when (relation.status) {
                            1 -> {
                                tvAndroidMethod.setVisible(true)
                                tvAndroidMethod.text = "已同意"
                            }

                            2 -> {
                                tvAndroidMethod.setVisible(true)
                                tvAndroidMethod.text = "已拒绝"
                            }

                            3 -> {
                                tvAndroidMethod.setVisible(true)
                                tvAndroidMethod.text = "已强制解除"
                            }

                            else -> {
                                // Rewritten on every bind, so the relation passed to the callback
                                // carries the row's position as of the latest bind.
                                relation.pos = holder.absoluteAdapterPosition
                                tvNegative.setVisible(true)
                                tvAgree.setVisible(true)
                                // Refuse sends 0 and agree 1 with the relation, so the callback
                                // can tell the two answers apart.
                                tvNegative.setOnClickListener {
                                    relationCallback(0 to relation)
                                }
                                tvAgree.setOnClickListener {
                                    relationCallback(1 to relation)
                                }
                            }
                        }
                    }
                }
                // The sender message fills content for every relation status; the generic bottom
                // bar stays hidden while bottom_relation takes its place.
                content.text = relation.sender_msg
                bottom.visibility = View.GONE
            } else {
                item.attachObject.let {
                    // Initialised messages other than 90001 must carry an AttachSystemMessageBody,
                    // or the cast throws; null or empty title and content collapse their views.
                    val body = it as AttachSystemMessageBody
                    timeline.text = DateUtils.formatTime(item.createTime * 1000L)
                    if (body.title.isNullOrEmpty()) {
                        title.visibility = View.GONE
                    } else {
                        title.visibility = View.VISIBLE
                        title.text = body.title
                    }
                    if (body.content.isNullOrEmpty()) {
                        content.visibility = View.GONE
                    } else {
                        content.visibility = View.VISIBLE
                        content.text = body.content
                    }
                    // Non-live bodies hide the bottom bar; live ones show it.
                    if (!body.isLive) {
                        bottom.visibility = View.GONE
                        bottomLine.visibility = View.GONE
                    } else {
                        bottom.visibility = View.VISIBLE
                        bottomLine.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
