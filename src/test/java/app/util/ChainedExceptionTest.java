/*
 * Checks that ChainedException prints its own trace first, then the cause's header line followed
 * by exactly its frames.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ChainedExceptionTest {
  @Test
  public void printsTheCauseTraceAfterItsOwn() {
    IllegalStateException cause = new IllegalStateException("inner");
    ChainedException e = new ChainedException("outer", cause);
    StringWriter out = new StringWriter();
    e.printStackTrace(new PrintWriter(out, true));
    List<String> lines = Arrays.asList(out.toString().split("\\R"));
    assertEquals(e.toString(), lines.get(0));
    int start = lines.indexOf(cause.toString());
    assertTrue(start > 0);
    // The lines after the cause header match its full frame count, so none are trimmed or
    // summarised.
    assertEquals(cause.getStackTrace().length, lines.size() - start - 1);
    assertTrue(lines.get(start + 1).startsWith("\tat "));
  }
}
