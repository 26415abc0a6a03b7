package app.storage.media.image;

import app.tracker.support.util.StringDecoder;

import java.util.Random;

public class AssetNames {
    public static final Random RANDOM = new Random();

    /**
     * Creates a random string whose length is the number of characters
     * specified.
     * <p>
     * Characters will be chosen from the set of Latin alphabetic
     * characters (a-z, A-Z) and the digits 0-9.
     *
     * @param count the length of random string to create
     *
     * @return the random string
     */
    public static String randomString(int count) {
        return randomString(count, true, true);
    }


    /**
     * Creates a random string based on a variety of options, using
     * supplied source of randomness.
     * <p>
     * If start and end are both {@code 0}, start and end are set
     * to ' ' and 'z', the ASCII printable characters, will be used,
     * unless letters and numbers are both {@code false}, in which case,
     * start and end are set to {@code 0} and {@code Integer.MAX_VALUE}.
     *
     * <p>If set is not {@code null}, characters between start and
     * end are chosen.</p>
     * <p>
     * This method accepts a user-supplied {@link Random}
     * instance to use as a source of randomness. By seeding a single
     * {@link Random} instance with a fixed seed and using it for each call,
     * the same random sequence of strings can be generated repeatedly
     * and predictably.
     * </p>
     *
     * @param count   the length of random string to create. {@code 0} for empty string.
     * @param start   the position in set of chars to start at
     * @param end     the position in set of chars to end before
     * @param letters only allow letters?
     * @param digits  only allow digits?
     * @param chars   the set of chars to choose randoms from.
     *                If {@code null}, then it will use the set of all chars.
     * @param random  a source of randomness.
     *
     * @return the random string.
     *
     * @throws IllegalArgumentException if {@code count < 0}.
     */
    public static String randomString(int count, int start, int end, boolean letters, boolean digits,
                                      char[] chars, Random random) {
        if (count == 0) {
            return "";
        } else if (count < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + count + StringDecoder.decode(""));
        }
        if ((start == 0) && (end == 0)) {
            end = 'z' + 1;
            start = ' ';
            if (!letters && !digits) {
                start = 0;
                end = Integer.MAX_VALUE;
            }
        }

        final char[] buffer = new char[count];
        final int gap = end - start;

        while (count-- != 0) {
            char ch;
            if (chars == null) {
                ch = (char) (random.nextInt(gap) + start);
            } else {
                ch = chars[random.nextInt(gap) + start];
            }
            if (letters && Character.isLetter(ch)
                    || digits && Character.isDigit(ch)
                    || !letters && !digits) {
                if (ch >= 56320 && ch <= 57343) {
                    if (count == 0) {
                        count++;
                    } else {
                        // low surrogate, insert high surrogate after putting it in
                        buffer[count] = ch;
                        count--;
                        buffer[count] = (char) (55296 + random.nextInt(128));
                    }
                } else if (ch >= 55296 && ch <= 56191) {
                    if (count == 0) {
                        count++;
                    } else {
                        // high surrogate, insert low surrogate before putting it in
                        buffer[count] = (char) (56320 + random.nextInt(128));
                        count--;
                        buffer[count] = ch;
                    }
                } else if (ch >= 56192 && ch <= 56319) {
                    // private high surrogate, skip it
                    count++;
                } else {
                    buffer[count] = ch;
                }
            } else {
                count++;
            }
        }
        return new String(buffer);
    }

    /**
     * Creates a random string based on a variety of options, using
     * default source of randomness.
     * <p>
     * This method has exactly the same semantics as
     * {@link #randomString(int, int, int, boolean, boolean, char[], java.util.Random)}, but
     * instead of using an externally supplied source of randomness, it uses
     * the internal static {@link Random} instance and the set of all chars.
     * </p>
     *
     * @param count   the length of random string to create. {@code 0} for empty string.
     * @param start   the position in set of chars to start at
     * @param end     the position in set of chars to end before
     * @param letters only allow letters?
     * @param digits  only allow digits?
     *
     * @return the random string.
     *
     * @throws IllegalArgumentException if {@code count < 0}.
     */
    public static String randomString(int count, int start, int end, boolean letters,
                                      boolean digits) {
        return randomString(count, start, end, letters, digits, null, RANDOM);
    }


    /**
     * Creates a random string whose length is the number of characters
     * specified.
     * <p>
     * This method has exactly the same semantics as
     * {@link #randomString(int, int, int, boolean, boolean)}, with
     * start and end both {@code 0}.
     * </p>
     *
     * @param count   the length of random string to create
     * @param letters only allow letters?
     * @param digits  only allow digits?
     *
     * @return the random string
     *
     * @throws IllegalArgumentException if {@code count < 0}.
     * @see #randomString(int, int, int, boolean, boolean, char[], java.util.Random)
     */
    public static String randomString(int count, boolean letters, boolean digits) {
        return randomString(count, 0, 0, letters, digits);
    }
}
