/*
 * Checks DataSingleton's lookup of unit data by key and its write-then-read of a private file. It
 * also checks that ActivityReport.readFile, by path and by File, gives back a temp file's exact
 * bytes.
 */
package eu.cytario.airdesign;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The unit data, the private-file round trip and readFile. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void unitDataIsFoundByKey() {
        Screens.launch();
        // The pd field is a string that parses to 70; a key for size 8 finds no record, so the
        // lookup gives null.
        ModularLDataStructure filter = DataSingleton.GetDataByKey("xxx_f7_4");
        assertEquals("FLT-F7-04", filter.pn);
        assertEquals(70f, Float.parseFloat(filter.pd), 0f);
        assertNull(DataSingleton.GetDataByKey("xxx_f7_8"));
    }

    @Test
    public void privateFileRoundTrip() {
        Activity landing = Screens.launch();
        // Nothing has been written yet, so the read gives null.
        assertNull(DataSingleton.TestRead(landing));
        DataSingleton.TestWrite(landing);
        assertEquals("Hello world!", DataSingleton.TestRead(landing));
    }

    @Test
    public void readFileGivesTheFilesBytes() throws Exception {
        File file = File.createTempFile("quotation", ".bin");
        // Bytes 0 and 255 check that readFile copies raw bytes without any text decoding.
        byte[] bytes = {0, 1, 2, (byte) 255, 'A'};
        Files.write(file.toPath(), bytes);
        assertArrayEquals(bytes, ActivityReport.readFile(file.getPath()));
        assertArrayEquals(bytes, ActivityReport.readFile(file));
        file.delete();
        // After delete, the File overload throws FileNotFoundException instead of returning empty
        // bytes.
        assertThrows(FileNotFoundException.class, () -> ActivityReport.readFile(file));
    }
}
