/*
 * Pins Base64Util against fixed expected strings: encoding from a String or from its UTF-8 bytes
 * gives one result, decoding gives back either text or bytes, and a named charset is applied on
 * both sides.
 */
package org.simple.java.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64UtilTest {
  /**
   * Mixes ASCII and non-ASCII characters so the charset changes the bytes.
   */
  private static final String TEXT = "Hello, 世界";
  private static final String TEXT_BASE64 = "SGVsbG8sIOS4lueVjA==";

  @Test
  public void encodesTextAsUtf8AndBytes() throws Exception {
    assertEquals(TEXT_BASE64, Base64Util.encode(TEXT));
    assertEquals(TEXT_BASE64, Base64Util.encode(TEXT.getBytes("UTF-8")));
  }

  @Test
  public void decodesToTextAndBytes() throws Exception {
    assertEquals(TEXT, Base64Util.decode2Str(TEXT_BASE64));
    assertArrayEquals(TEXT.getBytes("UTF-8"), Base64Util.decode2Bytes(TEXT_BASE64));
  }

  @Test
  public void namedCharsetIsUsedBothWays() throws Exception {
    String gbk = Base64Util.encode("世界", "GBK");
    assertEquals("ysC95w==", gbk);
    assertEquals("世界", Base64Util.decode2Str(gbk, "GBK"));
  }
}
