package com.velvavik.kittentalk.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File
import java.security.MessageDigest

object FileHelper {

    /**
     * 获取文件的 MD5 值
     * @param file 目标文件
     * @return 文件的 MD5 字节数组，如果读取文件失败则返回 null
     */
    private fun getFileMD5(file: File): ByteArray? {
        return try {
            // MD5 yields a 16-byte digest. Any exception while reading makes this return null.
            val md5 = MessageDigest.getInstance("MD5")
            file.inputStream().use { inputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    md5.update(buffer, 0, bytesRead)
                }
            }
            md5.digest()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取文件的 MD5 值
     * @param context 上下文
     * @param uri 文件的 Uri
     * @return 文件的 MD5 字节数组，如果读取文件失败则返回 null
     */
    private fun getFileMD5(context: Context, uri: Uri): ByteArray? {
        val contentResolver = context.contentResolver
        try {
            // A provider that returns no stream gives null, the same as a read failure.
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            inputStream.use { stream ->
                val md5 = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    md5.update(buffer, 0, bytesRead)
                }
                return md5.digest()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取文件的 MIME 类型
     * @param context 上下文
     * @param uri 文件的 Uri
     * @return 文件的 MIME 类型，如果无法获取则返回 null
     */
    fun getFileMimeType(context: Context, uri: Uri): String? {
        // Only "content" and "file" URIs are resolved. Every other scheme returns null.
        return when (uri.scheme) {
            "content" -> context.contentResolver.getType(uri)
            "file" -> {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            }
            else -> null
        }
    }

    /**
     * 获取文件的 Uri
     * @param path 文件路径
     * @return 文件的 Uri
     */
    fun getUri(path: String): Uri {
        val file = File(path)
        // The authority must match the FileProvider declared for the app. A file outside its
        // configured paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(
            OkDownloadProvider.context,
            "com.velvavik.kittentalk.fileprovider",
            file
        )
    }
}
