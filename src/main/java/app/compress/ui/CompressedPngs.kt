/*
 * Keeps a duplicate-free list of PNG paths in the session preferences as JSON under "list_path".
 * Every call re-reads and re-parses the stored list instead of caching it, so writes made
 * elsewhere to the same key are seen at once. add writes with apply, so the save finishes
 * asynchronously.
 */
package app.compress.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import session.AppSession
import session.StringListTypeToken

/**
 * The PNG files that compress-all replaced by their compressed copy. PNG files carry no EXIF
 * Copyright mark, so their paths are kept in the session's "list_path" list, which the image tab
 * reads to count them as compressed (DeleteImagesCoroutine adds the manually compressed ones).
 */
object CompressedPngs : KoinComponent {
    private val session: AppSession get() = get()

    private fun paths(): MutableList<String> =
        session.preferences.getString("list_path", null)?.let { session.gson.fromJson(it, StringListTypeToken().type) } ?: ArrayList()

    fun has(path: String) = paths().contains(path)

    fun add(path: String) {
        val paths = paths()
        if (!paths.contains(path)) paths.add(path)
        session.editor.putString("list_path", session.gson.toJson(paths))
        session.editor.apply()
    }
}
