/*
 * Pins down the shared sdk helpers with plain JUnit. It covers hex encoding of text to and from
 * its UTF-8 bytes, including the exceptions for bad hex, and the conversion of a table bean into
 * ContentValues keyed by field name. It also covers blank-text checks, readable file sizes, and
 * file copy, size and delete behaviour. Each test stands alone; only the copy test touches the
 * disk, inside a TemporaryFolder that JUnit removes afterwards.
 */
package com.evtevia.pda.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;

import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Rules of the shared sdk helpers: REQUEST_PARM hex, provider rows, blank text, file copies and sizes. */
public class SdkUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hexEncodingOfRequestParams() {
        // Each byte becomes two uppercase hex digits: A is 41 and 1 is 31.
        assertEquals("4131", DataConversionUtil.str2HexStr("A1"));
        assertEquals("", DataConversionUtil.str2HexStr(""));
        // Chinese text goes as its UTF-8 bytes, three a character, and comes back unchanged.
        String hex = DataConversionUtil.str2HexStr("身份认证");
        // Four characters of three UTF-8 bytes each make 12 bytes, hence 24 hex digits.
        assertEquals(24, hex.length());
        assertEquals("E8BAAB", hex.substring(0, 6));
        assertEquals("身份认证", DataConversionUtil.hexStr2Str(hex));
        // Lowercase hex is accepted on the way back.
        assertEquals("{\"a\":1}", DataConversionUtil.hexStr2Str("7b2261223a317d"));
        try {
            // G is not a hex digit, so parsing fails with NumberFormatException.
            DataConversionUtil.hexStr2Str("41G1");
            fail("not hex");
        } catch (NumberFormatException expected) {
        }
        try {
            // Three digits cannot form whole bytes; because NumberFormatException extends
            // IllegalArgumentException, either kind satisfies this catch.
            DataConversionUtil.hexStr2Str("413");
            fail("odd length");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void beanBecomesProviderRowByFieldName() {
        SharepreferenceInfo info = new SharepreferenceInfo();
        info.setEditorKey("dorvito_comm");
        info.setKey("WS_ADDRESS");
        info.setType(0);
        ContentValues values = DataConversionUtil.BeanToContentValues(info);
        // Fields left unset still get keys, so value is present but holds null.
        assertEquals(5, values.size());
        assertEquals("dorvito_comm", values.getAsString("editorKey"));
        assertEquals(Integer.valueOf(0), values.getAsInteger("type"));
        assertTrue(values.containsKey("value"));
        assertEquals(null, values.get("value"));
    }

    @Test
    public void blankText() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        assertTrue(StringUtil.isBlank(" \t\r\n"));
        // Text with any visible character is not blank, even with spaces around it.
        assertFalse(StringUtil.isBlank(" 0 "));
    }

    @Test
    public void fileSizeText() {
        assertEquals("0B", FileUtils.formetFileSize(0));
        assertEquals("1023B", FileUtils.formetFileSize(1023));
        // From 1024 bytes up the unit changes and two decimals are shown: 1536 / 1024 = 1.5,
        // printed as 1.50KB.
        assertEquals("1.00KB", FileUtils.formetFileSize(1024));
        assertEquals("1.50KB", FileUtils.formetFileSize(1536));
        assertEquals("1.00MB", FileUtils.formetFileSize(1024 * 1024));
        // The 2L keeps the product in long arithmetic, since 2 GB overflows int.
        assertEquals("2.00GB", FileUtils.formetFileSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void copyReplacesOnlyWhenAskedAndDeletesFolders() throws Exception {
        File from = tmp.newFile("libcepri_dev.so");
        Files.write(from.toPath(), "new".getBytes(StandardCharsets.UTF_8));
        File to = new File(tmp.getRoot(), "hz/sub/libcepri_dev.so");
        // The target's folders hz/sub do not exist yet, and the copy still succeeds.
        assertTrue(FileUtils.copyfile(from.getPath(), to.getPath(), false));
        Files.write(to.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // With replace false an existing target is left untouched and the call reports false.
        assertFalse(FileUtils.copyfile(from.getPath(), to.getPath(), false));
        assertEquals("old", new String(Files.readAllBytes(to.toPath()), StandardCharsets.UTF_8));
        assertTrue(FileUtils.copyfile(from.getPath(), to.getPath(), true));
        assertEquals("new", new String(Files.readAllBytes(to.toPath()), StandardCharsets.UTF_8));
        // A missing source gives false even with replace true.
        assertFalse(FileUtils.copyfile(tmp.getRoot() + "/missing", to.getPath(), true));

        // A folder's size is the sum of its files; hz holds only the 3-byte copy.
        assertEquals(3, FileUtils.getFileSize(new File(tmp.getRoot(), "hz")));
        // deleteFile refuses a folder; deleteDirectory removes it with its contents and reports
        // false once it is gone.
        assertFalse(FileUtils.deleteFile(new File(tmp.getRoot(), "hz")));
        assertTrue(FileUtils.deleteDirectory(tmp.getRoot() + "/hz"));
        assertFalse(new File(tmp.getRoot(), "hz").exists());
        assertFalse(FileUtils.deleteDirectory(tmp.getRoot() + "/hz"));
    }
}
