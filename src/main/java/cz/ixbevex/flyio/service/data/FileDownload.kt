/*
 * Reports a download either as a progress percentage or as the finished file.
 */
package cz.ixbevex.flyio.service.data

import java.io.File

sealed class FileDownload {
    data class Progress(val percent: Int) : FileDownload()
    data class Finished(val file: File) : FileDownload()
}
