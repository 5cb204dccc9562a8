/*
 * Builds one wizard page or dialog on a null layout. LoadPanel sends ids from 100 up to
 * loadDialog; otherwise it takes the page's message prefix from CODE, adds the bottom buttons and
 * lays out that page. The helpers set every text from parent.message and register parent.sinario
 * as listener with an action command, so buttons, radios, check boxes and combos all report to the
 * sequence by command string. Components read later are kept in fields, and those fields stay null
 * unless their page is built on this instance; the three p21 fields are the exception.
 */
import java.awt.Font;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

//-- one page (0-17) or one dialog (100-116) of the wizard, laid out at absolute positions
class Panel extends JPanel {
    //-- characters typed in the parts of page 2's address and mask (filled by Sequence)
    static int[] IPAddrlen = new int[8];

    //-- message id prefix of each page
    private static final String[] CODE = {"WS02010", "WS03020", "WS04000", "WS05020", "WS05040", "WS06000",
        "WS16000", "WS20000", "WS21000", "WS07000", "WS25000", "WS26000", "WS27000", "WS28000", "WS29000",
        "WS09000", "WS40000", "WS41000"};
    /**
     * Item i is channel i + 1; the list is shared by page 3 and dialog 103.
     */
    private static final String[] CHANNELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"};

    SetupWiz parent;
    /**
     * Dialogs are laid out from width and height; pages use them only for the bottom row of
     * buttons.
     */
    int width;
    int height;

    //-- page 1: printers; page 4: networks
    DeviceListModel devListModel;
    JTable p03jTable1;
    NetworkListModel netListModel;
    /**
     * A raw Vector that Network fills with zero-based row numbers, one per table row.
     */
    Vector netListIndList;
    JTable p07jTable1;
    //-- page 2: IP address (radios reused on page 16)
    JRadioButton p05jRadioButton1, p05jRadioButton2;
    /**
     * The address, mask and third address row of page 2.
     */
    IPText IPText1, IPText2, IPText3;
    JButton p05jButton1;
    //-- page 3: network name
    JTextField p06jTextField1;
    JCheckBox p06jCheckBox1;
    JComboBox<String> p06jComboBox1;
    //-- page 5: security
    JLabel p08jLabel7;
    JComboBox<String> p08jComboBox1, p08jComboBox2;
    JTextField p08jTextField1, p08jTextField2;
    TextLengthListener p08listener1, p08listener2;
    JButton p08jButton1;
    //-- page 6: ad-hoc security
    JComboBox<String> p16jComboBox1, p16jComboBox2;
    JTextField p16jTextField1, p16jTextField2, p16jTextField3;
    TextLengthListener p16listener1, p16listener2;
    JButton p16jButton1;
    //-- page 7: advanced security
    JLabel p20jLabel1, p20jLabel5;
    JComboBox<String> p20jComboBox1, p20jComboBox2;
    JRadioButton p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4;
    JTextField p20jTextField1, p20jTextField2, p20jTextField3, p20jTextField4, p20jTextField5;
    TextLengthListener p20listener1, p20listener2, p20listener3, p20listener4, p20listener5;
    JButton p20jButton1;
    //-- page 8: user and password; made on every panel, Sequence also reads them on page 5
    JLabel p21jLabel1;
    /**
     * Field 1 is plain text; fields 2 and 3 are masked.
     */
    JTextField p21jTextField1 = new JTextField();
    JTextField p21jTextField2 = new JPasswordField();
    JTextField p21jTextField3 = new JPasswordField();
    JButton p21jButton1;
    //-- page 9: settings to send; page 15: complete
    JLabel p09jLabel1, p09jLabel2, p09jLabel2b, p09jLabel2c, p09jLabel3, p09jLabel4, p09jLabel5, p09jLabel6;
    JLabel p09TjLabel4b, p09TjLabel4c, p09TjLabel5, p09TjLabel6, p09TjLabel7, p09TjLabel8;
    JCheckBox p09jCheckBox1, p09jCheckBox2;
    JButton p09jButton1;
    //-- page 13 and 14: confirmations
    JCheckBox p28jCheckBox1, p29jCheckBox1;
    JButton p28jButton1, p29jButton1;
    JLabel p29jLabel4, p29jLabel5, p29jLabel6, p29jLabel7, p29jLabel8, p29jLabel9;
    //-- page 16
    JButton p400jButton1;
    //-- dialogs
    JProgressBar devbar, netbar, subbar;
    JTextField p103jTextField1;
    JCheckBox p103jCheckBox1;
    JComboBox<String> p103jComboBox1;
    JLabel p105jLabel3;

    Panel(SetupWiz parent, int width, int height) {
        this.parent = parent;
        this.width = width;
        this.height = height;
        setLayout(null);
        // With a null layout nothing else gives the panel a size, so it is set here.
        setSize(width, height);
    }

    //-- builds page id (0-17) or dialog id (100-116)
    void LoadPanel(int id) {
        // Page ids index CODE, so any id from 18 to 99 would run past its end.
        if (id >= 100) {
            loadDialog(id);
            return;
        }
        String c = CODE[id];
        // Every page gets Next and Cancel, but only pages below 16 get Help and Back, so pages 16
        // and 17 have neither. Pages that enable or disable Next keep it in a field.
        JButton next = nav(id < 16);
        switch (id) {
            case 1:
                head(c, 40);
                // The column captions are ids code+"030" and code+"040".
                devListModel = new DeviceListModel(new Object[] {msg(c + "030"), msg(c + "040")});
                p03jTable1 = table(devListModel);
                // Placed under the table, whose scroll pane spans y 90 to 280.
                button(new JButton(), c + "050", "REFRESH", 440, 286, 140, 26);
                break;
            case 2:
                head(c, 50);
                p05jButton1 = next;
                p05jRadioButton1 = button(new JRadioButton(), c + "030", "DHCP", 40, 100, 520, 24);
                p05jRadioButton2 = button(new JRadioButton(), c + "040", "STATIC", 40, 128, 520, 24);
                // DHCP is selected at start.
                group(p05jRadioButton1, p05jRadioButton2).setSelected(p05jRadioButton1.getModel(), true);
                // Three caption and field rows 32 pixels apart; each field starts disabled (see
                // ip).
                IPText1 = ip(c + "050", 162);
                IPText2 = ip(c + "060", 194);
                IPText3 = ip(c + "070", 226);
                break;
            case 3:
                head(c, 50);
                text(c + "030", 40, 110, 150);
                p06jTextField1 = put(new JTextField(), 200, 110, 300, 24);
                p06jCheckBox1 = button(new JCheckBox(), c + "040", "ADHOC", 40, 150, 500, 24);
                text(c + "050", 70, 185, 120);
                p06jComboBox1 = put(new JComboBox<>(CHANNELS), 200, 185, 80, 24);
                // The channel combo starts disabled; nothing in this class enables it.
                p06jComboBox1.setEnabled(false);
                break;
            case 4:
                head(c, 40);
                netListModel = new NetworkListModel(new Object[] {msg(c + "030"), msg(c + "040"), msg(c + "050"), msg(c + "060")});
                // A new index vector each time page 4 is built, matching the new table model.
                netListIndList = new Vector();
                p07jTable1 = table(netListModel);
                button(new JButton(), c + "070", "REFRESH", 440, 286, 140, 26);
                button(new JButton(), c + "080", "ADD", 320, 286, 110, 26);
                break;
            case 5:
                head(c, 40);
                p08jButton1 = next;
                text(c + "030", 40, 90, 150);
                p08jLabel7 = label("", 200, 90, 380);
                text(c + "040", 40, 125, 150);
                // Both combos are created empty; no items are added in this class.
                p08jComboBox1 = combo("AUTH", 200, 125);
                text(c + "050", 40, 160, 150);
                p08jComboBox2 = combo("SUB", 200, 160);
                text(c + "060", 40, 195, 150);
                // The keys on pages 5 and 6 are masked password fields, while page 7's are plain
                // text fields.
                p08listener1 = key(p08jTextField1 = new JPasswordField(), 200, 195);
                text(c + "070", 40, 230, 150);
                p08listener2 = key(p08jTextField2 = new JPasswordField(), 200, 230);
                button(new JButton(), c + "080", "ADVANCED", 430, 275, 150, 26);
                break;
            case 6:
                head(c, 40);
                p16jButton1 = next;
                text(c + "030", 40, 90, 150);
                p16jTextField3 = put(new JTextField(), 200, 90, 250, 24);
                text(c + "040", 40, 125, 150);
                p16jComboBox1 = combo("AUTH", 200, 125);
                text(c + "050", 40, 160, 150);
                p16jComboBox2 = combo("SUB", 200, 160);
                text(c + "060", 40, 195, 150);
                p16listener1 = key(p16jTextField1 = new JPasswordField(), 200, 195);
                text(c + "070", 40, 230, 150);
                p16listener2 = key(p16jTextField2 = new JPasswordField(), 200, 230);
                break;
            case 7:
                // Page 7 holds more rows, so its explanation is only 30 high and its captions
                // start at x 20.
                head(c, 30);
                p20jButton1 = next;
                text(c + "030", 20, 74, 125);
                p20jLabel1 = label("", 150, 74, 430);
                text(c + "040", 20, 100, 125);
                p20jComboBox1 = combo("AUTH", 150, 100);
                text(c + "050", 20, 126, 125);
                p20jComboBox2 = combo("SUB", 150, 126);
                text(c + "060", 20, 154, 560);
                // Radio n sits at y 152 + 24n, level with its key field: n = 1 is at 176 and n = 4
                // at 248.
                p20jRadioButton1 = wep(1);
                p20listener1 = key(p20jTextField1 = new JTextField(), 150, 176);
                p20jRadioButton2 = wep(2);
                p20listener2 = key(p20jTextField2 = new JTextField(), 150, 200);
                p20jRadioButton3 = wep(3);
                p20listener3 = key(p20jTextField3 = new JTextField(), 150, 224);
                p20jRadioButton4 = wep(4);
                p20listener4 = key(p20jTextField4 = new JTextField(), 150, 248);
                group(p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4);
                // Key 1 is chosen at start.
                p20jRadioButton1.setSelected(true);
                p20jLabel5 = text(c + "070", 20, 282, 130);
                p20listener5 = key(p20jTextField5 = new JTextField(), 150, 280);
                // Widened after key placed the field with width 250.
                p20jTextField5.setSize(430, 24);
                break;
            case 8:
                head(c, 50);
                p21jButton1 = next;
                text(c + "030", 40, 100, 150);
                p21jLabel1 = label("", 200, 100, 380);
                text(c + "040", 40, 140, 150);
                put(p21jTextField1, 200, 140, 250, 24);
                text(c + "050", 40, 175, 150);
                put(p21jTextField2, 200, 175, 250, 24);
                text(c + "060", 40, 210, 150);
                put(p21jTextField3, 200, 210, 250, 24);
                break;
            case 9:
                //-- rows as Sequence.setupSettingPageLocation(p, 0) places them; captions x=65, values x=250
                head(c, 60);
                text(c + "030", 65, 116, 180);
                p09jLabel1 = label("", 250, 116, 330);
                text(c + "040", 65, 146, 180);
                p09jLabel2 = label("", 250, 146, 200);
                button(new JButton(), c + "140", "SETIP", 460, 143, 120, 24);
                p09TjLabel4b = text(c + "050", 65, 166, 180);
                p09jLabel2b = label("", 250, 166, 200);
                p09TjLabel4c = text(c + "060", 65, 186, 180);
                p09jLabel2c = label("", 250, 186, 200);
                // These two rows start hidden; at y 166 and 186 they overlap the row at 176 as
                // first placed.
                p09TjLabel4b.setVisible(false);
                p09TjLabel4c.setVisible(false);
                p09jLabel2b.setVisible(false);
                p09jLabel2c.setVisible(false);
                p09TjLabel5 = text(c + "090", 65, 176, 180);
                p09jLabel3 = label("", 250, 176, 330);
                p09TjLabel6 = text(c + "100", 65, 206, 180);
                p09jLabel4 = label("", 250, 206, 330);
                p09TjLabel7 = text(c + "110", 65, 236, 180);
                p09jLabel5 = label("", 250, 236, 330);
                p09TjLabel8 = text(c + "120", 65, 266, 180);
                p09jLabel6 = label("", 250, 266, 330);
                // With a null command the check box gets no listener, so its state can only be
                // read.
                p09jCheckBox1 = button(new JCheckBox(), c + "130", null, 61, 291, 500, 22);
                break;
            case 13:
                head(c, 200);
                p28jButton1 = next;
                // Next starts disabled; the check box sends CONFIRMED to the sequence.
                p28jButton1.setEnabled(false);
                p28jCheckBox1 = button(new JCheckBox(), c + "030", "CONFIRMED", 40, 270, 520, 24);
                break;
            case 14:
                head(c, 50);
                p29jButton1 = next;
                p29jButton1.setEnabled(false);
                String[] caption = {"030", "040", "050", "060", "070"};
                JLabel[] value = new JLabel[5];
                for (int i = 0; i < 5; i++) {
                    // Five caption and value rows 25 pixels apart: i = 4 lands at 210, above the
                    // wide label at 235.
                    text(c + caption[i], 65, 110 + 25 * i, 180);
                    value[i] = label("", 250, 110 + 25 * i, 330);
                }
                p29jLabel4 = value[0];
                p29jLabel5 = value[1];
                p29jLabel6 = value[2];
                p29jLabel7 = value[3];
                p29jLabel8 = value[4];
                // A full-width line under the five rows.
                p29jLabel9 = label("", 65, 235, 515);
                p29jCheckBox1 = button(new JCheckBox(), c + "080", "CONFIRMED", 40, 270, 520, 24);
                break;
            case 15:
                head(c, 200);
                p09jButton1 = next;
                p09jButton1.setEnabled(false);
                p09jCheckBox2 = button(new JCheckBox(), c + "030", "CONFIRMED", 40, 270, 520, 24);
                break;
            case 16:
                head(c, 130);
                p400jButton1 = next;
                p400jButton1.setEnabled(false);
                // Page 16 reuses the page 2 radio fields with other commands and, unlike page 2,
                // selects neither.
                p05jRadioButton1 = button(new JRadioButton(), c + "030", "LINKOK", 40, 190, 520, 24);
                p05jRadioButton2 = button(new JRadioButton(), c + "040", "FAILTOASSOCIATE", 40, 220, 520, 24);
                group(p05jRadioButton1, p05jRadioButton2);
                break;
            default:
                //-- 0, 10, 11, 12, 17: text only
                head(c, 240);
                break;
        }
    }

    //-- dialogs: a text, then a progress bar, input fields or buttons
    private void loadDialog(int id) {
        // Dialog 103's ids begin with "WS10300", so its text is "WS10300010".
        String c = "WS" + id + "00";
        // Dialog 103 keeps its text 40 high to make room for the fields at y 70; the others leave
        // 110 above the bar at y 150.
        put(new MultiLineLabel(), 20, 20, width - 40, id == 103 ? 40 : 110).setText(msg(c + "010"));
        // Buttons sit 100 pixels above the bottom.
        int y = height - 100;
        switch (id) {
            case 100:
                devbar = put(new JProgressBar(), 20, 150, width - 40, 20);
                break;
            case 101:
                netbar = put(new JProgressBar(), 20, 150, width - 40, 20);
                break;
            case 102:
                subbar = put(new JProgressBar(), 20, 150, width - 40, 20);
                break;
            case 103:
                text(c + "020", 20, 70, 140);
                p103jTextField1 = put(new JTextField(), 170, 70, 300, 24);
                p103jCheckBox1 = button(new JCheckBox(), c + "030", "DLGCHECK", 20, 105, 450, 24);
                text(c + "040", 50, 140, 110);
                p103jComboBox1 = put(new JComboBox<>(CHANNELS), 170, 140, 80, 24);
                p103jComboBox1.setEnabled(false);
                // A centred pair of 100-pixel buttons with 20 pixels between them: width 400 puts
                // OK at 90 and Cancel at 210.
                button(new JButton(), "WS00000050", "DLGOK", width / 2 - 110, y, 100, 28);
                button(new JButton(), "WS00000030", "DLGCANCEL", width / 2 + 10, y, 100, 28);
                break;
            case 104:
                button(new JButton(), c + "020", "INTRRESUME", width / 2 - 130, y, 120, 28);
                button(new JButton(), c + "030", "INTREXIT", width / 2 + 10, y, 120, 28);
                break;
            case 105:
                p105jLabel3 = label("", 40, 140, width - 80);
                // The label starts empty and is shown in bold.
                p105jLabel3.setFont(p105jLabel3.getFont().deriveFont(Font.BOLD));
                button(new JButton(), "WS00000050", "SECATTOK", width / 2 - 110, y, 100, 28);
                button(new JButton(), "WS00000030", "SECATTCAN", width / 2 + 10, y, 100, 28);
                break;
            default:
                // Error dialogs share one centred OK button whose command tells them apart; ids
                // not named here send ERROK.
                String cmd = id == 109 ? "ADDRERROK" : id == 110 ? "ASCERROK" : id == 111 ? "HEXERROK"
                        : id == 113 ? "TKIPERROK" : id == 114 ? "LEAPIDERROK" : id == 115 ? "LEAPPWERROK" : "ERROK";
                button(new JButton(), "WS00000050", cmd, width / 2 - 50, y, 100, 28);
                break;
        }
    }

    //-- Help, Back (when back is true), Next and Cancel along the bottom; returns Next
    private JButton nav(boolean back) {
        // Next at 380 and Cancel at 485 both end by x 580, the right edge of every page's content.
        int y = height - 80;
        if (back) {
            button(new JButton(), "WS00000040", "HELP", 20, y, 90, 28);
            button(new JButton(), "WS00000020", "BACK", 280, y, 95, 28);
        }
        button(new JButton(), "WS00000030", "CANCEL", 485, y, 95, 28);
        // Created last and returned so the caller can keep it.
        return button(new JButton(), "WS00000010", "NEXT", 380, y, 95, 28);
    }

    //-- page heading (id code+"010") and explanation (code+"020")
    private void head(String code, int textHeight) {
        JLabel h = text(code + "010", 20, 12, 560);
        // The heading is bold at 16 points.
        h.setFont(h.getFont().deriveFont(Font.BOLD, 16f));
        // Each page passes its own height, from 30 on page 7 to 240 on the text-only pages.
        put(new MultiLineLabel(), 20, 44, 560, textHeight).setText(msg(code + "020"));
    }

    private String msg(String id) {
        return parent.message.getMessage(id);
    }

    /**
     * Returns the same component with its own type, so calls can be chained and assigned.
     */
    private <T extends JComponent> T put(T comp, int x, int y, int w, int h) {
        comp.setBounds(x, y, w, h);
        add(comp);
        return comp;
    }

    private JLabel label(String s, int x, int y, int w) {
        // Every label is 22 pixels high.
        return put(new JLabel(s), x, y, w, 22);
    }

    private JLabel text(String id, int x, int y, int w) {
        return label(msg(id), x, y, w);
    }

    //-- a button, check box or radio button reporting cmd to the sequence (none when cmd is null)
    private <T extends AbstractButton> T button(T b, String id, String cmd, int x, int y, int w, int h) {
        b.setText(msg(id));
        if (cmd != null) {
            // Each event reaches sinario carrying this command string.
            b.setActionCommand(cmd);
            b.addActionListener(parent.sinario);
        }
        return put(b, x, y, w, h);
    }

    private ButtonGroup group(AbstractButton... buttons) {
        // A new group on each call; radios in one group deselect each other.
        ButtonGroup g = new ButtonGroup();
        for (AbstractButton b : buttons)
            g.add(b);
        return g;
    }

    //-- auth / encryption combo
    private JComboBox<String> combo(String cmd, int x, int y) {
        JComboBox<String> box = put(new JComboBox<>(), x, y, 250, 24);
        // Selecting an item fires an action event, which reaches sinario under the AUTH or SUB
        // command.
        box.setActionCommand(cmd);
        box.addActionListener(parent.sinario);
        return box;
    }

    //-- key field with its length cap
    private TextLengthListener key(JTextField field, int x, int y) {
        put(field, x, y, 250, 24);
        return new TextLengthListener(parent, field);
    }

    private IPText ip(String captionId, int y) {
        text(captionId, 70, y, 160);
        IPText ipt = put(new IPText(parent), 240, y, 200, 24);
        // Starts disabled, so typing isn't reported until it is enabled.
        ipt.setEnabled(false);
        return ipt;
    }

    //-- radio for WEP key n on page 7
    private JRadioButton wep(int n) {
        // Every key radio has the same caption id and the command SELECT; only the number appended
        // below tells them apart on screen.
        JRadioButton r = button(new JRadioButton(), "WS20000080", "SELECT", 40, 152 + 24 * n, 105, 22);
        r.setText(r.getText() + " " + n);
        return r;
    }

    //-- single-selection table in a scroll pane
    private JTable table(DefaultTableModel model) {
        JTable t = new JTable(model);
        // Single-row selection; columns can't be dragged into another order, so view and model
        // column indexes stay the same.
        t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        t.getTableHeader().setReorderingAllowed(false);
        // The scroll pane, not the table, goes on the panel.
        put(new JScrollPane(t), 20, 90, 560, 190);
        return t;
    }
}
