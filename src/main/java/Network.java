/*
 * Reads the wireless networks a printer reports from a table with one row number per network,
 * keeps them in dev.values, and lists them in the table model with a parallel zero-based index
 * vector. search drops every cached value under TABLE and probes row 1's name with the longer
 * connect tries, setting status 1 if it is unanswered. It then reads each row's other columns and
 * probes the next name until a name isn't answered or defLanCount rows are read. A network from
 * setOption, or in dummy mode a fixed one, is stored with put and listed like the rest, and
 * security text comes from config values matched to the AUTH and ENC message ids.
 */
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import uk.co.westhawk.snmp.stack.AsnInteger;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.AsnOctets;

/**
 * Wireless networks the printer sees (E.100.1.11.11.1.{2,3,4,5,7,8}.N), plus one the user typed
 */
public class Network {
    static final String TABLE = "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.";
    static final int[] COLUMNS = {2, 3, 4, 5, 7, 8};
    static final String[] AUTH = {"WS99020100", "WS99020110", "WS99020120", "WS99020130", "WS99020140", "WS99020150",
            "WS99020160", "WS99020170", "WS99020180", "WS99020190", "WS99020500"};
    static final String[] ENC = {"WS99020200", "WS99020210", "WS99020220", "WS99020230", "WS99020240"};

    SetupWiz parent;
    JDialog dlg;
    JProgressBar bar;
    int resTimeout, resRetry, searchWait, waitConnectMax, defLanCount;
    volatile int status = 0;
    Printer dev;
    int numNet, numNetWoSetup;
    Thread worker;
    //-- the network typed by the user (setOption)
    boolean add;
    String addName;
    boolean addAdhoc;
    int addChannel;

    Network(SetupWiz parent, JDialog dlg, JProgressBar bar) {
        this.parent = parent;
        this.dlg = dlg;
        this.bar = bar;
    }

    public void SetResTimeout(int ms) {
        resTimeout = ms;
    }

    public void SetResRetry(int count) {
        resRetry = count;
    }

    public void SetSearchWait(int ms) {
        searchWait = ms;
    }

    public void SetWaitConnectMax(int count) {
        waitConnectMax = count;
    }

    public void SetDefLanCount(int count) {
        defLanCount = count;
    }

    public int getStatus() {
        return status;
    }

    //-- add: the next search lists this network after the ones read
    public void setOption(boolean add, String name, boolean adhoc, int ch) {
        this.add = add;
        addName = name;
        addAdhoc = adhoc;
        addChannel = ch;
    }

    //-- runs in its own thread and hides dlg at the end
    public void StartSearch(Printer p, NetworkListModel list, Vector index, JTable table) {
        dev = p;
        list.removeAll();
        index.clear();
        numNet = 0;
        numNetWoSetup = 0;
        status = 0;
        bar.setValue(0);
        worker = new Thread(() -> {
            try {
                search(list, index);
            } finally {
                SwingUtilities.invokeLater(() -> dlg.setVisible(false));
            }
        });
        worker.start();
    }

    void search(NetworkListModel list, Vector index) {
        // Drops the rows of an earlier search, so a shorter list doesn't show stale rows.
        dev.values.keySet().removeIf(oid -> oid.startsWith(TABLE));
        int n = 1;
        if (SetupWizard.dummyConnect) {
            put(n++, new AsnOctets("HELLO"), 1, 6, 1, 2);
        } else {
            //-- the first request waits for the printer: SNMPWaitConnectMax tries, SNMPWaitTime apart
            int answer = dev.request(TABLE + "2.1", null, Printer.tries(searchWait, waitConnectMax));
            if (answer == Printer.NOANSWER) {
                status = 1;
                return;
            }
            // With no rows allowed, nothing past the probe is read; this also keeps the progress
            // division below from dividing by zero.
            if (defLanCount < 1) {
                answer = Printer.REFUSED;
            }
            int[] intervals = Printer.tries(resTimeout, resRetry + 1);
            while (answer == Printer.ANSWERED) {
                // Starts at 1 because column 2, the name, was already requested as the probe for
                // row n.
                for (int c = 1; c < COLUMNS.length; c++) {
                    dev.request(TABLE + COLUMNS[c] + "." + n, null, intervals);
                }
                // With defLanCount 8, row 2 gives 25.
                int value = 100 * n / defLanCount;
                SwingUtilities.invokeLater(() -> bar.setValue(value));
                n++;
                // Once row defLanCount has been read, no further name is requested.
                answer = n > defLanCount ? Printer.REFUSED : dev.request(TABLE + "2." + n, null, intervals);
            }
        }
        if (add) {
            // Takes the next row after those read; ad-hoc is stored as mode 2, otherwise 1,
            // together with the channel, auth 1 and enc 1.
            put(n++, new AsnOctets(MyUtility.getEncodedBytes(addName, parent.conf.get("CharacterSet"))), addAdhoc ? 2 : 1, addChannel, 1, 1);
        }
        //-- list the networks
        for (int i = 1; i < n; i++) {
            String name = MyUtility.getDecodedString((AsnOctets) dev.getValue(TABLE + "2." + i), parent.conf.get("CharacterSet"));
            int comm = number(TABLE + "4." + i);
            String mode = comm == 1 ? parent.message.getMessage("WS07000070") : comm == 2 ? parent.message.getMessage("WS07000080") : "";
            AsnObject ch = dev.getValue(TABLE + "5." + i);
            String security = kind(AUTH, number(TABLE + "7." + i)) + " / " + kind(ENC, number(TABLE + "8." + i));
            Object[] row = {name, mode, ch == null ? "" : ch.toString(), security};
            // Zero-based row, added in the same event as the table row, so table row k maps to
            // index k.
            Integer ind = Integer.valueOf(i - 1);
            SwingUtilities.invokeLater(() -> {
                list.addRow(row);
                index.add(ind);
            });
            numNet++;
            // Rows named exactly "SETUP" count in numNet but not in numNetWoSetup.
            if (!name.equals("SETUP")) {
                numNetWoSetup++;
            }
        }
        SwingUtilities.invokeLater(() -> bar.setValue(100));
    }

    //-- a network entry that is not read from the printer
    void put(int n, AsnOctets name, int comm, int ch, int auth, int enc) {
        dev.values.put(TABLE + "2." + n, name);
        dev.values.put(TABLE + "3." + n, new AsnInteger(1));
        dev.values.put(TABLE + "4." + n, new AsnInteger(comm));
        dev.values.put(TABLE + "5." + n, new AsnInteger(ch));
        dev.values.put(TABLE + "7." + n, new AsnInteger(auth));
        dev.values.put(TABLE + "8." + n, new AsnInteger(enc));
    }

    int number(String oid) {
        AsnObject v = dev.getValue(oid);
        // -1 for a missing or non-integer value, which kind shows as empty text.
        return v instanceof AsnInteger ? ((AsnInteger) v).getValue() : -1;
    }

    //-- the message of the kind whose setting holds the printer's number
    String kind(String[] ids, int value) {
        for (String id : ids) {
            // The first id whose config value equals the number wins: WS99020110=3 and a printer
            // value of 3 give that id's message; with no match, a number such as 9 shows as "9".
            if (parent.conf.get(id).equals(String.valueOf(value))) {
                return parent.message.getMessage(id);
            }
        }
        return value < 0 ? "" : String.valueOf(value);
    }
}
