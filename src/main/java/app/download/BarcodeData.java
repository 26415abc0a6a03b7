package app.download;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

/**
 * Entry identified by name, path and key, carrying a set of tags and an
 * expiry time in milliseconds.
 */
public final class BarcodeData
{
	/**
	 * FACTORY is the only Factory created here, and fromTable is static, so the instance itself is
	 * never needed to build entries.
	 */
	public static final Factory FACTORY = new Factory((byte) 0);

	public final String name;
	public final String path;
	public final String key;
	public Set<String> tags;
	public long expiresAt;
	public boolean persistent;
	public boolean locked;
	public final byte flags;

	/** Creates an entry with persistent set to true and no flags. */
	public BarcodeData(
		final String name,
		final String path,
		final String key,
		final Set<String> tags,
		final long expiresAt,
		final boolean mutable)
	{
		// The sixth argument, mutable, is stored as locked, not as persistent.
		this(name, path, key, tags, expiresAt, true, mutable, (byte) 0);
	}

	public BarcodeData(
		final String name,
		final String path,
		final String key,
		final Set<String> tags,
		final long expiresAt,
		final boolean persistent,
		final boolean locked,
		final byte flags)
	{
		this.name = name;
		this.path = path;
		this.key = key;
		this.tags = tags;
		this.expiresAt = expiresAt;
		this.persistent = persistent;
		this.locked = locked;
		this.flags = flags;
	}

	/** Structural equality based on name + path + key. */
	@Override
	public final boolean equals(final Object other)
	{
		if (other instanceof BarcodeData)
		{
			final BarcodeData that = (BarcodeData) other;
			// Tags, expiresAt, persistent, locked and flags are ignored, so entries differing only
			// in those compare equal.
			if (Intrinsics.areEqual(name, that.name)
				&& Intrinsics.areEqual(path, that.path)
				&& Intrinsics.areEqual(key, that.key))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		// Uses the same three fields as equals, so equal entries hash alike. Joining with "_" can
		// make unequal entries collide, e.g. ("a_b","c","d") and ("a","b_c","d").
		return (name + "_" + path + "_" + key).hashCode();
	}

	@Override
	public final String toString()
	{
		return super.toString();
	}

	/** Returns true once expiresAt lies before the current time. */
	public final boolean isExpired()
	{
		// An entry whose expiresAt equals the current millisecond is not yet expired.
		return expiresAt < System.currentTimeMillis();
	}

	public static final class Factory
	{
		public Factory()
		{
		}

		public Factory(final byte marker)
		{
			this();
		}

		/**
		 * Builds a BarcodeData from a MessageTable; persistent and locked
		 * are both set to false.
		 */
		public static BarcodeData fromTable(final MessageTable table)
		{
			final HashSet<String> tagSet = new HashSet<>();
			final int tagCount = table.getSize();

			// Duplicate tag strings in the table collapse into one set element.
			for (int i = 0; i < tagCount; i++)
			{
				tagSet.add(table.getStringArrayItem(i));
			}

			return new BarcodeData(
				table.getName(),
				table.getPath(),
				table.getKey(),
				tagSet,
				table.getExpiresAt(),
				false,
				false,
				table.getByteField());
		}
	}
}
