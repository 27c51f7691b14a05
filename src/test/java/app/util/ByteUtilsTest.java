/*
 * Checks ByteUtils conversions between numbers and byte arrays, its array helpers (equality,
 * concatenation, slicing), stream reading and the gzip round trip, including how each treats null,
 * short or bad input.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipException;
import org.junit.Test;

public class ByteUtilsTest {
  @Test
  public void numbersAndBytes() {
    // The expected bytes show little-endian order: the lowest byte, 0x01, comes first.
    assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteUtils.intToBytes(0x04030201));
    assertEquals(-123456, ByteUtils.bytesToInt(ByteUtils.intToBytes(-123456)));
    assertEquals(-1234567890123L,
                 ByteUtils.bytesToLong(ByteUtils.longToBytes(-1234567890123L)));
    assertEquals(0, ByteUtils.bytesToInt(null));
    // Two bytes fill only the low end, so 1 then 2 give 0x0201, and null gives 0.
    assertEquals(0x0201, ByteUtils.bytesToInt(new byte[] {1, 2}));
    assertEquals(255, ByteUtils.unsignedByte((byte)-1));
  }

  @Test
  public void byteArrays() {
    byte[] a = {1, 2};
    byte[] b = {3, 4};
    assertTrue(ByteUtils.bytesEqual(null, null));
    assertFalse(ByteUtils.bytesEqual(null, new byte[0]));
    assertFalse(ByteUtils.bytesEqual(a, new byte[] {1, 2, 3}));
    // When one side is null or empty, the other array itself is returned rather than a copy, hence
    // assertSame.
    assertSame(b, ByteUtils.concat(null, b));
    assertSame(a, ByteUtils.concat(a, new byte[0]));
    assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteUtils.concat(a, b));
    byte[] all = {1, 2, 3, 4};
    assertArrayEquals(new byte[] {2, 3}, ByteUtils.subArray(all, 1, 2));
    try {
      // Offset 3 plus length 2 runs past the four-element array.
      ByteUtils.subArray(all, 3, 2);
      fail("range past the end");
    } catch(ArrayIndexOutOfBoundsException expected) {
    }
    try {
      ByteUtils.subArray(all, 0, -1);
      fail("negative length");
    } catch(ArrayIndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void readAllReadsPastItsBuffer() throws Exception {
    byte[] data = new byte[300];
    for(int i=0; i<data.length; i++) {
      // The cast wraps past 127, so the 300 bytes repeat a 256-value pattern.
      data[i] = (byte)i;
    }
    assertArrayEquals(data, ByteUtils.readAll(new ByteArrayInputStream(data)));
  }

  @Test
  public void gzip() throws Exception {
    byte[] data = "hello hello hello".getBytes("UTF-8");
    assertArrayEquals(data, ByteUtils.gzipDecompress(ByteUtils.gzipCompress(data)));
    try {
      // Plain text has no gzip header, so the failure surfaces as ProcessingException with the
      // ZipException as its cause.
      ByteUtils.gzipDecompress(data);
      fail("not gzip");
    } catch(ProcessingException pe) {
      assertTrue(pe.getCause() instanceof ZipException);
    }
  }
}
