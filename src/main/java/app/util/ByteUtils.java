/*
 * Converts ints and longs to and from little-endian byte arrays, compares, joins and slices byte
 * arrays, and gzips or gunzips whole arrays in memory. The numeric pairs are inverses: intToBytes
 * writes the least significant byte first and bytesToInt reads it back in that order.
 * gzipDecompress relies on readAll to drain the decompressing stream. Both gzip methods turn any
 * IOException into a ProcessingException. subArray reports bad bounds with a message built once in
 * the static initializer.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
  * Static methods for manipulating byte arrays
  * including numeric conversions, concatenation,
  * and comparison.
  */

public class ByteUtils {
  private static String indexErrorMessage;
  static{
    // Decode the stored message text with a repeating five-value XOR key
    char[] chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 26 : (i%5 == 1) ? 86 : (i%5 == 2) ? 116 : (i%5 == 3) ? 118 : 106));
    }
    // intern() returns the pooled copy of the decoded text, which becomes the detail message of
    // every exception subArray throws.
    indexErrorMessage = new String(chars).intern();
  }

  public static byte[] intToBytes(int value) {
    byte[] bytes = new byte[4];
    for(int i=0; i<4; i++) {
      // Shift right by i*8 bits and keep the low eight, so 0x01020304 becomes {4, 3, 2, 1}.
      bytes[i] = (byte)((value >> (i*8)) & 0xFF);
    }
    return(bytes);
  }

  public static int bytesToInt(byte[] bytes) {
    // A null array is treated as empty, so the result is 0.
    if (bytes == null) {
      bytes = new byte[0];
    }
    // Only the first four bytes count, so extra bytes are ignored; a shorter array fills just the
    // low bytes, so {5} gives 5.
    int len = (bytes.length < 4) ? bytes.length : 4;
    int value = 0;
    for(int i=0; i<len; i++) {
      // Masking with 0xFF stops sign extension: byte -1 adds 255, not -1.
      value = value + ((bytes[i] & 0xFF) << (i*8));
    }
    return(value);
  }

  public static byte[] longToBytes(long value) {
    byte[] bytes = new byte[8];
    for(int i=0; i<8; i++) {
      bytes[i] = (byte)((value >> (i*8)) & 0xFF);
    }
    return(bytes);
  }

  public static long bytesToLong(byte[] bytes) {
    if (bytes == null) {
      bytes = new byte[0];
    }
    int len = (bytes.length < 8) ? bytes.length : 8;
    long value = 0;
    for(int i=0; i<len; i++) {
      // 0xFFL widens to long before shifting, so shifts up to 56 bits keep their width; an int
      // shift of 56 would wrap to 24.
      value = value + ((bytes[i] & 0xFFL) << (i*8));
    }
    return(value);
  }

  /** Unsigned byte. */

  public static int unsignedByte(byte b) {
    // Maps the signed range -128..127 onto 0..255; -1 becomes 256 + -1 = 255.
    if (b >= 0) {
      return(b);
    } else {
      return(256+b);
    }
  }

  public static boolean bytesEqual(byte[] bytes1, byte[] bytes2) {
    if ((bytes1 == null) && (bytes2 == null)) {
      return(true);
    } else if ((bytes1 == null) || (bytes2 == null)) {
      return(false);
    } else if (bytes1.length != bytes2.length) {
      return(false);
    } else {
      boolean allEqual = true;
      // The loop stops at the first differing byte.
      for(int i=0; i<bytes1.length && allEqual; i++) {
        if (bytes1[i] != bytes2[i]) {
	  allEqual = false;
        }
      }
      return(allEqual);
    }
  }

  public static byte[] concat(byte[] bytes1, byte[] bytes2) {
    byte[] bytes;
    if ((bytes1 == null) && (bytes2 == null)) {
      return(null);
    } else if ((bytes1 == null) || (bytes1.length == 0)) {
      // When one side is null or empty, the other array itself is returned rather than a copy, so
      // writes to the result reach the caller's array. An empty bytes1 with a null bytes2 returns
      // null.
      bytes = bytes2;
    } else if ((bytes2 == null) || (bytes2.length == 0)) {
      bytes = bytes1;
    } else {
      bytes = new byte[bytes1.length + bytes2.length];
      System.arraycopy(bytes1, 0, bytes, 0, bytes1.length);
      System.arraycopy(bytes2, 0, bytes,
		       bytes1.length, bytes2.length);
    }
    return(bytes);
  }

  /** Returns a new array consisting of part of the
    *  original byte array.
    */

  public static byte[] subArray(byte[] origArray, int startIndex,
				int subArrayLength)
      throws ArrayIndexOutOfBoundsException {
    // Throws if the slice would run past the end or the length is negative; subArray({1,2,3}, 1,
    // 2) passes because 1+2 <= 3 and returns {2,3}.
    if (((startIndex + subArrayLength) > origArray.length) ||
	(subArrayLength < 0)) {
      throw new ArrayIndexOutOfBoundsException(indexErrorMessage);
    }
    byte[] newArray = new byte[subArrayLength];
    System.arraycopy(origArray, startIndex,
		     newArray, 0, newArray.length);
    return(newArray);
  }

  /** Read bytes continually (ignoring buffer size)
    *  until the end of the stream is reached.
    *  The input stream should be synchronized if more than
    *  a single thread accesses it.
    */

  public static byte[] readAll(InputStream input) throws IOException {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[128];
    int numRead = 0;
    // read returns -1 at end of stream, which makes numRead negative and ends the loop; a read of
    // 0 bytes writes nothing and loops again.
    while ((input.available() >= 0) && (numRead >= 0)) {
      numRead = input.read(buffer, 0, buffer.length);
      if (numRead > 0) {
        byteStream.write(buffer, 0, numRead);
      }
    }
    return(byteStream.toByteArray());
  }

  public static byte[] gzipCompress(byte[] data)
      throws ProcessingException {
    try {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
      gzipStream.write(data, 0, data.length);
      // finish writes the gzip trailer, so every compressed byte is in byteStream before
      // toByteArray copies it out.
      gzipStream.finish();
      gzipStream.close();
      byteStream.close();
      return(byteStream.toByteArray());
    } catch(IOException ioe) {
      throw new ProcessingException(ioe);
    }
  }

  public static byte[] gzipDecompress(byte[] compressedData)
      throws ProcessingException {
    try {
      ByteArrayInputStream byteStream =
        new ByteArrayInputStream(compressedData);
      GZIPInputStream gzipStream = new GZIPInputStream(byteStream);
      byte[] result;
      try {
        // The finally closes the gzip stream even when reading fails, before the IOException is
        // wrapped below.
        result = readAll(new BufferedInputStream(gzipStream));
      } finally {
        gzipStream.close();
      }
      byteStream.close();
      return(result);
    } catch(IOException ioe) {
      throw new ProcessingException(ioe);
    }
  }
}
