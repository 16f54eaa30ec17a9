/*
 * Checks that text encrypted with the app public key and the sys private key comes back only
 * through the sys public key and the app private key, and that a swapped pairing throws. It also
 * checks that a ticket holds "userId:password" in that same scheme, that PEM file arguments match
 * key text, and what the statically imported example main prints. Key and file fixtures come from
 * that same static import.
 */
package bsp.encrypt;

import static bsp.encrypt.ParamType.FILE;
import static bsp.encrypt.ParamType.STRING;
import static bsp.encrypt.example.TestEncUtil.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class EncryptUtilTest {

    @Test
    public void keyTextRoundTripsAndWrongPairingThrows() throws Exception {
        // non-ASCII and longer than one RSA block
        String passwd = "pässwörd-".repeat(20);
        String enc = EncryptUtil.encrypt(STRING, appPubKey, STRING, sysKey, passwd);
        assertEquals(passwd, EncryptUtil.decrypt(STRING, sysPubKey, STRING, appKey, STRING, enc));
        try {
            // The outer layer needs the sys public key, so the app public key can't undo it and
            // decrypt must throw.
            EncryptUtil.decrypt(STRING, appPubKey, STRING, sysKey, STRING, enc);
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void ticketCarriesUserAndPassword() throws Exception {
        String aomp = EncryptUtil.encrypt(STRING, appPubKey, STRING, sysKey, "s3cret");
        String ticket = EncryptUtil.umCheckTicketGenerate(sysPubKey, appKey, "abc", aomp);
        assertEquals("abc:s3cret", EncryptUtil.decrypt(STRING, appPubKey, STRING, sysKey, STRING, ticket));
        try {
            EncryptUtil.umCheckTicketGenerate(sysPubKey, appKey, "abc", "not hex");
            fail();
        } catch (TicketGenerateException expected) {
            // The hex parse failure reaches the caller only as the exception's cause.
            assertNotNull(expected.getCause());
        }
    }

    @Test
    public void pemFilesMatchTheKeyText() throws Exception {
        // Decrypt trims the data file's text before parsing the hex, so a trailing newline in the
        // file is harmless.
        assertEquals("1234567sasa", EncryptUtil.decrypt(FILE, sysPubKeyFile, FILE, appKeyFile, FILE, passwdFile));
        String enc = EncryptUtil.encrypt(FILE, appPubKeyFile, FILE, sysKeyFile, "123456");
        assertEquals("123456", EncryptUtil.decrypt(STRING, sysPubKey, STRING, appKey, STRING, enc));
    }

    @Test
    public void examplePrintsPasswordAndTicket() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        System.setOut(new PrintStream(out));
        System.setErr(new PrintStream(err));
        // The finally restores both streams even if main throws, so later tests still print
        // normally.
        try {
            main(new String[0]);
        } finally {
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        assertTrue(out.toString().contains("decrypted password: 123456"));
        // The (?s) flag lets .* cross lines; the ticket must be lowercase hex at the very end of
        // the output.
        assertTrue(out.toString().matches("(?s).*um login ticket: [0-9a-f]+\\s*"));
        assertEquals("", err.toString());
    }
}
