/*
 * Pairs one zip entry with the output file that extraction writes it to.
 */
package app.utils

import java.io.File
import java.util.zip.ZipEntry

data class ZipIO(val entry: ZipEntry, val output: File)
