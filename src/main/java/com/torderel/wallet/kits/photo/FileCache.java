/*
 * Key-to-text cache on disk. Each key maps to a file, named by the key's hashCode, inside one
 * cache directory. DiskStore keeps running totals of file count and bytes, plus a last-use time
 * per file, and evicts the least recently used files when either limit would be passed. put
 * rewrites the file and then hands it to admitFile, which evicts and records it. get stamps the
 * use time and reads the file. If the text starts with a header of a 13-digit save time, '-', a
 * lifetime in seconds and a space, get strips the header, or deletes the entry once the lifetime
 * has passed. Instances are reused per directory and process id through a static map.
 */
package com.torderel.wallet.kits.photo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class FileCache {
    /**
     * Keyed by absolute directory path plus "_" and the pid, so each directory gets one instance
     * per process.
     */
    private static Map<String, FileCache> instances = new HashMap<String, FileCache>();
    public static FileCache getCache(Context ctx) {
        return getCache(ctx, "ACache");
    }

    private DiskStore store;

    public static FileCache getCache(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        // Defaults are a limit of 50,000,000 bytes and Integer.MAX_VALUE files, which is
        // effectively no count limit.
        return getCache(f, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static FileCache getCache(File cacheDir, long sizeLimit, int countLimit) {
    	
        // A File joined into a string gives its path, so this lookup uses the same key that
        // getAbsolutePath() builds for the put below.
        FileCache manager = instances.get(cacheDir.getAbsoluteFile()+getProcessSuffix());
        if (manager == null) {
            manager = new FileCache(cacheDir, sizeLimit, countLimit);
            instances.put(cacheDir.getAbsolutePath()+getProcessSuffix(), manager);
        }
        return manager;
    }

    /**
     * suffix that keeps instances of different processes apart
     * @return
     */
    private static String getProcessSuffix() {
		String processName = "_" + android.os.Process.myPid();
		return processName;
	}

    private FileCache(File cacheDir, long sizeLimit, int countLimit) {
        // An existing directory is used as is. A directory that cannot be created ends
        // construction with a RuntimeException.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        store = new DiskStore(cacheDir, sizeLimit, countLimit);
    }
    
    /**
     * put data
     * 
     * @param key
     * @param str
     */
    public void put(String key, String str) {
        File file = store.fileFor(key);
        // Dropping the entry first keeps admitFile's eviction from choosing the file being
        // written. Subtracting the old size and count lets admitFile count the file again without
        // doubling it.
        store.fileTimes.remove(file);
        if (file.exists()) {
            store.totalSize.addAndGet(-store.fileSize(file));
            store.fileCount.addAndGet(-1);
        }
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter truncates any old content and writes in the default charset.
            bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferedWriter.write(str);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs in finally, so the file is counted and stamped even when the write failed.
            store.admitFile(file);
        }
    }
    
    /**
     * get data; an expired entry is removed
     * 
     * @param key
     * @return
     */
    public String get(String key) {
        String result = null;
        // touchFile records a use time even when no file exists. evictOldest later drops such an
        // entry, because its file doesn't exist.
        File file = store.touchFile(key);
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String str = "";
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are joined without their line breaks, so stored text with newlines
                    // comes back as one line.
                    str += line;
                }
                // Text without a valid header counts as not expired and is returned unchanged.
                if (!ExpiryHelper.isExpired(str)) {
                    str = ExpiryHelper.stripExpiry(str);
                    return str;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure returns null without deleting the file.
                return result;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only for expired text, which is deleted before null is returned.
            remove(key);
        }
        return result;
    }
    
    /**
     * *************************** Expiry
     * ************************************************************* **
     */

    /**
     * Header: 13-digit save time, '-', expiry in seconds, ' '.
     */
    private static class ExpiryHelper {

        private static boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }

        private static boolean isExpired(byte[] header) {
            String[] segments = splitHeader(header);
            if (null == segments || segments.length != 2) {
                return false;
            }
            String timestamp = segments[0];
            while (timestamp.startsWith("0")) {
                timestamp = timestamp.substring(1, timestamp.length());
            }
            String expiry = segments[1];
            long timestampLong = Long.valueOf(timestamp);
            long expiryLong = Long.valueOf(expiry);
            long nowTime = System.currentTimeMillis();
            // For example, text saved at 1000000000000 with lifetime 60 expires once the current
            // time passes 1000000060000.
            boolean isExpired = nowTime > timestampLong + expiryLong * 1000;
            return isExpired;
        }

        /**
         * strips the expiry header, if there is one
         * 
         * @param str
         * @return String
         */
        private static String stripExpiry(String str) {
            if (str == null) {
                return str;
            }
            byte[] data = str.getBytes();
            if (!hasExpiryPrefix(data)) {
                return str;
            }
            // The header ends at the first space, so "1000000000000-60 abc" becomes "abc".
            int stripBefore = str.indexOf(' ') + 1;
            return str.substring(stripBefore, str.length());
        }

        private static boolean hasExpiryPrefix(byte[] source) {
            if (source == null) {
                return false;
            } else if (source.length > 15 && source[13] == '-' && indexOfByte(source, ' ') > 14
                    && new String(source, 0, indexOfByte(source, ' ')).matches("\\d{13}-\\d+")) {
                return true;
            }
            return false;
        }

        private static String[] splitHeader(byte[] header) {
            if (!hasExpiryPrefix(header)) {
                return null;
            }
            // The save time is bytes 0 to 12, and the lifetime runs from byte 14 up to the space.
            // hasExpiryPrefix has already checked these positions.
            int n = 13;
            int m = 14;
            int s = indexOfByte(header, ' ');
            String timestamp = new String(copyRange(header, 0, n));
            String expiry = new String(copyRange(header, m, s));
            return new String[] { timestamp, expiry };
        }

        private static int indexOfByte(byte[] source, char c) {
            for (int i = 0; i < source.length; i++) {
                if (source[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        private static byte[] copyRange(byte[] source, int from, int to) {
            int range = to - from;
            if (range < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[range];
            // If the source ends before `to`, the rest of the copy stays zero bytes.
            System.arraycopy(source, from, copy, 0, Math.min(source.length - from, range));
            return copy;
        }
    }

    public void put(String key, JSONObject jsonObject) {
        put(key, jsonObject.toString());
    }

    public JSONObject getJsonObject(String key) {
        // A missing or expired entry gives null here. Any exception from building the JSONObject
        // is caught, and null is returned.
        String jsonString = get(key);
	       JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * remove key
     * 
     * @param key
     * @return
     */
    public boolean remove(String key) {
        // Returns false when no file was deleted. The totals change only when the delete succeeds.
        return store.removeKey(key);
    }

    /**
     * Files on disk, limited in total size and count; the least recently used go first.
     */
    public class DiskStore {

        protected File cacheDir;

        private final AtomicInteger fileCount;

        private final long sizeLimit;

        private final AtomicLong totalSize;

        private final int countLimit;

        /**
         * Last-use time in millis for each known file. The map is synchronized, and evictOldest
         * also locks it while iterating, because synchronizedMap requires that for iteration.
         */
        private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        private DiskStore(File cacheDir, long sizeLimit, int countLimit) {
            this.cacheDir = cacheDir;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            scanExistingFiles();
        }

        /**
         * Runs on its own thread. Until it finishes, the totals cover only changes made since
         * construction. When it finishes, set() replaces them with the scanned sums.
         */
        private void scanExistingFiles() {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File[] fL = cacheDir.listFiles();
                    int ts = 0;
                    int tc = 0;
                    if (fL != null) {
                        for (File f : fL) {
                            ts += fileSize(f);
                            tc = tc + 1;
                            fileTimes.put(f, f.lastModified());
                        }
                        totalSize.set(ts);
                        fileCount.set(tc);
                    }
                }
            }).start();
        }

        private void admitFile(File file) {
            // Makes room by count first. For example, with countLimit 2 and 2 files counted, fc
            // becomes 3, one eviction drops the count to 1, and fc 2 then passes. The increment
            // below brings the count back to 2.
            int fc = fileCount.get();
            while (true) {
                fc = fc + 1;
                if (fc > countLimit) {
                    long fs = evictOldest();
                    totalSize.addAndGet(-fs);
                    fc = fileCount.addAndGet(-1);
                } else {
                    break;
                }
            }
            fileCount.addAndGet(1);
            long s = totalSize.get();
            long fs = fileSize(file);
            // Evicts until the current total plus this file fits sizeLimit. The isEmpty check ends
            // the loop when nothing is left to evict, so a single file larger than the limit is
            // still kept.
            while ((s + fs) > sizeLimit && !fileTimes.isEmpty()) {
                long freed = evictOldest();
                s = totalSize.addAndGet(-freed);
            }
            totalSize.addAndGet(fs);
            Long now = System.currentTimeMillis();
            // The file's modified time and its map entry get the same value, so a later
            // scanExistingFiles rebuilds this use order from the files.
            file.setLastModified(now);
            fileTimes.put(file, now);
        }

        private File touchFile(String key) {
            File f = fileFor(key);
            Long now = System.currentTimeMillis();
            f.setLastModified(now);
            fileTimes.put(f, now);
            return f;
        }

        private File fileFor(String key) {
            // Files are named by String.hashCode, so two keys with the same hash share one file.
            return new File(cacheDir, "" + key.hashCode());
        }

        private boolean removeKey(String key) {
            // The entry that touchFile sets stays in the map after the delete. evictOldest later
            // removes it, because the file is gone.
            File f = touchFile(key);
            long fs = fileSize(f);
            boolean removed = f.delete();
            if (removed) {
                totalSize.addAndGet(-fs);
                fileCount.addAndGet(-1);
            }
            return removed;
        }

        private long evictOldest() {
            // Returns the size of the evicted file, or 0 when nothing is tracked, for the caller
            // to subtract from totalSize.
            long fs = 0l;
            File lastUsedFile = null;
            if (fileTimes.isEmpty()) {
                return fs;
            }

            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
            Long lastUsage = null;
            synchronized (fileTimes) {
                // Linear scan for the smallest last-use time. Ties keep the first entry met.
                for (Map.Entry<File, Long> entry : entries) {
                    if (lastUsedFile == null) {
                        lastUsedFile = entry.getKey();
                        lastUsage = entry.getValue();
                    } else {
                        final Long value = entry.getValue();
                        if (value < lastUsage) {
                            lastUsedFile = entry.getKey();
                            lastUsage = value;
                        }
                    }
                }
            }
            fs = fileSize(lastUsedFile);
            // The entry goes if the delete worked or the file was already gone. Otherwise it stays
            // and may be chosen again.
            if (lastUsedFile.delete() || !lastUsedFile.exists()) {
                fileTimes.remove(lastUsedFile);
            }
            return fs;
        }

        private long fileSize(File f) {
            // File.length returns 0 for a missing file, which keeps the subtractions harmless for
            // absent files.
            return f.length();
        }
    }
}
