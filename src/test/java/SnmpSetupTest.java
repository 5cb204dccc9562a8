import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The setup paths of the wizard against the printer stand-in: what reaches the printer and how the wizard ends.
 */
public class SnmpSetupTest {
    /**
     * Local port where PrinterStandIn listens, passed to the wizard as SNMPPort.
     */
    static final int PORT = 16300;
    static final String A = "stubs/printer/printer-a.txt", B = "stubs/printer/printer-b.txt";
    /**
     * Common OID prefix; the constants below add their own suffix, and WEP and IP end in a dot
     * because the tests add a further suffix.
     */
    static final String E = "1.3.6.1.4.1.2435.2.4.3.";
    static final String NAME = E + "100.11.1.3.0", MODE = E + "100.11.1.4.0", CHANNEL = E + "100.11.1.5.0";
    static final String AUTH = E + "100.11.11.11.0", ENC = E + "100.11.11.1.0", WPAKEY = E + "100.11.11.102.1.0";
    static final String WEP = E + "100.11.11.101.11.1.", USER = E + "100.11.11.13.0", PASSWORD = E + "100.11.11.14.0";
    static final String TESTPAGE = E + "100.11.11.21.0", IP = E + "1240.5.2.";

    PrinterStandIn standIn;
    Wizard w;

    @Before
    public void printers() throws IOException {
        standIn = PrinterStandIn.start("127.0.0.1", PORT, A, B);
    }

    @After
    public void close() {
        Wizard.closeAll();
        standIn.stop();
        assertEquals("uncaught", "[]", Wizard.errors.toString());
    }

    void restart(String... files) throws IOException {
        standIn.stop();
        standIn = PrinterStandIn.start("127.0.0.1", PORT, files);
    }

    /**
     * Builds the wizard with SNMPPort first and stores it in w; returning it lets a test chain
     * start().toPrinterList().
     */
    Wizard start(String... settings) {
        List<String> args = new ArrayList<String>(asList("SNMPPort=" + PORT));
        args.addAll(asList(settings));
        return w = new Wizard(args.toArray(new String[0]));
    }

    //-- printer A chosen on page 1, its networks listed on page 4
    void toPrinterA() {
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer A");
        w.at(4);
    }

    void toNetwork(String network) {
        toPrinterA();
        w.choose(w.page().p07jTable1, network);
    }

    //-- the value printer A holds, as the stand-in shows it
    String sent(String oid) {
        // Index 1 is printer A, the first file given to start; the ad-hoc test reads printer B
        // with index 2.
        return standIn.value(1, oid);
    }

    //-- a key as the wizard encodes it, shown as the stand-in shows octets (text when printable, else hex)
    String encoded(byte[] key) {
        // The key goes through encodeBSES, as the wizard does before sending it.
        byte[] b = w.wiz.sinario.encodeBSES(key);
        StringBuilder hex = new StringBuilder("0x");
        boolean text = true;
        for (byte c : b) {
            // c & 0xff gives 0 to 255, so the byte -1 prints as ff; each byte adds two lowercase
            // hex digits.
            hex.append(String.format("%02x", c & 0xff));
            // text stays true only while every byte lies in printable ASCII, 0x20 to 0x7e.
            text &= c >= 0x20 && c <= 0x7e;
        }
        // For example, bytes 0x41 0x42 give "AB", while 0x41 0x0a give "0x410a".
        return text ? new String(b) : hex.toString();
    }

    /**
     * Fills the key field and its retyping on page 5; the WPA-PSK test gives them different values
     * to raise the retype error.
     */
    void key(Panel p, String key, String retype) {
        Wizard.type(p.p08jTextField1, key);
        Wizard.type(p.p08jTextField2, retype);
    }

    @Test
    public void infrastructureWpaPskIsCheckedSentAndFinished() {
        start().toPrinterList();
        w.at(1);
        // Both printers are found in no fixed order, so the names are sorted; the network names
        // below are compared in table order.
        assertEquals(asList("Printer A", "Printer B"), sorted(Wizard.names(w.page().p03jTable1)));
        toPrinterA();
        assertEquals(asList("SETUP", "OFFICE", "CAFE"), Wizard.names(w.page().p07jTable1));
        w.choose(w.page().p07jTable1, "OFFICE");
        w.at(5);
        Panel p = w.page();
        assertEquals("OFFICE", p.p08jLabel7.getText());
        assertEquals(asList("Open System", "Shared Key", "WPA-PSK", "WPA2", "LEAP", "EAP-FAST/NONE", "EAP-FAST/MS-CHAPv2",
                "EAP-FAST/GTC"), Wizard.items(p.p08jComboBox1));
        Wizard.pick(p.p08jComboBox1, "WPA-PSK");
        assertEquals(asList("TKIP", "AES"), Wizard.items(p.p08jComboBox2));
        // A five-character key raises the WPA key error and a mistyped retyping raises the retype
        // error, before the matching pair reaches page 9.
        key(p, "short", "short");
        w.press("NEXT");
        w.answer(w.wiz.TKIPerrdlg, "TKIPERROK");
        key(p, "secret-key", "secret-kez");
        w.press("NEXT");
        w.answer(w.wiz.retypeerrdlg, "ERROK");
        w.at(5);
        key(p, "secret-key", "secret-key");
        w.press("NEXT");
        w.at(9);
        p = w.page();
        // The summary on page 9 shows printer, mode, network, authentication and encryption; the
        // network label is compared trimmed.
        assertEquals(asList("Printer A", "Infrastructure", "OFFICE", "WPA-PSK", "TKIP"), asList(p.p09jLabel1.getText(),
                p.p09jLabel3.getText(), p.p09jLabel4.getText().trim(), p.p09jLabel5.getText(), p.p09jLabel6.getText()));
        Wizard.tick(p.p09jCheckBox1);
        w.press("NEXT");
        w.at(15);
        // The printer's values are read once page 15 shows; the WPA key is compared in the form
        // encoded gives, so it follows encodeBSES.
        assertEquals(asList("OFFICE", "1", "3", "3", encoded("secret-key".getBytes()), "2"),
                asList(sent(NAME), sent(MODE), sent(AUTH), sent(ENC), sent(WPAKEY), sent(TESTPAGE)));
        Wizard.tick(w.page().p09jCheckBox2);
        w.press("NEXT");
        // Status 1 is the finished exit.
        assertEquals(1, w.exit());
    }

    @Test
    public void adhocWithPrinterBSendsItsSettingsAndFinishesOnPage14() {
        // In ad-hoc mode the network list is skipped: after the printer comes page 6, where name,
        // authentication and encryption are set.
        start("isWLanAdhocSetupMode=yes").toPrinterList();
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer B");
        w.at(6);
        Panel p = w.page();
        // Printer B offers only Open System for an ad-hoc network.
        assertEquals(asList("Open System"), Wizard.items(p.p16jComboBox1));
        Wizard.type(p.p16jTextField3, "PARTY");
        Wizard.pick(p.p16jComboBox2, "WEP");
        Wizard.type(p.p16jTextField1, "abcde");
        Wizard.type(p.p16jTextField2, "abcde");
        w.press("NEXT");
        w.at(9);
        // The summary names channel 11, though page 6 sets no channel in this test.
        assertEquals("Ad-hoc (Channel 11)", w.page().p09jLabel3.getText());
        w.press("NEXT");
        // Ad-hoc setup ends on page 14, not 15.
        w.at(14);
        p = w.page();
        assertEquals(asList("Ad-hoc", "PARTY", "Open System", "WEP"), asList(p.p29jLabel4.getText(), p.p29jLabel6.getText().trim(),
                p.p29jLabel7.getText(), p.p29jLabel8.getText()));
        // Printer B's values are read with index 2; the key is at WEP + 4.1 and WEP + 3.1 holds 2,
        // as after a text key in SecurityRulesTest.
        assertEquals(asList("PARTY", "1", "2", "2", encoded("abcde".getBytes())), asList(standIn.value(2, NAME), standIn.value(2, AUTH),
                standIn.value(2, ENC), standIn.value(2, WEP + "3.1"), standIn.value(2, WEP + "4.1")));
        Wizard.tick(p.p29jCheckBox1);
        w.press("NEXT");
        assertEquals(1, w.exit());
    }

    @Test
    public void adhocWithNoEncryptionToOfferKeepsNextOff() throws IOException {
        //-- printer B with None and WEP turned off: Open System on an ad-hoc network has no encryption
        Path b = Files.createTempFile("printer-b", ".txt");
        // The copy turns a line such as "...100.1.1.4.1.4.1 int 1" into "... int 2" for the
        // suffixes 1 and 2 and leaves printer A's file untouched; restart then serves A and the
        // changed copy.
        Files.write(b, Files.readAllLines(Paths.get(B)).stream()
                .map(line -> line.replaceAll("(100\\.1\\.1\\.4\\.1\\.4\\.[12]) int 1", "$1 int 2")).collect(Collectors.toList()));
        restart(A, b.toString());
        start("isWLanAdhocSetupMode=yes").toPrinterList();
        w.at(1);
        w.choose(w.page().p03jTable1, "Printer B");
        w.at(6);
        // With no encryption listed, the Next button p16jButton1 stays disabled.
        assertEquals(asList(), Wizard.items(w.page().p16jComboBox2));
        assertFalse(w.page().p16jButton1.isEnabled());
    }

    @Test
    public void wiredSetupShowsTheCablePages() {
        // With AP setup off and wired setup on, the wizard opens on page 10 before the printer
        // list.
        start("isWLanAPSetupMode=no", "isWiredSetupMode=yes");
        w.at(10);
        w.press("NEXT");
        toNetwork("OFFICE");
        w.at(5);
        Panel p = w.page();
        // None is the selected encryption, so Next leaves page 5 without a key.
        assertEquals("None", p.p08jComboBox2.getSelectedItem());
        w.press("NEXT");
        w.at(9);
        w.press("NEXT");
        // The wired path shows page 11 after page 9; name and mode are already at the printer by
        // then, and Next there finishes.
        w.at(11);
        assertEquals(asList("OFFICE", "1"), asList(sent(NAME), sent(MODE)));
        w.press("NEXT");
        assertEquals(1, w.exit());
    }

    @Test
    public void advancedPageSendsWepKey2() {
        start().toPrinterList();
        toNetwork("OFFICE");
        w.at(5);
        w.press("ADVANCED");
        w.at(7);
        Panel p = w.page();
        // Shared Key with WEP and the second radio button; the 26 hex digits are typed as
        // keystrokes into the second key field.
        Wizard.pick(p.p20jComboBox1, "Shared Key");
        Wizard.pick(p.p20jComboBox2, "WEP");
        Wizard.click(p.p20jRadioButton2);
        String key = "0123456789abcdef0123456789";
        Wizard.keys(p.p20jTextField2, key);
        w.press("NEXT");
        w.at(9);
        w.press("NEXT");
        w.at(15);
        // The key is expected through encodeHex and then encoded: it lands at WEP + 4.2, WEP + 4.1
        // stays empty, and WEP + 1.0 holds 2 here, where the third radio button gave 3 in
        // SecurityRulesTest.
        assertEquals(asList("2", "2", "1", encoded(w.wiz.sinario.encodeHex(key)), ""),
                asList(sent(WEP + "1.0"), sent(WEP + "2.2"), sent(WEP + "3.2"), sent(WEP + "4.2"), sent(WEP + "4.1")));
    }

    @Test
    public void leapAsksForUserAndPasswordAndSendsThem() {
        start().toPrinterList();
        toNetwork("OFFICE");
        w.at(5);
        Panel p = w.page();
        // LEAP with CKIP adds page 8, where a user, a password and its retyping are typed before
        // the summary.
        Wizard.pick(p.p08jComboBox1, "LEAP");
        assertEquals(asList("CKIP"), Wizard.items(p.p08jComboBox2));
        w.press("NEXT");
        w.at(8);
        p = w.page();
        Wizard.type(p.p21jTextField1, "alice");
        Wizard.type(p.p21jTextField2, "wonder");
        Wizard.type(p.p21jTextField3, "wonder");
        w.press("NEXT");
        w.at(9);
        w.press("NEXT");
        w.at(15);
        // User and password reach the printer in encoded form and are compared through encoded,
        // like the WPA key.
        assertEquals(asList("7", "5", encoded("alice".getBytes()), encoded("wonder".getBytes())),
                asList(sent(AUTH), sent(ENC), sent(USER), sent(PASSWORD)));
    }

    @Test
    public void openNetworkIsWarnedAboutAndAStaticAddressIsSent() {
        start().toPrinterList();
        toNetwork("CAFE");
        // Choosing CAFE opens the security attention dialog, which names the network; SECATTCAN
        // stays on page 4, while SECATTOK goes on to page 9.
        w.showing(w.wiz.secattentdlg);
        assertEquals("CAFE", w.wiz.secattentpanel.p105jLabel3.getText());
        w.answer(w.wiz.secattentdlg, "SECATTCAN");
        w.at(4);
        w.choose(w.page().p07jTable1, "CAFE");
        w.answer(w.wiz.secattentdlg, "SECATTOK");
        w.at(9);
        Panel p = w.page();
        assertEquals(asList("Open System", "None"), asList(p.p09jLabel5.getText(), p.p09jLabel6.getText()));
        // SETIP opens page 2; with the second radio button clicked, the three IP fields are set on
        // the EDT and Next must be enabled.
        w.press("SETIP");
        w.at(2);
        Panel ip = w.page();
        Wizard.click(ip.p05jRadioButton2);
        Wizard.onEdt(() -> {
            ip.IPText1.setText("127.0.0.5");
            ip.IPText2.setText("255.255.0.0");
            ip.IPText3.setText("127.0.0.1");
            return null;
        });
        assertTrue(ip.p05jButton1.isEnabled());
        w.press("NEXT");
        w.at(9);
        // p is still page 9's panel and now shows the typed address.
        assertEquals("127.0.0.5", p.p09jLabel2.getText());
        w.press("NEXT");
        w.at(15);
        // The three typed values are expected at IP + 3.0 to 5.0 in order; CHANNEL and IP + 6.0
        // are expected to read 6 and 7.
        assertEquals(asList("CAFE", "6", "127.0.0.5", "255.255.0.0", "127.0.0.1", "7"), asList(sent(NAME), sent(CHANNEL),
                sent(IP + "3.0"), sent(IP + "4.0"), sent(IP + "5.0"), sent(IP + "6.0")));
    }

    @Test
    public void aSinglePrinterIsChosenByItselfAndRefreshSearchesAgain() throws IOException {
        // With printer A alone, the list page is passed: page 4 follows toPrinterList directly.
        restart(A);
        start().toPrinterList();
        w.at(4);
        Panel p = w.page();
        assertEquals(asList("SETUP", "OFFICE", "CAFE"), Wizard.names(p.p07jTable1));
        // Without this entry at printer A, the refreshed list loses CAFE and drops to two rows.
        standIn.remove(1, E + "100.1.11.11.1.2.3");
        w.press("REFRESH");
        // Refresh fills the table later, so the row count is awaited and not read at once.
        Wizard.await("CAFE gone", () -> p.p07jTable1.getRowCount() == 2);
        w.at(4);
        w.press("BACK");
        w.at(1);
        assertEquals(asList("Printer A"), Wizard.names(w.page().p03jTable1));
        // After serving both printers again, REFRESH on page 1 lists two.
        restart(A, B);
        w.press("REFRESH");
        Wizard.await("two printers", () -> w.page().p03jTable1.getRowCount() == 2);
        w.at(1);
        assertEquals(asList("Printer A", "Printer B"), sorted(Wizard.names(w.page().p03jTable1)));
    }

    @Test
    public void addedNetworksAreListedAndATypedOneIsSent() {
        start().toPrinterList();
        toPrinterA();
        Panel list = w.page();
        SwingUtilities.invokeLater(w.wiz::doNetAdd);
        w.showing(w.wiz.netadddlg);
        Wizard.type(w.wiz.netaddpanel.p103jTextField1, "HOME");
        w.answer(w.wiz.netadddlg, "DLGOK");
        Wizard.await("HOME listed", () -> list.p07jTable1.getRowCount() == 4);
        w.at(4);
        assertEquals(asList("SETUP", "OFFICE", "CAFE", "HOME"), Wizard.names(list.p07jTable1));
        w.press("ADD");
        w.at(3);
        Panel p = w.page();
        Wizard.type(p.p06jTextField1, "LAB");
        Wizard.tick(p.p06jCheckBox1);
        Wizard.pick(p.p06jComboBox1, "3");
        w.press("NEXT");
        w.at(5);
        w.press("NEXT");
        w.at(9);
        assertEquals("Ad-hoc (Channel 3)", w.page().p09jLabel3.getText());
        w.press("NEXT");
        w.at(15);
        assertEquals(asList("LAB", "2", "3"), asList(sent(NAME), sent(MODE), sent(CHANNEL)));
    }

    @Test
    public void aLostPrinterAndRefusedSettingsShowTheirErrors() throws IOException {
        start().toPrinterList();
        w.at(1);
        standIn.stop();
        w.choose(w.page().p03jTable1, "Printer A");
        w.answer(w.wiz.commerrdlg, "ERROK");
        w.at(4);
        assertEquals(0, w.page().p07jTable1.getRowCount());
        restart(A, B);
        // After restart, REFRESH on page 4 lists printer A's networks again.
        w.press("REFRESH");
        w.choose(w.page().p07jTable1, "CAFE");
        w.answer(w.wiz.secattentdlg, "SECATTOK");
        w.at(9);
        // Without NAME at printer A, sending the settings raises the configuration error; the
        // wizard stays on page 9 and has no exit status.
        standIn.remove(1, NAME);
        w.press("NEXT");
        w.answer(w.wiz.conferrdlg, "ERROK");
        w.at(9);
        assertEquals(null, Wizard.exitStatus);
    }

    @Test
    public void anUnknownSearchAddressShowsTheAddressError() {
        // A name under .invalid cannot be resolved, so the address error shows and page 1 lists no
        // printers.
        start("SNMPSearchAddress=no-such-printer.invalid").toPrinterList();
        w.answer(w.wiz.addrerrdlg, "ADDRERROK");
        w.at(1);
        assertEquals(0, w.page().p03jTable1.getRowCount());
    }

    static List<Object> sorted(List<Object> list) {
        // Sorts in place in natural order, so the printer names compare in a fixed order.
        list.sort(null);
        return list;
    }
}
