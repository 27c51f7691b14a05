package app.util;

/**
  * A checked exception thrown when processing data fails,
  * such as a gzip operation or a remove from an empty
  * queue. It carries an optional nested cause.
  */

public class ProcessingException extends ChainedException {
  public ProcessingException(String msg) {
    super(msg);
  }

  /**
   * Wraps a lower-level failure, such as the ZipException from bad gzip input, as the cause.
   */
  public ProcessingException(Throwable cause) {
    super(cause);
  }
}
