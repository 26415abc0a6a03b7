package app.event.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.metrics.SyncRequest;

/**
 * TimestampCache - Tracks when keys were last recorded, in memory
 * 
 * This class maintains an in-memory cache of recent timestamps,
 * periodically removing old entries.
 */
public class TimestampCache {
    public static final HashMap<String, Long> cache = new HashMap<>(20);
    public static long lastCleanup = System.currentTimeMillis();

    /**
     * Get age of an entry in milliseconds
     * 
     * @param eventKey - Key to check
     * @return - Age in milliseconds, or -1 if not found or in the future
     */
    public static synchronized long getAge(String eventKey) {
        if (cache.containsKey(eventKey)) {
            long timestamp = cache.get(eventKey);
            long currentTime = System.currentTimeMillis();
            
            // Only report an age for timestamps that are not in the future
            if (currentTime >= timestamp) {
                return currentTime - timestamp;
            }
        }

        // Trigger cleanup if needed
        cleanupIfDue();
        return -1;
    }

    /**
     * Add key to cache with current timestamp
     * 
     * @param eventKey - Key to store
     */
    public static synchronized void put(String eventKey) {
        long currentTime = System.currentTimeMillis();
        cache.put(eventKey, Long.valueOf(currentTime));
        cleanupIfDue();
    }

    /**
     * Perform cleanup if more than 2 hours have passed since last cleanup
     * Removes entries older than 6 hours or in the future
     */
    public static synchronized void cleanupIfDue() {
        long currentTime = System.currentTimeMillis();
        long twoHoursInMs = TimeUnit.HOURS.toMillis(2);
        long sixHoursInMs = 21600000; // 6 hours in milliseconds
        
        if (currentTime - lastCleanup > twoHoursInMs) {
            // Submit cleanup task to executor
            SyncRequest.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long cleanupTime = System.currentTimeMillis();
                    
                    // Synchronize on class to prevent concurrent modifications
                    synchronized (TimestampCache.class) {
                        Iterator<Map.Entry<String, Long>> iterator = TimestampCache.getCache().entrySet().iterator();
                        
                        // Remove old or invalid entries
                        while (iterator.hasNext()) {
                            long timestamp = iterator.next().getValue().longValue();
                            
                            // Remove if in future or older than 6 hours
                            if (timestamp > cleanupTime || cleanupTime - timestamp > sixHoursInMs) {
                                iterator.remove();
                            }
                        }
                        return;
                    }
                }
            });
            
            // Update last cleanup timestamp
            lastCleanup = System.currentTimeMillis();
        }
    }

    /**
     * Get the cache HashMap
     */
    public static HashMap getCache() {
        return cache;
    }
}
