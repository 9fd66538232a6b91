package org.simple.java.util.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.simple.java.util.Base64Util;

/**
 * DES加解密算法工具类
 */
public class DesUtil {

  /**
   * 默认初始向量IV
   */
  public final static byte[] DEFAULT_IV = new byte[] {0x16, 0x2C, 0x42, 0x58, 0x0B, 0x21, 0x37, 0x4D};
  
  /**
   * 默认字符集
   */
  public final static String DEFAULT_CHARSET = "UTF-8";
  
  /**
   * 根据参数生成Cipher，iv为null则采用系统默认
   * @param keyBytes 密钥字节数组
   * @param iv 初始向量
   * @param encryptMode 加密模式 Cipher.ENCRYPT_MODE: 加密，Cipher.DECRYPT_MODE: 解密
   * @return Cipher
   * @throws Exception
   */
  private static Cipher getCipher(byte[] keyBytes, byte[] iv, int encryptMode) throws Exception {

    // 指定iv的值
    if(iv == null){
      iv = DEFAULT_IV;
    }
    
    AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);

    DESKeySpec dks = new DESKeySpec(keyBytes);
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
    SecretKey secretKey = keyFactory.generateSecret(dks);
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    cipher.init(encryptMode, secretKey, paramSpec);

    return cipher;
  }
  
  /**
   * 处理数据
   * @param cipher
   * @param inputStream
   * @param outputStream
   * @throws IOException
   */
  private static void processData(Cipher cipher, InputStream inputStream, OutputStream outputStream)
      throws IOException {
    CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
    try {
      byte[] buf = new byte[1024];
      int numRead = 0;
      while ((numRead = inputStream.read(buf)) >= 0) {
        cipherOutputStream.write(buf, 0, numRead);
      }
    } finally {
      cipherOutputStream.close();
    }
  }

  /**
   * 加密Jdk的byte[]形式得到的byte数据，再将其进行Base64得到的字符串，密钥默认采用系统默认初始向量
   * @param key 密钥
   * @param value 待加密的字符串
   * @return 加密后的字符串
   * @throws Exception
   */
  public static String encryptString(String key, String value) throws Exception {
    return encryptString(key, value, DEFAULT_CHARSET);
  }
  
  /**
   * 加密Jdk的byte[]形式得到的byte数据，再将其进行Base64得到的字符串，密钥默认采用系统默认初始向量
   * @param key 密钥
   * @param value 待加密的字符串
   * @param charsetName 字符集名称
   * @return 加密后的字符串
   * @throws Exception
   */
  public static String encryptString(String key, String value, String charsetName) throws Exception {
    byte[] keyData = key.getBytes(charsetName);
    byte[] valueData = value.getBytes(charsetName);
    byte[] encryptData = encrypt(keyData, valueData);

    return Base64Util.encode(encryptData);
  }

  /**
   * 加密
   * @param key 密钥
   * @param inputData 待加密数据
   * @return 加密后的数据
   * @throws Exception
   */
  public static byte[] encrypt(byte[] key, byte[] inputData) throws Exception {
    return encrypt(key, null, inputData);
  }

  /**
   * 加密
   * @param key 密钥
   * @param iv 初始向量
   * @param inputData 待加密数据
   * @return 加密后的数据
   * @throws Exception
   */
  public static byte[] encrypt(byte[] key, byte[] iv, byte[] inputData) throws Exception {
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(inputData);
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try{
        encrypt(key, iv, byteArrayInputStream, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
      } finally {
        byteArrayOutputStream.close();
      }
    } finally {
      byteArrayInputStream.close();
    }
  }

  /**
   * 加密
   * @param key 密钥
   * @param inputStream 输入流
   * @param outputStream 输出流
   * @throws Exception
   */
  public static void encrypt(byte[] key, InputStream inputStream, OutputStream outputStream)
      throws Exception {
    encrypt(key, null, inputStream, outputStream);
  }

  /**
   * 加密
   * @param key 密钥
   * @param iv 初始向量
   * @param inputStream 输入流
   * @param outputStream 输出流
   * @throws Exception
   */
  public static void encrypt(byte[] key, byte[] iv, InputStream inputStream, OutputStream outputStream)
      throws Exception {
    Cipher cipher = getCipher(key, iv, Cipher.ENCRYPT_MODE);
    processData(cipher, inputStream, outputStream);
  }

  /**
   * 解密，用系统对加密后的字符采取解密操作
   * @param key 密钥
   * @param value 待解密的字符串
   * @return 解密后的字符串，为加密前的字符串
   * @throws Exception
   */
  public static String decryptString(String key, String value) throws Exception {
    return decryptString(key, value, DEFAULT_CHARSET);
  }
  
  /**
   * 解密，用系统对加密后的字符采取解密操作
   * @param key 密钥
   * @param value 待解密的字符串
   * @param charsetName 字符集名称
   * @return 解密后的字符串，为加密前的字符串
   * @throws Exception
   */
  public static String decryptString(String key, String value, String charsetName) throws Exception {
    byte[] keyData = key.getBytes(charsetName);
    byte[] valueData = Base64Util.decode2Bytes(value);
    byte[] decryData = decrypt(keyData, valueData);

    return new String(decryData, charsetName);
  }
  
  /**
   * 解密
   * @param key 密钥
   * @param inputData 待解密的数据
   * @return 解密后的数据
   * @throws Exception
   */
  public static byte[] decrypt(byte[] key, byte[] inputData) throws Exception {
    return decrypt(key, null, inputData);
  }

  /**
   * 解密
   * @param key 密钥
   * @param iv 初始向量
   * @param inputData 待解密的数据
   * @return 解密后的数据
   * @throws Exception
   */
  public static byte[] decrypt(byte[] key, byte[] iv, byte[] inputData) throws Exception {
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(inputData);
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try {
        decrypt(key, iv, byteArrayInputStream, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
      } finally {
        byteArrayOutputStream.close();
      }
    } finally {
      byteArrayInputStream.close();
    }
  }

  /**
   * 解密
   * @param key 密钥
   * @param inputStream 输入流
   * @param outputStream 输出流
   * @throws Exception
   */
  public static void decrypt(byte[] key, InputStream inputStream, OutputStream outputStream)
      throws Exception {
    decrypt(key, null, inputStream, outputStream);
  }

  /**
   * 解密
   * @param key 密钥
   * @param iv 初始向量
   * @param inputStream 输入流
   * @param outputStream 输出流
   * @throws Exception
   */
  public static void decrypt(byte[] key, byte[] iv, InputStream inputStream, OutputStream outputStream)
      throws Exception {
    Cipher cipher = getCipher(key, iv, Cipher.DECRYPT_MODE);
    processData(cipher, inputStream, outputStream);
  }
}
