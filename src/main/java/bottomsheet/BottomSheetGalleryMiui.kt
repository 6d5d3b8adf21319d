/*
 * A bottom sheet with one action: its button fires an ACTION_VIEW intent on the external images
 * collection so a gallery app can open it, then closes the sheet.
 */
package bottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.lanmevia.vpnplus.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shown instead of the plain gallery intent on Xiaomi devices: a short note and a button that opens
 * the device's gallery on the images collection.
 */
class BottomSheetGalleryMiui : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_gallery_miui, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! fails at once if the layout lacks btnGalleryMiuiOpen.
        view.findViewById<View>(R.id.btnGalleryMiuiOpen)!!.setOnClickListener {
            val gallery = Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // When no app handles the intent a toast is shown, and the sheet is dismissed in
            // either case.
            try {
                startActivity(gallery)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }
}
