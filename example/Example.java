/*
 * Encrypts the second command-line argument with DES keyed by the first, then prints its Base64,
 * the cipher text and the decrypted text.
 */
import org.simple.java.util.Base64Util;
import org.simple.java.util.crypto.DesUtil;

/**
 * 示例：用命令行给出的密钥加密文本，再解密回来
 * 用法：java -cp "target/classes:target/dependency/*" example/Example.java KEY TEXT
 */
public class Example {
  public static void main(String[] args) throws Exception {
    String key = args[0];
    String text = args[1];
    String cipherText = DesUtil.encryptString(key, text);

    // Base64 of the plain text, not of the cipher text.
    System.out.println("Base64:    " + Base64Util.encode(text));
    System.out.println("DES:       " + cipherText);
    System.out.println("Decrypted: " + DesUtil.decryptString(key, cipherText));
  }
}
