/*
 * Checks two FileUtils operations against a JUnit temporary folder: the boolean that
 * deleteRecursively returns, and the IOException that writeStreamToFile throws when its target
 * cannot be written.
 */
package com.torderel.wallet.kits.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deletingAFolderReportsWhetherItIsGone() throws Exception {
        File photos = folder.newFolder("photos");
        new File(photos, "a.jpg").createNewFile();
        assertTrue(FileUtils.deleteRecursively(photos.getPath()));
        assertFalse(photos.exists());

        File albums = folder.newFolder("albums", "2024");
        new File(albums, "b.jpg").createNewFile();
        // Deleting the parent of a folder that still holds a file returns false here, and the
        // inner folder is still there afterwards.
        assertFalse(FileUtils.deleteRecursively(albums.getParent()));
        assertTrue(albums.exists());
    }

    @Test(expected = IOException.class)
    public void aStreamThatCannotBeWrittenFailsTheWrite() throws Exception {
        // The folder named missing is never created under the temporary root, so the target's
        // parent does not exist when the 64 bytes are written.
        File apk = new File(folder.getRoot(), "missing/newest.apk");
        FileUtils.writeStreamToFile(new ByteArrayInputStream(new byte[64]), apk.getPath());
    }
}
