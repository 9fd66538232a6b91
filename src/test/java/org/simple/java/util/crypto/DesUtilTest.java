/*
 * Checks DesUtil's DES round trips: string encryption against a pinned cipher text, byte arrays
 * and streams under the default IV and a given IV, and refusal of bad key or IV lengths. Stream
 * results are compared with the byte-array results for the same key and IV, so both paths must
 * produce identical cipher text. Data longer than the stream buffer makes the streams work through
 * several chunks.
 */
package org.simple.java.util.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import org.junit.Test;

public class DesUtilTest {
  /**
   * Eight ASCII characters give the eight key bytes DES needs.
   */
  private static final String KEY = "secret12";
  private static final String TEXT = "Hello, 世界";
  /** DES/CBC/PKCS5Padding of TEXT under KEY and the default IV */
  private static final String CIPHER_TEXT = "HoHYv9xPfbGhnNT0PDBg5A==";
  /**
   * Eight bytes, the DES block size; it must differ from the default IV for the inequality check
   * below to hold.
   */
  private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

  private static byte[] bytes(String s) throws Exception {
    return s.getBytes("UTF-8");
  }

  /** 跨越流缓冲区(1024字节)的多块数据 */
  private static byte[] longData() {
    byte[] data = new byte[3000];
    for (int i = 0; i < data.length; i++) {
      // The cast wraps every 256, so the data cycles through all byte values.
      data[i] = (byte) i;
    }
    return data;
  }

  @Test
  public void encryptStringGivesPinnedCipherText() throws Exception {
    assertEquals(CIPHER_TEXT, DesUtil.encryptString(KEY, TEXT));
  }

  @Test
  public void decryptStringGivesTextBack() throws Exception {
    assertEquals(TEXT, DesUtil.decryptString(KEY, CIPHER_TEXT));
  }

  @Test
  public void bytesRoundTripWithDefaultAndGivenIv() throws Exception {
    byte[] key = bytes(KEY);
    byte[] data = longData();
    byte[] withDefault = DesUtil.encrypt(key, data);
    byte[] withIv = DesUtil.encrypt(key, IV, data);

    // 3000 is a multiple of the 8-byte block, so PKCS5 padding adds a full extra block: 3000 + 8 =
    // 3008.
    assertEquals(3008, withDefault.length);
    assertFalse(Arrays.equals(withDefault, withIv));
    assertArrayEquals(data, DesUtil.decrypt(key, withDefault));
    assertArrayEquals(data, DesUtil.decrypt(key, IV, withIv));
  }

  @Test
  public void streamsRoundTripAcrossBufferWithDefaultAndGivenIv() throws Exception {
    byte[] key = bytes(KEY);
    byte[] data = longData();

    ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
    DesUtil.encrypt(key, new ByteArrayInputStream(data), encrypted);
    // Streamed output must equal the one-shot byte-array result.
    assertArrayEquals(DesUtil.encrypt(key, data), encrypted.toByteArray());
    ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
    DesUtil.decrypt(key, new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
    assertArrayEquals(data, decrypted.toByteArray());

    encrypted = new ByteArrayOutputStream();
    DesUtil.encrypt(key, IV, new ByteArrayInputStream(data), encrypted);
    assertArrayEquals(DesUtil.encrypt(key, IV, data), encrypted.toByteArray());
    decrypted = new ByteArrayOutputStream();
    DesUtil.decrypt(key, IV, new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
    assertArrayEquals(data, decrypted.toByteArray());
  }

  @Test
  public void badKeyOrIvIsRefused() throws Exception {
    // A 5-character key and a 7-byte IV are both shorter than the 8 bytes DES requires.
    assertThrows(InvalidKeyException.class, () -> DesUtil.encryptString("short", TEXT));
    assertThrows(InvalidAlgorithmParameterException.class,
        () -> DesUtil.encrypt(bytes(KEY), new byte[7], bytes(TEXT)));
  }
}
