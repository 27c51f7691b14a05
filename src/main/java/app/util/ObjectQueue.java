package app.util;

import java.util.Vector;

/**
 * A class that implements an <b>object</b> queue
 * such that adding and removing are synchronized,
 * and trying to remove from an empty queue
 * immediately throws an exception.
 */

public class ObjectQueue {
  protected Vector items = new Vector();
  private static String emptyErrorMessage;
  static{
    // Decode the stored message text with a repeating five-value XOR key
    char[] chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 34 : (i%5 == 1) ? 37 : (i%5 == 2) ? 121 : (i%5 == 3) ? 34 : 48));
    }
    emptyErrorMessage = new String(chars).intern();
  }
   
  public int size() {
    return(items.size());
  }

  public synchronized void enqueue(Object  item) {
    items.addElement(item);
  }

  public synchronized Object dequeue() throws ProcessingException {
    if (size() > 0) {
      Object item = items.elementAt(0);
      items.removeElementAt(0);
      return(item);
    } else {
      throw new ProcessingException(emptyErrorMessage);
    }
  }

  public synchronized Object peek() throws ProcessingException {
    if (size() > 0) {
      return(items.elementAt(0));
    } else {
      throw new ProcessingException(emptyErrorMessage);
    }
  }
}
