package com.apollo.downloadlibrary;

/**
 * Stands in for the download library's per-thread record (com.apollo.downloadlibrary, not served): the part of a
 * download one thread fetches and how far it got, as the download thread (app.config2.ApiClient) reads and sets it.
 */
public class DownloadThreadsMsgBuilder {

    public static class SingleThreadBean {
        public int index;
        public int failNum;
        public long currentByte;
        public int currentIndex;
        public int endIndex;
        public long startPos;
        public long endPos = -1;
        public int status;
        public int retryAfter;
        public int httpCode;
    }
}
