import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import uk.co.westhawk.snmp.pdu.OneGetPdu;
import uk.co.westhawk.snmp.pdu.OneSetPdu;
import uk.co.westhawk.snmp.stack.AsnNull;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.Pdu;
import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * One printer: where it answers, the values read from it and the changes to send to it
 */
public class Printer {
    //-- results of request()
    static final int ANSWERED = 0, REFUSED = 1, NOANSWER = 2;

    String host;
    int port;
    String community;
    //-- values read, with the changes applied
    Map<String, AsnObject> values = new TreeMap<String, AsnObject>();
    //-- changes to send, in the order made (one per OID)
    Vector<varbind> changes = new Vector<varbind>();

    boolean isSecuredWirelessNetwork = false;
    String[] WEPKey = {"", "", "", ""};
    String NetKey = "";
    String EapID = "";
    String EapPW = "";

    Printer(String host, int port, String community) {
        this.host = host;
        this.port = port;
        this.community = community;
    }

    //-- null when the printer does not have the value
    public AsnObject getValue(String oid) {
        return values.get(oid);
    }

    //-- a change to send; a varbind with only an OID (AsnNull) clears the value and is not sent
    public void set(varbind v) {
        String oid = v.getOid().toString();
        changes.removeIf(c -> c.getOid().toString().equals(oid));
        changes.add(v);
        if (v.getValue() instanceof AsnNull) {
            values.remove(oid);
        } else {
            values.put(oid, v.getValue());
        }
    }

    public void printVars() {
        System.out.println("printer " + host + ":" + port);
        for (Map.Entry<String, AsnObject> e : values.entrySet()) {
            System.out.println("  " + e.getKey() + " = " + e.getValue());
        }
        for (varbind v : changes) {
            System.out.println("  change " + v);
        }
    }

    //-- retry intervals: one try of ms each, count tries
    static int[] tries(int ms, int count) {
        int[] intervals = new int[Math.max(count, 1)];
        Arrays.fill(intervals, Math.max(ms, 1));
        return intervals;
    }

    //-- one SNMP v1 GET (value null; the answer is kept as read) or SET
    int request(String oid, AsnObject value, int[] intervals) {
        SnmpContext context = null;
        try {
            context = new SnmpContext(host, port);
            context.setCommunity(community);
            Pdu pdu;
            if (value == null) {
                pdu = new OneGetPdu(context);
                pdu.addOid(oid);
            } else {
                pdu = new OneSetPdu(context);
                pdu.addOid(oid, value);
            }
            pdu.setRetryIntervals(intervals);
            pdu.send();
            pdu.waitForSelf();
            if (pdu.isTimedOut()) {
                return NOANSWER;
            }
            if (pdu.getErrorStatus() != 0) {
                return REFUSED;
            }
            if (value == null) {
                values.put(oid, pdu.getResponseVarbinds()[0].getValue());
            }
            return ANSWERED;
        } catch (Exception e) {
            return NOANSWER;
        } finally {
            if (context != null) {
                context.destroy();
            }
        }
    }
}
