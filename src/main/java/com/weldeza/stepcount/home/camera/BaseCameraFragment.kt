package com.weldeza.stepcount.home.camera

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Base of the camera screen: asks for the camera permission and calls [onPermissionGranted] once it is held (the
 * screen closes when it is refused), and knows where the pictures it takes go.
 */
abstract class BaseCameraFragment : Fragment() {

    /** A picture taken before, newest first in [getPictureList]. */
    class Picture(private val uri: Uri) {
        fun value(): Uri = uri
    }

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else activity?.finish()
    }

    abstract fun onPermissionGranted()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    /** Where pictures go: a folder under Pictures (relative to the shared storage on Android 10+, else absolute). */
    fun getPictureDirectory(): String {
        val name = Environment.DIRECTORY_PICTURES + File.separator + requireContext().packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            name + File.separator
        } else {
            File(Environment.getExternalStorageDirectory(), name).path
        }
    }

    /** The pictures in [getPictureDirectory], newest first. */
    fun getPictureList(): List<Picture> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val files = File(getPictureDirectory()).listFiles() ?: return emptyList()
            return files.sortedByDescending { it.lastModified() }.map { Picture(Uri.fromFile(it)) }
        }
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val pictures = ArrayList<Picture>()
        requireContext().contentResolver.query(
            collection, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.RELATIVE_PATH + " = ?",
            arrayOf(getPictureDirectory()), MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) pictures += Picture(ContentUris.withAppendedId(collection, cursor.getLong(0)))
        }
        return pictures
    }
}
