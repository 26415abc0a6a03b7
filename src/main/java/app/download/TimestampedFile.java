/*
 * Pairs a FileRecord with a file in the same directory, named after the record plus the current
 * time in milliseconds.
 */
package app.download;

import java.io.File;

public final class TimestampedFile {
	public final File file;
	public final FileRecord record;

	public TimestampedFile(final FileRecord record) {
		super();
		this.record = record;
		this.file = new File(this.record.getFile().getParentFile(), this.record.name + "." + System.currentTimeMillis());
	}
}
