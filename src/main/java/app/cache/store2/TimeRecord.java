/*
 * Holds one day's timestamps with a last time and a count. It converts lists of these records to
 * and from one delimited string for storage. encode writes the fields in the same order that
 * decode splits them. For example, a record with times 5 and 7, lastTime 7 and count 2 encodes as
 * "5:7;7-2", and two records are joined as "a_b".
 */
package app.cache.store2;

import android.text.TextUtils;

import java.util.ArrayList;

public class TimeRecord {
    /**
     * SessionRecordTask limits this list to 10 entries, and this class adds no limit of its own.
     */
    public ArrayList<Long> times = new ArrayList<>();
    public long lastTime;
    public int count;

    // Format per record: "t1:t2:...;lastTime-count", records joined by "_"
    public static String encode(ArrayList<TimeRecord> entities) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < entities.size(); i++) {
            // The separator goes before every record except the first, so the string never ends
            // with an underscore.
            if (i != 0) buffer.append("_");

            TimeRecord entity = entities.get(i);
            for (int j = 0; j < entity.times.size(); j++) {
                if (j != 0) buffer.append(":");
                buffer.append(entity.times.get(j));
            }
            buffer.append(";");
            buffer.append(entity.lastTime);

            buffer.append("-");
            buffer.append(entity.count);
        }
        return buffer.toString();
    }

    public static ArrayList<TimeRecord> decode(String trim) {
        ArrayList<TimeRecord> times = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (TextUtils.isEmpty(trim)) return times;
        String[] parts = trim.split("_");

        // A number that fails to parse stops the loop, but records added before it are still
        // returned.
        try {
            for (String part : parts) {
                TimeRecord entity = new TimeRecord();

                String[] countPart = part.split("-");
                // A part without exactly one '-' is still added, with count, lastTime and times
                // left empty or zero.
                if (countPart.length == 2) {
                    entity.count = Integer.parseInt(countPart[1]);

                    String[] mainPart = countPart[0].split(";");
                    // The part before '-' must split on ';' into exactly the times list and
                    // lastTime, otherwise only count is set.
                    if (mainPart.length == 2) {
                        entity.lastTime = Long.parseLong(mainPart[1]);

                        String[] timePart = mainPart[0].split(":");
                        for (String time : timePart) {
                            entity.times.add(Long.parseLong(time));
                        }
                    }
                }

                times.add(entity);
            }
        } catch (Exception ignored) {
        }

        return times;
    }

    public int getCount() {
        return count;
    }

    public void addTime(long time) {
        times.add(time);
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public ArrayList<Long> getTimes() {
        return times;
    }

    public void incrementCount() {
        count++;
    }

}
