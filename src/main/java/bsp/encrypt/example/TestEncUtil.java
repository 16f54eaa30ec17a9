/*
 * Runs EncryptUtil end to end: a password is encrypted with one pair of keys, decrypted with the
 * mirrored pair, and a login ticket is then built from a preset encrypted password. Keys are
 * passed either as PEM file paths or as inline Base64 strings. A ParamType tag before each key
 * argument says which form it is. Both test methods read the static fields as shared settings.
 * main runs only testMsg and prints the stack trace of any exception rather than rethrowing it.
 */
package bsp.encrypt.example;

import bsp.encrypt.EncryptUtil;
import bsp.encrypt.ParamType;
import bsp.encrypt.TicketGenerateException;

public class TestEncUtil {

    /**
     * These paths are relative, so they resolve against the JVM working directory and match the
     * resources folder only when the program is started from the project root.
     */
    public static String appKeyFile = "src/main/resources/app.pem";
    public static String appPubKeyFile = "src/main/resources/app_pub.pem";
    public static String sysKeyFile = "src/main/resources/sys.pem";
    public static String sysPubKeyFile = "src/main/resources/sys_pub.pem";
    public static String passwdFile = "src/main/resources/passwd.pem";

    // use for test Encrypyed aomp password
    public static String appKey = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgFJTyKRCEJMl/b3Vjwg9Ur5BGubuRXQxH6TS7yMNdEKGwNG6HQIKqYiOiBaDGpnOwwaAIt+PCmzr5jelu5rmUbyl77XoKfrb14ZVIenUnh7fR8OI71QrCs/Ju2b2ZjDxpJtmtgFtKE+3ClJcqpXOrhtJTBE1zVx1y9e0jBIImW3GJEcZUIfUlKNFXIHjAYQlEJfV4qPsKApIX4s1lvUGkLLHgo40auzbwXziJUbse8/QBvfW6jTPup1qbVdyl1tqRjvdV43J6NvDABSwE8wvTI73WCMKkBO/I8pFntHUOAHz4xLhbmjIujavdEGMDlju0awn6j+f+PMyLfSz0/PE5c5L15L7GEBIcDD0Hok+PeSUYH9iL9EPFcd+GBGNaIVYFpiAnDSDV2V8haadkMbhp9JGWGTJvezTabCGS2s51066wzZRsfyX7D0RKxR6vnKUtF4CeCP0NFpyI+bAoliGuK+b4dsg7ZWXHDCsGCS5+y2pHg/qnucR0w8f9Y8Q3jAAMCpejZQBoqq6RLldeUO9qwT5PStplIWRAvETa8IQ8dw6FxB1z9hIPjjP/YuH3ImSB4YExSaClU7xYgJwPHGIcRZwlfEMeJC5AZxIlAD+Jv2gj+fCzDGPVRLWY8+ge23VxXwNeKc0PjOoKSKuLRpsVvNOMCtrlgGP74Po65j7NO2lgvqMNWBPcVkoLIVwzgykEitl0eCj0efFj0HMAXQLxck5Qt5YfYSrSBJ4guYe2tTAhXpO30nYci+UtSQZgsjmUQ3+ckIAxBBcGNvvhiQbLr4RP+KUAI+jmlDl2g=";
    /**
     * Inline key text for ParamType.STRING mode. The keys are used crosswise: encrypt gets
     * appPubKey with sysKey, and decrypt gets sysPubKey with appKey.
     */
    public static String appPubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDyDs/2uDZbKO0Z9SDKs3QzV7yuSSNLRBYhVgn0GewC1WHSYjZT5UWKHQbZWgRYflTMm2+IbH8OHXUHbI9OVKRMrL/dT1DMXQ36+6Q9VTOOBLTs/zY98/T6gM5VX86LBXhxPuknE7IszBIaJCVUGd2g5uo+btYjlhGh/FyV7zRF6wIDAQAB";
    public static String sysKey = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgOIMbYSET+ftQ4K3lsXVnYQfB7lJxS25pSXYlttv8H+adHjLUZohnS6mnsO6hor7j8rpl1JlPfsTSxPGtyTyb+PDyy8emLTZLBgQgJ74IdVCZGLiNNCiiNs9R1i1Y4XNMHQa2aCiLS0r/3buqnjMtKe0WD9LBQqtyILXEhIB6ngxUefLuAzRgMGMKDZkJMoPwOjwYq/m17aJLxKgfBzPi3fHPuJjTYhUsiHpGt8IsCOULoUDIyVt952RSm8HQhtb6GR7WUoDJUXykLbyi4SW2+PL3EtO/bvmM10QG5LXvYQl8NCZvEC1P5MeMiVj7i8JpiQLFd65igoMUV7TeAhsQTWAF0UAw32K2KxjZQM3TTUTPXfKR7MtrCPTaDaBHIuJe7c79/rQMJf91nDxVaijdD6mPTZGYkxyNK1TVs7kfW/3x0suoWeiCGZJqWzteSP4ZfYEVKFFLG308Uet7EEIEhOEzAIIZSBSRQBXMC8E1gn/ahWTH5ghHgOZOAGaxnlxEDvVblu3IoqJ/VQN0aZyco+2qhfStFlBku+9sHmgvGNDiaTVeevh0VWscXXWEmfP7DjuySerS2Xb6McqDjdWaVku4+hg/pCA2vvvfGeseBBsJDQFj7RCcXSz+7JrSh22h90RkdLjxwFG45LUcdiL1B2yUk/48VDu/UGTUqLiT9b9upbdN2MYzlhrkBrd+VNiB15/dydvSbLheZJAxl/YXsqjH7lCNw54zl1331Fg4cBRIdV5Um7hwpjwfO5y0kWu8qFZIcT3CLFr9dDP2ogjQbAvj2BCQZhp8S2Hw==";
    public static String sysPubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/nHDditWrzDYzyLh9JxoVOtpRRxsMW7dxvmpk7kRSb4HB+HLHFt5qa98uLXGu1IkWmjQ7AQ26jnbPhRMJdYbiFEFzMlWiuNEpDjCTxKVwh6bhquldYezdiWUwj8OqA70Fd4v+8mmnoioyoOAy90AFmn3jDGTYC0ec2nxYMWaSXQIDAQAB";

    public static String encPasswd = "b8e151a1fb07a8dbc91f4520bead179b64644d1f9ee5cd7141ac13cb5ffef8be89b90f029a3b9d545e8e0b94dd5f694df3884106d169653673169a157bd8b947f05c87598d06aaecd97a0a7d28c2d4a292b6a64c6cc3a6062fe4e51f02f6d97237dfd118252d673de8009eef887f5014c9aa5614bc16ff6db24473e58be978f4bbe046dfbbcf28e6d7b755b000d4915d57c926938cb72bf1f77b4bb8e516d66d16b48fd607a3122ec240154f7678ffe70fdd02aebdeae1dadcbe1b26ae920de4debaeb2f83d3368004ef1003904ed450884b40d14f6274df43e150a75bf8f0517b6911d3687f0abbe0a5423b899619c64f5e67845d8612f114052755d4c296d358bb7b925ce4910f7b6b0b4059c6fb0829e47029ed88c133aeedd68f958947941a6a6687fb537d1a40983c27e83540c0ab83116903ca3c672a4a75be262e7a217f7d8f2b146c2aa7dc171b9dbdb78cfc05ce25038130a5c69a8e45b6d6b420a81944190879577f0c6598aed64e0ba7aac2c8c35e0f8f4cbc6db3f1510a29216209c27721014655803d900fd5d4d001614712db988402070371fd0166bce4930e8f71914890c22e79f72d0f6e6c089156c43620d00b168c47da20847e4fb9225402c982ffae0592abf6a27352cc994882941b3da8918b9ea6f5996740f803aa5d2e2e9092858d5fc005a8d3c5bbbfb4bb5a741e976cc0c2ff8e7d2ab045afed61";

    /**
     * argv is ignored, and testFile is never called from here, so running the class exercises only
     * the inline-string path.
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
        // The ciphertext produced here is only printed. The decrypt call below reads passwdFile
        // rather than enc, so decMsg shows the stored file's password and not "1234567sasa".
        String enc = EncryptUtil.encrypt(ParamType.FILE, appPubKeyFile, ParamType.FILE, sysKeyFile, passwd);
        System.out.println(enc);
        String dec = EncryptUtil.decrypt(ParamType.FILE, sysPubKeyFile, ParamType.FILE, appKeyFile, ParamType.FILE, passwdFile);
        System.out.println("decMsg:" + dec);
    }

    /**
     * Performs a full in-memory round trip: the string returned by encrypt goes straight into
     * decrypt, so the two printed lines let you check that "123456" comes back when the key pairs
     * belong together.
     */
    public static void testMsg() throws Exception {
        String passwd = "123456";
        String enc = EncryptUtil.encrypt(ParamType.STRING, appPubKey, ParamType.STRING, sysKey, passwd);
        System.out.println("encrypted password: " + enc);
        // decrypt takes three tagged arguments: the sys public key, the app key and the
        // ciphertext. This mirrors encrypt, where the app public key comes first, so swapping key
        // roles in either call breaks the pairing.
        String dec = EncryptUtil.decrypt(ParamType.STRING, sysPubKey, ParamType.STRING, appKey, ParamType.STRING, enc);
        System.out.println("decrypted password: " + dec);
        // This inner try catches only TicketGenerateException, printing it here so it never
        // reaches main. Any other exception from the ticket call still propagates out of testMsg.
        try {
            String userId = "abc";
            String aompEncryptedPasswd = "bca731a8f47fd4814879e5d6940bd2c3f2d8c63b84a7a28f02d01933ee43c3e434f61bf753181c9abff76657ca56c6a3ae6975bc27416543c762357173abfc8f3c010835daf187a39cfca93a5d27ce78c4956ad0d586b58def711cd24fddba6591be8722a1cde596dc7c3197705782a80be1245e010ca31c2541ea48f5bda9ea65e35a2a542fdcfa838ea3ff9480de533aba4185ffd9a01bf7053d0ff685d7cce9faa8b25de219e1a330e34c06d030e89f1a31751b0bb2b5ec5d1ffef0b64068f668f1ff34baf30dd3f62341d7a733086ef50ca911bb126823db2679e351b9e68c6c9d41a43b3ef21941f7ce45b33c488512b6da5213c28414d0afd74a74e752";
            // Unlike encrypt and decrypt, this call takes no ParamType tags. It is handed the
            // inline sysPubKey and appKey strings directly, along with the user id and the preset
            // encrypted password.
            String umEncryptedPasswd = EncryptUtil.umCheckTicketGenerate(sysPubKey, appKey, userId, aompEncryptedPasswd);
            System.out.println("um login ticket: " + umEncryptedPasswd);
        } catch (TicketGenerateException e) {
            e.printStackTrace();
        }
    }
}
