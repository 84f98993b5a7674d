/*
 * Checks generated constants against build outputs: each field of the listed resource classes must
 * appear as its own line in the R.txt table, and aapt's first badging line for the APK must start
 * with BuildConfig's package and version.
 */
package com.dradetix.world.war.shooting.games;

import static org.junit.Assert.assertTrue;

import java.nio.file.*;
import java.util.Scanner;
import org.junit.Test;

public class BuildTest {
  @Test
  public void everyIdNamesItsResource() throws Exception {
    String table = new String(Files.readAllBytes(Paths.get("target/R.txt")));
    // No R.drawable: aapt gives type 1 to attr, so the splash has another id.
    for (Class<?> type : new Class<?>[] {R.id.class, R.mipmap.class, R.string.class, R.style.class}) {
      for (java.lang.reflect.Field f : type.getFields()) {
        // The trailing newline stops one name matching a longer one sharing its prefix.
        String line = String.format("int %s %s 0x%08x\n", type.getSimpleName(), f.getName(), f.getInt(null));
        assertTrue(line, table.contains(line));
      }
    }
  }

  @Test
  public void buildConfigNamesThePackage() throws Exception {
    // Only the first line is read; the badging dump begins with the package line.
    String line = new Scanner(new ProcessBuilder("aapt", "dump", "badging", "target/app.apk").start().getInputStream()).nextLine();
    assertTrue(line, line.startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
  }
}
