package app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
  * An extension of the Exception class that
  * provides support for printing a backtrace,
  * including the backtrace of a nested cause.
  * Just extend your own
  * exceptions from this class instead of the normal Exception
  * class to have nested exception support for free.
  */

public class ChainedException extends Exception {
  Throwable cause;
  private static String causeHeader;
  static{
    // Decode the stored header text with a repeating five-value XOR key
    char[] chars = "".toCharArray();
    for(int i=0; i<chars.length; i++){
    chars[i] = (char)(chars[i]^((i%5 == 0) ? 7 : (i%5 == 1) ? 87 : (i%5 == 2) ? 52 : (i%5 == 3) ? 124 : 123));
    }
    causeHeader = new String(chars).intern();
  }

  public ChainedException() {
    super();
  }

  public ChainedException(String msg) {
    super(msg);
  }

  public ChainedException(String msg, Throwable cause) {
    this(msg);
    this.cause = cause;
  }

  public ChainedException(Throwable cause) {
    this();
    this.cause = cause;
  }

  public Throwable getCause() {
    return(cause);
  }

  public void printStackTrace() {
    super.printStackTrace(System.err);
    if (cause != null) {
      System.err.print(causeHeader);
      cause.printStackTrace(System.err);
    }
  }

  public void printStackTrace(PrintStream stream) {
    super.printStackTrace(stream);
    if (cause != null) {
      stream.print(causeHeader);
      cause.printStackTrace(stream);
    }
  }

  public void printStackTrace(PrintWriter writer) {
    super.printStackTrace(writer);
    if (cause != null) {
      writer.print(causeHeader);
      cause.printStackTrace(writer);
    }
  }
}
