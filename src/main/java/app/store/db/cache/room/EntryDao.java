package app.store.db.cache.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EntryDao {
    @Query("SELECT * FROM HistoryRecord")
    List<HistoryRecord> getAll();

    @Insert
    void insert(HistoryRecord record);
}
