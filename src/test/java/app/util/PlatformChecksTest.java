/*
 * Checks dotted version comparison with equal versions and underscore suffixes, and that null or
 * non-numeric input gives false.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlatformChecksTest {
  @Test
  public void isVersionAtLeast() {
    assertTrue(PlatformChecks.isVersionAtLeast("1.8.0_392", "1.4"));
    assertTrue(PlatformChecks.isVersionAtLeast("17.0.21", "17.0.21"));
    assertFalse(PlatformChecks.isVersionAtLeast("1.4.2_04", "1.4.2_05"));
    assertFalse(PlatformChecks.isVersionAtLeast(null, "1.4"));
    assertFalse(PlatformChecks.isVersionAtLeast("1.x", "1.4"));
  }
}
