package bsp.encrypt.example;

import bsp.encrypt.EncryptUtil;
import bsp.encrypt.ParamType;
import bsp.encrypt.TicketGenerateException;

public class TestEncUtil {

    /**
     * Paths are relative to the working directory, so testFile only finds these PEM files when run
     * from the project root.
     */
    public static String appKeyFile = "src/main/resources/app.pem";
    public static String appPubKeyFile = "src/main/resources/app_pub.pem";
    public static String sysKeyFile = "src/main/resources/sys.pem";
    public static String sysPubKeyFile = "src/main/resources/sys_pub.pem";
    public static String passwdFile = "src/main/resources/passwd.pem";

    // use for test Encrypyed aomp password
    public static String appKey = "YOUR_APP_PRIVATE_KEY";
    public static String appPubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv5JdDH6WHQKyJEW1DEB/p0bERQNFBj4VeUqguBMmeBCq0ffishqJhmvPMdq2smLzwuIuCDYQPOqSmxI7wkP2fGb6AzSPIvv2bhWny0nawoUKIJnfpUeZuX8QGhAQdGPhSLX34rNx01eSYQKyAxp2tQMe7IOS29vRs8ufQ8RNQjOIEpPXwp+MUCzzN0PhXuWTOJGo83R18VLMS1ouAzId3so1YL/8Pc7s+LpkbJgtsJYSsDCQRV61aED9PTpf08rxPw/rNlVIui6xGuGSUw4vP7rCo8XeX+Q3WeK0sfnhOGWFGBDKHtZ/GwaLyjyz5cAZ8HKfmQqY2x1iJhookn8M8QIDAQAB";
    public static String sysKey = "YOUR_SYS_PRIVATE_KEY";
    public static String sysPubKey = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAv+45/ko5+T6ObuX1RJZOUZGqylY4MWT9pflzkQ410SBs0sljPgrxycmo5KtbttHJ2LD9E+gUWkf1x2BK/rB+s7rhb6tgLQwt+9L3xPjHYAfkSgSNqAj2QFMAJkxkTJCUFLJ33r4acOy9/hQO4InAulB6muae5b4D7jpgpil1UR1Oevz6Zh1LS5MZweLU/FcX8DoANu3IDXmtNkgXElk3jyVTCSUBHrVRkJuWBkGGBzeFizxGNjwSHoiwKeGqrWhC/AyQF8X9aNJFdEYFg6OyjkbBkmkXOwLTkxp/wLc1ojsJu650pwhYlSFh+eBNqr3mLMl2W3GFNghMKMVrWDy3Bp6Tzja3iyfFfA5CsNt5ByTSaVuos13iNb3KZFimSk/s7g/90mh0GXKpjjc0Kvg/US/CO4GYRnKcntwc+f80cL5ItCHQZWHkxcE0vn9t94f7oB4iR4L5vwYm5393VYOKFoKtbUpOHYBOIc7PU4D8abeLHc8p6lAf57snhmCsfsraIt884IWJKIwbLvZPHBmS30J53fSiXgvlzEyGqgfPgLikUMxQVzZ+ClBbFpOtkqo4Jjl2T/mqSvpxoKl9hHl6RDtTNBizUuRfy6a5o3Poxj48FB6719fNxptyu/ypV1BLNnQCy6/cj6BXYYJUfMp2wsW35JO6gBBfiDgGNtEx5SUCAwEAAQ==";

    public static String encPasswd = "b8e151a1fb07a8dbc91f4520bead179b64644d1f9ee5cd7141a542a544ce3fd80f80b728d203540892e46a0207f5a5a55bb76b9db197307fb2963c5c2772ea5cd75ec784478bf58225e13162c21da3de1e3b54244dbc59c33d0b8213b61bd6e1d8af58a19c15dce41901b7a9d7f7aa5c4c9f028960f7d90f04e00002d4c3afa8ecc17f9ccb98544882b858c6a9c74a47d31e8eca8818948676b85f0f67d1fd7deba6c4c495e94ef29288edfe4d25fdda421c659c99b85e63a85227abb4fd58e52d045e005f41c569acb5509054d014ffcfb93591846f23b30decdda3e8988309e602bb956aafd05a39707a8684f1f8130fe8fe51babff9a1c68b13425b8ad0ae1f9e0b395dcf8ca2c978070734d9ee88ea1811862a653f7bab76e18d1dd0d78a96d12d33f0525d7302d1b1bb89ded7ba2f47d6e0a5bbe39aa9f5ca2907478551a435f1dcd24192163a1f1e0b7b473b620341553a6df37fb626362e01fbe6b28b35fa4b1d40d49620bb81b04c91860e7d71dbcd6007e1c45a7a64fb0ac87ecc74b77ca3c027062857238fa7ab274e8838c8dda75daa9b081ead61512016cb185f8027a5405e227f795d1bd8a158e2fd3a062143c4dd55250eb8631703ce787f128d348253f74566d518ca1706062895054ae566d829a908e54dd9b3a61a1b9f55b4d6198ca18258da39976c95e319c094fc96b282232778206d911c45ba87b4ef";

    /**
     * Only testMsg runs here; any exception, including a ticket failure not thrown as
     * TicketGenerateException, is printed rather than rethrown.
     */
    public static void main(String argv[]) {
        try {
            testMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Encrypts a password with keys read from PEM files, then decrypts the stored password file
    public static void testFile() throws Exception {
        String passwd = "1234567sasa";
        // ParamType.FILE marks each key argument as a path to read. The app public key and the sys
        // private key are used together for encryption.
        String enc = EncryptUtil.encrypt(ParamType.FILE, appPubKeyFile, ParamType.FILE, sysKeyFile, passwd);
        System.out.println(enc);
        // This decrypts the stored passwdFile, not enc, so the printed result does not depend on
        // the line above. The key roles are swapped: sys public with app private.
        String dec = EncryptUtil.decrypt(ParamType.FILE, sysPubKeyFile, ParamType.FILE, appKeyFile, ParamType.FILE, passwdFile);
        System.out.println("decMsg:" + dec);
    }

    public static void testMsg() throws Exception {
        String passwd = "123456";
        // ParamType.STRING marks the key arguments as key text rather than paths.
        String enc = EncryptUtil.encrypt(ParamType.STRING, appPubKey, ParamType.STRING, sysKey, passwd);
        System.out.println("encrypted password: " + enc);
        // Decryption pairs each key with the counterpart of the one used to encrypt: sys public
        // with app private.
        String dec = EncryptUtil.decrypt(ParamType.STRING, sysPubKey, ParamType.STRING, appKey, ParamType.STRING, enc);
        System.out.println("decrypted password: " + dec);
        // This catch only covers ticket generation, so the round-trip output above is already
        // printed if this fails.
        try {
            String userId = "abc";
            String aompEncryptedPasswd = "4748f0cd7aa78145f992786416231e1bc2ac0d1b13c33d81c69467e64c12ed8372114c48b2767993a95f2bf2dff4c9398060d55541ac89ceedc8d1bc13ae402de10f130c26e3161eb2599796fb4d6ce3a590d5d764fe3663fe4107fad78c078d18736d3735e39c1f430acd35193bfe821c7fadad4b9e0895b90a04fdc6c779e172b62bdcb652a3fe72d88c2b512a743ec93baecfe8101d022a85be944ad8e9c9984479eb9aaba7755a644b17717a245c93e31f896bc4b3aac9500e2bf77c3e14c3e097bd8170b8702eac5812c812756e7e2618787050c94aead36189b404e049b8287db454507b1db7339805bcc9d61ad9fb9ecea4068307aa1a3ff5cce10c9da933a926a68d0f1b6d9b63af5bc4bc6d7216ccb368cde7600de87f0ea2d0e47da0209c53daa4ba1e399b60a7f0c33ad5894ac7000d19c6efdcffc9c9a73620cc1a9f178816d434910b91c7ed2e37109c2c9286f92033b501a0cae25e3b2846537961775b045588853b6921fa3adc53b0bcdf42e6371f686aeb27dfbd6e90142a1dbf0b24ad3446203f791ae9e245522d4b89eefbb1b8e9957d513a69e2e18d66869099f1b17c842e622932939c4238ec9734e0eb8238e6810aa60f1ba433416f758614c72d324dd681e351e97e61f168c49cfb736d2c8d24c82e92ff1ccfceef46d7e28439b4d8d2ec5e617070b81cb984123759fd5de861296fd5b41bc1653e";
            // Ticket generation takes the same key pairing as decrypt: sys public key and app
            // private key.
            String umEncryptedPasswd = EncryptUtil.umCheckTicketGenerate(sysPubKey, appKey, userId, aompEncryptedPasswd);
            System.out.println("um login ticket: " + umEncryptedPasswd);
        } catch (TicketGenerateException e) {
            e.printStackTrace();
        }
    }
}
