/*
 * Runs a paged setup wizard. The constructor merges settings from the ini file and the command
 * line into Config, builds 18 wizard pages as cards in a CardLayout plus seventeen modal progress
 * and message dialogs, shows the wizard, and starts a one-shot timer that moves from page 0 to
 * page 1. Callers set currentpage and call changePage, which shows that card and runs the page's
 * setup work: device or network searches through Device and Network, and combo filling through
 * Sequence. In real mode it may jump ahead by setting currentpage and calling itself again. The
 * do* methods center a dialog over the wizard and block on it; the search and submit ones start
 * their Device, Network or Submit operation first and return its status once the dialog is hidden.
 * currentpage, currentDevice and netListIndex are shared state that later pages read.
 */
import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.Timer;

import uk.co.westhawk.snmp.stack.AsnOctets;

public class SetupWiz extends JDialog implements ActionListener {
    /**
     * Size of the wizard window and of every page panel, in pixels.
     */
    static int PanelWidth = 600;
    static int PanelHeight = 400;
    /**
     * Size of each progress and message dialog; the network add dialog takes its width from
     * AddDialogWidth instead.
     */
    static int DialogWidth = 520;
    static int DialogHeight = 300;
    static int AddDialogWidth = 520;
    /**
     * Milliseconds the start page stays up before Tick moves on; 2000 gives two seconds.
     */
    static int SplashTimer = 2000;
    
    /**
     * Handed to Property in the constructor, and applied to conf before the command-line
     * arguments.
     */
    static String IniFileName = "wdsw.ini"; // default config file
    public static final String PROGRAM_VERSION = "1.03";
    
    Config conf;
    CardLayout cl = new CardLayout();
    String title;
    /**
     * Wizard pages indexed by page number; each card is registered under its index as a string,
     * which is the key changePage passes to CardLayout.show.
     */
    Panel contents[];
    /**
     * Page being shown; 0 to 17 select a card, and 18 or more makes changePage end the program.
     */
    int currentpage;
    
    /**
     * Modal dialogs owned by the wizard, built in the constructor and shown by the matching do*
     * method.
     */
    JDialog devfinddlg;
    JDialog netfinddlg;
    JDialog submitdlg;
    JDialog netadddlg;
    JDialog interruptdlg;
    JDialog secattentdlg;
    JDialog conferrdlg;
    JDialog invlclerrdlg;
    JDialog commerrdlg;
    JDialog addrerrdlg;
    JDialog keyascerrdlg;
    JDialog keyhexerrdlg;
    JDialog retypeerrdlg;
    JDialog TKIPerrdlg;
    JDialog LEAPIDerrdlg;
    JDialog LEAPPWerrdlg;
    JDialog retypeerrpassdlg;
    
    /**
     * Content of those dialogs, loaded with panel ids 100 to 116; the first three also supply the
     * progress bars handed to Device, Network and Submit.
     */
    Panel devfindpanel;
    Panel netfindpanel;
    Panel submitpanel;
    Panel netaddpanel;
    Panel interruptpanel;
    Panel secattentpanel;
    Panel conferrpanel;
    Panel invlclerrpanel;
    Panel commerrpanel;
    Panel addrerrpanel;
    Panel keyascerrpanel;
    Panel keyhexerrpanel;
    Panel retypeerrpanel;
    Panel TKIPerrpanel;
    Panel LEAPIDerrpanel;
    Panel LEAPPWerrpanel;
    Panel retypeerrpasspanel;
    
    NetIF nif;
    Device dev;
    Network net;
    Submit sub;
    
    InetAddress bindaddr = null;
    
    /**
     * Device whose settings pages 3, 5, 7 and 8 read by OID; doNetFind and doSubmit pass it on.
     * Page 1 must set it before those pages run.
     */
    Printer currentDevice;
    /**
     * Set to 0 when page 1 picks the only device found automatically.
     */
    int currentDevIndex;
    int currentDevIFIndex;
    
    /**
     * Shared with this wizard so it can fill page controls and check security settings.
     */
    Sequence sinario;
    
    Message message;
    
    /**
     * Row of the chosen network in the page 4 list, or -1 when none is chosen. Pages 5 and 7 read
     * network table entry netListIndex + 1 when it is 0 or more.
     */
    int netListIndex;
    int curWLanMode;
    String currentSSID;
    int currentIpMethod;
    
    /**
     * Created only when RunningOS is Mac; it routes the platform quit and about menu items back to
     * this wizard.
     */
    MacOSQuitHandler quitHandler;
    
    /**
     * Setup order matters: conf must be complete before Message reads the language and before the
     * timeouts are parsed, and every dialog must exist before changePage can open one.
     */
    public SetupWiz(String[] args) {
        // The close button does not dispose the wizard; WinHandler shows the interrupt dialog
        // instead.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WinHandler(this));
        
        Property prop = new Property(IniFileName);
        
        conf = new Config();
        // Config file values go in first, then the command-line arguments.
        conf.set(prop); // Config file
        conf.set(args); // CLI
        
        // detect the OS only when RunningOS is not configured
        if (conf.get("RunningOS").length() == 0) {
            // Any os.name whose first three letters are "mac" in any case, e.g. "Mac OS X", is
            // stored as "Mac"; other names, such as "Windows XP", are stored unchanged.
            String os = System.getProperty("os.name");
            if (os.substring(0, 3).equalsIgnoreCase("MAC"))
                os = "Mac";
            conf.set("RunningOS", os);
        }
        
        // Lets other code read the running Java version through conf like any other setting.
        conf.set("JavaVersion", System.getProperty("java.version"));
        
        
        // The comparison ignores case, so both the detected "Mac" and a configured value such as
        // "MAC" install the handler.
        if(conf.get("RunningOS").equalsIgnoreCase("MAC"))
            quitHandler = new MacOSQuitHandler(this, this);
        
        /* Debug Mode */
        if (conf.hasConfig("DebugMode")) {
            // isDummy sets only dummyConnect, while isDebug sets both static flags; changePage
            // later reads dummySequence to choose between its two page switches.
            if (conf.isDummy()) {
                SetupWizard.dummyConnect = true;
            }
            if (conf.isDebug()) {
                SetupWizard.dummySequence = true;
                SetupWizard.dummyConnect = true;
            }
        } // DebugMode
        
        sinario = new Sequence(this);
        // The title comes from the message catalog for the configured language and is reused for
        // every dialog below.
        message = new Message(conf.get("Language"));
        title = message.getMessage("WS01000010");
        
        // Page count is 18; changePage treats currentpage 18 or more as the end, so the array
        // size, this loop and that bound must stay in step.
        contents = new Panel[18];
        
        for (int i = 0; i < 18; i++) {
            contents[i] = new Panel(this, PanelWidth, PanelHeight);
            contents[i].setSize(PanelWidth, PanelHeight);
            contents[i].setLocation(0, 0);
            // Loads the content for page i; the card is then registered under the name "i", e.g.
            // "4" for the network page.
            contents[i].LoadPanel(i);
            cl.addLayoutComponent(String.valueOf(i), contents[i]);
            getContentPane().add(contents[i]);
        }
        // The layout is set after the pages are added; CardLayout already knows each card through
        // addLayoutComponent.
        getContentPane().setLayout(cl);
        
        // Every dialog follows this pattern: modal to the wizard, absolute layout, fixed size,
        // title from the catalog, and a close button that does nothing.
        devfinddlg = new JDialog(this, true);
        devfinddlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        devfinddlg.getContentPane().setLayout(null);
        devfinddlg.setSize(new Dimension(DialogWidth, DialogHeight));
        devfinddlg.setResizable(false);
        devfinddlg.setLocationRelativeTo(null);
        devfinddlg.setTitle(title);
        devfindpanel = new Panel(this, DialogWidth, DialogHeight);
        devfindpanel.LoadPanel(100);
        devfinddlg.getContentPane().add(devfindpanel);
        dev = new Device(this, devfinddlg, devfindpanel.devbar);
        // Timeouts and counts come from conf as strings; Integer.parseInt throws
        // NumberFormatException at startup if a value is missing or not numeric.
        dev.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
        dev.SetRetryCount(Integer.parseInt(conf.get("SNMPRetryCount")));
        dev.SetSCTimeout(Integer.parseInt(conf.get("WaitSetupConnect")));
        nif = new NetIF(this);
        
        netfinddlg = new JDialog(this, true);
        netfinddlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        netfinddlg.getContentPane().setLayout(null);
        netfinddlg.setSize(new Dimension(DialogWidth, DialogHeight));
        netfinddlg.setResizable(false);
        netfinddlg.setLocationRelativeTo(null);
        netfinddlg.setTitle(title);
        netfindpanel = new Panel(this, DialogWidth, DialogHeight);
        netfindpanel.LoadPanel(101);
        netfinddlg.getContentPane().add(netfindpanel);
        // Network gets the same response timeout and retry count as Device, plus its own wait
        // times and an assumed network count.
        net = new Network(this, netfinddlg, netfindpanel.netbar);
        net.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
        net.SetResRetry(Integer.parseInt(conf.get("SNMPRetryCount")));
        net.SetSearchWait(Integer.parseInt(conf.get("SNMPWaitTime")));
        net.SetWaitConnectMax(Integer.parseInt(conf.get("SNMPWaitConnectMax")));
        net.SetDefLanCount(Integer.parseInt(conf.get("AssumptiveWLanNetworkCount")));
        
        submitdlg = new JDialog(this, true);
        submitdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        submitdlg.getContentPane().setLayout(null);
        submitdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        submitdlg.setResizable(false);
        submitdlg.setLocationRelativeTo(null);
        submitdlg.setTitle(title);
        submitpanel = new Panel(this, DialogWidth, DialogHeight);
        submitpanel.LoadPanel(102);
        submitdlg.getContentPane().add(submitpanel);
        // Submit is not given the wizard here; doSubmit passes it on each StartSubmit call.
        sub = new Submit(submitdlg, submitpanel.subbar);
        sub.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
        sub.SetResRetry(Integer.parseInt(conf.get("SNMPRetryCount")));
        
        netadddlg = new JDialog(this, true);
        netadddlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        netadddlg.getContentPane().setLayout(null);
        // Sized by AddDialogWidth, which can differ from DialogWidth without changing the other
        // dialogs.
        netadddlg.setSize(new Dimension(AddDialogWidth, DialogHeight));
        netadddlg.setResizable(false);
        netadddlg.setLocationRelativeTo(null);
        netadddlg.setTitle(title);
        netaddpanel = new Panel(this, AddDialogWidth, DialogHeight);
        netaddpanel.LoadPanel(103);
        netadddlg.getContentPane().add(netaddpanel);
        
        // Shown by doInterrupt, which the close button and the Mac quit handler both call.
        interruptdlg = new JDialog(this, true);
        interruptdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        interruptdlg.getContentPane().setLayout(null);
        interruptdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        interruptdlg.setResizable(false);
        interruptdlg.setLocationRelativeTo(null);
        interruptdlg.setTitle(title);
        interruptpanel = new Panel(this, DialogWidth, DialogHeight);
        interruptpanel.LoadPanel(104);
        interruptdlg.getContentPane().add(interruptpanel);
        
        // Its label p105jLabel3 is filled by doSecureAttention just before showing.
        secattentdlg = new JDialog(this, true);
        secattentdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        secattentdlg.getContentPane().setLayout(null);
        secattentdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        secattentdlg.setResizable(false);
        secattentdlg.setLocationRelativeTo(null);
        secattentdlg.setTitle(title);
        secattentpanel = new Panel(this, DialogWidth, DialogHeight);
        secattentpanel.LoadPanel(105);
        secattentdlg.getContentPane().add(secattentpanel);
        
        // The error dialogs that follow differ only in the panel id they load, from 106 through
        // 116.
        conferrdlg = new JDialog(this, true);
        conferrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        conferrdlg.getContentPane().setLayout(null);
        conferrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        conferrdlg.setResizable(false);
        conferrdlg.setLocationRelativeTo(null);
        conferrdlg.setTitle(title);
        conferrpanel = new Panel(this, DialogWidth, DialogHeight);
        conferrpanel.LoadPanel(106);
        conferrdlg.getContentPane().add(conferrpanel);
        
        invlclerrdlg = new JDialog(this, true);
        invlclerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        invlclerrdlg.getContentPane().setLayout(null);
        invlclerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        invlclerrdlg.setResizable(false);
        invlclerrdlg.setLocationRelativeTo(null);
        invlclerrdlg.setTitle(title);
        invlclerrpanel = new Panel(this, DialogWidth, DialogHeight);
        invlclerrpanel.LoadPanel(107);
        invlclerrdlg.getContentPane().add(invlclerrpanel);
        
        commerrdlg = new JDialog(this, true);
        commerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        commerrdlg.getContentPane().setLayout(null);
        commerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        commerrdlg.setResizable(false);
        commerrdlg.setLocationRelativeTo(null);
        commerrdlg.setTitle(title);
        commerrpanel = new Panel(this, DialogWidth, DialogHeight);
        commerrpanel.LoadPanel(108);
        commerrdlg.getContentPane().add(commerrpanel);
        
        addrerrdlg = new JDialog(this, true);
        addrerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addrerrdlg.getContentPane().setLayout(null);
        addrerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        addrerrdlg.setResizable(false);
        addrerrdlg.setLocationRelativeTo(null);
        addrerrdlg.setTitle(title);
        addrerrpanel = new Panel(this, DialogWidth, DialogHeight);
        addrerrpanel.LoadPanel(109);
        addrerrdlg.getContentPane().add(addrerrpanel);
        
        keyascerrdlg = new JDialog(this, true);
        keyascerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        keyascerrdlg.getContentPane().setLayout(null);
        keyascerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        keyascerrdlg.setResizable(false);
        keyascerrdlg.setLocationRelativeTo(null);
        keyascerrdlg.setTitle(title);
        keyascerrpanel = new Panel(this, DialogWidth, DialogHeight);
        keyascerrpanel.LoadPanel(110);
        keyascerrdlg.getContentPane().add(keyascerrpanel);
        
        keyhexerrdlg = new JDialog(this, true);
        keyhexerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        keyhexerrdlg.getContentPane().setLayout(null);
        keyhexerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        keyhexerrdlg.setResizable(false);
        keyhexerrdlg.setLocationRelativeTo(null);
        keyhexerrdlg.setTitle(title);
        keyhexerrpanel = new Panel(this, DialogWidth, DialogHeight);
        keyhexerrpanel.LoadPanel(111);
        keyhexerrdlg.getContentPane().add(keyhexerrpanel);
        
        retypeerrdlg = new JDialog(this, true);
        retypeerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        retypeerrdlg.getContentPane().setLayout(null);
        retypeerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        retypeerrdlg.setResizable(false);
        retypeerrdlg.setLocationRelativeTo(null);
        retypeerrdlg.setTitle(title);
        retypeerrpanel = new Panel(this, DialogWidth, DialogHeight);
        retypeerrpanel.LoadPanel(112);
        retypeerrdlg.getContentPane().add(retypeerrpanel);
        
        TKIPerrdlg = new JDialog(this, true);
        TKIPerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        TKIPerrdlg.getContentPane().setLayout(null);
        TKIPerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        TKIPerrdlg.setResizable(false);
        TKIPerrdlg.setLocationRelativeTo(null);
        TKIPerrdlg.setTitle(title);
        TKIPerrpanel = new Panel(this, DialogWidth, DialogHeight);
        TKIPerrpanel.LoadPanel(113);
        TKIPerrdlg.getContentPane().add(TKIPerrpanel);
        
        LEAPIDerrdlg = new JDialog(this, true);
        LEAPIDerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        LEAPIDerrdlg.getContentPane().setLayout(null);
        LEAPIDerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        LEAPIDerrdlg.setResizable(false);
        LEAPIDerrdlg.setLocationRelativeTo(null);
        LEAPIDerrdlg.setTitle(title);
        LEAPIDerrpanel = new Panel(this, DialogWidth, DialogHeight);
        LEAPIDerrpanel.LoadPanel(114);
        LEAPIDerrdlg.getContentPane().add(LEAPIDerrpanel);
        
        LEAPPWerrdlg = new JDialog(this, true);
        LEAPPWerrdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        LEAPPWerrdlg.getContentPane().setLayout(null);
        LEAPPWerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        LEAPPWerrdlg.setResizable(false);
        LEAPPWerrdlg.setLocationRelativeTo(null);
        LEAPPWerrdlg.setTitle(title);
        LEAPPWerrpanel = new Panel(this, DialogWidth, DialogHeight);
        LEAPPWerrpanel.LoadPanel(115);
        LEAPPWerrdlg.getContentPane().add(LEAPPWerrpanel);
        
        retypeerrpassdlg = new JDialog(this, true);
        retypeerrpassdlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        retypeerrpassdlg.getContentPane().setLayout(null);
        retypeerrpassdlg.setSize(new Dimension(DialogWidth, DialogHeight));
        retypeerrpassdlg.setResizable(false);
        retypeerrpassdlg.setLocationRelativeTo(null);
        retypeerrpassdlg.setTitle(title);
        retypeerrpasspanel = new Panel(this, DialogWidth, DialogHeight);
        retypeerrpasspanel.LoadPanel(116);
        retypeerrpassdlg.getContentPane().add(retypeerrpasspanel);
        
        // choose the first page to show
        currentpage = 0;
        // Dummy-sequence mode always starts on page 0. Otherwise, when isTitle is false, a wired
        // setup starts on page 10 and any other on page 12; Tick then does nothing because
        // currentpage is no longer 0.
        if (!SetupWizard.dummySequence) {
            if (!conf.isTitle())
                if (conf.isWired())
                    currentpage = 10;
                else
                    currentpage = 12;
        }
        
        setSize(PanelWidth, PanelHeight);
        setResizable(false);
        // A negative value means no initial position. Both negative centers the wizard on screen;
        // one negative is clamped to 0, e.g. x = -1 and y = 150 place it at (0, 150).
        int x = conf.hasInitialX();
        int y = conf.hasInitialY();
        if (x < 0 && y < 0)
            setLocationRelativeTo(null);
        else {
            if (x < 0)
                x = 0;
            if (y < 0)
                y = 0;
            setLocation(x, y);
        }
        
        setTitle(title);
        
        // The wizard is shown before changePage so dialogs opened by the first page can be
        // centered over its final position.
        setVisible(true);
        changePage(false);
        // Fires once on the event thread after SplashTimer milliseconds.
        Timer splash = new Timer(SplashTimer, new Tick());
        splash.setRepeats(false);
        splash.start();
        
    }
    
    /**
     * Does nothing; button handling happens elsewhere.
     */
    public void actionPerformed(ActionEvent e) {
    }
    
    /**
     * Shows the card for currentpage, then runs that page's setup work. back is true when arriving
     * from a later page; it skips the searches on pages 1 and 4, and on page 4 it restores
     * netListIndex from the table selection.
     */
    public void changePage(boolean back) {
        // The exit status is 0 when a title page is configured, otherwise SetupWizard.exitstatus;
        // System.exit does not return, so no card is shown.
        if(currentpage>=18) {
            if(conf.isTitle())
                System.exit(0);
            else
                System.exit(SetupWizard.exitstatus);
            
        }
        else
            cl.show(getContentPane(), String.valueOf(currentpage));
        
        repaint();
        
        int status;
        // Dummy-sequence mode runs the same page setup as real mode, but never skips pages or
        // picks networks automatically.
        if (SetupWizard.dummySequence) {
            switch (currentpage) {
                case 1:
                    if (!back) {
                        // Status 1 means a communication error, 10 an invalid local address and 11
                        // an invalid address; any other status opens no dialog.
                        status = doDevFind(contents[1].devListModel, contents[1].p03jTable1);
                        
                        if (status == 1)
                            doCommError();
                        else if (status == 10)
                            doInvalLocalAddrError();
                        else if (status == 11)
                            doInvalAddrError();
                    }
                    break;
                case 3:
                    // Decodes the device's AsnOctets value for this OID with the configured
                    // character set; conf.getAvChannel turns it into the list that fills the page
                    // 3 combo box.
                    String channelstr = MyUtility.getDecodedString((AsnOctets) currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0"), conf.get("CharacterSet"));
                    sinario.refleshCombo(contents[3].p06jComboBox1, conf.getAvChannel(channelstr));
                    break;
                case 4:
                    if (!back) { // go to forward
                        // Resets the search options before a fresh forward search.
                        net.setOption(false, null, false, -1);
                        // Unlike page 1, any positive status here opens the communication error
                        // dialog.
                        if (doNetFind(contents[4].netListModel, contents[4].netListIndList, contents[4].p07jTable1) > 0) {
                            doCommError();
                        }
                        
                        netListIndex = -1;
                    }
                    else { // back from next page
                        // JTable.getSelectedRow gives -1 when no row is selected, which pages 5
                        // and 7 treat as no choice.
                        netListIndex = contents[4].p07jTable1.getSelectedRow();
                    }
                    break;
                case 5:
                    // Pages 5 and 6 pass null for the three extra text fields and mode 0; page 7
                    // passes its extra fields and mode 1.
                    sinario.setupAuthCombo(contents[5].p08jComboBox1, contents[5].p08jComboBox2, contents[5].p08jTextField1, contents[5].p08jTextField2, null, null, null, contents[5].p08jButton1, 0);
                    break;
                case 6:
                    sinario.setupAuthCombo(contents[6].p16jComboBox1, contents[6].p16jComboBox2, contents[6].p16jTextField1, contents[6].p16jTextField2, null, null, null, contents[6].p16jButton1, 0);
                    break;
                case 7:
                    sinario.setupAuthCombo(contents[7].p20jComboBox1, contents[7].p20jComboBox2, contents[7].p20jTextField1, contents[7].p20jTextField2, contents[7].p20jTextField3, contents[7].p20jTextField4,
                            contents[7].p20jTextField5, contents[7].p20jButton1, 1);
                    break;
                case 9:
                    sinario.setupSettingPage();
                    break;
                case 14:
                    sinario.setupChangingSettingPage();
                    break;
                default:
                    break;
            }
        }
        else { // real mode ... no debug mode
            String indstr, name, channelstr;
            switch (currentpage) {
                case 1:
                    if (!back) {
                        status = doDevFind(contents[1].devListModel, contents[1].p03jTable1);
                        if (status == 1)
                            doCommError();
                        else if (status == 10)
                            doInvalLocalAddrError();
                        else if (status == 11)
                            doInvalAddrError();
                            
                        // a single device found: select it and skip ahead
                        if (!conf.isManualMode() && contents[1].p03jTable1.getRowCount() == 1) {
                            currentDevice = dev.prnlist.get(0);
                            currentDevIndex = 0;
                            currentpage = 4;
                            changePage(false);
                        }
                    }
                    break;
                case 3:
                    channelstr = MyUtility.getDecodedString((AsnOctets) currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0"), conf.get("CharacterSet"));
                    sinario.refleshCombo(contents[3].p06jComboBox1, conf.getAvChannel(channelstr));
                    
                    break;
                case 4:
                    if (!back) {
                        net.setOption(false, null, false, -1);
                        if (doNetFind(contents[4].netListModel, contents[4].netListIndList, contents[4].p07jTable1) > 0)
                            doCommError();
                        
                        // Outside manual mode, the number of networks found decides whether the
                        // wizard picks one and moves on by itself.
                        if (!conf.isManualMode()) {
                            // Exactly one network: row 0 is selected. If the device's value for
                            // this OID equals "SETUP" in any case, the wizard goes to page 6 when
                            // ADHOC is configured and page 3 otherwise; any other value stays on
                            // page 4.
                            if (net.numNet == 1) {
                                // only one network found
                                netListIndex = 0;
                                sinario.updateNetworkList(netListIndex);
                                String tmpname = currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0").toString();
                                if (tmpname.equalsIgnoreCase("SETUP")) // Wireless
                                                                       // network
                                {
                                    if (conf.isADHOC()) // ADHOC Setting
                                    {
                                        currentpage = 6;
                                        changePage(false);
                                    }
                                    else {
                                        currentpage = 3;
                                        changePage(false);
                                    }
                                    
                                }
                            }
                            else if (net.numNetWoSetup == 1) {
                                // Table entries are numbered from 1, so row i uses suffix "." + (i
                                // + 1). netindex ends at the last row whose decoded name is not
                                // exactly "SETUP", case-sensitive here. Example: names "SETUP" and
                                // "Home" give netindex 1, read with suffix ".2".
                                int netindex = -1;
                                for (int i = 0; i < net.numNet; i++)
                                {
                                    // find the network other than SETUP
                                    indstr = "." + String.valueOf(i + 1);
                                    String lanname = MyUtility.getDecodedString((AsnOctets) net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr), conf.get("CharacterSet"));
                                    if (!lanname.equals("SETUP")) {
                                        netindex = i;
                                    }
                                } // for numNet
                                if (netindex >= 0) {
                                    // only one network, which is not SETUP,
                                    // exists
                                    sinario.updateNetworkList(netindex);
                                    netListIndex = netindex;
                                }
                                
                                // Not wired: ADHOC jumps to page 5, otherwise the selection is
                                // cleared so the user chooses. Wired: the wizard moves to page 5
                                // only when Sequence.checkSecurity accepts the chosen row.
                                if (!conf.isWired()) {
                                    if (conf.isADHOC()) // ADHOC Setting
                                    {
                                        currentpage = 5;
                                        changePage(false);
                                    }
                                    else {
                                        netListIndex = -1;
                                    }
                                }
                                else {
                                    if (sinario.checkSecurity(netListIndex)) {
                                        currentpage = 5;
                                        changePage(false);
                                    }
                                }
                            }
                            else {
                                // Two or more candidate networks, or none, leave the choice to the
                                // user.
                                netListIndex = -1;
                            }
                        }
                        else {
                            netListIndex = -1;
                        }
                    }
                    else {
                        netListIndex = contents[4].p07jTable1.getSelectedRow();
                    }
                    
                    break;
                case 5:
                    // show the selected network name, or the device's current one
                    if (netListIndex >= 0) {
                        indstr = "." + String.valueOf(netListIndex + 1);
                        name = MyUtility.getDecodedString((AsnOctets) net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr), conf.get("CharacterSet"));
                    }
                    else {
                        indstr = ".0";
                        name = currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3" + indstr).toString();
                    }
                    
                    contents[5].p08jLabel7.setText(name);
                    
                    // Runs after the label is set, so the page shows the network name alongside
                    // the filled authentication controls.
                    sinario.setupAuthCombo(contents[5].p08jComboBox1, contents[5].p08jComboBox2, contents[5].p08jTextField1, contents[5].p08jTextField2, null, null, null, contents[5].p08jButton1, 0);
                    break;
                
                
                case 6:
                    sinario.setupAuthCombo(contents[6].p16jComboBox1, contents[6].p16jComboBox2, contents[6].p16jTextField1, contents[6].p16jTextField2, null, null, null, contents[6].p16jButton1, 0);
                    break;
                
                
                case 7:
                    // show the selected network name, or the device's current one
                    if (netListIndex >= 0) {
                        indstr = "." + String.valueOf(netListIndex + 1);
                        name = MyUtility.getDecodedString((AsnOctets) net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr), conf.get("CharacterSet"));
                    }
                    else {
                        indstr = ".0";
                        name = currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3" + indstr).toString();
                    }
                    contents[7].p20jLabel1.setText(name);
                    
                    sinario.setupAuthCombo(contents[7].p20jComboBox1, contents[7].p20jComboBox2, contents[7].p20jTextField1, contents[7].p20jTextField2, contents[7].p20jTextField3, contents[7].p20jTextField4,
                            contents[7].p20jTextField5, contents[7].p20jButton1, 1);
                    break;
                
                
                case 8:
                    // Page 8 always shows the device's own value and ignores netListIndex.
                    indstr = ".0";
                    name = currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3" + indstr).toString();
                    contents[8].p21jLabel1.setText(name);
                    break;
                
                
                case 9:
                    sinario.setupSettingPage();
                    break;
                
                
                case 14:
                    sinario.setupChangingSettingPage();
                    break;
                
                
                default:
                    break;
            }
        }
        
    }
    
    
    /**
     * Runs once from the splash timer; it only advances when the wizard is still on page 0. The
     * start page is not 0 when the title page is skipped.
     */
    class Tick implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // leave the start page
            if (currentpage == 0)
            {
                currentpage = 1;
                changePage(false);
            }
        }
    }
    
    
    
    /**
     * Binds the model and table to NetIF and refreshes them; no dialog is shown.
     */
    public void doNetIFReflesh(NetIFListModel list, JTable table) {
        nif.setTable(list, table);
        nif.reflesh();
    }
    
    /**
     * The search is started before the modal show, which blocks until the dialog is hidden. The
     * status is read after that, following a 100 ms pause whose exceptions are ignored.
     */
    public int doDevFind(DeviceListModel list, JTable table) {
        dev.StartSearch(list, table);
        
        setDialogLocation(this, devfinddlg);
        devfinddlg.show();
        try {
            Thread.sleep(100);
        }
        catch (Exception excp) {
        }
        
        return dev.getStatus();
    }
    
    /**
     * Needs currentDevice set; the search fills the given model, index list and table, and the
     * status is read once netfinddlg is hidden.
     */
    public int doNetFind(NetworkListModel list, Vector index, JTable table) {
        net.StartSearch(currentDevice, list, index, table);
        
        setDialogLocation(this, netfinddlg);
        netfinddlg.show();
        
        return net.getStatus();
    }
    
    /**
     * Submits to currentDevice and blocks on submitdlg; the returned status comes from Submit
     * after the dialog is hidden.
     */
    public int doSubmit() {
        sub.StartSubmit(this, currentDevice);
        
        setDialogLocation(this, submitdlg);
        submitdlg.show();
        
        return sub.getStatus();
    }
    
    public void doNetAdd() {
        setDialogLocation(this, netadddlg);
        netadddlg.show();
    }
    
    public void doInterrupt() {
        setDialogLocation(this, interruptdlg);
        interruptdlg.show();
    }
    
    public void doInvalLocalAddrError() {
        setDialogLocation(this, invlclerrdlg);
        invlclerrdlg.show();
    }
    
    /**
     * Sets the name on the dialog's label before showing it, so each call shows the name it was
     * given.
     */
    public void doSecureAttention(String name) {
        secattentpanel.p105jLabel3.setText(name);
        setDialogLocation(this, secattentdlg);
        secattentdlg.show();
    }
    
    public void doRetypeMissError() {
        setDialogLocation(this, retypeerrdlg);
        retypeerrdlg.show();
    }
    
    public void doConfigError() {
        setDialogLocation(this, conferrdlg);
        conferrdlg.show();
    }
    
    public void doCommError() {
        setDialogLocation(this, commerrdlg);
        commerrdlg.show();
    }
    
    public void doInvalAddrError() {
        setDialogLocation(this, addrerrdlg);
        addrerrdlg.show();
    }
    
    public void doInvalKeyASCError() {
        setDialogLocation(this, keyascerrdlg);
        keyascerrdlg.show();
    }
    
    public void doInvalKeyHexError() {
        setDialogLocation(this, keyhexerrdlg);
        keyhexerrdlg.show();
    }
    
    public void doTKIPKeyError() {
        setDialogLocation(this, TKIPerrdlg);
        TKIPerrdlg.show();
    }
    
    public void doLEAPIDError() {
        setDialogLocation(this, LEAPIDerrdlg);
        LEAPIDerrdlg.show();
    }
    
    public void doLEAPPWError() {
        setDialogLocation(this, LEAPPWerrdlg);
        LEAPPWerrdlg.show();
    }
    
    public void doRetypeMissPassError() {
        setDialogLocation(this, retypeerrpassdlg);
        retypeerrpassdlg.show();
    }
    
    // center dlg over parent
    public void setDialogLocation(JDialog parent, JDialog dlg) {
        Point p = parent.getLocation();
        Dimension pd = parent.getSize();
        Dimension d = dlg.getSize();
        dlg.setLocation(p.x + (pd.width - d.width) / 2, p.y + (pd.height - d.height) / 2);
    }
    
    
    /**
     * Only windowClosing acts; it turns the close button into the interrupt dialog, because the
     * wizard's close operation does nothing.
     */
    class WinHandler implements WindowListener {
        SetupWiz parent;
        
        WinHandler(SetupWiz parent) {
            this.parent = parent;
        }
        
        public void windowActivated(WindowEvent e) {
        }
        
        
        public void windowClosed(WindowEvent e) {
        }
        
        
        public void windowClosing(WindowEvent e) {
            doInterrupt();
        }
        
        
        public void windowDeactivated(WindowEvent e) {
        }
        
        
        public void windowDeiconified(WindowEvent e) {
        }
        
        
        public void windowIconified(WindowEvent e) {
        }
        
        
        public void windowOpened(WindowEvent e) {
        }
    } // WinHandler
    
    
    
    // Mac OS quit and about menu handling
    static class MacOSQuitHandler implements MRJQuitHandler, MRJAboutHandler {
        SetupWiz parent;
        private final SetupWiz wiz;
        
        MacOSQuitHandler(SetupWiz wiz, SetupWiz parent) {
            this.wiz = wiz;
            this.parent = parent;
            MRJApplicationUtils.registerQuitHandler(this);
            MRJApplicationUtils.registerAboutHandler(this);
        }
        
        /**
         * Quit from the application menu behaves like the close button.
         */
        public void handleQuit() {
            wiz.doInterrupt();
        }
        
        
        /**
         * Each request builds a new AboutDialog, which shows itself in its constructor.
         */
        public void handleAbout() {
            new AboutDialog(this, parent);
        }
        
        
        /**
         * Modal about box with a fixed 300x200 absolute layout, a text label and an OK button. Its
         * constructor ends with show(), so it blocks until OK hides the dialog.
         */
        public static class AboutDialog extends JDialog implements ActionListener {
            
            private final MacOSQuitHandler handler;
            
            AboutDialog(MacOSQuitHandler handler, JDialog parent) {
                this.handler = handler;
                setModal(true);
                setResizable(false);
                setTitle("About SetupWizard");
                setSize(300, 200);
                getContentPane().setLayout(null);
                
                // This first centers the dialog on screen; the setDialogLocation call below then
                // moves it over the parent, which is its final position.
                setLocationRelativeTo(null);
                MultiLineLabel lbl = new MultiLineLabel();
                lbl.setLocation(20, 50);
                lbl.setSize(260, 50);
                lbl.setFont(new Font("Times", Font.PLAIN, 14));
                // substring(9) drops the first nine characters of the joined string, so the label
                // starts after the identifier marker prefix.
                lbl.setText(("@(#)$Id: SetupWizard,v 2.03 2005/09/08" + "\nCopyright(C) 2004,2005 Example Corp.").substring(9));
                lbl.setVisible(true);
                JButton btn = new JButton();
                btn.setLocation(100, 130);
                btn.setSize(100, 30);
                btn.setFont(new Font("Times", Font.PLAIN, 14));
                btn.setText("OK");
                btn.setVisible(true);
                btn.addActionListener(this);
                getContentPane().add(lbl);
                getContentPane().add(btn);
                
                handler.wiz.setDialogLocation(parent, this);
                show();
            }
            
            
            /**
             * Hides the dialog without disposing it, which ends the blocking show() call in the
             * constructor.
             */
            public void actionPerformed(ActionEvent e) {
                hide();
            }
            
            
        }
        
    }
    
    
} // SetupWiz
