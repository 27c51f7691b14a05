/*
 * Checks ObjectQueue's first-in first-out order, and that both dequeue and peek throw
 * ProcessingException once it is empty.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectQueueTest {
  @Test
  public void firstInFirstOut() throws Exception {
    ObjectQueue queue = new ObjectQueue();
    queue.enqueue("a");
    queue.enqueue("b");
    // peek leaves the head in place, so size is still 2.
    assertEquals("a", queue.peek());
    assertEquals(2, queue.size());
    assertEquals("a", queue.dequeue());
    assertEquals("b", queue.dequeue());
    try {
      queue.dequeue();
      fail("dequeue on an empty queue");
    } catch(ProcessingException expected) {
    }
    try {
      queue.peek();
      fail("peek on an empty queue");
    } catch(ProcessingException expected) {
    }
  }
}
