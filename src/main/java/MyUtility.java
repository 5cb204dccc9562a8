import java.nio.charset.Charset;

import uk.co.westhawk.snmp.stack.AsnOctets;

/**
 * Text to and from the printer's octet strings in the configured character set
 */
public class MyUtility {

    static Charset charset(String name) {
        try {
            return Charset.forName(name);
        } catch (Exception e) {
            return Charset.defaultCharset();
        }
    }

    public static String getDecodedString(AsnOctets octets, String charset) {
        return new String(octets.getBytes(), charset(charset));
    }

    public static byte[] getEncodedBytes(String str, String charset) {
        return str.getBytes(charset(charset));
    }
}
