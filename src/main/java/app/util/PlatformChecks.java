/*
 * Answers questions about the running platform by reading system properties whose names are kept
 * in platformKeys, built in the static initializer. isJavaVersionAtLeast reads one property and
 * hands it to isVersionAtLeast. That method splits both version strings with parseVersion and
 * compares them number by number. getPlatformType reads another property and classifies it by
 * substring matches against the remaining keys. A SecurityException from reading a property yields
 * false or -1 rather than propagating.
 */
package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
  * Checks for the current platform: JDK version, operating
  * system, etc.
  */

public class PlatformChecks {
  private static String[] platformKeys;
  static{
    // Six slots, each filled by its own decode loop. Index 5 and index 2 are the property names
    // read; indices 0, 1, 3 and 4 are substrings searched for in a property value.
    platformKeys = new String[6];

    // Each key is decoded with the same repeating five-value XOR key
    char[] chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[0] = new String(chars).intern();
    chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[1] = new String(chars).intern();
    chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[2] = new String(chars).intern();
    chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[3] = new String(chars).intern();
    chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[4] = new String(chars).intern();
    chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 12 : (i%5 == 1) ? 114 : (i%5 == 2) ? 6 : (i%5 == 3) ? 100 : 5));
    }
    platformKeys[5] = new String(chars).intern();
}

  public static boolean isJavaVersionAtLeast(String version) {
    try {
      // A null property value makes isVersionAtLeast return false.
      return(isVersionAtLeast(System.getProperty(platformKeys[5]), version));
    } catch(SecurityException se) {
      return(false);
    }
  }

  /** The return value is 0 or 1 for a recognized
    *  platform, or -1 otherwise.
    */

  public static int getPlatformType() {
    try {
      String os = System.getProperty(platformKeys[2]);
      // Keys 4 and 1 are tested first, so a value that contains one of them and also key 0 or 3
      // still gives 0.
      if ((os.indexOf(platformKeys[4]) != -1) ||
          (os.indexOf(platformKeys[1]) != -1)) {
        return(0);
      } else if ((os.indexOf(platformKeys[0]) != -1) ||
          (os.indexOf(platformKeys[3]) != -1)) {
        return(1);
      } else {
        return(-1);
      }
    } catch(SecurityException se) {
      return(-1);
    }
  }

  public static boolean isVersionAtLeast(String currentVersion,
					 String requiredVersion) {
    if ((currentVersion == null) || (requiredVersion == null)) {
      return(false);
    }
    int[] current, required;
    try {
      current = parseVersion(currentVersion);
      required = parseVersion(requiredVersion);
    } catch(NumberFormatException nfe) {
      return(false);
    }
    // Only the common prefix is compared, so when one version is the start of the other the result
    // is true: "1.4" against "1.4.2" is true, and so is "1.4.2" against "1.4".
    int compareLength = Math.min(current.length, required.length);
    // The first differing part decides: "1.3.1" against "1.4" stops at index 1 with 3 < 4 and
    // returns false.
    for(int i=0; i<compareLength; i++) {
      if (current[i] < required[i]) {
	return(false);
      } else if (current[i] > required[i]) {
        return(true);
      }
    }
    return(true);
  }

  // Splits a version string into tokens and parses each as an integer.

  private static int[] parseVersion(String version)
      throws NumberFormatException {
    Vector pieces = new Vector();
    // Both dots and underscores separate parts, so "1.4.2_01" parses to {1, 4, 2, 1}.
    StringTokenizer tok1 = new StringTokenizer(version, ".", false);
    while (tok1.hasMoreTokens()) {
      String piece = tok1.nextToken();
      StringTokenizer tok2 = new StringTokenizer(piece, "_", false);
      while (tok2.hasMoreTokens()) {
        pieces.addElement(tok2.nextToken());
      }
    }
    int[] result = new int[pieces.size()];
    for(int i=0; i<pieces.size(); i++) {
      // Any part that is not an integer throws NumberFormatException, which isVersionAtLeast turns
      // into false.
      result[i] = Integer.parseInt((String)pieces.elementAt(i));
    }
    return(result);
  }
}
