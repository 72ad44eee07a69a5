/*
 * Compares two readings of the blue skin's resource ids. One is the R.java that the build
 * generates under target/skin-r, read as text with regular expressions. The other is the R class
 * compiled onto the test classpath, read by reflection. Both become sorted maps from type/name to
 * id, so equality means the same resources with the same values.
 */
package com.evtevia.pda.mdrh.skin.blue;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The skin package that the build makes holds every resource of the committed R class, under the same id. */
public class SkinIdsTest {

    @Test
    public void skinPackageKeepsTheCommittedIds() throws Exception {
        String built = new String(Files.readAllBytes(
                new File("target/skin-r/com/evtevia/pda/mdrh/skin/blue/R.java").toPath()), StandardCharsets.UTF_8);
        Map<String, Integer> packaged = new TreeMap<>();
        // Each match is a nested class body up to its first closing brace. This works because the
        // generated classes hold only int fields, with no braces inside.
        Matcher type = Pattern.compile("static final class (\\w+) \\{([^}]*)\\}").matcher(built);
        while (type.find()) {
            Matcher field = Pattern.compile("int (\\w+)=0x([0-9a-f]+);").matcher(type.group(2));
            while (field.find()) {
                // Parsed as unsigned, so ids at or above 0x80000000 do not overflow an int parse.
                packaged.put(type.group(1) + "/" + field.group(1), Integer.parseUnsignedInt(field.group(2), 16));
            }
        }
        Map<String, Integer> committed = new TreeMap<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            for (Field f : c.getDeclaredFields()) {
                committed.put(c.getSimpleName() + "/" + f.getName(), f.getInt(null));
            }
        }
        // The fixed count of 99 makes the test fail when the committed R class gains or loses
        // resources, even if the build matches it.
        assertEquals(99, committed.size());
        assertEquals(committed, packaged);
    }
}
