/*
 * Opens a full-screen comparison of a compressed image and its original when a result thumbnail is
 * clicked. Each click inflates a fresh overlay, builds a viewer over the two images and formats
 * both file sizes into readable strings. The overlay views and both strings go to
 * ImageOverlayViews, which the viewer calls when the shown image changes. Nothing is kept between
 * clicks.
 */
package app.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.media.CompactNumberFormat
import app.media.FileSizeUtils
import app.media.RatioUtils
import com.stfalcon.frescoimageviewer.ImageViewer
import compress.model.MediaImage
import formatter.ImageFormatter
import id.lanmevia.vpnplus.R

class ComparePreviewListener(
    val inflater: LayoutInflater, val viewHolder: ResultAdapter.ResultViewHolder, val image: MediaImage,
    val oldImage: MediaImage, val newSize: Double, val oldSize: Double, val adapter: ResultAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val overlay = inflater.inflate(R.layout.overlay_info, null as ViewGroup?)
        val ivBefore = overlay.findViewById<ImageView>(R.id.ivBefore)
        val ivAfter = overlay.findViewById<ImageView>(R.id.ivAfter)
        val tvDescription = overlay.findViewById<View>(R.id.tvDescription) as TextView
        val tvSizeImage = overlay.findViewById<View>(R.id.tvSizeImage) as TextView

        // The list order puts the new image at position 0 and the original at position 1, so the
        // viewer opens on the new image.
        val viewerBuilder = ImageViewer.Builder<MediaImage?>(
            viewHolder.itemView.context,
            listOf<MediaImage?>(image, oldImage)
        )
        // formatter of the viewer's image list
        viewerBuilder.setFormatter(ImageFormatter(image))
        viewerBuilder.hideStatusBar(true)

        // ResultAdapter passes File.length() values, so converting back to Long loses nothing.
        val newBytes = newSize.toLong()
        // The unit divisor is picked separately for each size, so the new and old strings can
        // carry different suffixes.
        val newUnit = FileSizeUtils.getUnitDivisor(newBytes)
        val newSizeText = CompactNumberFormat.formatDecimal(RatioUtils.ratio(newBytes, newUnit), 2) +
                " " + FileSizeUtils.getUnitSuffix(newUnit)
        val oldBytes = oldSize.toLong()
        val oldUnit = FileSizeUtils.getUnitDivisor(oldBytes)
        val oldSizeText = CompactNumberFormat.formatDecimal(RatioUtils.ratio(oldBytes, oldUnit), 2) +
                " " + FileSizeUtils.getUnitSuffix(oldUnit)

        // The overlay and change listener are set before build(), so the viewer shows them from
        // the start.
        viewerBuilder.setOverlayView(overlay)
        viewerBuilder.setImageChangeListener(ImageOverlayViews(
            tvDescription,
            adapter,
            tvSizeImage,
            newSizeText,
            ivBefore,
            ivAfter,
            oldSizeText
        ))
        val viewer = viewerBuilder.build()
        viewer.show()
    }
}
