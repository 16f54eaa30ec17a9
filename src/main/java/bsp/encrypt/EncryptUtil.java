package bsp.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HexFormat;
import javax.crypto.Cipher;

// Encrypts passwords between an app and a sys with two RSA key pairs
public class EncryptUtil {

    // Encrypts data under the public key, then under the private key; returns lowercase hex
    public static String encrypt(ParamType pubKeyType, String pubKey, ParamType priKeyType, String priKey,
            String data) throws Exception {
        byte[] bytes = rsa(Cipher.ENCRYPT_MODE, publicKey(pubKeyType, pubKey), data.getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(rsa(Cipher.ENCRYPT_MODE, privateKey(priKeyType, priKey), bytes));
    }

    // Reverses encrypt: decrypts the hex under the public key, then under the private key
    public static String decrypt(ParamType pubKeyType, String pubKey, ParamType priKeyType, String priKey,
            ParamType dataType, String data) throws Exception {
        byte[] bytes = HexFormat.of().parseHex(text(dataType, data).trim());
        bytes = rsa(Cipher.DECRYPT_MODE, publicKey(pubKeyType, pubKey), bytes);
        return new String(rsa(Cipher.DECRYPT_MODE, privateKey(priKeyType, priKey), bytes), StandardCharsets.UTF_8);
    }

    // Makes a UM login ticket, "userId:password" encrypted, from a password that AOMP encrypted
    public static String umCheckTicketGenerate(String sysPubKey, String appKey, String userId,
            String aompEncryptedPasswd) throws TicketGenerateException {
        try {
            String passwd = decrypt(ParamType.STRING, sysPubKey, ParamType.STRING, appKey, ParamType.STRING,
                    aompEncryptedPasswd);
            return encrypt(ParamType.STRING, sysPubKey, ParamType.STRING, appKey, userId + ":" + passwd);
        } catch (Exception e) {
            throw new TicketGenerateException(e);
        }
    }

    private static String text(ParamType type, String value) throws IOException {
        return type == ParamType.FILE ? Files.readString(Paths.get(value)) : value;
    }

    // Key text, or a PEM file's base64 body without its BEGIN/END lines
    private static byte[] keyBytes(ParamType type, String key) throws IOException {
        return Base64.getMimeDecoder().decode(text(type, key).replaceAll("-----[A-Z ]+-----", ""));
    }

    private static Key publicKey(ParamType type, String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes(type, key)));
    }

    private static Key privateKey(ParamType type, String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes(type, key)));
    }

    // Block by block, so any key size works: key size less 11 bytes in per block to encrypt, key size to decrypt
    private static byte[] rsa(int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        int size = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
