package app.result

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.media.CompactNumberFormat
import app.media.FileSizeUtils
import app.media.RatioUtils
import compress.model.Image2
import formatter.ImageFormatter
import id.lanmevia.vpnplus.R

class ComparePreviewListener(
    val inflater: LayoutInflater, val viewHolder: ResultAdapter.ResultViewHolder, val image: Image2,
    val oldImage2: Image2, val newSize: Double, val oldSize: Double, val adapter: ResultAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Inflated without a parent because it is handed to the viewer as its overlay below.
        val view3 = inflater.inflate(R.layout.overlay_info, null as ViewGroup?)
        val ivBefore = view3.findViewById<ImageView>(R.id.ivBefore)
        val ivAfter = view3.findViewById<ImageView>(R.id.ivAfter)
        val tvDescription = view3.findViewById<View>(R.id.tvDescription) as TextView
        val tvSizeImage = view3.findViewById<View>(R.id.tvSizeImage) as TextView

        // The viewer gets the compressed image first, then the original.
        val overlayView = com.stfalcon.frescoimageviewer.d_2.a_2(
            viewHolder.itemView.context,
            listOf<Image2?>(image, oldImage2)
        )
        // formatter of the viewer's image list
        overlayView.b.b = ImageFormatter(image)
        overlayView.h = true

        // Each size gets its own unit, so the two texts may show different units; both use two
        // decimals.
        val newBytes = newSize.toLong()
        val newUnit = FileSizeUtils.getUnitDivisor(newBytes)
        val newSizeText = CompactNumberFormat.formatDecimal(RatioUtils.ratio(newBytes, newUnit), 2) +
                " " + FileSizeUtils.getUnitSuffix(newUnit)
        val oldBytes = oldSize.toLong()
        val oldUnit = FileSizeUtils.getUnitDivisor(oldBytes)
        val oldSizeText = CompactNumberFormat.formatDecimal(RatioUtils.ratio(oldBytes, oldUnit), 2) +
                " " + FileSizeUtils.getUnitSuffix(oldUnit)

        overlayView.e = view3
        overlayView.d = ImageOverlayViews(
            tvDescription,
            adapter,
            tvSizeImage,
            newSizeText,
            ivBefore,
            ivAfter,
            oldSizeText
        )
        val view4 = com.stfalcon.frescoimageviewer.d_2(overlayView)
        // The viewer is shown only when its image list is non-empty; otherwise a warning is
        // logged.
        if (!overlayView.b.a.isEmpty()) {
            view4.s.show()
        } else {
            Log.w(com.stfalcon.frescoimageviewer.d_2.u, "Images list cannot be empty! Viewer ignored.")
        }
    }
}
