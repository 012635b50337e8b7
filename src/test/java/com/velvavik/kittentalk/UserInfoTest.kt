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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.me.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import java.util.Random

/** The host's media store: its photos (the album's, the camera's output) kept as files, answered by path and by id. */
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
        MatrixCursor(projection ?: arrayOf("_id", "_data", "bucket_id")).apply {
            rows.forEachIndexed { i, f ->
                if (row(uri).let { it == null || it == f }) addRow(columnNames.map { c ->
                    when (c) { "_id" -> i + 1L; "_data" -> f.path; "mime_type" -> "image/jpeg"; "width", "height" -> 800; "_size" -> f.length()
                        "_display_name" -> f.name; "bucket_display_name" -> "Camera"; "bucket_id" -> 1L; "date_added", "date_modified" -> f.lastModified() / 1000; else -> 0 } })
            }
        }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** User info: the avatar from the camera or the album, compressed, uploaded and saved; Me shows it and the new name. */
class UserInfoTest : ReturningUserTestBase() {
    /** As in a new process: the picker's last-click time, a static read against the clock that each test starts again, is 0. */
    @Before
    fun newPickerProcess() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    /** A photo of noise, so that it is over the 100 KB below which the compression leaves a file as it is. */
    private fun photo() = Bitmap.createBitmap(IntArray(640000) { Random(it.toLong()).nextInt() or (0xff shl 24) }, 800, 800, Bitmap.Config.ARGB_8888)

    @Test
    fun avatarFromTheCameraAndNewNameAreSavedAndShownOnMe() {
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
        val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        media.row(out)!!.outputStream().use { photo().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(out) { media.row(out)!!.inputStream() }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        settle()
        val head = { main.findViewById<ImageView>(R.id.ivUserHead)!!.drawable }
        assertNull(head())
        screen.findViewById<EditText>(R.id.etUserName)!!.setText("Kitty Fan")
        click(screen.findViewById<View>(R.id.tvSave))
        assertTrue(screen.isFinishing)
        assertTrue(user.avatar.matches(Regex("${backend.baseUrl}static/upload/.+\\.jpeg")))
        // The photo was compressed before upload: what the server holds is smaller than what the camera wrote.
        val sent = URL(user.avatar).openStream().use { it.readBytes() }
        assertTrue(sent.size < media.row(out)!!.length())
        settle()
        assertNotNull(head())
        assertEquals("Kitty Fan", main.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
    }

    @Test
    fun avatarFromTheAlbumIsUploadedAndSaved() {
        val user = signIn("13800000312")
        val screen = launch(UserInfoActivity::class.java)
        // The host: the album's permission granted and one photo in its media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ShadowEnvironment.setExternalStorageDirectory(File(app.dataDir.parentFile, "sdcard/Android/data").apply { mkdirs() }.toPath())
        val media = Robolectric.setupContentProvider(HostMedia::class.java, MediaStore.AUTHORITY)
        val shot = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "cat.jpg") })
        media.row(shot)!!.outputStream().use { photo().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(shot) { media.row(shot)!!.inputStream() }
        click(screen.findViewById<View>(R.id.ivUserHead))
        click(screen.window.decorView.findViewById<View>(R.id.tvPicture))
        val picker = follow(PictureSelectorSupporterActivity::class.java)
        val grid = picker.findViewById<RecyclerView>(R.id.recycler)!!
        click(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnCheck))
        click(picker.findViewById<View>(R.id.ps_complete_select))
        click(screen.findViewById<View>(R.id.tvSave))
        assertTrue(user.avatar.startsWith("${backend.baseUrl}static/upload/"))
        assertTrue(URL(user.avatar).openStream().use { it.readBytes() }.size < media.row(shot)!!.length())
    }
}
