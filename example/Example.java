/*
 * Exercises the queue, the int and long byte conversions, gzip and the version check once each and
 * prints their results. It ends by showing that removing from an emptied queue throws
 * ProcessingException.
 */
import app.util.ByteUtils;
import app.util.ObjectQueue;
import app.util.PlatformChecks;
import app.util.ProcessingException;

/**
  * Runs each part of the library once and prints
  * what it gave.
  */

public class Example {
  public static void main(String[] args) throws Exception {
    ObjectQueue queue = new ObjectQueue();
    queue.enqueue("first");
    queue.enqueue("second");
    // String concatenation runs left to right, so the two dequeues print in the order they were
    // added: first, then second.
    System.out.println("dequeued: " + queue.dequeue() + ", " + queue.dequeue());

    int i = ByteUtils.bytesToInt(ByteUtils.intToBytes(305419896));
    long l = ByteUtils.bytesToLong(ByteUtils.longToBytes(-9876543210L));
    System.out.println("int round trip: " + i + ", long round trip: " + l);

    byte[] text = "hello, hello, hello".getBytes("UTF-8");
    byte[] packed = ByteUtils.gzipCompress(text);
    System.out.println("gzip: " + text.length + " bytes to " + packed.length
                       + ", back: " + new String(ByteUtils.gzipDecompress(packed), "UTF-8"));

    System.out.println("1.8.0_392 at least 1.4: "
                       + PlatformChecks.isVersionAtLeast("1.8.0_392", "1.4"));

    // Both entries were already dequeued above, so the queue is empty here.
    try {
      queue.dequeue();
    } catch(ProcessingException pe) {
      System.out.println("empty queue: " + pe.getClass().getName());
    }
  }
}
