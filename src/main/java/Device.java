/*
 * Finds printers by sending one SNMP GET for sysName as a raw UDP datagram, with broadcasting
 * allowed, to the configured search address, and by treating every distinct sender of an answer
 * within scTimeout as a printer; each one is then read value by value into a Printer. StartSearch
 * clears the list and progress and runs search, or dummy when SetupWizard.dummyConnect is set, on
 * a worker thread; the timeouts and retry count must be set before that. The worker touches Swing
 * only through invokeLater, adding each Printer to prnlist and its row to the table in the same
 * event, so row k matches prnlist element k. Setup and transfer failures end the search with a
 * nonzero status.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import uk.co.westhawk.snmp.stack.AsnInteger;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.AsnOctets;
import uk.co.westhawk.snmp.stack.SnmpConstants;
import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * Printer search: one SNMP GET to the search address, every answer is a printer, then its values are read
 */
public class Device {
    static final String SYSNAME = "1.3.6.1.2.1.1.5.0";
    /**
     * Prefix under the enterprises subtree 1.3.6.1.4.1 for every printer-specific value.
     */
    static final String E = "1.3.6.1.4.1.2435.2.4.3.";
    //-- single values read from each printer (the counts come before their tables)
    static final String[] VALUES = {SYSNAME, E + "100.1.1.1.0", E + "100.1.1.2.0", E + "100.1.1.3.0",
            E + "100.1.1.5.0", E + "100.1.1.7.0", E + "100.1.11.1.0", E + "100.11.1.1.0", E + "100.11.1.2.0",
            E + "100.11.1.3.0", E + "100.11.1.4.0", E + "100.11.1.5.0", E + "100.11.11.1.0", E + "100.11.11.11.0",
            E + "100.11.11.12.0", E + "100.11.11.13.0", E + "100.11.11.14.0", E + "100.11.11.21.0",
            E + "100.11.11.101.11.1.1.0", E + "100.11.11.102.1.0", E + "1240.5.2.3.0", E + "1240.5.2.4.0",
            E + "1240.5.2.5.0", E + "1240.5.2.6.0"};

    SetupWiz parent;
    JDialog dlg;
    JProgressBar bar;
    int resTimeout, retryCount, scTimeout;
    /**
     * Written by the worker and read from other threads; 0 means no failure was recorded.
     */
    volatile int status = 0;
    Vector<Printer> prnlist = new Vector<Printer>();
    Thread worker;

    Device(SetupWiz parent, JDialog dlg, JProgressBar bar) {
        this.parent = parent;
        this.dlg = dlg;
        this.bar = bar;
    }

    public void SetResTimeout(int ms) {
        resTimeout = ms;
    }

    public void SetRetryCount(int count) {
        retryCount = count;
    }

    public void SetSCTimeout(int ms) {
        scTimeout = ms;
    }

    public int getStatus() {
        return status;
    }

    //-- runs in its own thread and hides dlg at the end
    public void StartSearch(DeviceListModel list, JTable table) {
        // Reset on the calling thread before the worker starts, so no row or printer from an
        // earlier search remains.
        list.setRowCount(0);
        prnlist.clear();
        status = 0;
        bar.setValue(0);
        worker = new Thread(() -> {
            try {
                if (SetupWizard.dummyConnect) {
                    dummy(list);
                } else {
                    search(list);
                }
            } finally {
                // In finally so the dialog also closes after an early return on error or after an
                // exception.
                SwingUtilities.invokeLater(() -> dlg.setVisible(false));
            }
        });
        worker.start();
    }

    void search(DeviceListModel list) {
        String community = parent.conf.hasConfig("SNMPCommunity") ? parent.conf.get("SNMPCommunity") : SnmpContext.Default_Community;
        int port;
        InetAddress address;
        try {
            // A missing SNMPPort makes parseInt throw, so a missing port, a missing search address
            // and an unresolvable one all end with status 11.
            port = Integer.parseInt(parent.conf.get("SNMPPort"));
            if (!parent.conf.hasConfig("SNMPSearchAddress")) {
                throw new IllegalArgumentException();
            }
            address = InetAddress.getByName(parent.conf.get("SNMPSearchAddress"));
        } catch (Exception e) {
            status = 11;
            return;
        }
        DatagramSocket socket;
        try {
            // With bindaddr set, the socket binds to that local address on a free port (0) instead
            // of any address.
            socket = parent.bindaddr == null ? new DatagramSocket() : new DatagramSocket(new InetSocketAddress(parent.bindaddr, 0));
            socket.setBroadcast(true);
        } catch (Exception e) {
            status = 10;
            return;
        }
        //-- every source that answers the GET is a printer
        LinkedHashSet<InetSocketAddress> found = new LinkedHashSet<InetSocketAddress>();
        try {
            // The context only encodes the request bytes and is destroyed right away; sending and
            // receiving go through this unconnected socket, so answers from any host are read.
            SnmpContext context = new SnmpContext(address.getHostAddress(), port);
            context.setCommunity(community);
            Vector<varbind> vars = new Vector<varbind>();
            vars.add(new varbind(SYSNAME));
            byte[] packet = context.encodePacket(SnmpConstants.GET_REQ_MSG, 1, 0, 0, vars.elements());
            context.destroy();
            socket.send(new DatagramPacket(packet, packet.length, address, port));
            long start = System.currentTimeMillis();
            byte[] buf = new byte[4096];
            // left is recomputed from the clock on each pass, so the loop ends scTimeout ms after
            // sending however many datagrams arrive; with scTimeout 0 or less nothing is received.
            for (long left = scTimeout; left > 0; left = start + scTimeout - System.currentTimeMillis()) {
                // The wait fills the first half of the bar: scTimeout 3000 with 1500 ms left gives
                // 50 - 25 = 25.
                progress(50 - (int) (50 * left / Math.max(scTimeout, 1)));
                // Each receive blocks for at most 100 ms and never beyond the remaining time, so
                // the bar keeps moving.
                socket.setSoTimeout((int) Math.min(left, 100));
                DatagramPacket answer = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(answer);
                    // 0x30 is the ASN.1 SEQUENCE tag that every SNMP message starts with, so other
                    // datagrams are ignored; repeated answers from one address and port collapse
                    // in the set, which keeps first-answer order.
                    if (answer.getLength() > 0 && buf[0] == 0x30) {
                        found.add((InetSocketAddress) answer.getSocketAddress());
                    }
                } catch (SocketTimeoutException e) {
                    //-- go on waiting
                }
            }
        } catch (Exception e) {
            status = 1;
            return;
        } finally {
            socket.close();
        }
        //-- read each printer's values
        int[] intervals = Printer.tries(resTimeout, retryCount + 1);
        int i = 0;
        for (InetSocketAddress from : found) {
            Printer p = new Printer(from.getAddress().getHostAddress(), from.getPort(), community);
            read(p, intervals);
            // A printer answering from the search port shows its host only; with port 161 and an
            // answer from port 1161 the row reads host:1161.
            String addr = from.getPort() == port ? p.host : p.host + ":" + p.port;
            AsnObject name = p.getValue(SYSNAME);
            // Empty when sysName was not read or is not an octet string.
            String text = name instanceof AsnOctets ? MyUtility.getDecodedString((AsnOctets) name, parent.conf.get("CharacterSet")) : "";
            SwingUtilities.invokeLater(() -> {
                prnlist.add(p);
                list.addRow(new Object[] {text, addr});
            });
            // Reading fills the second half of the bar: with 3 printers it goes to 66, 83 and 100,
            // by integer division.
            progress(50 + 50 * ++i / found.size());
        }
    }

    //-- every value the wizard reads; a value the printer doesn't have is left out
    void read(Printer p, int[] intervals) {
        // Stops at the first value that gets no answer at all, skipping the rest and every table;
        // any other result goes on.
        for (String oid : VALUES) {
            if (p.request(oid, null, intervals) == Printer.NOANSWER) {
                return;
            }
        }
        // Each table's row count is one of VALUES, so it is already known here: a count of 5 at
        // 100.1.1.3.0 reads rows 100.1.1.4.1.4.1 to .5.
        table(p, E + "100.1.1.4.1.4.", count(p, E + "100.1.1.3.0"), intervals);
        table(p, E + "100.1.1.6.1.4.", count(p, E + "100.1.1.5.0"), intervals);
        table(p, E + "100.1.1.8.1.4.", count(p, E + "100.1.1.7.0"), intervals);
        for (int column = 2; column <= 4; column++) {
            table(p, E + "100.11.11.101.11.1." + column + ".", 4, intervals);
        }
    }

    static int count(Printer p, String oid) {
        AsnObject v = p.getValue(oid);
        // 0 when the count is missing or not an integer, so its table is skipped.
        return v instanceof AsnInteger ? ((AsnInteger) v).getValue() : 0;
    }

    static void table(Printer p, String prefix, int count, int[] intervals) {
        for (int n = 1; n <= count; n++) {
            p.request(prefix + n, null, intervals);
        }
    }

    void progress(int value) {
        SwingUtilities.invokeLater(() -> bar.setValue(value));
    }

    //-- no network: one printer that allows everything
    void dummy(DeviceListModel list) {
        // Values are stored directly, with no request; the printer gets port 0 and an empty
        // community.
        Printer p = new Printer(InetAddress.getLoopbackAddress().getHostAddress(), 0, "");
        p.values.put(SYSNAME, new AsnOctets("PRINTER"));
        p.values.put(E + "100.1.1.1.0", new AsnInteger(2));
        p.values.put(E + "100.1.1.2.0", new AsnOctets("1-13"));
        // Each triple is count index, table index and row count, matching the paths read uses: {3,
        // 4, 5} stores 5 at 100.1.1.3.0 and 1 in rows 100.1.1.4.1.4.1 to 5.
        int[][] tables = {{3, 4, 5}, {5, 6, 11}, {7, 8, 6}};
        for (int[] t : tables) {
            p.values.put(E + "100.1.1." + t[0] + ".0", new AsnInteger(t[2]));
            for (int n = 1; n <= t[2]; n++) {
                p.values.put(E + "100.1.1." + t[1] + ".1.4." + n, new AsnInteger(1));
            }
        }
        p.values.put(E + "100.1.11.1.0", new AsnInteger(1));
        p.values.put(E + "100.11.1.1.0", new AsnInteger(1));
        p.values.put(E + "100.11.1.2.0", new AsnInteger(1));
        p.values.put(E + "100.11.1.3.0", new AsnOctets("SETUP"));
        p.values.put(E + "100.11.1.4.0", new AsnInteger(1));
        p.values.put(E + "100.11.1.5.0", new AsnInteger(6));
        p.values.put(E + "100.11.11.1.0", new AsnInteger(1));
        p.values.put(E + "100.11.11.11.0", new AsnInteger(1));
        p.values.put(E + "100.11.11.12.0", new AsnInteger(1));
        p.values.put(E + "100.11.11.21.0", new AsnInteger(1));
        p.values.put(E + "100.11.11.101.11.1.1.0", new AsnInteger(1));
        p.values.put(E + "1240.5.2.6.0", new AsnInteger(0));
        SwingUtilities.invokeLater(() -> {
            prnlist.add(p);
            list.addRow(new Object[] {"PRINTER", p.host});
            bar.setValue(100);
        });
    }
}
