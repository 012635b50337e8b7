package com.velvavik.kittentalk

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.me.UserInfoActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import java.util.Random

/** The host's media store: rows kept as files in the app's cache, as the picker's camera output goes there. */
class HostMedia : ContentProvider() {
    private val rows = ArrayList<File>()
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // As Android's media store does, a name without extension gets the one of its MIME type.
        val name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        rows += File(context!!.cacheDir, if ('.' in name) name else name + "." + values.getAsString(MediaStore.MediaColumns.MIME_TYPE).substringAfter('/'))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    fun row(uri: Uri) = rows.getOrNull(((runCatching { ContentUris.parseId(uri) }.getOrNull() ?: 0L) - 1).toInt())
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { row(uri)?.let { addRow(arrayOf(it.path)) } }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** J21 user info: the avatar from the camera, compressed, uploaded and saved; Me shows it. */
class UserInfoTest : Jobs3Base() {

    @Test
    fun avatarFromTheCameraIsUploadedAndShownOnMe() {
        val user = signIn("13800000311")
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMeLayout))
        click(main.findViewById<View>(R.id.infoLayout))
        val screen = follow(UserInfoActivity::class.java)
        // The host: a camera app, its permission granted, and the media store the photo goes to.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "host.camera"; name = "host.camera.Capture" } })
        // Apps' external dirs under Android/data/, where the picker takes a compressed copy from.
        ShadowEnvironment.setExternalStorageDirectory(File(app.dataDir.parentFile, "sdcard/Android/data").apply { mkdirs() }.toPath())
        val media = Robolectric.setupContentProvider(HostMedia::class.java, MediaStore.AUTHORITY)
        click(screen.findViewById<View>(R.id.ivUserHead))
        click(screen.window.decorView.findViewById<View>(R.id.tvCamera))
        val camera = shadowOf(screen).nextStartedActivityForResult
        // The camera's photo: noise, so that it is over the 100 KB below which the compression leaves a file as it is.
        val photo = Bitmap.createBitmap(IntArray(640000) { Random(it.toLong()).nextInt() or (0xff shl 24) }, 800, 800, Bitmap.Config.ARGB_8888)
        val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        media.row(out)!!.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(out) { media.row(out)!!.inputStream() }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        settle()
        val head = { main.findViewById<ImageView>(R.id.ivUserHead)!!.drawable }
        assertNull(head())
        click(screen.findViewById<View>(R.id.tvSave))
        assertTrue(screen.isFinishing)
        assertTrue(user.avatar.matches(Regex("${backend.baseUrl}static/upload/.+\\.jpeg")))
        // The photo was compressed before upload: what the server holds is smaller than what the camera wrote.
        val sent = URL(user.avatar).openStream().use { it.readBytes() }
        assertTrue(sent.size < media.row(out)!!.length())
        settle()
        assertNotNull(head())
    }
}
