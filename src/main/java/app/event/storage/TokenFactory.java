package app.event.storage;

import android.content.Context;

import app.core.NetworkState;
import app.cache4.DigestHelper;
import app.tracker.support.util.StringDecoder;

/**
 * TokenFactory - Token generation utility
 * 
 * Generates tokens by hashing a decoded base string with the current time.
 * 
 * Usage: String token = TokenFactory.createToken(context);
 */
public class TokenFactory {
    public static String createToken(Context context) {
        String tokenBase = StringDecoder.decode("");
        long timestamp = System.currentTimeMillis();
        
        String input = tokenBase + timestamp;
        
        // Hash the combined input
        String hash = DigestHelper.digest(input);
        
        return hash;
    }
    
    public static int getNetworkType(Context context) {
        return NetworkState.ClientIdentity.getNetworkType(context);
    }
}
