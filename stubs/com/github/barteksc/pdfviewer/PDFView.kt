/*
 * Stand-in for the PDF renderer's view (the served fork needs Android-only native libraries): a plain
 * view that takes the calls the app makes and keeps the file and settings it was given; it draws no
 * pages.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** The document loaded, once load() ran. */
    var loadedFile: File? = null
        private set
    var currentPage = 0
        private set

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator internal constructor(private val file: File) {
        private var defaultPage = 0

        fun defaultPage(page: Int) = apply { defaultPage = page }
        fun spacing(spacing: Int) = this
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this

        fun load() {
            loadedFile = file
            currentPage = defaultPage
        }
    }
}
