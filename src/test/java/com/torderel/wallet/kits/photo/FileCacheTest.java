package com.torderel.wallet.kits.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store behind the web page's storage functions, here with a limit of 20 bytes: values that no
 * longer fit push out the least recently used ones. A put that hangs fails its test.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileCache cache;

    @Before
    public void openAnEmptyCache() throws Exception {
        cache = FileCache.getCache(folder.newFolder("cache"), 20, Integer.MAX_VALUE);
        Thread.sleep(200);   // the cache counts its folder on a thread of its own, then sets its totals
    }

    @Test
    public void aLookupOfKeysNotYetSetNeitherHangsNorPushesOutTheirValues() throws Exception {
        cache.get("never");
        cache.get("shop");
        later();
        putWithin("menu", "0123456789");
        putWithin("shop", "012345678901234");
        assertEquals("012345678901234", cache.get("shop"));
    }

    @Test
    public void aValueOverTheLimitIsKept() throws Exception {
        putWithin("shop", "0123456789012345678901234");
        assertEquals("0123456789012345678901234", cache.get("shop"));
    }

    @Test
    public void aValueStoredAgainReplacesItsOldSize() throws Exception {
        putWithin("shop", "0123456789");
        putWithin("menu", "0123456789");
        putWithin("shop", "abcdefghij");
        assertEquals("abcdefghij", cache.get("shop"));
        assertEquals("0123456789", cache.get("menu"));
    }

    @Test
    public void aRemovedValueFreesItsSize() throws Exception {
        putWithin("shop", "0123456789");
        cache.remove("shop");
        putWithin("menu", "0123456789");
        putWithin("card", "01234");
        assertEquals("0123456789", cache.get("menu"));
    }

    @Test
    public void aValueShapedLikeAnExpiryHeaderComesBackWhole() throws Exception {
        putWithin("slot", "2026-12-18T10-30 ok");
        assertEquals("2026-12-18T10-30 ok", cache.get("slot"));
    }

    private void putWithin(String key, String value) throws InterruptedException {
        Thread put = new Thread(() -> cache.put(key, value));
        put.setDaemon(true);
        put.start();
        put.join(2000);
        assertFalse("storing " + key + " hangs", put.isAlive());
    }

    /** Lets the clock move on, so that what comes next is used later. */
    private static void later() throws InterruptedException {
        Thread.sleep(10);
    }
}
