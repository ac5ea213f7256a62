package app.utils

import java.io.File
import java.util.zip.ZipFile

/**
 * Extract this zip [File] into the given [outputFile]
 * @param outputFile the [File] to extract to
 */
fun File.extract(outputFile: File) {
	// Every entry is mapped to the same outputFile, so only the first file entry is written: a
	// later one would overwrite it. The sequence runs lazily inside this use block.
	ZipFile(this).use { zipFile ->
		zipFile.entries().asSequence()
			.map { ZipIO(it, outputFile) }
			.map(ParentDirCreator)
			.filter(FileEntryFilter)
			.take(1)
			.forEach { (entry, outputFile) ->
				zipFile.getInputStream(entry).use { input ->
					outputFile.outputStream().use { output -> input.copyTo(output) }
				}
			}
	}
}

private object ParentDirCreator : (ZipIO) -> ZipIO {
	override fun invoke(it: ZipIO): ZipIO {
		// Parent directories are created as a side effect while mapping, before directory entries
		// are filtered out.
		val parent = it.output.parentFile
		return if (parent != null && parent.exists().not()) {
			parent.mkdirs()
			it
		} else it
	}
}

private object FileEntryFilter : (ZipIO) -> Boolean {
	/**
	 * Directory entries hold no data to copy.
	 */
	override fun invoke(it: ZipIO) = it.entry.isDirectory.not()
}
