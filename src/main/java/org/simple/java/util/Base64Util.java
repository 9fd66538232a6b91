package org.simple.java.util;

import org.apache.commons.codec.binary.Base64;

public class Base64Util {
  /**
   * 默认字符集
   */
  public final static String DEFAULT_CHARSET = "UTF-8";

  /**
   * 加密字符串，默认使用UTF-8字符集
   * @param sMsg 原始字符串
   * @return base64加密之后的字符串
   * @throws Exception
   */
  public static String encode(String sMsg) throws Exception {
    return encode(sMsg, DEFAULT_CHARSET);
  }

  /**
   * 加密字符串
   * @param sMsg 原始字符串
   * @param charsetName 字符集名称
   * @return base64加密之后的字符串
   * @throws Exception
   */
  public static String encode(String sMsg, String charsetName) throws Exception {
    return encode(sMsg.getBytes(charsetName));
  }

  /**
   * 加密byte[]
   * @param bytes byte[]
   * @return base64加密之后的字符串
   */
  public static String encode(byte[] bytes) {
    return new String(Base64.encodeBase64(bytes));
  }

  /**
   * 解密字符串，默认使用UTF-8字符集
   * @param sMsg base64密文
   * @return 解密结果，原始字符串
   * @throws Exception
   */
  public static String decode2Str(String sMsg) throws Exception {
    return decode2Str(sMsg, DEFAULT_CHARSET);
  }

  /**
   * 解密字符串
   * @param sMsg base64密文
   * @param charsetName 字符集名称
   * @return 解密结果，原始字符串
   * @throws Exception
   */
  public static String decode2Str(String sMsg, String charsetName) throws Exception {
    return new String(decode2Bytes(sMsg), charsetName);
  }

  /**
   * 解密为byte[]
   * @param sMsg base64密文
   * @return 解密后的byte[]
   * @throws Exception
   */
  public static byte[] decode2Bytes(String sMsg) throws Exception {
    return Base64.decodeBase64(sMsg);
  }
}
