/*
 * Lists each compressed image beside its original, with the share of bytes saved and a selection
 * check. The lists images and oldImages are paired by index, and getItemCount follows images only,
 * so oldImages must hold at least as many entries. Selection lives in the shared selectedImages
 * list. Each bind copies it into the check button's tag, which ResultItemListener then flips. A
 * thumbnail click opens ComparePreviewListener with both files' sizes.
 */
package app.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.CompactNumberFormat
import com.bumptech.glide.Glide
import compress.model.MediaImage
import file.FileRenamer
import id.lanmevia.vpnplus.R
import selection.ViewSelectionHelper
import java.io.File

class ResultAdapter(
    val context: Context, val storage: FileRenamer
    , val inflater: LayoutInflater,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and filled by outside code. Its size is the row count.
     */
    @JvmField val images: ArrayList<MediaImage> = ArrayList<MediaImage>()
    /**
     * Originals, aligned by index with images.
     */
    @JvmField val oldImages: ArrayList<MediaImage> = ArrayList<MediaImage>()
    /**
     * Shared with every ResultItemListener, which adds and removes entries. Membership goes
     * through contains, so it follows MediaImage's equals.
     */
    @JvmField val selectedImages: ArrayList<MediaImage> = ArrayList<MediaImage>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = images.get(position)
        val oldImage = oldImages.get(position)
        val selected: ArrayList<MediaImage> = selectedImages

        // Sizes come from the files on disk at bind time, not from the model.
        val imageFile = File(image.path)
        val oldImageFile = File(oldImage.path)
        Glide.with((holder as ResultAdapter.ResultViewHolder).itemView).load(imageFile)
            .into(holder.thumbnail)
        holder.nameText.setText(oldImageFile.name)
        val newSize = imageFile.length().toDouble()
        val oldSize = oldImageFile.length().toDouble()
        // The absolute difference keeps the figure positive even when the new file is larger.
        val totalCompressed = Math.abs(newSize - oldSize)

        // Divides by the larger size. New 300 and old 1000 bytes give 700 / 1000 × 100 = 70, shown
        // as "70 %". New 1200 and old 1000 give 200 / 1200 × 100 ≈ 16.7.
        val percentage = (totalCompressed / Math.max(newSize, oldSize)) * 100
        holder.percentText.setText(CompactNumberFormat.formatWithoutDecimals(percentage) + " %")

        // The check shows whether the image is in the shared selected list, whichever holder,
        // fresh or recycled, shows it.
        val isSelected = selected.contains(image)
        // A recycled holder keeps its last tag, so the tag is reset on every bind.
        // ResultItemListener reads it as a Boolean.
        holder.checkButton.tag = isSelected
        if (!isSelected) {
            ViewSelectionHelper.markUnselected(holder.checkButton)
        } else {
            ViewSelectionHelper.markSelected(holder.checkButton)
        }


        // All three click listeners are replaced on each bind, so a recycled holder never acts on
        // the image it showed before.
        holder.thumbnail
            .setOnClickListener(
                ComparePreviewListener(
                    inflater = inflater,
                    viewHolder = holder,
                    image = image, oldImage = oldImage,
                    newSize = newSize, oldSize = oldSize,
                    adapter = this
                )
            )

        // The same listener serves the row and the button, so both toggle one shared state.
        val toggleListener = ResultItemListener(holder, selected, image)
        holder.container.setOnClickListener(toggleListener)
        holder.checkButton.setOnClickListener(toggleListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, null)
        return ResultAdapter.ResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView
        val checkButton: ImageButton
        val container: View
        val percentText: TextView
        val nameText: TextView

        init {
            thumbnail = itemView.findViewById(R.id.image_view)
            checkButton = itemView.findViewById(R.id.btn_check_result)
            container = itemView.findViewById(R.id.container)
            percentText = itemView.findViewById(R.id.tv_procentase)
            nameText = itemView.findViewById(R.id.tv_name)
        }

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }
    }
}
