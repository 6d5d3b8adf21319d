/*
 * Handles clicks for two kinds of row, with the kind fixed by which public constructor is used.
 * Kind 0 toggles a result row's selection. It flips the check button's Boolean tag, updates the
 * shared selected list and restyles the button. Kind 1 handles a notification row. It either hands
 * the item to the notification adapter's click callback or opens its link. The fields are typed
 * Any and cast back in onClick, and the constructors fix which types go with each kind, so the
 * casts match.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.view.View
import app.notification.ui.NotificationAdapter
import compress.model.MediaImage
import model.NotificationItem
import selection.ViewSelectionHelper

/**
 * The private constructor keeps kind and field types consistent. 0 means result row and 1 means
 * notification row.
 */
class ResultItemListener private constructor(val kind: Int, val target: Any, val payload: Any, val extra: Any) : View.OnClickListener {
    constructor(target: ResultAdapter.ResultViewHolder, payload: ArrayList<MediaImage>, extra: MediaImage) :
            this(0, target, payload, extra)

    constructor(target: NotificationItem, payload: NotificationAdapter, extra: NotificationAdapter.NotificationViewHolder) :
            this(1, target, payload, extra)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewHolder: ResultAdapter.ResultViewHolder = target as ResultAdapter.ResultViewHolder
                val selectedImages: ArrayList<MediaImage> = payload as ArrayList<MediaImage>
                val image: MediaImage = extra as MediaImage

                // Throws if the tag is not a Boolean. ResultAdapter sets it on every bind before
                // this listener is attached.
                val isSelected = viewHolder.checkButton.tag as Boolean
                viewHolder.checkButton.tag = !isSelected
                if (!isSelected) {
                    // The contains check stops duplicates, so each image appears at most once even
                    // if the tag and the list disagree.
                    if (!selectedImages.contains(image)) {
                        selectedImages.add(image)
                    }
                    ViewSelectionHelper.markSelected(viewHolder.checkButton)
                } else {
                    if (selectedImages.contains(image)) {
                        selectedImages.remove(image)
                    }
                    ViewSelectionHelper.markUnselected(viewHolder.checkButton)
                }
            }
            else -> {
                // Any kind other than 0 lands here, and only 1 can come from the constructors.
                val item: NotificationItem = target as NotificationItem
                val interaction: NotificationAdapter = payload as NotificationAdapter
                val holder: NotificationAdapter.NotificationViewHolder = extra as NotificationAdapter.NotificationViewHolder
                val url = item.url
                // Items without a link are handled by the adapter, others open in a browser
                if (url.isNullOrEmpty()) {
                    interaction.onItemClicked.onNotificationClick(item)
                } else {
                    // ACTION_VIEW lets the system pick an app for the URI, launched from the row's
                    // own context.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    holder.itemView.context.startActivity(intent)
                }
            }
        }

    }
}
