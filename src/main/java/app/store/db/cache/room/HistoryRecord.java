package app.store.db.cache.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One history entry: the day it was made and its text. */
@Entity
public class HistoryRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String date;
    public String text;

    public HistoryRecord(String date, String text) {
        this.date = date;
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
