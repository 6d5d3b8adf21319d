/*
 * Shows how many images and bytes are compressed and not yet compressed, and offers two ways to
 * compress more: picking up to ten images for one run, or opening a screen that compresses all.
 * Storage permission is asked through Dexter before any calculation or navigation. Once it is
 * granted, the view model's calculateCompressedImage is called, non-null values of mergedResult
 * reach compressResult through onChanged, and updateCompressionStats then writes them into the
 * stat texts. A shimmer placeholder covers the stats until a result arrives. Local broadcasts
 * cross-fade two background images, and two companion flags read in onResume trigger a
 * recalculation or the feature guide.
 */
package app.gallery.compress

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import bottomsheet.BottomSheetGalleryMiui

import app.dialog.GalleryInfoDialog

import com.zhihu.matisse.engine.impl.GlideEngine

import extensions.toToast

import guide.GuideItem
import guide.GuideSequence

import compress.model.CompressionBatch
import model.Image

import session.AppSession

import app.media.CompactNumberFormat
import app.media.AcceptAllFilter
import app.media.RatioUtils

import app.compress.ui.CompressWorkUtil

import id.lanmevia.imageapp.ui.compressAll.CompressAllActivity
import id.lanmevia.imageapp.ui.image.ImageViewModel
import id.lanmevia.imageapp.ui.process.ProcessActivity
import id.lanmevia.imageapp.utils.view.CustomTextView
import id.lanmevia.vpnplus.BuildConfig
import id.lanmevia.vpnplus.R

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutionException

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own click listener for the stat texts and cards, and as the observer of the view
 * model's merged compression result.
 */
class CompressImageFragment : Fragment(), View.OnClickListener, Observer<CompressionBatch?> {

    /**
     * Resolved by Koin. Its mergedResult is observed in onCreate, and calculateCompressedImage is
     * called on it whenever the stats need recalculating.
     */
    private val imageViewModel: ImageViewModel by viewModel()
    /**
     * Injected session used as the argument to calculateCompressedImage, for stored flags and the
     * guide check, and to carry the picked images as JSON.
     */
    private val compressPrefs: AppSession by inject()

    /**
     * Scratch list for building the picker result. It is cleared before and after each use, so it
     * holds data only inside onActivityResult.
     */
    private var selectedImages = arrayListOf<Image>()
    /**
     * Last non-null result from mergedResult. Null means no result has arrived yet, which keeps
     * the shimmer showing and makes a granted permission start a calculation.
     */
    private var compressResult: CompressionBatch? = null

    /**
     * Lazy, so requireContext is only called on first use, which is in onViewCreated while the
     * fragment is attached.
     */
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(requireContext()) }

    /**
     * Asks for storage permission as soon as the fragment is created. The binding helper returns
     * null until a view exists, so loading-state calls made before that find no views and change
     * nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageViewModel.apply {
            requestStoragePermissions {
                calculateCompressedImage(compressPrefs, requireContext())
            }
            // The fragment itself is the lifecycle owner here, so updates follow the fragment's
            // lifecycle rather than its view's. onChanged drops null values.
            mergedResult.observe(this@CompressImageFragment, this@CompressImageFragment)
        }
    }

    /**
     * Registered for ACTION_VPN_ON in onViewCreated; switches the background to the connected
     * look.
     */
    private val vpnOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showConnectedBackground()
        }
    }

    /**
     * Registered for ACTION_VPN_OFF in onViewCreated; switches the background back to the off
     * drawable.
     */
    private val vpnOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showDisconnectedBackground()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both receivers are removed only here, so they outlive a destroyed view. The background
        // methods swallow the failed view lookups that a late broadcast causes.
        broadcastManager.unregisterReceiver(vpnOnReceiver)
        broadcastManager.unregisterReceiver(vpnOffReceiver)
    }

    override fun onResume() {
        super.onResume()

        // needsRecompress is shared by all instances. Clearing it before the work means the
        // recalculation and the gallery dialog happen once each time the flag is set.
        if (needsRecompress) {
            needsRecompress = false
            imageViewModel.calculateCompressedImage(compressPrefs, requireContext())
            // The dialog's callback logs an analytics event and then opens the gallery the same
            // way the gallery card does.
            GalleryInfoDialog {
                Firebase.analytics.logEvent("clickopen_gallery_after_compress") {
                    param("action", "click".lowercase(Locale.getDefault()))
                    param("view_name", "")
                }
                openGallery()
            }.show(requireActivity().supportFragmentManager, tag.toString())
        }

        // Requiring compressResult means the stat views already show numbers. showGuideSequence
        // also asks the session whether the guide should still show.
        if (showGuide && compressResult != null) {
            showGuideSequence()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the stats area shows the shimmer, the empty state or the held numbers
        // right away, including when the view is recreated while a result is already held.
        updateCompressionStats()

        //register receiver for start or stop vpn
        broadcastManager.registerReceiver(vpnOnReceiver, IntentFilter("ACTION_VPN_ON"))
        broadcastManager.registerReceiver(vpnOffReceiver, IntentFilter("ACTION_VPN_OFF"))

        // Both cards and all four stat texts go to onClick, which tells them apart by view id.
        binding<CardView>(R.id.btn_scan)?.setOnClickListener(this)
        binding<CardView>(R.id.btn_open_gallery)?.apply {
            setOnClickListener(this@CompressImageFragment)
        }

        binding<CustomTextView>(R.id.tv_compressed)?.setOnClickListener(this)
        binding<CustomTextView>(R.id.tv_count_compressed)?.setOnClickListener(this)

        binding<CustomTextView>(R.id.tv_not_compressed)?.setOnClickListener(this)
        binding<CustomTextView>(R.id.tv_count_not_compressed)?.setOnClickListener(this)

        // The starting background follows stored state. With isFirstTimeConnected set, the same
        // animated methods as the receivers are used; otherwise the matching drawable is set
        // directly with no fade.
        if (compressPrefs.isVpnOn()) {
            if (compressPrefs.preferences.getBoolean("isFirstTimeConnected", false)) {
                showConnectedBackground()
            } else {
                // Only the on drawable is set here; the alpha values of both images are left as
                // laid out.
                binding<AppCompatImageView>(R.id.iv_bg_layout)!!
                    .apply { setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_media_compress_on)) }
            }
        } else {

            if (compressPrefs.preferences.getBoolean("isFirstTimeConnected", false)) {
                showDisconnectedBackground()
            } else {
                binding<AppCompatImageView>(R.id.iv_bg_layout)!!
                    .apply { setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_media_compress_off)) }
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_scan -> {
                Firebase.analytics.logEvent("clickmanual_compress_menu") {
                    param("action", "click".lowercase(Locale.getDefault()))
                    param("view_name", "")
                }

                // Work is looked up by tag through the application context, and get blocks until
                // WorkManager returns the list.
                val context = requireContext().applicationContext
                val workManager = WorkManager.getInstance(context)
                val statuses = workManager.getWorkInfosByTag("LanmeviaCompressAllUtil")
                var isRunning = false
                try {
                    for (status in statuses.get()) {
                        val state = status.state
                        // Enqueued work counts as running too, so a compress-all that is still
                        // waiting to start also blocks a manual pick.
                        if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
                            isRunning = true
                        }
                    }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // If the lookup threw, isRunning is still false here, and only workId can block
                // the pick.
                if (isRunning || CompressWorkUtil.workId != null) {
                    v.toToast(getString(R.string.compress_all_is_running))
                    return
                }
                requestStoragePermissions {
                    // The picker allows up to ten JPEG, PNG, WebP or BMP images, with no camera
                    // capture and no original-size toggle. Its result comes back to
                    // onActivityResult with request code 1000.
                    Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.BMP))
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .showSingleMediaType(true)
                        .capture(false)
                        .maxSelectable(10)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.75f)
                        .imageEngine(GlideEngine())
                        .originalEnable(false)
                        .addFilter(AcceptAllFilter())
                        .forResult(1000)
                }
            }
            // Compress all: the not-compressed stats open it, refused while one is running (as the scan button is).
            R.id.tv_not_compressed, R.id.tv_count_not_compressed -> if (CompressWorkUtil.isCompressing(requireContext()) || CompressWorkUtil.workId != null) v.toToast(getString(R.string.compress_all_is_running))
                else requestStoragePermissions { startActivity(Intent(activity, CompressAllActivity::class.java)) }
            R.id.btn_open_gallery -> {
                Firebase.analytics.logEvent("clickopen_gallery_menu") {
                    param("action", "click".lowercase(Locale.getDefault()))
                    param("view_name", "")
                }

                // The analytics event above is logged even when permission is then refused; the
                // gallery opens only after a grant.
                requestStoragePermissions {
                    openGallery()
                }
            }
        }
    }

    /**
     * Builds five guide steps in screen order: compressed count, compressed size, not-compressed
     * count, not-compressed size, then the scan card. It starts at the first step. Each target
     * uses !!, so this must only run while the view exists.
     */
    private fun showGuideSequence() {
        // The guide key is the runtime simple class name. The whole sequence is skipped when the
        // session says that key should no longer be shown.
        if (!compressPrefs.shouldShowGuide(javaClass.simpleName)) return
        GuideSequence().apply {
            items = arrayListOf(
                createGuideItem(
                    binding(R.id.tv_count_compressed)!!,
                    R.color.colorPrimary_module,
                    R.string.guide_compressed_image,
                    R.string.guide_desc_image_compress
                ),
                createGuideItem(
                    binding(R.id.tv_compressed)!!,
                    R.color.colorPrimary_module,
                    R.string.guide_compressed_size,
                    R.string.guide_desc_compressed_size
                ),
                createGuideItem(
                    binding(R.id.tv_count_not_compressed)!!,
                    R.color.colorPrimary_module,
                    R.string.guide_uncompressed_image,
                    R.string.guide_desc_uncompressed_image
                ),
                createGuideItem(
                    binding(R.id.tv_not_compressed)!!,
                    R.color.colorPrimary_module,
                    R.string.guide_uncompressed_size,
                    R.string.guide_desc_uncompressed_size
                ),
                createGuideItem(
                    binding(R.id.btn_scan)!!,
                    R.color.colorPrimary_module,
                    R.string.guide_btn_choose_image,
                    R.string.guide_desc_btn_choose_image
                )
            )
            start(0)
        }
    }

    /**
     * Wraps one target view with a title, description, background color and close icon, all read
     * from resources of the host activity's context.
     */
    private fun createGuideItem(view: View, color: Int, title: Int, description: Int): GuideItem {
        return GuideItem(requireActivity()).apply {
            setPrimaryText(resources.getString(title))
            setSecondaryText(resources.getString(description))
            setBackgroundColor(resources.getColor(color))
            icon = resources.getDrawable(R.drawable.ic_close)
            setTarget(view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    private fun updateCompressionStats() {
        // Returns quietly when detached, because the getString and requireContext calls below need
        // a host.
        if (activity == null) return
        // Only write permission decides between the shimmer and the empty state.
        val hasStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        Log.v("CALCULATION", (compressResult == null).toString())
        // With no result yet, this shows the shimmer when write permission is granted and the
        // empty state otherwise, and it leaves the texts untouched.
        compressResult ?: run {
            if (hasStoragePermission) {
               setLoadingState(true)
            } else {
                showEmptyState()
            }
            return
        }
        // A displayed result clears any pending recompute request, so a later onResume will not
        // start another one.
        needsRecompress = false

        val data = compressResult ?: CompressionBatch()
        Log.v("CALCULATION", compressResult!!.compressedBytes.toString())
        setLoadingState(false)

         binding<CustomTextView>(R.id.tv_compressed)?.run {
             val savedText = when{
                 // Units switch at half the next unit: 536870912 bytes is 512 MiB and 524288 bytes
                 // is 512 KiB. For example, 786432 bytes (768 KiB) fails the first test, passes
                 // the second, and goes to RatioUtils.ratio with divisor 1048576 under mb_saved,
                 // so it shows in megabytes rather than kilobytes.
                 data.compressedBytes >= 536870912L -> {
                     getString(R.string.gb_saved, RatioUtils.ratio(data.compressedBytes, (1024 *1024*1024)))
                 }
                 data.compressedBytes >= 524288L -> {
                     getString(R.string.mb_saved, RatioUtils.ratio(data.compressedBytes, (1024 *1024)))
                 }
                 else -> {
                     getString(R.string.kb_saved, RatioUtils.ratio(data.compressedBytes, 1024))

                 }
             }

             text = savedText

         }

        // Uses the same thresholds and divisors as the saved text, applied to uncompressedBytes
        // with the used strings. Each branch logs the raw byte count.
        val uncompressedSizeText = when {
            data.uncompressedBytes >= 536870912L -> {
                Log.v("CALCULATION GB", data.uncompressedBytes.toString())
                getString(R.string.gb_used, RatioUtils.ratio(data.uncompressedBytes, (1024 *1024*1024)))
            }
            data.uncompressedBytes >= 524288L -> {
                Log.v("CALCULATION MB", data.uncompressedBytes.toString())
                getString(R.string.mb_used, RatioUtils.ratio(data.uncompressedBytes, (1024 *1024)))
            }
            else -> {
                Log.v("CALCULATION KB", data.uncompressedBytes.toString())
                getString(R.string.kb_used, RatioUtils.ratio(data.uncompressedBytes, 1024))
            }
        }

        binding<CustomTextView>(R.id.tv_not_compressed)?.text = uncompressedSizeText

        binding<CustomTextView>(R.id.tv_count_compressed)?.apply {
            // Counts are widened to Long for CompactNumberFormat.formatCount.
            text = CompactNumberFormat.formatCount(data.compressedCount.toLong())
        }
        binding<CustomTextView>(R.id.tv_count_not_compressed)?.apply {
            text = CompactNumberFormat.formatCount(data.uncompressedCount.toLong())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The list is cleared on every result, including results for other request codes.
        selectedImages.clear()
        Log.e("Hi_Result", "from outside")
        // Code 1000 is the picker started from the scan card. A cancelled pick also fails the 1001
        // check below and does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            Log.e("Hi Result", "from inside")
            val pathList = Matisse.obtainResult(data)
            // An empty selection stores nothing and leaves the screen as it is.
            if (pathList.isEmpty()) return
            for (uri in pathList) {

                // The name is the last segment of the uri path, taken before the path is resolved.
                // An item with no name or no resolvable file path is skipped, so fewer images than
                // were picked can be stored.
                val fileName = uri.path?.split("/".toRegex())?.last()
                if (!fileName.isNullOrEmpty()) {
                    val filePath = getRealPath(requireContext(), uri) ?: continue
                    // filePath gets only the file's name, fullPath gets its absolute path, and
                    // sAbsoluteUri keeps the picked uri as a string.
                    val image = Image(
                        fileName = fileName,
                        filePath = File(filePath).name,
                        fullPath = File(filePath).absolutePath,
                        sAbsoluteUri = uri.toString()
                    )

                    selectedImages.add(image)
                }
            }
            // The selection reaches ProcessActivity through the session's preferences, as Gson
            // JSON under lottie/images written with apply before the activity starts. If every
            // item was skipped, an empty list is stored and the activity still starts.
            val json = compressPrefs.gson.toJson(selectedImages)
            compressPrefs.editor.putString("lottie/images", json)
            compressPrefs.editor.apply()
            selectedImages.clear()
            startActivity(Intent(activity, ProcessActivity::class.java))
        } else if (requestCode == 1001) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                setLoadingState(true)
                imageViewModel.calculateCompressedImage(compressPrefs, requireContext())
            }
        }
    }

    // Resolves a picked content or document uri to a file system path, or null when none is found.
    private fun getRealPath(context: Context, uri: Uri): String? {
        // selection and selectionArgs stay null except for media documents, where they narrow the
        // query to one row by id.
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var contentUri = uri
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // External storage document ids look like primary:DCIM/a.jpg. The part after the colon
            // is appended to the external storage directory, and the volume part before it is not
            // used.
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                // Downloads ids starting with raw: already hold a path, which is returned with the
                // prefix removed. Other ids are parsed as numbers and appended to the public
                // downloads uri.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:".toRegex(), "")
                }
                contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
            } else if ("com.android.providers.media.documents" == uri.authority) {
                // Media ids look like image:42. The part before the colon picks the collection,
                // and the query uses _id=? with 42. Unknown types keep the document uri itself.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                contentUri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> uri
                }
                selectionArgs = arrayOf(split[1])
                selection = "_id=?"
            }
        }
        // Content uris are queried for the _data column, and the first row's value is returned. A
        // missing row or any query exception falls through to null. File uris return their path
        // directly, and other schemes give null.
        if ("content".equals(contentUri.scheme, ignoreCase = true)) {
            val projection = arrayOf("_data")
            try {
                context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    }
                }
            } catch (e: Exception) {
                Log.e("on getPath", "Exception", e)
            }
        } else if ("file".equals(contentUri.scheme, ignoreCase = true)) {
            return contentUri.path
        }
        return null
    }

    /**
     * Runs action only when both storage permissions are granted. If no result is held yet, a
     * grant first shows the shimmer and starts a calculation.
     */
    private fun requestStoragePermissions(action: () -> Unit) {
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.run {
                        if (areAllPermissionsGranted()) {
                            if (compressResult == null) {
                                setLoadingState(true)
                                imageViewModel.calculateCompressedImage(compressPrefs, requireContext())
                            }
                            action()
                        }
                        // Any denial shows the empty state. A permanent denial also offers the
                        // settings dialog, unless the fragment is detached.
                        if (deniedPermissionResponses.isNotEmpty()) {
                            showEmptyState()
                        }
                        if (isAnyPermissionPermanentlyDenied) {
                            showEmptyState()
                            if (!this@CompressImageFragment.isDetached) {
                                showSettingsDialog()
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system request without showing a rationale.
                    token?.continuePermissionRequest()
                }

            }).withErrorListener {
                // Dexter errors are shown as a toast on the fragment's view when one exists.
                view?.toToast(it.toString())
            }.onSameThread().check()
    }

    /**
     * While loading, INVISIBLE keeps the stat layouts measured but hidden behind the shimmer.
     * Turning loading off also tries the guide when showGuide is set.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding<ShimmerFrameLayout>(R.id.shimmerStorageData)
                ?.apply {
                    startShimmer()
                    visibility = View.VISIBLE
                }
            binding<LinearLayout>(R.id.layoutNotCompressedData)?.visibility = View.INVISIBLE
            binding<LinearLayout>(R.id.layoutCompressedData)?.visibility = View.INVISIBLE

        } else {
            binding<ShimmerFrameLayout>(R.id.shimmerStorageData)
                ?.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            binding<LinearLayout>(R.id.layoutNotCompressedData)?.visibility = View.VISIBLE
            binding<LinearLayout>(R.id.layoutCompressedData)?.visibility = View.VISIBLE

            if (showGuide) {
                showGuideSequence()
            }

        }
    }

    /**
     * Gives the same visibility as finished loading but does not start the guide. The texts keep
     * whatever they showed before.
     */
    private fun showEmptyState() {
        binding<ShimmerFrameLayout>(R.id.shimmerStorageData)
            ?.apply {
                stopShimmer()
                visibility = View.GONE
            }

        binding<LinearLayout>(R.id.layoutNotCompressedData)?.visibility = View.VISIBLE
        binding<LinearLayout>(R.id.layoutCompressedData)?.visibility = View.VISIBLE
    }

    /**
     * Null emissions are ignored, so the last result stays on screen.
     */
    override fun onChanged(t: CompressionBatch?) {
        t?.let {
            compressResult = it
            updateCompressionStats()
        }
    }

    /**
     * Opens this app's details page in system settings with request code 1001, so onActivityResult
     * checks permission again on return.
     */
    private fun showSettingsDialog() {
        val context = requireContext()
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.need_permission))
            setMessage(context.getString(R.string.message_permission))
            setPositiveButton(context.getString(R.string.button_settings)) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
                intent.data = uri
                startActivityForResult(intent, 1001)
            }
            setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    /**
     * Sets the off drawable and fades iv_bg_layout in while the placeholder fades out, over 1000
     * ms each. Any failure, such as a missing view hitting !!, is swallowed, so a late broadcast
     * does nothing.
     */
    private fun showDisconnectedBackground() {
        try {
            binding<AppCompatImageView>(R.id.iv_bg_layout)!!
                .apply {
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_media_compress_off))
                    this.animate().alpha(1f).duration = 1000
                }
            binding<AppCompatImageView>(R.id.iv_bg_layout_placeholder)!!
                .animate().alpha(0f).duration = 1000
        } catch (e: Exception) {}
    }

    /**
     * The reverse cross-fade: the layout image fades out and the placeholder fades in. The layout
     * image keeps whatever drawable it last had.
     */
    private fun showConnectedBackground() {
        try {
            binding<AppCompatImageView>(R.id.iv_bg_layout)!!
                .animate().alpha(0f).duration = 1000
            binding<AppCompatImageView>(R.id.iv_bg_layout_placeholder)!!
                .animate().alpha(1f).duration = 1000
        } catch (e: Exception) {}
    }

    private fun openGallery() {
        try {
            // One manufacturer string, compared after lowercasing with the ROOT locale, gets an
            // in-app bottom sheet instead of an external viewer.
            if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
                BottomSheetGalleryMiui().show(requireActivity().supportFragmentManager, "BottomSheetGalleryMiui")
            } else {
                val galleryIntent = Intent(Intent.ACTION_VIEW).apply {
                    type = "image/*"
                    data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build()
                }
                startActivity(galleryIntent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no activity handles the view intent, a toast is shown on the root layout if the
            // view exists.
            binding<FrameLayout>(R.id.layoutRoot)?.run {
                toToast(requireContext().getString(R.string.activity_not_found))
            }
        }
    }

    // Looks up a view in this fragment's layout.
    private fun <T : View> binding(viewId: Int): T? = view?.findViewById(viewId)

    /**
     * JvmField makes these plain static fields, shared by every instance and visible from Java.
     * They outlive any single fragment but not the process.
     */
    companion object {
        // Read when loading finishes and in onResume to decide whether to try the guide.
        @JvmField var showGuide: Boolean = false
        // Read and cleared in onResume to recalculate and show the gallery dialog. It is also
        // cleared whenever a result is displayed.
        @JvmField var needsRecompress: Boolean = false
    }
}
