/*
 * Downloads one record's file into a temporary file, retrying, then verifies it and moves it into
 * place. The run method makes up to three connection attempts with a five-second pause after each
 * failure, rewriting the URL scheme according to the two flags. It then reports timing and attempt
 * data, compares the file's MD5 with the record, and renames it to the target. The atomic state is
 * read by the copy loop and changed through setState, which updates the record and the listener
 * only for success or failure.
 */
package app.download

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.util.io.IoUtils
import app.cache4.HashUtils
import app.cache4.HexEncoder
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * Workers compare by record priority in reverse, so a higher priority sorts first: priorities 5
 * and 3 give -1, placing the 5 ahead.
 */
class DownloadWorker(@JvmField val timestampedFile: TimestampedFile, @JvmField val listener: StateListener?) : Comparable<DownloadWorker>,
    Runnable {
    /**
     * Consumed once: after one attempt has been rewritten to http, the flag is cleared.
     */
    @JvmField
    var retryWithHttp = false
    /**
     * Set when an attempt fails with the platform's cleartext-not-permitted message; every later
     * attempt then uses https.
     */
    @JvmField
    var cleartextBlocked = false
    @JvmField
    val state = AtomicInteger(STATE_PENDING)

    override fun compareTo(other: DownloadWorker): Int {
        return when {
            timestampedFile.record.priority < other.timestampedFile.record.priority -> 1
            timestampedFile.record.priority > other.timestampedFile.record.priority -> -1
            else -> 0
        }
    }

    override fun run() {
        val tmpFile = timestampedFile.file
        val startTime = SystemClock.elapsedRealtime()
        var success = false
        var i = 0
        // i counts failed attempts, so it ends at 0 on a first-try success and at 3 when every
        // attempt fails; a canceled state stops further attempts.
        while (i < 3 && state.get() != STATE_CANCELED) {
            setState(STATE_RUNNING)
            // A leftover file from an earlier attempt is removed; with no parent directory the
            // download cannot start, so the loop exits with success false.
            if (tmpFile.exists()) {
                tmpFile.delete()
            } else if (tmpFile.parentFile != null) {
                tmpFile.parentFile!!.mkdirs()
            } else {
                break
            }
            var urlString = timestampedFile.record.url
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            // Force HTTPS if cleartext traffic is blocked
            if (cleartextBlocked && urlString.contains("http://")) {
                urlString = urlString.replace("http://", "https://")
            } else if (retryWithHttp && urlString.contains("https://")) {
                urlString = urlString.replace("https://", "http://")
                retryWithHttp = false
            }
            try {
                val connection = URL(urlString).openConnection()
                connection.connectTimeout = 10000
                connection.readTimeout = 20000
                connection.connect()
                inputStream = connection.getInputStream()
                outputStream = FileOutputStream(tmpFile)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream, which ends the copy; a cancel is checked
                // before each chunk is written.
                while (inputStream!!.read(buffer).also { bytesRead = it } > 0) {
                    if (state.get() == STATE_CANCELED)
                        break
                    outputStream.write(buffer, 0, bytesRead)
                }
                // A cancel during the copy leaves the state not RUNNING, so partial data never
                // counts as success.
                success = state.get() == STATE_RUNNING
            } catch (e: Exception) {
                // Detect cleartext traffic being blocked by the network security policy
                val msg = e.message
                if (msg != null && msg.contains("Cleartext HTTP traffic") && msg.contains("not permitted")) {
                    cleartextBlocked = true
                }
            } finally {
                IoUtils.closeQuietly(inputStream)
                IoUtils.closeQuietly(outputStream)
            }

            if (!success) {
                // Wait for 5 seconds before the next retry
                if (++i < 3) {
                    SystemClock.sleep(5000)
                    continue
                }
                setState(STATE_FAILED)
            }
            break
        }

        // 统计数据
        val fileName = timestampedFile.record.name
        val fileId = timestampedFile.record.md5
        val duration = SystemClock.elapsedRealtime() - startTime
        val bundle = Bundle().apply {
            putString("action_s", "FD")
            putString("name_s", fileName)
            putInt("number_l", if (success) 1 else 0)
            putString("id_s", fileId)
            putInt("count_l", i)
            putLong("duration_l", duration)
        }
        Notifier.report(bundle, true)

        // The whole temporary file is read into memory for hashing; a mismatch with the record's
        // MD5 marks the download failed.
        if (success) {
            val digest = HexEncoder.encode(HashUtils.digest("MD5", tmpFile.readBytes()))
            if (TextUtils.equals(timestampedFile.record.md5, digest)) {
                val targetFile = timestampedFile.record.getFile()
                if (targetFile.exists())
                    targetFile.delete()
                tmpFile.renameTo(targetFile)
                setState(STATE_SUCCESS)  // mark as success
            } else {
                setState(STATE_FAILED)
            }
        }

        // After a successful rename this finds no file; otherwise it discards the partial or
        // unverified download.
        tmpFile.delete()

        val taskManager = TaskManager.InstanceHolder.getInstance()
        // The entry is keyed by record name and removed whatever the outcome.
        synchronized(TaskManager.secondaryLock) {
            taskManager.workers.remove(timestampedFile.record.name)
        }
    }

    /**
     * Repeating the current state does nothing; only SUCCESS and FAILED touch the record and
     * listener, while other states change just the atomic value.
     */
    fun setState(newState: Int) {
        if (newState == state.get())
            return
        state.set(newState)
        when (newState) {
            // completed.
            STATE_SUCCESS -> {
                timestampedFile.record.status = STATE_SUCCESS
                timestampedFile.record.path = timestampedFile.record.getFile().absolutePath
                listener?.onStart()
            }
            // failed.
            STATE_FAILED -> {
                timestampedFile.record.status = STATE_FAILED
                listener?.onStop()
            }
        }
    }

    companion object {
        private const val STATE_PENDING = 1
        private const val STATE_RUNNING = 2
        private const val STATE_CANCELED = 16
        private const val STATE_SUCCESS = 64
        private const val STATE_FAILED = 128
    }
}
