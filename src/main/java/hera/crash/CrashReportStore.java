/*
 * Bundles a crash's files and key/value data into an in-memory zip archive, and remembers in
 * SharedPreferences which entries were already reported so that repeats can be cut short. export
 * takes files from the directory (when asked) and from the memory store's files map, and passes
 * each name through filterEntry. filterEntry uses StoreUtil.readEntry to find a stored line keyed
 * by crash hash and/or content hash. A hit becomes a memory value; a miss becomes a zip entry. The
 * memory values are then serialized into a record, which is appended last and also returned.
 * importArchive writes marks for entries whose names match a filter prefix, reusing hashes cached
 * in fileHashes by export and filterEntry. Parcelling writes the whole object through Java
 * serialization to parcelFile and sends only that path.
 */
package hera.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.zalronor.crash.HeraStore;

import app.crash.logs.collector.LogFileCollector;
import app.crash.logs.collector.ReportNameMatcher;
import app.crashhandler.BytePair;
import hera.mode.IoUtil;
import app.tracker.support.util.StringDecoder;

public class CrashReportStore implements Parcelable, HeraStore {

	/**
	 * Path used for the parcel round trip; writeToParcel writes the serialized object here and
	 * CREATOR reads it back.
	 */
	@NonNull
	public final File parcelFile;
	public final MapMemoryStore memoryStore;
	public final DirFileStore fileStore;
	public final File directory;

	@Nullable
	public final Throwable crash;
    /**
     * Maps entry-name prefixes to filter strategies; setFilterStrategy is the only writer shown.
     * It is a HashMap, so when several prefixes match one name, the order they are tried in is
     * unspecified.
     */
    public Map<String, FilterStrategy> filters = new HashMap<>();
    /**
     * Keyed by entry name; holds content hashes of entries that matched a non-STACK filter but
     * found no stored line, plus the crash hash under a decoded key set by export.
     */
    public Map<String, String> fileHashes = new HashMap<>();
    /**
     * Tries each prefix the entry name starts with. STACK reads by crash hash only; other
     * strategies need the entry's content hash, computed once from the File or byte[] and reused
     * for later prefixes. fileEntry must be one of those two types, or the cast throws. The first
     * stored line found is returned as a pair of (decoded prefix + prefix, line).
     */
    private Pair<String, String> filterEntry(Context context, String entry, Object fileEntry, String crashHash) {
		String fileHash = null;
		FilterStrategy strategy = null;
		String line = null;
		String key = null;
		for (String startKey : filters.keySet()) {
			if (!entry.startsWith(startKey)) {
				continue;
			}
			key = startKey;
			FilterStrategy current = filters.get(startKey);
			if (current != null) {
				if (current.equals(FilterStrategy.STACK)) {
					line = (StoreUtil.read(context, key, crashHash, null, FilterStrategy.STACK));
				} else {
					if (fileHash == null) {
						if (fileEntry instanceof File) {
							fileHash = (StoreUtil.hashOf((File) fileEntry));
						} else {
							fileHash = (StoreUtil.hashOf((byte[]) fileEntry));
						}
					}
					line = (StoreUtil.read(context, key, crashHash, fileHash, current));
				}
				strategy = current;
			}
			// A miss does not stop the loop, so the remaining matching prefixes are still tried.
			if (line != null) {
				break;
			}
		}
        if (line != null) {
            return Pair.create(StringDecoder.decode("") + key, line);
        } else {
			// Only non-STACK strategies compute a hash, so misses with STACK filters alone cache
			// nothing for importArchive.
			if (strategy != null && fileHash != null) {
				fileHashes.put(entry, fileHash);
			}
			return null;
		}
    }

	/**
	 * mkdirs' result is ignored; if creation fails, listFiles later returns null and export treats
	 * the directory as empty.
	 */
	public CrashReportStore(@NonNull File directory, @NonNull File parcelFile, @Nullable Throwable crash) {
		this.parcelFile = parcelFile;
		memoryStore = new MapMemoryStore();
		fileStore = new DirFileStore();
		this.directory = directory;
		if (!directory.exists()) {
			//noinspection ResultOfMethodCallIgnored
			directory.mkdirs();
		}
		this.crash = crash;
	}

	/**
	 * Static accessor used by the inner DirFileStore to resolve names against the outer instance's
	 * directory.
	 */
	public static File directoryOf(CrashReportStore store) {
		return store.directory;
	}

	public File getDirectory() {
		return directory;
	}

    public BytePair export(Context context) throws IOException {
        return export(context, false);
    }

    /**
     * The first zip entry has a decoded name and no data; its comment carries the crash hash.
     * Filtered files and memory files are replaced by memory values; the rest are copied in. The
     * serialized value record is added last. Returns the archive and the record bytes.
     */
    public BytePair export(Context context, boolean withLogs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream write = new ZipOutputStream(bytes);
        ZipEntry entry = new ZipEntry(StringDecoder.decode(""));
        String crashHash = StoreUtil.crashHash(crash);
        Pair<String, String> filtered = null;
        // A null crash or one with an empty stack gives a null hash, so no comment is set and
        // STACK lookups find nothing.
        if (crashHash != null) {
            entry.setComment(StringDecoder.decode("") + crashHash);
            fileHashes.put(StringDecoder.decode(""), crashHash);
        }
        write.putNextEntry(entry);
        File[] files;
        boolean hasReports = false;
        boolean hasLogs = false;
        // Directory files are read only when withLogs is set; a null listing skips them.
        if (withLogs && (files = directory.listFiles()) != null) {
            for (File file : files) {
                // Zero-length files are neither filtered nor archived.
                if (file.length() <= 0) {
                    continue;
                }
                String name = file.getName();
                if (ReportNameMatcher.matches(name)) {
                    hasReports = true;
                }
                if (LogFileCollector.isLogName(name)) {
                    hasLogs = true;
                }
                filtered = filterEntry(context, name, file, crashHash);
                if (filtered != null) {
                    memoryStore.putValue(filtered.first, filtered.second);
                } else {
                    write.putNextEntry(new ZipEntry(prefixName(name)));
                    IoUtil.copy(new FileInputStream(file), write);
                    write.closeEntry();
                }
            }
        }
        String stacks = memoryStore.getValue(StringDecoder.decode(""));
        // These flags are added only when a stack value is present: whether any log-named file and
        // any report-named file were seen, plus a value chosen by whether the stacks text contains
        // a decoded marker.
        if (stacks != null) {
            memoryStore.putValue(StringDecoder.decode(""), hasLogs
			                                                 ? StringDecoder.decode("")
			                                                 : StringDecoder.decode(""));
            memoryStore.putValue(StringDecoder.decode(""), hasReports
			                                                 ? StringDecoder.decode("")
			                                                 : StringDecoder.decode(""));
            if (stacks.contains(StringDecoder.decode(""))) {
                memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
			} else {
				memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        // This is the live files map, not a copy. putValue in the loop changes only the values
        // map, so iteration is not disturbed.
        Map<String, byte[]> store = memoryStore.getFiles();
        for (String key : store.keySet()) {
            byte[] storeEntry = store.get(key);
            if (storeEntry == null || storeEntry.length == 0) {
				continue;
			}
			filtered = filterEntry(context, key, storeEntry, crashHash);
			if (filtered != null) {
				memoryStore.putValue(filtered.first, filtered.second);
			} else {
				write.putNextEntry(new ZipEntry(prefixName(key)));
				write.write(storeEntry);
				write.closeEntry();
			}
		}
		// Stores the serialized report into the files map read below
		memoryStore.snapshot();
		// snapshot put the record into the live map under this key, and store is that same map, so
		// the read sees it.
		byte[] report = store.get(StringDecoder.decode(""));
		write.putNextEntry(new ZipEntry(prefixName(StringDecoder.decode(""))));
		write.write(report);
		write.closeEntry();
		write.flush();
		write.close();
		byte[] archive = bytes.toByteArray();
		return new BytePair(archive, report);
	}

    /**
     * Nothing is extracted. Each entry name is canonicalized against the app's files directory. A
     * name that escapes it throws SecurityException, which the catch swallows, ending the import.
     * For every filter prefix the entry's base name starts with, a mark is written using the
     * cached crash hash and this name's cached file hash, with packageName as the stored value.
     */
    public void importArchive(@NonNull Context context, byte[] archive, @NonNull String packageName) {
		InputStream bytes = new ByteArrayInputStream(archive);
		ZipInputStream read = new ZipInputStream(bytes);
		try {
			ZipEntry entry;
			String canonicalPath = context.getFilesDir().getCanonicalPath();
			String crashEntry = fileHashes.get(StringDecoder.decode(""));
			String fileName;
			while ((entry = read.getNextEntry()) != null) {
				String destPath = new File(canonicalPath, entry.getName()).getCanonicalPath();
				if (!destPath.startsWith(canonicalPath)) {
					throw new SecurityException(StringDecoder.decode("") + entry.getName());
				}
				fileName = fileName(entry.getName());
				String fileEntry = fileHashes.get(fileName);
				for (String key : filters.keySet()) {
					if (fileName.startsWith(key)) {
						FilterStrategy strategy = filters.get(key);
						Log.v(StringDecoder.decode(""), StringDecoder.decode("") + strategy + StringDecoder.decode("") + fileName);
						StoreUtil.writeEntry(context, key, crashEntry, fileEntry, strategy, packageName);
					}
				}
			}
		} catch (IOException | SecurityException e) {
			// ignored
		} finally {
			IoUtil.close(read);
			IoUtil.close(bytes);
		}
	}

	/**
	 * Returns the text after the last '/'. With no '/', lastIndexOf gives -1, so the whole name is
	 * returned. A name that is empty or ends with '/' yields the decoded prefix alone. Example:
	 * "logs/a.txt" gives index 5 and returns "a.txt".
	 */
	private String fileName(String name) {
		if (name == null) {
			return null;
		}
		try {
			int lastIndex = name.lastIndexOf('/') + 1;
			if (lastIndex == name.length()) {
				return prefixName("");
			} else {
				return name.substring(lastIndex);
			}
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}

	/**
	 * Prepends the decoded prefix used for archive entry names; null passes through.
	 */
	private String prefixName(String report) {
		if (report == null) {
			return null;
		} else {
			return StringDecoder.decode("") + report;
		}
	}

    @VisibleForTesting
    public static class StoreUtil {

		/**
		 * 30*24*3600 = 2,592,000 fits in an int before the long multiply, giving 2,592,000,000 ms
		 * (30 days). The field is public and non-final, so tests or callers can change it.
		 */
		public static long MAX_AGE_MILLIS = 30 * 24 * 3600 * 1000L;

		public static String read(Context context,
								   String entry,
								   String crashHash,
								   String fileHash,
								   FilterStrategy strategy) {
			return readEntry(context, entry, crashHash, fileHash, strategy);
		}

		/**
		 * Picks the lookup key by strategy: REPORT uses the file hash, STACK the crash hash, BOTH
		 * their concatenation, and ANY the crash hash with the file hash as a second key. A stored
		 * value counts only if its timestamp is newer than now minus MAX_AGE_MILLIS.
		 */
		@SuppressLint("ApplySharedPref")
		public static String readEntry(@NonNull Context context,
                                        @NonNull String entry,
                                        @Nullable String crashHash,
										@Nullable String fileHash,
                                        @Nullable FilterStrategy strategy) {
			if (strategy == null) {
				return null;
			}
			SharedPreferences preferences = context.getSharedPreferences(prefsName(entry), Context.MODE_PRIVATE);
			long maxingTime = System.currentTimeMillis() - MAX_AGE_MILLIS;
			String key = null;
			String antiKey = null;
			switch (strategy) {
				case REPORT: {
					key = fileHash;
				}
				break;
				case ANY: {
					key = crashHash;
					antiKey = fileHash;
				}
				break;
				case BOTH: {
					key = crashHash + fileHash;
				}
				break;
				case STACK: {
					key = crashHash;
				} break;
			}
			String[] keys = new String[]{key, antiKey};
			for (String storeKey : keys) {
				if (storeKey == null) {
					continue;
				}
				String storeValue = preferences.getString(storeKey, null);
				if (storeValue != null) {
					// Example: now 3,000,000,000 ms gives a cutoff of 408,000,000. A value stamped
					// 500,000 s becomes 500,000,000 ms, which is newer, so it is returned. An
					// unparseable stamp gives 0 and is removed.
					long timing = parseTimestamp(storeValue);
					if (timing > maxingTime) {
						return storeValue;
					} else {
						// Stale entries are removed with a synchronous commit, so the next read
						// does not see them.
						preferences.edit().remove(storeKey).commit();
					}
				}
			}
			return null;
		}

		/**
		 * Empty hashes become null so they never turn into keys. BOTH writes only when both hashes
		 * are non-empty. ANY writes the same value under both hashes, which readEntry checks in
		 * turn.
		 */
		@SuppressLint("ApplySharedPref")
		@VisibleForTesting
		public static void writeEntry(@NonNull Context context,
		                               @NonNull String entry,
		                               @Nullable String crashHash,
		                               @Nullable String fileHash,
		                               @Nullable FilterStrategy strategy,
		                               @NonNull String value) {
			if (strategy == null) {
				return;
			}
			String key = null;
			String antiKey = null;
			switch (strategy) {
				case REPORT: {
					if (TextUtils.isEmpty(fileHash)) {
						fileHash = null;
					}
					key = fileHash;
				}
				break;
				case ANY: {
					if (TextUtils.isEmpty(fileHash)) {
						fileHash = null;
					}
					if (TextUtils.isEmpty(crashHash)) {
						crashHash = null;
					}
					key = fileHash;
					antiKey = crashHash;
				}
				break;
				case BOTH: {
					if (!TextUtils.isEmpty(fileHash) && !TextUtils.isEmpty(crashHash)) {
						key = crashHash + fileHash;
					}
				}
				break;
				case STACK: {
					if (TextUtils.isEmpty(crashHash)) {
						crashHash = null;
					}
					key = crashHash;
				}
				break;
			}
			SharedPreferences preferences = context.getSharedPreferences(prefsName(entry), Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			int appVersion = IoUtil.appVersion(context);
			// A stored app-version int that differs from the current one clears the file, so marks
			// do not carry over to another build. Both checks read committed preferences, not the
			// pending edit. An Editor applies clear before its puts at commit, so the new ints and
			// the entry survive.
			if (preferences.getInt(StringDecoder.decode(""), -1) != appVersion) {
				edit.clear();
				edit.putInt(StringDecoder.decode(""), appVersion);
			}
			// A second stored int, defaulting to 1, also clears the file when it holds anything
			// but 1.
			if (preferences.getInt(StringDecoder.decode(""), 1) != 1) {
				edit.clear();
				edit.putInt(StringDecoder.decode(""), 1);
			}
			if (key != null) {
				edit.putString(key, value);
			}
			if (antiKey != null) {
				edit.putString(antiKey, value);
			}
			edit.commit();
		}

		/**
		 * Values shorter than 15 characters give 0. Otherwise the text after the last '_' is read
		 * as seconds and converted to milliseconds. If the value ends with a decoded suffix, its
		 * last 4 characters are dropped first. Example: "abcdefgh_123456789" gives
		 * 123,456,789,000. Parse or index failures give 0.
		 */
		public static long parseTimestamp(String value) {
		    if (value != null) {
		        if (value.length() >= 15) {
		            try {
		                int pos = value.lastIndexOf('_');
		                if (value.endsWith(StringDecoder.decode(""))) {
							return Long.parseLong(value.substring(pos + 1, value.length() - 4)) * 1000;
						} else {
							return Long.parseLong(value.substring(pos + 1)) * 1000;
						}
		            } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
		            }
		        }
		    }
		    return 0;
		}

		/**
		 * Combines frames 0, 2 and 3, skipping frame 1, then hashes the result. Stacks of 1 or 2
		 * frames use frame 0 only; 3 frames use frames 0 and 2. A null throwable or empty stack
		 * gives null.
		 */
		@VisibleForTesting
		public static String crashHash(@Nullable Throwable throwable) {
		    if (throwable == null) {
		        return null;
		    } else {
		        StackTraceElement[] stack = throwable.getStackTrace();
		        if (stack.length == 0) {
		            return null;
		        } else {
		            StringBuilder builder = new StringBuilder(frameKey(stack[0]));
		            if (stack.length >= 3) {
		                builder.append(frameKey(stack[2]));
		            }
		            if (stack.length >= 4) {
			            builder.append(frameKey(stack[3]));
		            }
		            return IoUtil.hashOf(builder.toString());
		        }
		    }
		}

		/**
		 * One preferences file per filter prefix, so the same hash can hold separate marks under
		 * different prefixes.
		 */
		public static String prefsName(@NonNull String entry) {
			return StringDecoder.decode("") + entry;
		}

		/**
		 * Built from class, method, and a native marker, the wrapped file name, or an unknown
		 * marker. Line numbers are left out, so the key does not change when only line positions
		 * do.
		 */
		public static String frameKey(StackTraceElement stackTraceElement) {
			return stackTraceElement.getClassName() +
					StringDecoder.decode("") +
					stackTraceElement.getMethodName() +
					(stackTraceElement.isNativeMethod()
							? StringDecoder.decode("")
							: stackTraceElement.getFileName() != null
							? StringDecoder.decode("") + stackTraceElement.getFileName() + StringDecoder.decode("")
							: StringDecoder.decode(""));
		}
		@VisibleForTesting
		public static String hashOf(byte[] file) {
			return IoUtil.hashOf(file);
		}
		@VisibleForTesting
		public static String hashOf(File file) {
			return IoUtil.hashOf(file);
		}
	}

	@VisibleForTesting
	public class MapMemoryStore implements MemoryStore {
		public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> values = new LinkedHashMap<>();
        /**
         * Holds the store's lock while copying files and adding the serialized record both to the
         * copy and to the live map, so serialize runs twice. export ignores the returned copy and
         * reads the live map.
         */
        private Map<String, byte[]> snapshot() {
            synchronized (MapMemoryStore.this) {
                Map<String, byte[]> snapshot = new HashMap<>(files);
                snapshot.put(StringDecoder.decode(""), serialize());
                putFile(StringDecoder.decode(""), serialize());
                return snapshot;
            }
        }

        /**
         * Returns the live map, so callers see later putFile calls.
         */
        private Map<String, byte[]> getFiles() {
            return files;
        }
        
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        public byte[] serialize() {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
            String keyValue;
            if ((keyValue = MapMemoryStore.this.values.get(StringDecoder.decode(""))) != null) {
                builder.append(StringDecoder.decode(""));
                builder.append(keyValue);
                builder.append(StringDecoder.decode(""));
            }
            if ((keyValue = MapMemoryStore.this.values.get(StringDecoder.decode(""))) != null) {
                builder.append(StringDecoder.decode(""));
                builder.append(keyValue);
                builder.append(StringDecoder.decode(""));
            }
            if ((keyValue = MapMemoryStore.this.values.get(StringDecoder.decode(""))) != null) {
                builder.append(StringDecoder.decode(""));
                builder.append(keyValue);
                builder.append(StringDecoder.decode(""));
            }
            Set<String> keys = MapMemoryStore.this.values.keySet();
            for (String key : keys) {
                keyValue = MapMemoryStore.this.values.get(key);
				if (key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))) {
					continue;
				}
           		builder.append(key).append('=').append(keyValue);
				// One trailing newline is dropped, so each pair ends only with the separator
				// chosen next. That choice depends on the value length reaching 15, the same
				// threshold parseTimestamp uses.
				if (builder.charAt(builder.length() - 1) == '\n')  {
					builder.deleteCharAt(builder.length() - 1);
				}
   	    		builder.append((keyValue != null && keyValue.length() >= 15)
					                           ? StringDecoder.decode("")
					                           : StringDecoder.decode(""));
			}
			keyValue = MapMemoryStore.this.values.get(StringDecoder.decode(""));
			if (keyValue != null) {
				builder.append(StringDecoder.decode("")).append(keyValue).append("\n");
			}
			// Strip trailing separators before closing the record
			while (true) {
				int last = builder.length() - 1;
				if ((last <= 0 || builder.charAt(last) != ',') && builder.charAt(last) != '\n') {
					break;
				} else {
					builder.deleteCharAt(last);
				}
			}
			builder.append('}');
			// Encoded with a charset whose name is decoded at runtime.
			return builder.toString().getBytes(Charset.forName(StringDecoder.decode("")));
		}

        @Override
        public byte[] getFile(String filename) {
            return files.get(filename);
        }

        @Override
        public String getValue(String name) {
            return values.get(name);
        }

        @Override
        public void putFile(String name, File file) throws FileNotFoundException {
            putFile(name, new FileInputStream(file));
		}

		@Override
        public void putFile(String name, @NonNull InputStream stream) {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            IoUtil.copy(stream, bytes);
            putFile(name, bytes.toByteArray());
		}

		@Override
        public void putFile(String name, String value) {
            putFile(name, value.getBytes(Charset.forName(StringDecoder.decode(""))));
		}

		/**
		 * Null arrays are ignored. Arrays over 3,072,000 bytes are replaced by decoded placeholder
		 * text, not truncated. Example: a 4,000,000-byte array stores the placeholder.
		 */
		@Override
        public void putFile(String name, byte[] value) {
			if (value == null) {
				return;
			}
			int maxSize = 3072000;
			if (value.length > maxSize) {
				value = StringDecoder.decode("").getBytes(Charset.forName(StringDecoder.decode("")));
			}
            files.put(name, value);
		}

		@Override
        public void putValue(String key, String value) {
            if (key == null) {
                return;
            }
            if (key.contains(StringDecoder.decode(""))) {
                key = key.replace(',', ';');
            }
            if (key.contains(StringDecoder.decode(""))) {
                key = key.replace('=', '-');
            }
            if (value != null && value.contains(StringDecoder.decode(""))) {
                value = value.replace(',', ';');
            }
            int maxSize = 500;
            if (!StringDecoder.decode("").equals(key) && !StringDecoder.decode("").equals(
    						key) && value != null && value.length() > maxSize) {
                value = value.substring(0, maxSize);
            }
            if (value == null) {
                value = StringDecoder.decode("");
            }
			values.put(key, value);
		}

	}

	/**
	 * Resolves every name inside the store's directory; putByFile only builds the File and creates
	 * nothing on disk.
	 */
	public class DirFileStore implements FileStore {

		@Override
		public void putByCopy(@NonNull String name, @NonNull File value) throws IOException {
			IoUtil.copy(value, new File(directoryOf(CrashReportStore.this), name));
		}

		@Override
		public File putByFile(@NonNull String name) {
			return new File(directoryOf(CrashReportStore.this), name);
		}

		@Override
		public FileOutputStream putByStream(@NonNull String name) throws FileNotFoundException {
			return new FileOutputStream(new File(directoryOf(CrashReportStore.this), name));
		}
	}

	/**
	 * IOException is swallowed, so a partial deletion goes unreported. Afterwards export finds no
	 * directory listing and archives only memory files.
	 */
	public void deleteAll() {
		try {
			IoUtil.deleteRecursively(directory);
		} catch (IOException ignored) {
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FileStore getFileStore() {
		return fileStore;
	}

	@Override
	public MemoryStore getMemoryStore() {
		return memoryStore;
	}

    @Override
    public void setFilterStrategy(String entry, FilterStrategy next) {
        if (next == null) {
            filters.remove(entry);
        } else {
            filters.put(entry, next);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		String storeFile = parcelFile.getAbsolutePath();
		dest.writeString(storeFile);
		File target = new File(storeFile);
		ObjectOutputStream output = null;
		try {
			target.getParentFile().mkdirs();
			output = new ObjectOutputStream(new FileOutputStream(target));
			output.writeObject(this);
		} catch (IOException e) {
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
		} finally {
			IoUtil.close(output);
		}
	}

	public static final Creator<CrashReportStore> CREATOR = new Creator<CrashReportStore>() {
		@Override
		public CrashReportStore createFromParcel(Parcel source) {
			String storeFile = source.readString();
			ObjectInputStream stream = null;
			try {
				stream = new ObjectInputStream(new FileInputStream(storeFile));
				return (CrashReportStore) stream.readObject();
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				IoUtil.close(stream);
			}
			return null;
		}

		@Override
		public CrashReportStore[] newArray(int size) {
			return new CrashReportStore[size];
		}
	};
}
