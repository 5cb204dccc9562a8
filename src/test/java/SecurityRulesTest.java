import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The key rules and the kinds of security offered on the security pages (5 to 7), with the printer stand-in.
 */
public class SecurityRulesTest {
    /**
     * Local port where PrinterStandIn listens; the wizard is pointed at it with SNMPPort.
     */
    static final int PORT = 16400;
    /**
     * Prefix of the WEP entries; the tests add a suffix such as 3.1 or 1.0 and read the value
     * through currentDevice.getValue.
     */
    static final String WEP = "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.";
    /**
     * Printer A's kinds of authentication, in the order its combo box lists them.
     */
    static final List<String> A_AUTH = asList("Open System", "Shared Key", "WPA-PSK", "WPA2", "LEAP", "EAP-FAST/NONE",
            "EAP-FAST/MS-CHAPv2", "EAP-FAST/GTC");

    PrinterStandIn standIn;
    Wizard w;

    @Before
    public void printers() throws IOException {
        standIn = PrinterStandIn.start("127.0.0.1", PORT, "stubs/printer/printer-a.txt", "stubs/printer/printer-b.txt");
    }

    @After
    public void close() {
        Wizard.closeAll();
        standIn.stop();
        assertEquals("uncaught", "[]", Wizard.errors.toString());
    }

    //-- the wizard on printer A's secured network OFFICE, page 5
    Panel securityPage(String... settings) {
        // SNMPPort comes first, then the test's own settings.
        List<String> args = new ArrayList<String>(asList("SNMPPort=" + PORT));
        Collections.addAll(args, settings);
        w = new Wizard(args.toArray(new String[0]));
        w.toPrinterList();
        printerA();
        return w.page();
    }

    void printerA() {
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer A");
        w.at(4);
        w.choose(w.page().p07jTable1, "OFFICE");
        w.at(5);
    }

    //-- Next with key in the fields shows the error dialog; its OK goes back to the page
    void rejected(String key, JDialog dlg, String ok, JTextField... fields) {
        for (JTextField f : fields)
            Wizard.type(f, key);
        rejected(dlg, ok);
    }

    //-- Next shows the error dialog; its OK goes back to the page
    void rejected(JDialog dlg, String ok) {
        // The page is noted before Next so the return to it after the dialog can be checked.
        int page = w.wiz.currentpage;
        w.press("NEXT");
        w.answer(dlg, ok);
        w.at(page);
    }

    //-- Next with key in the fields reaches page 9; Back returns to the page
    void accepted(String key, JTextField... fields) {
        for (JTextField f : fields)
            Wizard.type(f, key);
        accepted();
    }

    //-- Next reaches page 9; Back returns to the page
    void accepted() {
        int page = w.wiz.currentpage;
        w.press("NEXT");
        w.at(9);
        w.press("BACK");
        w.at(page);
    }

    static String repeat(String s, int length) {
        // Repeats s and cuts it to length: repeat("wireless", 63) gives 63 characters, and
        // repeat("0123456789abcdeX", 26) gives 26 characters whose sixteenth is the non-hex X.
        return s.repeat(length).substring(0, length);
    }

    @Test
    public void wepKeysAreTextOf5Or13OrHexOf10Or26() {
        Panel p = securityPage();
        Wizard.pick(p.p08jComboBox2, "WEP");
        JTextField[] key = {p.p08jTextField1, p.p08jTextField2};
        // Text keys of 6 and 12 characters raise the text-key error, since only 5 and 13 are
        // taken.
        rejected("abcdef", w.wiz.keyascerrdlg, "ASCERROK", key);
        rejected("abcdefghijkl", w.wiz.keyascerrdlg, "ASCERROK", key);
        // Ten characters ending in g, and 26 with an X among the hex digits, raise the hex-key
        // error instead.
        rejected("012345678g", w.wiz.keyhexerrdlg, "HEXERROK", key);
        rejected(repeat("0123456789abcdeX", 26), w.wiz.keyhexerrdlg, "HEXERROK", key);
        // Each accepted key comes with the value expected at WEP + 3.1: 2 after the text keys, 1
        // after the hex keys.
        String[][] keyAndType = {{"abcde", "2"}, {"abcdefghijklm", "2"}, {"0123456789", "1"}, {repeat("0123456789ABCDEF", 26), "1"}};
        for (String[] k : keyAndType) {
            accepted(k[0], key);
            // The key is the assertion message, so a failure names it.
            assertEquals(k[0], k[1], w.wiz.currentDevice.getValue(WEP + "3.1").toString());
        }
        // 300 typed characters leave 26 in the field with WEP chosen; the WPA test below finds 64
        // in the same field.
        Wizard.type(p.p08jTextField1, repeat("0123456789", 30));
        assertEquals(26, p.p08jTextField1.getText().length());
    }

    @Test
    public void wpaKeysAreTextOf8To63OrHexOf64() {
        Panel p = securityPage();
        Wizard.pick(p.p08jComboBox1, "WPA-PSK");
        JTextField[] key = {p.p08jTextField1, p.p08jTextField2};
        // 7 and 64 text characters raise the WPA key error; 8 and 63 text characters, and 64 hex
        // digits, pass.
        rejected("1234567", w.wiz.TKIPerrdlg, "TKIPERROK", key);
        rejected(repeat("wireless", 64), w.wiz.TKIPerrdlg, "TKIPERROK", key);
        for (String k : asList("12345678", repeat("wireless", 63), repeat("0123456789abcdef", 64)))
            accepted(k, key);
        Wizard.type(p.p08jTextField1, repeat("0123456789", 70));
        assertEquals(64, p.p08jTextField1.getText().length());
    }

    @Test
    public void advancedPageChecksTheChosenWepKeyAndTheWpaKey() {
        securityPage();
        w.press("ADVANCED");
        w.at(7);
        Panel p = w.page();
        Wizard.pick(p.p20jComboBox2, "WEP");
        // With the third radio button clicked, the keys go into p20jTextField3 and WEP + 1.0 then
        // holds 3.
        Wizard.click(p.p20jRadioButton3);
        //-- the WEP key is typed on the keyboard: the field keeps the focus
        Wizard.keys(p.p20jTextField3, "abcdef");
        rejected(w.wiz.keyascerrdlg, "ASCERROK");
        Wizard.keys(p.p20jTextField3, "012345678g");
        rejected(w.wiz.keyhexerrdlg, "HEXERROK");
        Wizard.keys(p.p20jTextField3, "abcde");
        accepted();
        assertEquals("3", w.wiz.currentDevice.getValue(WEP + "1.0").toString());
        // With WPA-PSK the key goes into p20jTextField5, filled with type instead of keystrokes.
        Wizard.pick(p.p20jComboBox1, "WPA-PSK");
        rejected("1234567", w.wiz.TKIPerrdlg, "TKIPERROK", p.p20jTextField5);
        rejected(repeat("wireless", 64), w.wiz.TKIPerrdlg, "TKIPERROK", p.p20jTextField5);
        accepted(repeat("0123456789abcdef", 64), p.p20jTextField5);
    }

    @Test
    public void eachPrinterOffersTheKindsItsTablesEnable() {
        Panel p = securityPage();
        // Printer A offers all eight kinds, and LEAP leaves CKIP as the only encryption.
        assertEquals(A_AUTH, Wizard.items(p.p08jComboBox1));
        Wizard.pick(p.p08jComboBox1, "LEAP");
        assertEquals(asList("CKIP"), Wizard.items(p.p08jComboBox2));
        //-- printer B sees only SETUP: the network is named on page 3
        w.press("BACK");
        // Back from page 5 leads to page 4 and then to page 1; with printer B, OFFICE is typed on
        // page 3 and Next goes to page 5.
        w.at(4);
        w.press("BACK");
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer B");
        w.at(3);
        Wizard.type(w.page().p06jTextField1, "OFFICE");
        w.press("NEXT");
        w.at(5);
        // p is still the panel read before, now showing printer B's three kinds.
        assertEquals(asList("Open System", "Shared Key", "WPA-PSK"), Wizard.items(p.p08jComboBox1));
        Wizard.pick(p.p08jComboBox1, "WPA-PSK");
        assertEquals(asList("TKIP", "AES"), Wizard.items(p.p08jComboBox2));
    }

    @Test
    public void fileModeOffersThePairsTheIniAllows() {
        // With FileMode=yes and INFWPAPSKAES=no, WPA2 leaves the list, EAP-FAST/TLS joins it, and
        // WPA-PSK keeps only TKIP.
        Panel p = securityPage("FileMode=yes", "INFWPAPSKAES=no");
        assertEquals(asList("Open System", "Shared Key", "WPA-PSK", "LEAP", "EAP-FAST/NONE", "EAP-FAST/MS-CHAPv2", "EAP-FAST/GTC",
                "EAP-FAST/TLS"), Wizard.items(p.p08jComboBox1));
        Wizard.pick(p.p08jComboBox1, "WPA-PSK");
        assertEquals(asList("TKIP"), Wizard.items(p.p08jComboBox2));
        Wizard.pick(p.p08jComboBox1, "Shared Key");
        assertEquals(asList("WEP"), Wizard.items(p.p08jComboBox2));
        //-- ad-hoc (page 6): the WPA-PSK pairs that offer the authentication also give its encryption
        w = new Wizard("SNMPPort=" + PORT, "isWLanAdhocSetupMode=yes", "FileMode=yes", "ADHWPAPSKAES=no");
        w.toPrinterList();
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer B");
        w.at(6);
        p = w.page();
        Wizard.pick(p.p16jComboBox1, "WPA-PSK");
        assertEquals(asList("TKIP"), Wizard.items(p.p16jComboBox2));
    }
}
