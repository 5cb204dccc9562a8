/*
 * Drives a page-by-page setup wizard for a Printer's wireless and IP settings. actionPerformed
 * receives button and combo events and dispatches on parent.currentpage to one proc handler per
 * page. Each handler calls pageChange to look up the next page for the active mode (dummy
 * sequence, ad hoc, access point or wired), checks the page's input, stores settings on
 * parent.currentDevice through set(varbind), and refreshes later pages with the setup methods.
 * Handlers return 0 (stay), 1 (forward) or 2 (back). The manage methods keep combos, key fields
 * and Next buttons consistent, and static converters map between conf device numbers, the internal
 * Auth/Enc/Eap constants and displayed labels.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import uk.co.westhawk.snmp.stack.AsnInteger;
import uk.co.westhawk.snmp.stack.AsnOctets;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * 設定展示、ページ遷移クラス
 */
public class Sequence implements ActionListener, Runnable {

    /**
     * The owning wizard. It holds the page panels (contents), the selected Printer
     * (currentDevice), the scan device (net.dev), conf settings and message texts, plus navigation
     * state such as currentpage, currentSSID, curWLanMode and netListIndex. The methods here read
     * and write all of these.
     */
    SetupWiz parent;
    //-- タイマー
    volatile Thread timer;
    /**
     * Milliseconds left on the countdown. StartTimer sets it, and run subtracts 100 after each
     * sleep until the value drops below zero.
     */
    int remain;

    /**
     * Set to true by the Back path of procAssociation and procAdhocAss when network search is
     * supported and the wizard returns to the network list (page 4) instead of the manual name
     * page.
     */
    boolean back;

    //-- 認証種別／暗号化種別／EAP種別の値
    static final int AuthUnknownValue = 0;
    /**
     * Internal authentication codes, with 0 meaning unknown. getAuthListFromMIB uses them as the
     * 1-based row numbers of the device's authentication capability table (it switches on i + 1),
     * so their order has to match that table. Values read from the device are translated onto
     * these codes through the conf keys WS99020100–WS99020500 in getAuthMode.
     */
    static final int AuthOpenSystemValue = 1;
    static final int AuthSharedValue = 2;
    static final int AuthWPAPSKValue = 3;
    static final int AuthWPA1xValue = 4;
    static final int AuthWPA11iValue = 5;
    static final int AuthWPA2Value = 6;
    static final int AuthLEAPValue = 7;
    static final int AuthEAPFastNoneValue = 8;
    static final int AuthEAPFastMSCHAPv2Value = 9;
    static final int AuthEAPFastGTCValue = 10;
    static final int AuthEAPFastTLSValue = 11;

    /**
     * Internal encryption codes. getEncListFromMIB uses them as the 1-based rows of the device's
     * encryption capability table. getEncMode maps device values onto them through conf keys
     * WS99020200–WS99020240, and getEncString maps them to labels.
     */
    static final int EncUnknownValue = 0;
    static final int EncNoneValue = 1;
    static final int EncWEPValue = 2;
    static final int EncTKIPValue = 3;
    static final int EncAESValue = 4;
    static final int EncCKIPValue = 5;

    /**
     * Internal EAP codes that match the rows read in getEAPListFromMIB. getEapMode and
     * getEapString work with these codes, while getEapValue returns conf's device numbers instead.
     */
    static final int EapUnknownValue = 0;
    static final int EapMD5Value = 1;
    static final int EapTLSValue = 2;
    static final int EapTTLSValue = 3;
    static final int EapPEAPValue = 4;
    static final int EapLEAPValue = 5;
    static final int EapFastValue = 6;

    /**
     * Stores the wizard reference and nothing else. The timer fields stay unset until StartTimer.
     */
    Sequence(SetupWiz par) {
        parent = par;
    }

    /**
     * 各画面からのアクションをさばくメソッド
     *
     * @param ev アクションイベント(ボタン操作が行われた)
     */
    @Override
    public void actionPerformed(ActionEvent ev) {
        // Starts at 1, so a page number with no case below (for example the exit page 18) still
        // reaches changePage as a forward move.
        int change = 1;
        // Captured before dispatch because the handlers overwrite parent.currentpage with the
        // destination page.
        int page = parent.currentpage;

        // Page indices are positions in parent.contents: 0 welcome, 1 device list, 2 IP address, 3
        // network name, 4 network list, 5 and 6 authentication, 7 detailed keys, 8 EAP
        // credentials, 9 confirmation, 10–11 Ethernet cable steps, 12–14 change-setting views, 15
        // completion, 16 config view, 17 retry.
        switch (page) {
            case 0:
                //-- Welcome画面
                change = procWelcome(ev);
                break;
            case 1:
                //-- デバイス選択画面
                change = procDevlistAP(ev);
                break;
            case 2:
                //-- IPアドレス設定画面
                change = procIpAddress(ev);
                break;
            case 3:
                //-- ネットワーク名設定画面
                change = procNetworkName(ev);
                break;
            case 4:
                //-- ネットワーク選択画面
                change = procNetworkList(ev);
                break;
            case 5:
                //-- ネットワーク認証画面
                change = procAssociation(ev);
                break;
            case 6:
                //-- アドホック用ネットワーク認証画面
                change = procAdhocAss(ev);
                break;
            case 7:
                //-- ネットワーク認証詳細画面
                change = procAssociationWEP(ev);
                break;
            case 8:
                //-- EAP種別入力画面
                change = procEAPAuth(ev);
                break;
            case 9:
                //-- 設定確認画面
                change = procSubmitSetting(ev);
                break;
            case 10:
                //-- EthernetケーブルつなぎかえA画面
                change = procConnectEth(ev);
                break;
            case 11:
                //-- EthernetケーブルつなぎかえB画面
                change = procDisconnEth(ev);
                break;
            case 12:
                //-- 設定確認画面
                change = procChangeSetting1(ev);
                break;
            case 13:
                //-- 設定確認画面
                change = procChangeSetting2(ev);
                break;
            case 14:
                //-- 設定確認画面
                change = procChangeSetting3(ev);
                break;
            case 15:
                //-- 設定完了画面
                change = procComplete(ev);
                break;
            case 16:
                //-- 設定表示画面
                change = procConfigView(ev);
                break;
            case 17:
                //-- エラー画面
                change = procPleaseRetry(ev);
                break;
            default:
                break;
        }

        // Handlers return 0 to stay on the page (dialog buttons and in-page toggles), 1 to move
        // forward and 2 to move back. By this point parent.currentpage already holds the
        // destination, and changePage receives true only for 2.
        if (change != 0) {
            parent.changePage((change == 2));
        }
    }

    /*******************************************************************************/
    /* IP Address画面関連                                                           */
    /*******************************************************************************/
    //--------------------------------------------------
    //  説明      : IPアドレス設定画面
    //              次画面へボタンの有効無効設定を行う
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    private void setIPAddrPageNextState() {
        // Always works on the IP address panel (contents[2]) whatever page raised the event. This
        // lets the network-name and network-list handlers re-check that page's Next button before
        // it is shown again.
        Panel p = parent.contents[2];

        // With automatic addressing the address fields are not needed, so Next is enabled without
        // looking at them.
        if (p.p05jRadioButton1.isSelected()) {
            //-- automatic
            p.p05jButton1.setEnabled(true);
        } else {
            //-- static
            int lenlist[] = p.IPText1.getLength();
            // Copies the four octet lengths of the address field into IPAddrlen[0..3] and those of
            // the subnet field into IPAddrlen[4..7]. The gateway field (IPText3) takes no part in
            // the check.
            for (int i = 0; i < 4; i++) {
                Panel.IPAddrlen[i] = lenlist[i];
            }
            lenlist = p.IPText2.getLength();
            for (int i = 0; i < 4; i++) {
                Panel.IPAddrlen[i + 4] = lenlist[i];
            }

            if (Panel.IPAddrlen[0] <= 0 || Panel.IPAddrlen[1] <= 0 || Panel.IPAddrlen[2] <= 0 || Panel.IPAddrlen[3] <= 0
                    || Panel.IPAddrlen[4] <= 0 || Panel.IPAddrlen[5] <= 0 || Panel.IPAddrlen[6] <= 0 || Panel.IPAddrlen[7] <= 0) {
                //-- 全てのパラメータが入力されるまで不可能とする
                p.p05jButton1.setEnabled(false);
            } else {
                p.p05jButton1.setEnabled(true);
            }
        }
    }

    /*******************************************************************************/
    /* コンボ生成関連                                                               */
    /*******************************************************************************/
    //--------------------------------------------------
    //  説明      : コンボボックスをセットする
    //  引数      : combo コンボボックス
    //              list セットするString配列
    //  戻り値    : なし
    //--------------------------------------------------
    public void refleshCombo(JComboBox combo, String[] list) {
        // Replaces the combo's items with the array, in array order. Callers detach the sinario
        // listener around this call because removing and adding items changes the selection, and a
        // JComboBox reports selection changes as action events.
        combo.removeAllItems();
        for (int i = 0; i < list.length; i++) {
            combo.addItem(list[i]);
        }
    }

    /*******************************************************************************/
    /* 設定画面関連                                                                 */
    /*******************************************************************************/
    //--------------------------------------------------
    //  説明      : 設定表示画面の説明文配置をIP表示の有無で切り替える
    //  引数      : p  設定表示画面
    //              auto IP設定モード
    //  戻り値    : なし
    //--------------------------------------------------
    public void setupSettingPageLocation(Panel p, int auto) {
        // With auto 0, the subnet and gateway rows are hidden and the four lower label pairs sit
        // 30 px apart from y 176. With auto 7, those rows are shown and the pairs sit 20 px apart
        // from y 206. Both layouts end at y 266, with captions at x 65 and values at x 250. Any
        // other value leaves the layout unchanged.
        if (auto == 0) {
            //-- IP設定表示なし
            p.p09TjLabel4b.setVisible(false);
            p.p09TjLabel4c.setVisible(false);
            p.p09TjLabel5.setLocation(55 + 10, 176);
            p.p09TjLabel6.setLocation(55 + 10, 206);
            p.p09TjLabel7.setLocation(55 + 10, 236);
            p.p09TjLabel8.setLocation(55 + 10, 266);

            p.p09jLabel2b.setVisible(false);
            p.p09jLabel2c.setVisible(false);
            p.p09jLabel3.setLocation(250, 176);
            p.p09jLabel4.setLocation(250, 206);
            p.p09jLabel5.setLocation(250, 236);
            p.p09jLabel6.setLocation(250, 266);
        } else if (auto == 7) {
            //-- IP設定表示あり
            p.p09TjLabel4b.setVisible(true);
            p.p09TjLabel4c.setVisible(true);
            p.p09TjLabel5.setLocation(55 + 10, 206);
            p.p09TjLabel6.setLocation(55 + 10, 226);
            p.p09TjLabel7.setLocation(55 + 10, 246);
            p.p09TjLabel8.setLocation(55 + 10, 266);

            p.p09jLabel2b.setVisible(true);
            p.p09jLabel2c.setVisible(true);
            p.p09jLabel3.setLocation(250, 206);
            p.p09jLabel4.setLocation(250, 226);
            p.p09jLabel5.setLocation(250, 246);
            p.p09jLabel6.setLocation(250, 266);
        }
    }

    //--------------------------------------------------
    //  説明      : IPアドレス画面のパラメータをセットする
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void setupIPAddress() {
        // Loads page 2 from the selected device. procSubmitSetting calls it when the confirmation
        // page's SETIP button jumps back to the IP page.
        Panel p = parent.contents[2];
        Printer dev = parent.currentDevice;

        try {
            // 0 is treated as automatic and 7 as static, the same two values updateIPAddress
            // writes. Other values leave the panel untouched. Any failure, such as a missing value
            // or a value that is not an AsnInteger, is swallowed and the panel keeps its earlier
            // contents.
            int automode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0")).getValue();

            if (automode == 0) {
                //-- IP設定表示なし
                p.p05jRadioButton1.setSelected(true);
                // Automatic mode clears and locks the three fields so an old static address cannot
                // be edited or sent on.
                p.IPText1.clear();
                p.IPText2.clear();
                p.IPText3.clear();
                p.IPText1.setEnabled(false);
                p.IPText2.setEnabled(false);
                p.IPText3.setEnabled(false);
            } else if (automode == 7) {
                //-- IP設定表示あり
                p.p05jRadioButton2.setSelected(true);

                // In static mode the stored address, subnet and gateway are shown as the device
                // values' text forms and the fields are made editable.
                p.IPText1.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0").toString());
                p.IPText2.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0").toString());
                p.IPText3.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0").toString());

                p.IPText1.setEnabled(true);
                p.IPText2.setEnabled(true);
                p.IPText3.setEnabled(true);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    //--------------------------------------------------
    //  説明      : 設定表示画面のパラメータをセットする
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void setupSettingPage() {
        // Fills the confirmation page (contents[9]) from the values currently held on
        // parent.currentDevice. Each section has its own try, so one unreadable value blanks only
        // its own label and the rest of the page is still filled.
        Panel p = parent.contents[9];
        Printer dev = parent.currentDevice;
        String tmpname;

        // At debug level 1 or higher, the device's values are dumped before the page is filled.
        if (SetupWizard.debugLevel > 0) {
            dev.printVars();
        }

        //-- プリンタ名の取得
        try {
            // The printer name is decoded with conf's CharacterSet. A missing value, or one that
            // is not octets, leaves the label empty.
            p.p09jLabel1.setText(MyUtility.getDecodedString(
                    (AsnOctets) dev.getValue("1.3.6.1.2.1.1.5.0"), parent.conf.get("CharacterSet")));
        } catch (Exception e) {
            p.p09jLabel1.setText("");
        }

        //-- IP設定方法の取得
        try {
            // The layout is switched before the texts are set, so the subnet and gateway rows are
            // visible only when they are filled below. The catch branch falls back to the compact
            // layout of mode 0.
            int automode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0")).getValue();
            //-- 設定表示画面の説明文配置を切り替える
            setupSettingPageLocation(p, automode);

            if (automode == 0) {
                // Automatic mode shows a fixed message instead of addresses. Static mode fills the
                // address, subnet and gateway labels from the device.
                p.p09jLabel2.setText(parent.message.getMessage("WS07000150"));
            } else if (automode == 7) {
                p.p09jLabel2.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0").toString());
                p.p09jLabel2b.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0").toString());
                p.p09jLabel2c.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0").toString());
            }
        } catch (Exception e) {
            //-- 設定表示画面の説明文配置を切り替える
            setupSettingPageLocation(p, 0);

            // On failure the address label is blanked, after the layout has been reset to hide the
            // subnet and gateway rows.
            p.p09jLabel2.setText("");
        }

        //-- ネットワークモードの取得
        try {
            // Mode 1 is shown as the WS07000070 text. Any other value is shown as the WS07000080
            // text, then the WS07000220 text and the channel read from the .11.1.5.0 entry. The
            // dummyConnect fallback below builds the same shape with channel 6 for an ad hoc
            // configuration.
            int commmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0")).getValue();

            if (commmode == 1) {
                p.p09jLabel3.setText(parent.message.getMessage("WS07000070"));
            } else {
                p.p09jLabel3.setText(parent.message.getMessage("WS07000080") + " ("
                        + parent.message.getMessage("WS07000220")
                        + dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0").toString() + ")");
            }
        } catch (Exception e) {
            // With dummyConnect set, a read failure is replaced by fixed values chosen from
            // conf.isADHOC() instead of a blank label.
            if (SetupWizard.dummyConnect) {
                if (parent.conf.isADHOC()) {
                    p.p09jLabel3.setText(parent.message.getMessage("WS07000080") + " ("
                            + parent.message.getMessage("WS07000220") + "6)");
                } else {
                    p.p09jLabel3.setText(parent.message.getMessage("WS07000070"));
                }
            } else {
                p.p09jLabel3.setText("");
            }
        }

        //-- ネットワーク名の取得
        try {
            // A newline is appended and NUL characters become spaces. For example, a name padded
            // with two zero bytes after LAN is shown as LAN, two spaces and a line break.
            tmpname = MyUtility.getDecodedString(
                    (AsnOctets) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"), parent.conf.get("CharacterSet")) + "\n";
            p.p09jLabel4.setText(tmpname.replace((char) 0x00, ' '));
        } catch (Exception e) {
            if (SetupWizard.dummyConnect) {
                p.p09jLabel4.setText("HELLO");
            } else {
                p.p09jLabel4.setText("");
            }
        }

        //-- 認証種別の取得
        int authmode = AuthOpenSystemValue;
        // getAuthMode catches its own failures. It returns an Auth constant, or the raw device
        // value when no conf key matches. Values with no case below leave the label with whatever
        // text it already had.
        try {
            authmode = getAuthMode(parent, dev);

            switch (authmode) {
                case AuthOpenSystemValue:
                    // The message keys here are the same ones getAuthString uses for the combo
                    // labels, so the confirmation page and the combos show identical wording.
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020100"));
                    break;
                case AuthSharedValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020110"));
                    break;
                case AuthWPAPSKValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020120"));
                    break;
                case AuthWPA1xValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020130"));
                    break;
                case AuthWPA11iValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020140"));
                    break;
                case AuthWPA2Value:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020150"));
                    break;
                case AuthLEAPValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020160"));
                    break;
                case AuthEAPFastNoneValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020170"));
                    break;
                case AuthEAPFastMSCHAPv2Value:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020180"));
                    break;
                case AuthEAPFastGTCValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020190"));
                    break;
                case AuthEAPFastTLSValue:
                    p.p09jLabel5.setText(parent.message.getMessage("WS99020500"));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            p.p09jLabel5.setText("");
        }

        //-- 暗号種別の取得
        int encmode = EncNoneValue;
        try {
            // Encryption uses the same scheme: getEncMode turns the device value into an Enc
            // constant, and an unmatched value keeps the label's earlier text.
            encmode = getEncMode(parent, dev);

            switch (encmode) {
                case EncNoneValue:
                    p.p09jLabel6.setText(parent.message.getMessage("WS99020200"));
                    break;
                case EncWEPValue:
                    p.p09jLabel6.setText(parent.message.getMessage("WS99020210"));
                    break;
                case EncTKIPValue:
                    p.p09jLabel6.setText(parent.message.getMessage("WS99020220"));
                    break;
                case EncAESValue:
                    p.p09jLabel6.setText(parent.message.getMessage("WS99020230"));
                    break;
                case EncCKIPValue:
                    p.p09jLabel6.setText(parent.message.getMessage("WS99020240"));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            p.p09jLabel6.setText("");
        }
    }

    //-------------------------------------------------------------------
    //  説明      : ［設定を変更する］画面のパラメータをセットする
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------
    public void setupChangingSettingPage() {
        // Fills the change-setting view (contents[14]) after a successful submit. It reads the
        // same device entries as setupSettingPage but puts mode and channel into separate labels.
        Panel p = parent.contents[14];
        Printer dev = parent.currentDevice;
        String tmpname;

        if (SetupWizard.debugLevel > 0) {
            dev.printVars();
        }

        //-- ネットワークモードの取得
        try {
            int commmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0")).getValue();

            // Mode 1 shows no channel. Other modes put the channel from .11.1.5.0 into its own
            // label.
            if (commmode == 1) {
                p.p29jLabel4.setText(parent.message.getMessage("WS07000070"));
                // The channel label is blanked here so a value left from an earlier ad hoc setup
                // does not remain.
                p.p29jLabel5.setText("");
            } else {
                p.p29jLabel4.setText(parent.message.getMessage("WS07000080"));
                p.p29jLabel5.setText(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0").toString());
            }
        } catch (Exception e) {
            p.p29jLabel4.setText("");
            p.p29jLabel5.setText("");
        }

        //-- ネットワーク名の取得
        try {
            // Uses the same NUL-to-space cleanup as the confirmation page, and the same
            // dummyConnect fallback name on failure.
            tmpname = MyUtility.getDecodedString((AsnOctets) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                    parent.conf.get("CharacterSet")) + "\n";
            p.p29jLabel6.setText(tmpname.replace((char) 0x00, ' '));
        } catch (Exception e) {
            if (SetupWizard.dummyConnect) {
                p.p29jLabel6.setText("HELLO");
            } else {
                p.p29jLabel6.setText("");
            }
        }

        //-- 認証種別の取得
        int authmode = AuthOpenSystemValue;
        try {
            authmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0")).getValue();

            // Here the raw device value is compared directly with each conf number instead of
            // going through getAuthMode. Every if is tested, so if two conf keys hold the same
            // number the later label wins. A conf value that does not parse as an integer throws,
            // and the label is blanked.
            if (Integer.parseInt(parent.conf.get("WS99020100")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020100"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020110")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020110"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020120")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020120"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020130")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020130"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020140")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020140"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020150")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020150"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020160")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020160"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020170")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020170"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020180")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020180"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020190")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020190"));
            }
            if (Integer.parseInt(parent.conf.get("WS99020500")) == authmode) {
                p.p29jLabel7.setText(parent.message.getMessage("WS99020500"));
            }
        } catch (Exception e) {
            p.p29jLabel7.setText("");
        }

        //-- 暗号種別の取得
        int encmode = EncNoneValue;
        try {
            // Encryption goes through getEncMode, so these comparisons are against internal Enc
            // constants, not conf numbers.
            encmode = getEncMode(parent, dev);

            if (encmode == EncNoneValue) {
                p.p29jLabel8.setText(parent.message.getMessage("WS99020200"));
            }
            if (encmode == EncWEPValue) {
                p.p29jLabel8.setText(parent.message.getMessage("WS99020210"));
            }
            if (encmode == EncTKIPValue) {
                p.p29jLabel8.setText(parent.message.getMessage("WS99020220"));
            }
            if (encmode == EncAESValue) {
                p.p29jLabel8.setText(parent.message.getMessage("WS99020230"));
            }
            if (encmode == EncCKIPValue) {
                p.p29jLabel8.setText(parent.message.getMessage("WS99020240"));
            }
        } catch (Exception e) {
            p.p29jLabel8.setText("");
        }

        // This label is not filled from the device and is cleared on each call.
        p.p29jLabel9.setText("");

    }

    /*******************************************************************************/
    /* 実機への設定パラメータ書き込み関連                                           */
    /*******************************************************************************/
    //--------------------------------------------------
    //  説明      : IPアドレス画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void updateIPAddress() {
        // Reads page 2 and stores the address settings on currentDevice. The mode is written last
        // and outside the try, so it is stored even when an address cannot be resolved.
        Panel p = parent.contents[2];
        String ip = p.IPText1.getText();
        String subnet = p.IPText2.getText();
        String gateway = p.IPText3.getText();
        int automode;

        // Automatic maps to 0 and static to 7, the two values setupIPAddress and setupSettingPage
        // recognise.
        if (p.p05jRadioButton1.isSelected()) {
            automode = 0;
        } else {
            automode = 7;
        }

        try {
            // The three entries are set in order, each as an AsnOctets built from the InetAddress
            // that getByName returns. An UnknownHostException skips the remaining entries but
            // keeps the ones already set.
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0", new AsnOctets(InetAddress.getByName(ip))));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0", new AsnOctets(InetAddress.getByName(subnet))));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0", new AsnOctets(InetAddress.getByName(gateway))));
        } catch (UnknownHostException e) {
            // do nothing
        }
        // The IP mode is stored regardless of whether the address entries above succeeded.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0", new AsnInteger(automode)));
    }

    //--------------------------------------------------
    //  説明      : ネットワーク名画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void updateNetworkName() {
        // Stores the network typed on page 3: its name, its infrastructure or ad hoc mode, and its
        // channel.
        String name = parent.contents[3].p06jTextField1.getText();
        byte[] bname = MyUtility.getEncodedBytes(name, parent.conf.get("CharacterSet"));
        int adhoc;

        // Ad hoc is written as 2 and infrastructure as 1. setupSettingPage shows mode 1 with the
        // infrastructure wording.
        if (parent.contents[3].p06jCheckBox1.isSelected()) {
            adhoc = 2;
        } else {
            adhoc = 1;
        }

        // The channel combo must hold a numeric string. A null or non-numeric selection makes
        // parseInt throw, which ends this method before anything is set.
        int channel = Integer.parseInt((String) parent.contents[3].p06jComboBox1.getSelectedItem());

        // The .11.1.2.0 entry is fixed at 1 here, while updateNetworkList copies the scanned
        // network's value into it.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.2.0", new AsnInteger(1)));
        // The name is stored as octets encoded with conf's CharacterSet, the same encoding the
        // setup methods use to decode it.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0", new AsnOctets(bname)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0", new AsnInteger(adhoc)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0", new AsnInteger(channel)));
        // -1 clears the remembered network-list row because this network was typed, not picked
        // from the scan.
        parent.netListIndex = -1;
    }

    //--------------------------------------------------
    //  説明      : ネットワーク選択画面で選択されたネットワークの
    //　　　　　　　まわりのパラメータを実機に書き込む
    //  引数      : index 選択されたインデクス
    //  戻り値    : なし
    //--------------------------------------------------
    public void updateNetworkList(int index) {
        // Scan rows are 1-based in the OID suffix, so list index 0 reads the entries ending in .1,
        // index 1 those ending in .2, and so on.
        String indstr = "." + String.valueOf(index + 1);
        String lanname = MyUtility.getDecodedString(
                (AsnOctets) parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr), parent.conf.get("CharacterSet"));
        // Each scanned value is read through its text form and parsed with Integer.decode.
        int lanmode = Integer.decode(parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3" + indstr).toString());
        int commode = Integer.decode(parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4" + indstr).toString());
        int channel = 0;
        // A channel is read only for mode 2 or higher, the value updateNetworkName uses for ad
        // hoc. Infrastructure networks keep channel 0 and do not overwrite the device's channel.
        if (commode >= 2) {
            channel = Integer.decode(parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5" + indstr).toString());
        }
        // Authentication and encryption stay as the scanned raw numbers and are compared directly
        // with AuthSharedValue and EncWEPValue below.
        int authmode = Integer.decode(parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7" + indstr).toString());
        int encmode = Integer.decode(parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8" + indstr).toString());

        // Only shared-key authentication or WEP encryption marks the network as secured. Other
        // combinations clear the flag, which checkSecurity and procSubmitSetting read later.
        if ((authmode == AuthSharedValue) || (encmode == EncWEPValue)) {
            parent.currentDevice.isSecuredWirelessNetwork = true;
        } else {
            parent.currentDevice.isSecuredWirelessNetwork = false;
        }

        // The decoded name is re-encoded with the same CharacterSet before it is stored on
        // currentDevice.
        byte[] bname = MyUtility.getEncodedBytes(lanname, parent.conf.get("CharacterSet"));

        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0", new AsnOctets(bname)));
        // After the name come the .11.1.2.0 value and the mode, and the channel only when the mode
        // carries one.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.2.0", new AsnInteger(lanmode)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0", new AsnInteger(commode)));
        if (commode >= 2) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0", new AsnInteger(channel)));
        }
    }

    //--------------------------------------------------
    //  説明      : ネットワーク認証画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void updateAssociation() {
        // Stores page 5's security choice. getAuthValue and getEncValue return internal constants,
        // yet these values are written to the device and compared with conf numbers such as
        // WS99020220. This path therefore relies on those conf numbers being equal to the internal
        // constants.
        int assmode = AuthOpenSystemValue;
        String modestr = (String) parent.contents[5].p08jComboBox1.getSelectedItem();
        assmode = getAuthValue(parent, modestr);

        int encmode = EncNoneValue;
        String encstr = (String) parent.contents[5].p08jComboBox2.getSelectedItem();
        encmode = getEncValue(parent, encstr);

        String key = parent.contents[5].p08jTextField1.getText();
        byte[] bname = null, bkey = null;
        int keysize = -1, keytype = -1;

        // TKIP and AES use a passphrase, so the key type is 2 and keysize stays -1. Otherwise the
        // length decides: 5 or 13 characters are text (type 2), and 10 or 26 are hex (type 1).
        // Lengths 5 and 10 give size 1; 13 and 26 give size 2. For example, a 26-character key
        // gives size 2 and type 1. Other lengths leave both values at -1.
        if (encmode == Integer.parseInt(parent.conf.get("WS99020220")) || encmode == Integer.parseInt(parent.conf.get("WS99020230"))) {
            //-- TKIP or AES
            keytype = 2;
        } else {
            //-- 鍵長からサイズと形式を判定
            int keyLen = key.length();
            if (keyLen == 5 || keyLen == 10) {
                keysize = 1;
            } else if (keyLen == 13 || keyLen == 26) {
                keysize = 2;
            }
            if (keyLen == 5 || keyLen == 13) {
                keytype = 2;
            } else if (keyLen == 10 || keyLen == 26) {
                keytype = 1;
            }
        }
        // Hex keys become raw bytes through encodeHex, so "0A1B" gives 0x0A 0x1B. Other keys are
        // encoded with conf's CharacterSet. Both kinds then pass through encodeBSES before being
        // stored.
        if (keytype == 1) {
            bkey = encodeBSES(encodeHex(key));
        } else {
            bname = MyUtility.getEncodedBytes(key, parent.conf.get("CharacterSet"));
            bkey = encodeBSES(bname);
        }

        // Authentication and encryption are set before any key entry.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0", new AsnInteger(assmode)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0", new AsnInteger(encmode)));
        // WEP, or no encryption with shared-key authentication, stores the key in WEP slot 1 and
        // makes slot 1 the default. The plain text is kept in WEPKey[0] so setupAuthCombo can show
        // it again.
        if ((encmode == Integer.parseInt(parent.conf.get("WS99020210")))
                || ((encmode == Integer.parseInt(parent.conf.get("WS99020200"))) && (assmode == Integer.parseInt(parent.conf.get("WS99020110"))))) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0", new AsnInteger(1)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2.1", new AsnInteger(keysize)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3.1", new AsnInteger(keytype)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4.1", new AsnOctets(bkey)));
            parent.currentDevice.WEPKey[0] = key;
        } else if (encmode != Integer.parseInt(parent.conf.get("WS99020240"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020170"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020180"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020190"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020500"))) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0", new AsnOctets(bkey)));
            parent.currentDevice.NetKey = key;
        }

        // currentSSID is refreshed from the stored name. setupAuthCombo and setupEAPAuthCombo
        // compare the device's name with it to decide whether the network changed since the key
        // was entered.
        parent.currentSSID = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                parent.conf.get("CharacterSet"));
    }

    //-------------------------------------------------------------------
    //  説明      : アドホックネットワーク認証画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------
    public void updateAdAssociation() {
        // The ad hoc page has its own network-name field, which is stored here together with the
        // security settings.
        String name = parent.contents[6].p16jTextField3.getText();
        byte[] bname = MyUtility.getEncodedBytes(name, parent.conf.get("CharacterSet"));

        int assmode = AuthOpenSystemValue;
        String modestr = (String) parent.contents[6].p16jComboBox1.getSelectedItem();
        assmode = getAuthValue(parent, modestr);

        int encmode = EncNoneValue;
        String encstr = (String) parent.contents[6].p16jComboBox2.getSelectedItem();
        encmode = getEncValue(parent, encstr);

        String key = parent.contents[6].p16jTextField1.getText();
        byte[] bkey = null;
        int keysize = -1, keytype = -1;

        // Uses the same key size and type rules as updateAssociation.
        if (encmode == Integer.parseInt(parent.conf.get("WS99020220")) || encmode == Integer.parseInt(parent.conf.get("WS99020230"))) {
            //-- TKIP or AES
            keytype = 2;
        } else {
            //-- 鍵長からサイズと形式を判定
            int keyLen = key.length();
            if (keyLen == 5 || keyLen == 10) {
                keysize = 1;
            } else if (keyLen == 13 || keyLen == 26) {
                keysize = 2;
            }

            if (keyLen == 5 || keyLen == 13) {
                keytype = 2;
            } else if (keyLen == 10 || keyLen == 26) {
                keytype = 1;
            }
        }
        if (keytype == 1) {
            bkey = encodeBSES(encodeHex(key));
        } else {
            byte[] bkname = MyUtility.getEncodedBytes(key, parent.conf.get("CharacterSet"));
            bkey = encodeBSES(bkname);
        }

        // The name is stored first, so the currentSSID refresh at the end reads the ad hoc name
        // just entered.
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0", new AsnOctets(bname)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0", new AsnInteger(assmode)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0", new AsnInteger(encmode)));
        // Unlike updateAssociation, this test compares with the internal constants directly. The
        // key layout written is the same: slot 1, made the default.
        if ((encmode == EncWEPValue)
                || ((encmode == EncNoneValue) && (assmode == AuthSharedValue))) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0", new AsnInteger(1)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2.1", new AsnInteger(keysize)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3.1", new AsnInteger(keytype)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4.1", new AsnOctets(bkey)));
            parent.currentDevice.WEPKey[0] = key;
        } else if (encmode != Integer.parseInt(parent.conf.get("WS99020240"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020170"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020180"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020190"))
                && assmode != Integer.parseInt(parent.conf.get("WS99020500"))) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0", new AsnOctets(bkey)));
            parent.currentDevice.NetKey = key;
        } else {
            // For CKIP and EAP-FAST, the ID and password come from fields on contents[5]. They are
            // encoded with the CharacterSet but, unlike in updateEAP, not passed through
            // encodeBSES.
            String id = parent.contents[5].p21jTextField1.getText();
            String pw = parent.contents[5].p21jTextField2.getText();

            byte[] id_byte = MyUtility.getEncodedBytes(id, parent.conf.get("CharacterSet"));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.13.0", new AsnOctets(id_byte)));

            byte[] pw_byte = MyUtility.getEncodedBytes(pw, parent.conf.get("CharacterSet"));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.14.0", new AsnOctets(pw_byte)));
        }
        parent.currentSSID = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                parent.conf.get("CharacterSet"));
    }

    //--------------------------------------------------
    //  説明      : WEPネットワーク認証画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void updateAssociationWEP() {
        // Stores the detailed page 7 settings, where the key comes from one of four WEP slots or
        // from a separate WPA key field.
        Panel p = parent.contents[7];

        int assmode = AuthOpenSystemValue;
        String modestr = (String) p.p20jComboBox1.getSelectedItem();
        assmode = getAuthValue(parent, modestr);

        int encmode = EncNoneValue;
        String encstr = (String) p.p20jComboBox2.getSelectedItem();
        encmode = getEncValue(parent, encstr);

        // wepind 0 means no slot was chosen. Slots 1–4 correspond to radio buttons 1–4.
        int wepind = 0;
        String key = "";
        byte[] bkey = null;
        int keysize = -1, keytype = -1;

        //-- key selection
        if (encmode == EncNoneValue || encmode == EncWEPValue) {
            if (p.p20jRadioButton1.isSelected()) {
                key = p.p20jTextField1.getText();
                wepind = 1;
            } else if (p.p20jRadioButton2.isSelected()) {
                key = p.p20jTextField2.getText();
                wepind = 2;
            } else if (p.p20jRadioButton3.isSelected()) {
                key = p.p20jTextField3.getText();
                wepind = 3;
            } else if (p.p20jRadioButton4.isSelected()) {
                key = p.p20jTextField4.getText();
                wepind = 4;
            }
        } else if (encmode == EncTKIPValue || encmode == EncAESValue) {
            // TKIP and AES take the WPA key from field 5, except for the EAP-FAST variants, which
            // use no key here.
            if (assmode != AuthEAPFastNoneValue && assmode != AuthEAPFastMSCHAPv2Value
                    && assmode != AuthEAPFastGTCValue && assmode != AuthEAPFastTLSValue) {
                key = p.p20jTextField5.getText();
            }
        } else {
            // CKIP and any other encryption value use no key.
            key = "";
        }

        //-- key type selection
        if (encmode == Integer.parseInt(parent.conf.get("WS99020220")) || encmode == Integer.parseInt(parent.conf.get("WS99020230"))) {
            //-- TKIP or AES
            if (assmode != AuthEAPFastNoneValue && assmode != AuthEAPFastMSCHAPv2Value
                    && assmode != AuthEAPFastGTCValue && assmode != AuthEAPFastTLSValue) {
                keytype = 2;
            }
        } else {
            //-- 鍵長からサイズと形式を判定
            int keyLen = key.length();
            if (keyLen == 5 || keyLen == 10) {
                keysize = 1;
            } else if (keyLen == 13 || keyLen == 26) {
                keysize = 2;
            }
            if (keyLen == 5 || keyLen == 13) {
                keytype = 2;
            } else if (keyLen == 10 || keyLen == 26) {
                keytype = 1;
            }
        }
        if (keytype == 1) {
            bkey = encodeBSES(encodeHex(key));
        } else {
            byte[] bname2 = MyUtility.getEncodedBytes(key, parent.conf.get("CharacterSet"));
            bkey = encodeBSES(bname2);
        }

        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0", new AsnInteger(assmode)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0", new AsnInteger(encmode)));
        // The selected slot becomes the default key, and its size, type and key go into the
        // entries numbered by that slot. For example, slot 3 writes the entries ending in .2.3,
        // .3.3 and .4.3 and fills WEPKey[2].
        if ((encmode == Integer.parseInt(parent.conf.get("WS99020210")))
                || ((encmode == Integer.parseInt(parent.conf.get("WS99020200"))) && (assmode == Integer.parseInt(parent.conf.get("WS99020110"))))) {
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0", new AsnInteger(wepind)));
            String wepindstr = String.valueOf(wepind);
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2." + wepindstr, new AsnInteger(keysize)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3." + wepindstr, new AsnInteger(keytype)));
            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4." + wepindstr, new AsnOctets(bkey)));
            parent.currentDevice.WEPKey[wepind - 1] = key;
        } else if ((encmode == Integer.parseInt(parent.conf.get("WS99020220")))
                || (encmode == Integer.parseInt(parent.conf.get("WS99020230")))) {
            // EAP-FAST with TKIP or AES stores no network key. The empty branch leaves the
            // credentials to the EAP page.
            if (assmode == Integer.parseInt(parent.conf.get("WS99020170"))
                    || assmode == Integer.parseInt(parent.conf.get("WS99020180"))
                    || assmode == Integer.parseInt(parent.conf.get("WS99020190"))
                    || assmode == Integer.parseInt(parent.conf.get("WS99020500"))) {
            } else {
                // Other TKIP and AES modes use the same single network-key entry as the basic
                // page. NetKey keeps the plain text for restoring it later.
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0", new AsnOctets(bkey)));
                parent.currentDevice.NetKey = key;
            }
        }

        parent.currentSSID = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                parent.conf.get("CharacterSet"));
    }

    //-------------------------------------------------------------------
    //  説明      : EAP種別入力画面で変更されたパラメータを実機に書き込む
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------
    public void updateEAP() {
        // Stores the EAP ID and password from page 8. The retype field is only compared, in
        // procEAPAuth, and is not stored.
        Panel p = parent.contents[8];

        String eapID = p.p21jTextField1.getText();
        String eapPW = p.p21jTextField2.getText();
        byte[] bid = MyUtility.getEncodedBytes(eapID, parent.conf.get("CharacterSet"));
        // Each value is encoded with CharacterSet and then passed through encodeBSES. The plain
        // values go into EapID and EapPW so setupEAPAuthCombo can refill the fields.
        byte[] eid = encodeBSES(bid);
        byte[] bpw = MyUtility.getEncodedBytes(eapPW, parent.conf.get("CharacterSet"));
        byte[] epw = encodeBSES(bpw);

        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.13.0", new AsnOctets(eid)));
        parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.14.0", new AsnOctets(epw)));
        parent.currentDevice.EapID = eapID;
        parent.currentDevice.EapPW = eapPW;
        // currentSSID is refreshed as in the other update methods, marking the current network as
        // the one these credentials belong to.
        parent.currentSSID = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                parent.conf.get("CharacterSet"));
    }

    //-- IP設定方法が取得できないときは自動設定にしておく
    private void setTmpAddressMode(Printer dev) {
        // -1 marks a value that was not read. An unreadable or negative IP mode is replaced with 0
        // (automatic), so the confirmation page has a mode to show when setupSettingPage reads
        // this entry. pageChange calls this on the way from pages 5–8 to page 9.
        int automode = -1;
        try {
            automode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0")).getValue();
        } catch (Exception e) {
            // do nothing
        }
        if (automode < 0) {
            dev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0", new AsnInteger(0)));
        }
    }

    /*******************************************************************************/
    /* 画面遷移制御関連                                                              */
    /*******************************************************************************/
    //--------------------------------------------------
    //  説明      : ヘルプボタン押下時の処理
    //              現在のページに対応するヘルプファイルを開く
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    private void pageHelp() {
        // Maps the current page to the conf key that names its help file. Pages 15–17 have no
        // entry; procComplete opens its own help file directly.
        String helpfile = "";

        switch (parent.currentpage) {
            case 0:
                helpfile = "WS02010HelpFile";
                break;
            case 1:
                helpfile = "WS03020HelpFile";
                break;
            case 2:
                helpfile = "WS04000HelpFile";
                break;
            case 3:
                helpfile = "WS05020HelpFile";
                break;
            case 4:
                helpfile = "WS05040HelpFile";
                break;
            case 5:
                helpfile = "WS06000HelpFile";
                break;
            case 6:
                helpfile = "WS16000HelpFile";
                break;
            case 7:
                helpfile = "WS20000HelpFile";
                break;
            case 8:
                helpfile = "WS21000HelpFile";
                break;
            case 9:
                helpfile = "WS07000HelpFile";
                break;
            case 10:
                helpfile = "WS25000HelpFile";
                break;
            case 11:
                helpfile = "WS26000HelpFile";
                break;
            case 12:
                helpfile = "WS27000HelpFile";
                break;
            case 13:
                helpfile = "WS28000HelpFile";
                break;
            case 14:
                helpfile = "WS29000HelpFile";
                break;
            default:
                break;
        }
        if (helpfile != "") {
            // The conf value under the chosen key is the help file path handed to doHelp.
            doHelp(parent.conf.get(helpfile));
        }
    }

    /**
     * ボタンのアクションをさばき、
     * たとえばキャンセルが押されたら中断が、NEXTが押されたらページ遷移処理を行う
     * また全般に使う処理をここで吸収
     *
     * @param ev アクションイベント(ボタン押下)
     * @return 遷移先ページ番号 (遷移しない場合は -1)
     */
    private int pageChange(ActionEvent ev) {
        // -1 means stay on the page. Dialog and help commands return -1 after their side effects.
        // NEXT and BACK look up the destination in the active mode's table, and a page with no
        // entry there also yields -1.
        int nextpage = -1;

        // Cancel is handed to parent.doInterrupt and the page stays. The interrupt dialog's RESUME
        // and EXIT buttons come back through this method.
        if (ev.getActionCommand() == "CANCEL") {
            //-- Cancel ボタン
            parent.doInterrupt();
        } else if (ev.getActionCommand() == "HELP") {
            //-- Help ボタン
            pageHelp();
        } else if (ev.getActionCommand() == "INTRRESUME") {
            //-- 中断RESUMEが押された
            parent.interruptdlg.hide();
        } else if (ev.getActionCommand() == "INTREXIT") {
            //-- 中断EXITが押された
            parent.interruptdlg.hide();
            // Page 18 is the exit page. This method sets exitstatus to 1 after Next on a mode's
            // final page, 2 on interrupt exit or Next from the retry page, 3 on Back from the
            // first page when no title page is used, and 0 when no mode is configured.
            nextpage = 18;
            SetupWizard.exitstatus = 2;
        } else if (ev.getActionCommand() == "ERROK") {
            //-- いずれかのエラーダイアログのOKボタン
            parent.invlclerrdlg.hide();
            // One OK command serves several error dialogs, so each of them is hidden whichever one
            // was open.
            parent.commerrdlg.hide();
            parent.invlclerrdlg.hide();
            parent.retypeerrdlg.hide();
            parent.conferrdlg.hide();
            parent.commerrdlg.hide();
            parent.retypeerrpassdlg.hide();
        } else if (ev.getActionCommand() == "ADDRERROK") {
            //-- アドレスエラーのOKボタン
            parent.addrerrdlg.hide();
        } else if (ev.getActionCommand() == "SECATTOK") {
            //-- 設定見直し警告ダイアログのOKボタン
            parent.secattentdlg.hide();
        } else if (ev.getActionCommand() == "SECATTCAN") {
            //-- 設定見直し警告ダイアログのCancelボタン
            parent.secattentdlg.hide();
        } else if (ev.getActionCommand() == "ASCERROK") {
            //-- 認証鍵文字セットエラー(ASCII)のOKボタン
            parent.keyascerrdlg.hide();
        } else if (ev.getActionCommand() == "HEXERROK") {
            //-- 認証鍵文字セットエラー(hex)のOKボタン
            parent.keyhexerrdlg.hide();
        } else if (ev.getActionCommand() == "TKIPERROK") {
            //-- 認証鍵文字セットエラー(TKIP)のOKボタン
            parent.TKIPerrdlg.hide();
        } else if (ev.getActionCommand() == "LEAPIDERROK") {
            //-- LEAP IDのエラーOKボタン
            parent.LEAPIDerrdlg.hide();
        } else if (ev.getActionCommand() == "LEAPPWERROK") {
            //-- LEAP passwordのエラーOKボタン
            parent.LEAPPWerrdlg.hide();
        } else if (ev.getActionCommand() == "ERRDLG") {
            //-- 各エラー処理をまとめて呼び出す
            parent.doInvalLocalAddrError();
            parent.doRetypeMissError();
            parent.doConfigError();
            parent.doCommError();
            parent.doInvalAddrError();
            parent.doInvalKeyASCError();
            parent.doInvalKeyHexError();
            parent.doTKIPKeyError();
            parent.doLEAPIDError();
            parent.doLEAPPWError();
            parent.doRetypeMissPassError();
        } else if (ev.getActionCommand() == "NEXT") {
            //-- 次へ(ページ進行)ボタン
            if (SetupWizard.dummySequence) {
                // The dummy sequence ignores the mode and walks a fixed order: 0, 10, 12, 13, 1,
                // then 2 through 9 one by one, then 16, 17, 11, 14, 15. Next on 15 exits with
                // status 1.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 10;
                        break;
                    case 1:
                        nextpage = 2;
                        break;
                    case 2:
                        nextpage = 3;
                        break;
                    case 3:
                        nextpage = 4;
                        break;
                    case 4:
                        nextpage = 5;
                        break;
                    case 5:
                        nextpage = 6;
                        break;
                    case 6:
                        nextpage = 7;
                        break;
                    case 7:
                        nextpage = 8;
                        break;
                    case 8:
                        nextpage = 9;
                        break;
                    case 9:
                        nextpage = 16;
                        break;
                    case 10:
                        nextpage = 12;
                        break;
                    case 11:
                        nextpage = 14;
                        break;
                    case 12:
                        nextpage = 13;
                        break;
                    case 13:
                        nextpage = 1;
                        break;
                    case 14:
                        nextpage = 15;
                        break;
                    case 15:
                        nextpage = 18;
                        SetupWizard.exitstatus = 1;
                        break;
                    case 16:
                        nextpage = 17;
                        break;
                    case 17:
                        nextpage = 11;
                        break;
                    default:
                        break;
                }
            } else if (parent.conf.isADHOC()) {
                //--アドホックネットワークの場合
                switch (parent.currentpage) {
                    // Ad hoc order: 0, 12, 13, 1, 4, 5 or 6, 9, then 14 (or 16 followed by 14),
                    // then exit. The manual name page 3 and the list page 4 both lead to 5, and
                    // pages 5–8 make sure an IP mode is set first. Pages 10 and 11 have no entry,
                    // so Next does nothing there.
                    case 0:
                        nextpage = 12;
                        break;
                    case 1:
                        nextpage = 4;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 5;
                        break;
                    case 4:
                        nextpage = 5;
                        break;
                    case 5:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 6:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 7:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 8:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 9:
                        // With config view enabled, page 16 comes before the final page. Otherwise
                        // the ad hoc flow goes straight to the change-setting view 14.
                        if (parent.conf.isConfigView()) {
                            nextpage = 16;
                        } else {
                            nextpage = 14;
                        }
                        break;
                    case 12:
                        nextpage = 13;
                        break;
                    case 13:
                        nextpage = 1;
                        break;
                    case 14:
                        nextpage = 18;
                        SetupWizard.exitstatus = 1;
                        break;
                    case 15:
                        nextpage = 18;
                        SetupWizard.exitstatus = 1;
                        break;
                    case 16:
                        nextpage = 14;
                        break;
                    case 17:
                        nextpage = 18;
                        SetupWizard.exitstatus = 2;
                        break;
                    default:
                        break;
                }
            } else if (parent.conf.isAP()) {
                // Access point mode follows the ad hoc order but has no entry for page 6. Its
                // final page is 15 (completion) instead of 14.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 12;
                        break;
                    case 1:
                        nextpage = 4;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 5;
                        break;
                    case 4:
                        nextpage = 5;
                        break;
                    case 5:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 7:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 8:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 9:
                        if (parent.conf.isConfigView()) {
                            nextpage = 16;
                        } else {
                            nextpage = 15;
                        }
                        break;
                    case 12:
                        nextpage = 13;
                        break;
                    case 13:
                        nextpage = 1;
                        break;
                    case 15:
                        nextpage = 18;
                        SetupWizard.exitstatus = 1;
                        break;
                    case 16:
                        nextpage = 15;
                        break;
                    case 17:
                        nextpage = 18;
                        SetupWizard.exitstatus = 2;
                        break;
                    default:
                        break;
                }

            } else if (parent.conf.isWired()) {
                // Wired order: 0, 10, 1, 4, 5, 9, then 11 (or 16 followed by 11), then exit. The
                // Ethernet cable pages take the place of pages 12 and 13.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 10;
                        break;
                    case 1:
                        nextpage = 4;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 5;
                        break;
                    case 4:
                        nextpage = 5;
                        break;
                    case 5:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 7:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 8:
                        setTmpAddressMode(parent.currentDevice);
                        nextpage = 9;
                        break;
                    case 9:
                        if (parent.conf.isConfigView()) {
                            nextpage = 16;
                        } else {
                            nextpage = 11;
                        }
                        break;
                    case 10:
                        nextpage = 1;
                        break;
                    case 11:
                        nextpage = 18;
                        SetupWizard.exitstatus = 1;
                        break;
                    case 16:
                        nextpage = 11;
                        break;
                    case 17:
                        nextpage = 18;
                        SetupWizard.exitstatus = 2;
                        break;
                    default:
                        break;
                }

            } else {
                // No mode configured: Next ends the wizard with exitstatus 0 from any page.
                nextpage = 18;
                SetupWizard.exitstatus = 0;
            }
        } else if (ev.getActionCommand() == "BACK") {
            //-- 戻る(ページ巻戻し)ボタン
            if (SetupWizard.dummySequence) {
                // Dummy Back steps one page down from pages 1–15. Page 0 stays where it is, and
                // pages 16 and 17 have no entry.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 0;
                        break;
                    case 1:
                        nextpage = 0;
                        break;
                    case 2:
                        nextpage = 1;
                        break;
                    case 3:
                        nextpage = 2;
                        break;
                    case 4:
                        nextpage = 3;
                        break;
                    case 5:
                        nextpage = 4;
                        break;
                    case 6:
                        nextpage = 5;
                        break;
                    case 7:
                        nextpage = 6;
                        break;
                    case 8:
                        nextpage = 7;
                        break;
                    case 9:
                        nextpage = 8;
                        break;
                    case 10:
                        nextpage = 9;
                        break;
                    case 11:
                        nextpage = 10;
                        break;
                    case 12:
                        nextpage = 11;
                        break;
                    case 13:
                        nextpage = 12;
                        break;
                    case 14:
                        nextpage = 13;
                        break;
                    case 15:
                        nextpage = 14;
                        break;
                    default:
                        break;
                }
            } else if (parent.conf.isADHOC()) {
                //--アドホックネットワークの場合
                switch (parent.currentpage) {
                    // Ad hoc Back goes from 1 to 13, from 4 to 1, from 3, 5, 6 and 9 to 4, from 7
                    // to 5, from 8 to 7, and from 13 to 12. The authentication, EAP and
                    // confirmation handlers replace several of these with their own choice.
                    case 0:
                        nextpage = 0;
                        break;
                    case 1:
                        nextpage = 13;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 4;
                        break;
                    case 4:
                        nextpage = 1;
                        break;
                    case 5:
                        nextpage = 4;
                        break;
                    case 6:
                        nextpage = 4;
                        break;
                    case 7:
                        nextpage = 5;
                        break;
                    case 8:
                        nextpage = 7;
                        break;
                    case 9:
                        nextpage = 4;
                        break;
                    case 12:
                        // On the first mode page, Back returns to the title page when one is used.
                        // Otherwise it leaves the wizard with exitstatus 3.
                        if (parent.conf.isTitle()) {
                            nextpage = 0;
                        } else {
                            nextpage = 18;
                            SetupWizard.exitstatus = 3;
                        }
                        break;
                    case 13:
                        nextpage = 12;
                        break;
                    default:
                        break;
                }
            } else if (parent.conf.isAP()) {
                // Access point Back matches ad hoc except that page 5 goes back to 3.
                // procAssociation replaces that with 3 or 4 depending on network search.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 0;
                        break;
                    case 1:
                        nextpage = 13;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 4;
                        break;
                    case 4:
                        nextpage = 1;
                        break;
                    case 5:
                        nextpage = 3;
                        break;
                    case 7:
                        nextpage = 5;
                        break;
                    case 8:
                        nextpage = 7;
                        break;
                    case 9:
                        nextpage = 4;
                        break;
                    case 12:
                        if (parent.conf.isTitle()) {
                            nextpage = 0;
                        } else {
                            nextpage = 18;
                            SetupWizard.exitstatus = 3;
                        }
                        break;
                    case 13:
                        nextpage = 12;
                        break;
                    default:
                        break;
                }

            } else if (parent.conf.isWired()) {
                // Wired Back sends pages 0 and 1 to the cable page 10, page 10 to the title page
                // or exit, and page 11 to 9.
                switch (parent.currentpage) {
                    case 0:
                        nextpage = 10;
                        break;
                    case 1:
                        nextpage = 10;
                        break;
                    case 2:
                        nextpage = 9;
                        break;
                    case 3:
                        nextpage = 4;
                        break;
                    case 4:
                        nextpage = 1;
                        break;
                    case 5:
                        nextpage = 3;
                        break;
                    case 7:
                        nextpage = 5;
                        break;
                    case 8:
                        nextpage = 7;
                        break;
                    case 9:
                        nextpage = 4;
                        break;
                    case 10:
                        if (parent.conf.isTitle()) {
                            nextpage = 0;
                        } else {
                            nextpage = 18;
                            SetupWizard.exitstatus = 3;
                        }
                        break;
                    case 11:
                        nextpage = 9;
                        break;
                    default:
                        break;
                }
            } else {
                // No mode configured: Back also exits with status 0.
                nextpage = 18;
                SetupWizard.exitstatus = 0;
            }
        }
        return nextpage;
    }

    /*---Welcome画面---*/
    /**
     * Welcome画面のボタンが押されたときの処理
     *
     * @param ev アクションイベント(ボタン押下）
     * @return ページ遷移状況
     */
    private int procWelcome(ActionEvent ev) {
        // This is the pattern the simple handlers share. pageChange decides the destination; -1
        // becomes change 0, otherwise the page is switched and change 1 is returned. A BACK
        // handled this way still reports 1, so changePage receives false.
        int change = 1;
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 新しいページへ
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---デバイス選択画面---*/
    /**
     * デバイス選択画面のボタンが押されたときの処理
     * [再検索]ボタンではデバイスがポーリングされてデバイス一覧が作成される
     *
     * @param ev アクションイベント
     * @return ページ遷移状況
     */
    private int procDevlistAP(ActionEvent ev) {
        int change = 1;

        // REFRESH scans for devices into the table model. Status 1, 10 and 11 open the
        // communication, local-address and address error dialogs respectively.
        if (ev.getActionCommand() == "REFRESH") {
            //-- デバイス再検索
            int status = parent.doDevFind(parent.contents[1].devListModel,
                    parent.contents[1].p03jTable1);

            if (status == 1) {
                parent.doCommError();
            } else if (status == 10) {
                parent.doInvalLocalAddrError();
            } else if (status == 11) {
                parent.doInvalAddrError();
            }
            // Outside manual mode, a single row is taken without a Next click. That device becomes
            // current, currentSSID is cleared so later combo setup treats the network as changed,
            // and the wizard jumps straight to the network list (page 4) with change 1.
            if (!parent.conf.isManualMode()
                    && parent.contents[1].p03jTable1.getRowCount() == 1) {
                //-- 1台だけ見つかった場合は自動的に選択する
                parent.currentDevice = parent.dev.prnlist.get(0);
                // currentDevIndex records the device's position in prnlist, matching the table
                // row.
                parent.currentDevIndex = 0;
                parent.currentSSID = "";
                // The IP-mode entry is set with a varbind built from the OID alone. If that entry
                // then cannot be read as a non-negative integer, setTmpAddressMode writes 0 later.
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
                parent.currentpage = 4;
            } else {
                // With zero or several rows, the user stays on the list to choose.
                change = 0;
            }
        } else {
            //-- 次ページ移行へ
            int nextpage = pageChange(ev);
            if (nextpage < 0) {
                //-- 何もせず終わる
                change = 0;
            } else {

                //-- 新しいページへ
                parent.currentpage = nextpage;
                //-- 選択されたデバイスを設定
                int index = parent.contents[1].p03jTable1.getSelectedRow();
                // The destination is set first, then the table selection replaces the current
                // device. With no row selected (-1), the previous device stays current.
                if (index >= 0) {
                    parent.currentDevice = parent.dev.prnlist.get(index);
                    parent.currentDevIndex = index;
                    parent.currentSSID = "";
                    parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
                }

            }
        }

        return change;
    }

    /*---IPアドレス画面---*/
    /**
     * IPアドレス画面でボタンが押されたときの処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procIpAddress(ActionEvent ev) {
        int change = 1;
        //-- どのボタンが押されても共通処理
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            // The only non-navigation events here are the DHCP and STATIC radio buttons, which
            // toggle the three address fields and re-check Next.
            Panel p = parent.contents[parent.currentpage];
            // 設定方法のラジオボタン変更処理
            if (ev.getActionCommand() == "DHCP") {
                //radio1
                p.IPText1.setEnabled(false);
                p.IPText2.setEnabled(false);
                p.IPText3.setEnabled(false);
                setIPAddrPageNextState();
            } else if (ev.getActionCommand() == "STATIC") {
                //radio2
                p.IPText1.setEnabled(true);
                p.IPText2.setEnabled(true);
                p.IPText3.setEnabled(true);
                setIPAddrPageNextState();
            }
            // Radio changes keep the user on the IP page.
            change = 0;
        } else {
            //-- ページ遷移
            Panel p = parent.contents[2];
            // The mode tables send Next from page 2 to 9 (the dummy table to 3). The 11b-only case
            // below replaces that with page 3.
            parent.currentpage = nextpage;

            if (ev.getActionCommand() == "NEXT") {
                //-- 次へ、NEXTが押された

                if (!SetupWizard.dummySequence) {
                    //-- dummyでない
                    updateIPAddress();
                    // After storing, DHCP mode clears the fields so an old static address is not
                    // shown on the next visit.
                    if (p.p05jRadioButton1.isSelected()) {
                        //-- DHCPが選択された場合、IP入力欄をクリアする
                        p.IPText1.clear();
                        p.IPText2.clear();
                        p.IPText3.clear();
                    }

                    boolean netsearch;
                    // Network search support comes from the device's .100.1.11.1.0 entry, where 1
                    // means supported. In file mode, the WLanNetSearchSupported setting overrides
                    // it.
                    if (((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.1.0")).getValue() == 1) {
                        netsearch = true;
                    } else {
                        netsearch = false;
                    }

                    if (parent.conf.isFileMode() && parent.conf.hasConfig("WLanNetSearchSupported")) {
                        if (parent.conf.isSupportNetSerach()) {
                            netsearch = true;
                        } else {
                            netsearch = false;
                        }
                    }

                    if (!netsearch) {
                        //-- network searchがサポートされていない場合

                        int bit = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0").toString());

                        boolean only11b;

                        // Bits 0x2 and 0x8 of the capability value mark 11g or 11a support. For
                        // example, 4 & 0xa = 0 means 11b only, while 6 & 0xa = 2 does not. In file
                        // mode, isOnlydot11bModel overrides the result.
                        if ((bit & 0xa) != 0) {
                            //-- 11g又は11a
                            only11b = false;
                        } else {
                            //-- 11bのみ
                            only11b = true;
                        }

                        if (parent.conf.isFileMode() && parent.conf.hasConfig("isOnlydot11bModel")) {
                            if (parent.conf.isOnlyDot11b()) {
                                only11b = true;
                            } else {
                                only11b = false;
                            }
                        }

                        // Without network search, an 11b-only device writes 4 back to the
                        // capability entry, goes to the manual name page 3 instead of the table's
                        // page, and refills that page's channel list.
                        if (only11b) {
                            //-- 11bのみの場合
                            parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0", new AsnInteger(4)));
                            // This overrides the destination already written to currentpage above.
                            parent.currentpage = 3;
                            // refresh channel selection pulldown menu
                            String channelstr = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0"),
                                    parent.conf.get("CharacterSet"));
                            // Channel choices are derived from the device's channel string by
                            // conf.getAvChannel and loaded with the listener-free refleshCombo.
                            refleshCombo(parent.contents[3].p06jComboBox1, parent.conf.getAvChannel(channelstr));
                        }
                    }
                }
            } else if (ev.getActionCommand() == "BACK") {
                //-- BACKが押された
                if (p.p05jRadioButton1.isSelected()) {
                    //-- DHCPが選択された場合、IP入力欄をクリアする
                    p.IPText1.clear();
                    p.IPText2.clear();
                    p.IPText3.clear();
                }
                // Back keeps the table's destination and reports change 2.
                change = 2;
            }
        }

        return change;
    }

    /*---ネットワーク名画面---*/
    /**
     * ネットワーク名画面のボタンが押されたときの処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procNetworkName(ActionEvent ev) {

        int change = 1;
        int nextpage = pageChange(ev);

        // Only the ADHOC checkbox is handled in place: the channel combo is usable only while ad
        // hoc is ticked.
        if (nextpage < 0) {
            //-- 何もせず終わる
            if (ev.getActionCommand() == "ADHOC") {
                //チェックボックス
                if (parent.contents[parent.currentpage].p06jCheckBox1.isSelected()) {
                    parent.contents[parent.currentpage].p06jComboBox1.setEnabled(true);
                } else {
                    parent.contents[parent.currentpage].p06jComboBox1.setEnabled(false);
                }
            }
            change = 0;
        } else {
            //-- 新しいページへ
            parent.currentpage = nextpage;

            // parent.currentpage already holds the destination here. If the attention dialog opens
            // below, its buttons are dispatched by that page number, even though change 0 skips
            // changePage.
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へ、NEXTが押された
                if (!SetupWizard.dummySequence) {
                    //-- dummyでない

                    updateNetworkName();

                    boolean issec;
                    // A typed network counts as secured unless file mode sets isSecuredWLan
                    // otherwise. An unsecured one opens the attention dialog with the typed name
                    // and stops the move.
                    issec = true;

                    if (parent.conf.isFileMode() && parent.conf.hasConfig("isSecuredWLan")) {
                        if (parent.conf.isSecured()) {
                            issec = true;
                        } else {
                            issec = false;
                        }
                    }
                    if (!issec) {
                        parent.doSecureAttention(parent.contents[3].p06jTextField1.getText());
                        change = 0;
                    }
                }
            } else if (ev.getActionCommand() == "BACK") {
                //-- BACKが押された
                if (!SetupWizard.dummySequence) {
                    // On Back the 11b check is repeated, and for an 11b-only device the IP page's
                    // Next state is recomputed.
                    int bit = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0").toString());

                    boolean only11b;

                    if ((bit & 0xa) != 0) {
                        //-- 11g又は11a
                        only11b = false;
                    } else {
                        //-- 11bのみ
                        only11b = true;
                    }

                    if (parent.conf.isFileMode() && parent.conf.hasConfig("isOnlydot11bModel")) {
                        if (parent.conf.isOnlyDot11b()) {
                            only11b = true;
                        } else {
                            only11b = false;
                        }
                    }

                    if (only11b) {
                        //-- 11bのみの場合
                        setIPAddrPageNextState();
                    }
                }

                change = 2;
            }
        }

        return change;
    }

    /*---ネットワーク選択画面---*/
    /**
     * ネットワーク選択画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procNetworkList(ActionEvent ev) {
        int change = 1;
        String name;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
            // REFRESH rescans with no target network (setOption(false, null, false, -1)). A
            // positive result opens the communication error dialog, and the selected row is
            // forgotten.
            if (ev.getActionCommand() == "REFRESH") {
                parent.contents[4].netListModel.removeAll();
                parent.net.setOption(false, null, false, -1);
                if (parent.doNetFind(parent.contents[4].netListModel,
                        parent.contents[4].netListIndList,
                        parent.contents[4].p07jTable1) > 0) {
                    parent.doCommError();
                }
                parent.netListIndex = -1;
            } else if (ev.getActionCommand() == "ADD") {
                // ADD sends the user to the manual name page 3. nextpage and change take effect at
                // the end of the method. In the dummy sequence ADD does nothing.
                if (!SetupWizard.dummySequence) {
                    //-- dummyでない
                    nextpage = 3;
                    change = 1;
                }
            } else if (ev.getActionCommand() == "DLGOK") { //-- ネットワーク追加ダイアログでOKを押す
                // The add dialog's OK rescans using the entered name, ad hoc flag and channel. The
                // channel combo must hold a numeric string.
                parent.netadddlg.hide();
                parent.contents[4].netListModel.removeAll();

                String name2 = parent.netaddpanel.p103jTextField1.getText();
                boolean adhoc = parent.netaddpanel.p103jCheckBox1.isSelected();
                int ch = Integer.parseInt((String) parent.netaddpanel.p103jComboBox1.getSelectedItem());
                parent.net.setOption(true, name2, adhoc, ch);
                if (parent.doNetFind(parent.contents[4].netListModel,
                        parent.contents[4].netListIndList,
                        parent.contents[4].p07jTable1) > 0) {
                    parent.doCommError();
                }
                parent.netListIndex = -1;
            } else if (ev.getActionCommand() == "DLGCANCEL") { //-- ネットワーク追加ダイアログでcancelを押す
                // Cancel only closes the add dialog; the list stays as it was.
                parent.netadddlg.hide();
            } else if (ev.getActionCommand() == "DLGCHECK") { //-- ネットワーク追加ダイアログのCHANNEL選択チェックボックス
                // The add dialog's channel combo is usable only while its ad hoc box is ticked.
                if (parent.netaddpanel.p103jCheckBox1.isSelected()) {
                    //チェックボックス
                    parent.netaddpanel.p103jComboBox1.setEnabled(true);
                } else {
                    parent.netaddpanel.p103jComboBox1.setEnabled(false);
                }
            } else if (ev.getActionCommand() == "SECATTOK") { //-- 設定見直し警告ダイアログのOKボタン
                parent.secattentdlg.hide();

                // Continuing past the security warning stores open system and no encryption using
                // conf's device numbers, makes sure an IP mode is set, refreshes the confirmation
                // page and jumps to page 9.
                int assmode = Integer.parseInt(parent.conf.get("WS99020100"));
                int encmode = Integer.parseInt(parent.conf.get("WS99020200"));
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0", new AsnInteger(assmode)));
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0", new AsnInteger(encmode)));
                setTmpAddressMode(parent.currentDevice);

                setupSettingPage();
                nextpage = 9;
                change = 1;
            } else if (ev.getActionCommand() == "SECATTCAN") {       //-- 設定見直し警告ダイアログのCancelボタン
                parent.secattentdlg.hide();
            }

        } else {
            //-- 次のページへ
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき
                if (!SetupWizard.dummySequence) {
                    // The selected table row is translated to a scan index through netListIndList.
                    // updateNetworkList then stores that network, and checkSecurity allows or
                    // stops the move.
                    int row = parent.contents[4].p07jTable1.getSelectedRow();
                    int index = ((Integer) parent.contents[4].netListIndList.get(row)).intValue();
                    updateNetworkList(index);
                    if (checkSecurity(index)) {
                        change = 1;
                    } else {
                        change = 0;
                    }

                } else {
                    //-- dummyシーケンス
                    int row = parent.contents[4].p07jTable1.getSelectedRow();
                    int index = ((Integer) parent.contents[4].netListIndList.get(row)).intValue();

                    // In the dummy sequence, Next only shows the warning dialog with the row's
                    // name. change stays 1, so the page still advances.
                    name = parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2." + String.valueOf(index + 1)).toString();
                    parent.doSecureAttention(name);
                }
            } else if (ev.getActionCommand() == "BACK") {
                //-- 前へが押されたとき
                setIPAddrPageNextState();
                change = 2;
            }
        }
        // Unlike the simple handlers, currentpage is written only here, so change 0 leaves the
        // page number untouched.
        if (change != 0) {
            parent.currentpage = nextpage;
        }
        return change;
    }

    /*---ネットワーク認証画面---*/
    /**
     * ネットワーク認証画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procAssociation(ActionEvent ev) {
        int change = 1;

        Panel p = parent.contents[5];

        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
            // AUTH and SUB are the two combos: choosing an authentication rebuilds the encryption
            // list, and choosing an encryption updates the key fields. ADVANCED opens page 7 as a
            // forward move.
            if (ev.getActionCommand() == "AUTH") {
                //-- 認証プルダウン
                manageAuthCombo();
                change = 0;
            } else if (ev.getActionCommand() == "SUB") {
                //-- 暗号プルダウン
                manageEncCombo();
            } else if (ev.getActionCommand() == "ADVANCED") {
                //-- advancedボタン
                nextpage = 7;
                change = 1;
            }

        } else {
            //-- 次のページへ
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき
                if (!SetupWizard.dummySequence) {
                    //非dummy

                    if (p.p08jTextField1.isEnabled()) {
                        //--入力フィールド使用
                        String key = p.p08jTextField1.getText();
                        String retype = p.p08jTextField2.getText();

                        // A retype mismatch shows its error and leaves change 0, which also skips
                        // storing below.
                        if (!(key.equals(retype))) {
                            //-- 再入力ミス
                            parent.doRetypeMissError();
                            change = 0;
                        } else {

                            int encmode = EncNoneValue;
                            int authmode = AuthOpenSystemValue;
                            // check 0 means no key rule applies. 1 selects the WEP key rules and 2
                            // the passphrase rules.
                            int check = 0;
                            String encstr = "";
                            String authstr = "";

                            // With an empty encryption combo, no check is made and the selection
                            // is stored as it is.
                            if (p.p08jComboBox2.getItemCount() > 0) {
                                encstr = (String) p.p08jComboBox2.getSelectedItem();
                                authstr = (String) p.p08jComboBox1.getSelectedItem();
                                encmode = getEncValue(parent, encstr);
                                authmode = getAuthValue(parent, authstr);

                                if (encmode == EncWEPValue) {
                                    //-- WEP
                                    check = 1;
                                }

                                if (((encmode == EncTKIPValue) || (encmode == EncAESValue))
                                        && ((authmode == AuthEAPFastNoneValue)
                                        || (authmode == AuthEAPFastMSCHAPv2Value)
                                        || (authmode == AuthEAPFastGTCValue)
                                        || (authmode == AuthEAPFastTLSValue))) {
                                    //-- EAP-FASTなのでなにもチェックしない
                                } else if ((encmode == EncTKIPValue) || (encmode == EncAESValue)) {
                                    //-- WPA
                                    check = 2;
                                }

                                // Shared key without encryption also needs a WEP-style key. This
                                // test compares the displayed labels, not the numeric codes.
                                if (((String) p.p08jComboBox1.getSelectedItem()).equals(parent.message.getMessage("WS99020110"))
                                        && ((String) p.p08jComboBox2.getSelectedItem()).equals(parent.message.getMessage("WS99020200"))) {
                                    //-- SHARE
                                    check = 1;
                                }

                                if (check == 1) {
                                    // WEP-style keys of 5 or 13 characters are accepted as text,
                                    // keys of 10 or 26 must be hex, and any other length is an
                                    // error. For example, "abcde" passes and "12345678" fails.
                                    if ((key.length() == 5) || (key.length() == 13)) {
                                        //-- ASCII
                                    } else if ((key.length() == 10) || (key.length() == 26)) {
                                        //-- HEX
                                        if (!parent.conf.isHexString(key)) {
                                            parent.doInvalKeyHexError();
                                            change = 0;
                                        }
                                    } else {
                                        //-- ASCII/HEX ERROR
                                        parent.doInvalKeyASCError();
                                        change = 0;
                                    }
                                } else if (check == 2) {
                                    // Passphrases must be 8 to 64 characters long and, at exactly
                                    // 64, must be hex. For example, a 63-character text passes
                                    // without a hex check.
                                    if ((key.length() < 8) || (key.length() > 64)) {
                                        //-- TKIP ERROR
                                        parent.doTKIPKeyError();
                                        change = 0;
                                    } else if (key.length() == 64) {
                                        if (!parent.conf.isHexString(key)) {
                                            parent.doTKIPKeyError();
                                            change = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (change != 0) {
                        updateAssociation();

                        // When no key was needed, the fields are cleared and Next is re-enabled if
                        // either combo has items.
                        if (!p.p08jTextField1.isEnabled()) {
                            //--入力フィールド未使用なのでフィールドをクリアする
                            p.p08jTextField1.setText("");
                            p.p08jTextField2.setText("");
                            if ((p.p08jComboBox1.getItemCount() == 0) && (p.p08jComboBox2.getItemCount() == 0)) {
                                p.p08jButton1.setEnabled(false);
                            } else {
                                p.p08jButton1.setEnabled(true);
                            }
                        }

                        // The confirmation page is refreshed now because the next page shown is 9,
                        // or 8 and then 9 for LEAP and EAP-FAST.
                        setupSettingPage();

                        // securityRoute records where the security was set: 1 for this page, 2 for
                        // the detailed page, and 3 or 4 for those two pages followed by the EAP
                        // page. procEAPAuth and procSubmitSetting use it to choose their Back
                        // target.
                        SetupWizard.securityRoute = 1;

                        // The stored auth value is read back and compared with conf's LEAP and
                        // EAP-FAST numbers. A match redirects to the EAP credentials page 8.
                        int authmodeval = ((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0")).getValue();
                        if (authmodeval == Integer.parseInt(parent.conf.get("WS99020160"))
                                || authmodeval == Integer.parseInt(parent.conf.get("WS99020170"))
                                || authmodeval == Integer.parseInt(parent.conf.get("WS99020180"))
                                || authmodeval == Integer.parseInt(parent.conf.get("WS99020190"))
                                || authmodeval == Integer.parseInt(parent.conf.get("WS99020500"))) {
                            //-- LEAP/EAP-FASTはEAP種別入力画面へ
                            SetupWizard.securityRoute = 3;
                            nextpage = 8;
                        }
                    }
                }
            } else if (ev.getActionCommand() == "BACK" && !SetupWizard.dummySequence) {
                //-- 前へが押されたとき

                if (!p.p08jTextField1.isEnabled()) {
                    //--入力フィールド未使用なのでフィールドをクリアする
                    p.p08jTextField1.setText("");
                    p.p08jTextField2.setText("");
                    if ((p.p08jComboBox1.getItemCount() == 0) && (p.p08jComboBox2.getItemCount() == 0)) {
                        p.p08jButton1.setEnabled(false);
                    } else {
                        p.p08jButton1.setEnabled(true);
                    }
                }

                // Back returns to the network list when network search is supported (device value
                // 1, or the file-mode override), otherwise to the manual name page 3. This
                // replaces the table's choice.
                boolean netsearch;
                if (((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.1.0")).getValue() == 1) {
                    netsearch = true;
                } else {
                    netsearch = false;
                }

                if (parent.conf.isFileMode() && parent.conf.hasConfig("WLanNetSearchSupported")) {
                    if (parent.conf.isSupportNetSerach()) {
                        netsearch = true;
                    } else {
                        netsearch = false;
                    }
                }

                if (netsearch) {
                    nextpage = 4;
                    back = true;
                } else {
                    nextpage = 3;
                }
                change = 2;

            }
        }
        // currentpage is updated only when the page actually changes.
        if (change != 0) {
            parent.currentpage = nextpage;
        }
        return change;
    }

    /*---アドホック用ネットワーク認証画面---*/
    /**
     * アドホック用ネットワーク認証画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procAdhocAss(ActionEvent ev) {
        // Ad hoc counterpart of procAssociation for page 6. It applies the same key checks but has
        // no ADVANCED button, no securityRoute and no EAP page, and after Next the table leads to
        // 9.
        Panel p = parent.contents[6];
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            if (ev.getActionCommand() == "AUTH") {
                //-- 認証プルダウン
                manageAdAuthCombo();
            } else if (ev.getActionCommand() == "SUB") {
                //-- 暗号プルダウン
                manageAdEncCombo();
            }
            change = 0;
        } else {
            //-- 次ページ移行
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき

                if (!SetupWizard.dummySequence) {
                    //-- 非ダミー

                    if (p.p16jTextField1.isEnabled()) {
                        //--入力フィールド使用
                        String key = p.p16jTextField1.getText();
                        String retype = p.p16jTextField2.getText();

                        // Uses the same retype and key-length rules as page 5.
                        if (!(key.equals(retype))) {
                            //-- 再入力ミス
                            parent.doRetypeMissError();
                            change = 0;
                        } else {

                            int encmode = EncNoneValue;
                            int authmode = AuthOpenSystemValue;
                            int check = 0;
                            String encstr = "";
                            String authstr = "";

                            if (p.p16jComboBox2.getItemCount() > 0) {
                                encstr = (String) p.p16jComboBox2.getSelectedItem();
                                authstr = (String) p.p16jComboBox1.getSelectedItem();
                                encmode = getEncValue(parent, encstr);
                                authmode = getAuthValue(parent, authstr);

                                if (encmode == EncWEPValue) {
                                    //-- WEP
                                    check = 1;
                                }
                                if (((encmode == EncTKIPValue) || (encmode == EncAESValue))
                                        && ((authmode == AuthEAPFastNoneValue)
                                        || (authmode == AuthEAPFastMSCHAPv2Value)
                                        || (authmode == AuthEAPFastGTCValue)
                                        || (authmode == AuthEAPFastTLSValue))) {
                                    //-- EAP-FASTなのでなにもチェックしない
                                } else if ((encmode == EncTKIPValue) || (encmode == EncAESValue)) {
                                    //-- WPA
                                    check = 2;
                                }

                                if (((String) p.p16jComboBox1.getSelectedItem()).equals(parent.message.getMessage("WS99020110"))
                                        && ((String) p.p16jComboBox2.getSelectedItem()).equals(parent.message.getMessage("WS99020200"))) {
                                    //-- SHARE
                                    check = 1;

                                }

                                if (check == 1) {
                                    if ((key.length() == 5) || (key.length() == 13)) {
                                        //-- ASCII
                                    } else if ((key.length() == 10) || (key.length() == 26)) {
                                        //-- HEX
                                        if (!parent.conf.isHexString(key)) {
                                            parent.doInvalKeyHexError();
                                            change = 0;
                                        }
                                    } else {
                                        //-- ASCII/HEX ERROR
                                        parent.doInvalKeyASCError();
                                        change = 0;
                                    }
                                } else if (check == 2) {
                                    if ((key.length() < 8) || (key.length() > 64)) {
                                        //-- TKIP ERROR
                                        parent.doTKIPKeyError();
                                        change = 0;
                                    } else if (key.length() == 64) {
                                        if (!parent.conf.isHexString(key)) {
                                            parent.doTKIPKeyError();
                                            change = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (change != 0) {
                        // After storing, page 9 is refreshed before the table's destination is
                        // shown.
                        updateAdAssociation();
                        if (!p.p16jTextField1.isEnabled()) {
                            //--入力フィールド未使用なのでクリアする
                            p.p16jTextField1.setText("");
                            p.p16jTextField2.setText("");
                            if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                                p.p16jButton1.setEnabled(false);
                            } else {
                                p.p16jButton1.setEnabled(true);
                            }
                        }

                        setupSettingPage();

                    }
                }
            } else if (ev.getActionCommand() == "BACK" && !SetupWizard.dummySequence) {
                //-- 前へが押されたとき

                if (!p.p16jTextField1.isEnabled()) {
                    //--入力フィールド未使用なのでクリアする
                    p.p16jTextField1.setText("");
                    p.p16jTextField2.setText("");
                    if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                        p.p16jButton1.setEnabled(false);
                    } else {
                        p.p16jButton1.setEnabled(true);
                    }
                }

                boolean netsearch;
                if (((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.1.0")).getValue() == 1) {
                    netsearch = true;
                } else {
                    netsearch = false;
                }

                if (parent.conf.isFileMode() && parent.conf.hasConfig("WLanNetSearchSupported")) {
                    if (parent.conf.isSupportNetSerach()) {
                        netsearch = true;
                    } else {
                        netsearch = false;
                    }
                }

                // Back chooses page 4 or 3 from network search support, as on page 5.
                if (netsearch) {
                    nextpage = 4;
                    back = true;
                } else {
                    nextpage = 3;
                }
                change = 2;

            }

            if (change != 0) {
                parent.currentpage = nextpage;
            }
        }

        return change;
    }

    /*---ネットワーク認証詳細画面---*/
    /**
     * ネットワーク認証詳細画面で発生するイベント処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procAssociationWEP(ActionEvent ev) {
        // Handles the detailed key page 7, reached through ADVANCED on page 5.
        Panel p = parent.contents[7];

        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            if (ev.getActionCommand() == "AUTH") {
                //-- 認証プルダウン
                manageWEPAuthCombo();
            } else if (ev.getActionCommand() == "SUB") {
                //-- 暗号プルダウン
                manageWEPEncCombo();
            } else if (ev.getActionCommand() == "SELECT" && p.p20jRadioButton1.isEnabled()) {
                //-- ラジオボタン
                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                if (p.p20jRadioButton1.isSelected()) {
                    p.p20jTextField1.setEnabled(true);
                }
                if (p.p20jRadioButton2.isSelected()) {
                    p.p20jTextField2.setEnabled(true);
                }
                if (p.p20jRadioButton3.isSelected()) {
                    p.p20jTextField3.setEnabled(true);
                }
                if (p.p20jRadioButton4.isSelected()) {
                    p.p20jTextField4.setEnabled(true);
                }
            }
            change = 0;
        } else {
            //-- 次ページ移行
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき
                if (!SetupWizard.dummySequence) {
                    // Validation runs only if some key field is enabled, that is, when the chosen
                    // combination needs a key.
                    if ((p.p20jTextField1.isEnabled())
                            || (p.p20jTextField2.isEnabled())
                            || (p.p20jTextField3.isEnabled())
                            || (p.p20jTextField4.isEnabled())
                            || (p.p20jTextField5.isEnabled())) {

                        int encmode = EncNoneValue;
                        int authmode = AuthOpenSystemValue;
                        int check = 0;
                        int wepind = -1;
                        String key = "";
                        String encstr = "";
                        String authstr = "";

                        // Nothing is validated when the encryption combo is empty.
                        if (p.p20jComboBox2.getItemCount() > 0) {
                            encstr = (String) p.p20jComboBox2.getSelectedItem();
                            authstr = (String) p.p20jComboBox1.getSelectedItem();
                            encmode = getEncValue(parent, encstr);
                            authmode = getAuthValue(parent, authstr);

                            // Here both no encryption and WEP select the WEP key rules, applied to
                            // the selected slot's key. The manage methods enable those fields for
                            // no encryption only with shared key, so open system without
                            // encryption normally skips validation above.
                            if ((encmode == EncNoneValue) || (encmode == EncWEPValue)) {
                                //-- WEP
                                check = 1;
                                if (p.p20jRadioButton1.isSelected()) {
                                    key = p.p20jTextField1.getText();
                                    wepind = 1;
                                } else if (p.p20jRadioButton2.isSelected()) {
                                    key = p.p20jTextField2.getText();
                                    wepind = 2;
                                } else if (p.p20jRadioButton3.isSelected()) {
                                    key = p.p20jTextField3.getText();
                                    wepind = 3;
                                } else if (p.p20jRadioButton4.isSelected()) {
                                    key = p.p20jTextField4.getText();
                                    wepind = 4;
                                }
                            } else if (((encmode == Integer.parseInt(parent.conf.get("WS99020220")))
                                    || (encmode == Integer.parseInt(parent.conf.get("WS99020230"))))
                                    && (authmode != Integer.parseInt(parent.conf.get("WS99020170")))
                                    && (authmode != Integer.parseInt(parent.conf.get("WS99020180")))
                                    && (authmode != Integer.parseInt(parent.conf.get("WS99020190")))
                                    && (authmode != Integer.parseInt(parent.conf.get("WS99020500")))) {
                                //-- WPA
                                check = 2;
                                key = p.p20jTextField5.getText();
                                wepind = -1;
                            }
                            if (((String) p.p20jComboBox1.getSelectedItem()).equals(parent.message.getMessage("WS99020110"))
                                    && ((String) p.p20jComboBox2.getSelectedItem()).equals(parent.message.getMessage("WS99020200"))) {
                                //-- SHARE
                                check = 1;
                            }

                            if (check == 1) {
                                if ((key.length() == 5) || (key.length() == 13)) {
                                    //-- ASCII
                                } else if ((key.length() == 10) || (key.length() == 26)) {
                                    //-- HEX
                                    if (!parent.conf.isHexString(key)) {
                                        parent.doInvalKeyHexError();
                                        change = 0;
                                    }
                                } else {
                                    //-- ASCII/HEX ERROR
                                    parent.doInvalKeyASCError();
                                    change = 0;
                                }
                            } else if (check == 2) {
                                if ((key.length() < 8) || (key.length() > 64)) {
                                    //-- TKIP ERROR
                                    parent.doTKIPKeyError();
                                    change = 0;
                                } else if (key.length() == 64) {
                                    if (!parent.conf.isHexString(key)) {
                                        parent.doTKIPKeyError();
                                        change = 0;
                                    }
                                }
                            }
                        }
                    }

                    if (change != 0) {
                        // Storing, clearing unused fields and refreshing page 9 follow the same
                        // order as on page 5. securityRoute becomes 2, or 4 when the EAP page
                        // follows.
                        updateAssociationWEP();

                        if (!p.p20jTextField1.isEnabled()) {
                            //--入力フィールド未使用なのでクリアする
                            p.p20jTextField1.setText("");
                            p.p20jTextField2.setText("");
                            p.p20jTextField3.setText("");
                            p.p20jTextField4.setText("");
                            p.p20jTextField5.setText("");
                            if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                                p.p20jButton1.setEnabled(false);
                            } else {
                                p.p20jButton1.setEnabled(true);
                            }
                        }

                        setupSettingPage();

                        SetupWizard.securityRoute = 2;

                        int authval = ((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0")).getValue();

                        if ((authval == Integer.parseInt(parent.conf.get("WS99020160")))
                                || (authval == Integer.parseInt(parent.conf.get("WS99020170")))
                                || (authval == Integer.parseInt(parent.conf.get("WS99020180")))
                                || (authval == Integer.parseInt(parent.conf.get("WS99020190")))
                                || (authval == Integer.parseInt(parent.conf.get("WS99020500")))) {
                            //-- LEAP/EAP-FASTはEAP種別入力画面へ
                            SetupWizard.securityRoute = 4;
                            nextpage = 8;
                        }
                    }
                }
            } else if (ev.getActionCommand() == "BACK" && !SetupWizard.dummySequence) {
                //-- 前へが押されたとき
                if (!p.p20jRadioButton1.isSelected()) {
                    parent.currentDevice.WEPKey[1] = "";
                    parent.currentDevice.WEPKey[2] = "";
                    parent.currentDevice.WEPKey[3] = "";
                }

                nextpage = 5;
                change = 2;

            }
            if (change != 0) {
                parent.currentpage = nextpage;
            }
        }
        return change;
    }

    /*---EAPユーザ名入力画面---*/
    /**
     * EAPユーザ名入力画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procEAPAuth(ActionEvent ev) {
        // Handles page 8, reached from page 5 or page 7 for LEAP and EAP-FAST.
        Panel p = parent.contents[8];
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 次ページ移行
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき
                if (!SetupWizard.dummySequence) {
                    String pw = p.p21jTextField2.getText();
                    String retype = p.p21jTextField3.getText();

                    // The password and its retype must match; the ID is not checked here.
                    if (!(pw.equals(retype))) {
                        //-- 再入力ミス
                        parent.doRetypeMissPassError();
                        change = 0;
                    }

                    if (change != 0) {
                        // updateEAP stores the credentials, then page 9 is refreshed before the
                        // table sends the user there.
                        updateEAP();
                        setupSettingPage();
                    }
                }
            } else if (ev.getActionCommand() == "BACK" && !SetupWizard.dummySequence) {
                //-- 前へが押されたとき
                change = 2;
                // Back returns to the page that sent the user here: page 5 for route 3, otherwise
                // page 7. In the dummy sequence, Back keeps change 1 and the table's page.
                if (SetupWizard.securityRoute == 3) {
                    nextpage = 5;
                } else {
                    nextpage = 7;
                }
            }
            if (change != 0) {
                parent.currentpage = nextpage;
            }
        }

        return change;
    }

    /*---設定パラメータの書き込み---*/
    /**
     * 「次へ」ボタンが押されると設定パラメータの書き込みを実機に行う
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procSubmitSetting(ActionEvent ev) {
        // Handles the confirmation page 9, where Next submits the collected settings.
        int change = 1;

        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
            // SETIP reloads the IP page from the device and jumps to it as a forward move.
            if (ev.getActionCommand() == "SETIP") {
                setupIPAddress();
                nextpage = 2;
                change = 1;
            }

        } else {
            //-- 次ページ移行
            if (ev.getActionCommand() == "NEXT") {
                //-- 次へが押されたとき
                if (!SetupWizard.dummySequence) {
                    // The .11.11.21.0 entry is set to 2 when the checkbox is ticked or config view
                    // is on, otherwise to 1, before submitting.
                    int printtest = 1;
                    if (parent.contents[9].p09jCheckBox1.isSelected()) {
                        printtest = 2;
                    }

                    if (parent.conf.isConfigView()) {
                        printtest = 2;
                    }

                    parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.21.0", new AsnInteger(printtest)));

                    // doSubmit status 1 opens the configuration error dialog and status 2 the
                    // communication error dialog, and both keep the page. Any other status fills
                    // the change-setting view before the table's destination is shown.
                    int status = parent.doSubmit();

                    if (status == 1) {
                        parent.doConfigError();
                        change = 0;
                    } else if (status == 2) {
                        parent.doCommError();
                        change = 0;
                    } else {
                        boolean ap;

                        int wlanmode = ((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.1.0")).getValue();

                        if (wlanmode == 2) {
                            ap = true;
                        } else {
                            ap = false;
                        }

                        if (parent.conf.isFileMode() && parent.conf.hasConfig("isWLanAPSetupMode")) {
                            if (parent.conf.isAP()) {
                                ap = true;
                            } else {
                                ap = false;
                            }
                        }

                        setupChangingSettingPage();
                    }
                }
            } else if (ev.getActionCommand() == "BACK") {
                //-- 前へが押されたとき

                if (!SetupWizard.dummySequence) {
                    boolean issec;
                    // Back goes to the page that set the security: 7 for route 2, 8 for routes 3
                    // and 4, else 5. Networks that updateNetworkList did not mark as secured
                    // return to the network list (page 4).
                    if (parent.currentDevice.isSecuredWirelessNetwork) {
                        issec = true;
                    } else {
                        issec = false;
                    }

                    if (issec) {
                        if (SetupWizard.securityRoute == 2) {
                            nextpage = 7;
                        } else if ((SetupWizard.securityRoute == 3) || (SetupWizard.securityRoute == 4)) {
                            nextpage = 8;
                        } else {
                            nextpage = 5;
                        }
                    } else {
                        nextpage = 4;
                    }
                }
                // Back reports change 2. In the dummy sequence the table's page is used unchanged.
                change = 2;

            }
        }
        if (change != 0) {
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---EthernetつなぎかえA画面---*/
    /**
     * Ethernetケーブル接続画面のボタンが押されたときの処理
     *
     * @param ev
     * @return  ページ遷移状況
     */
    private int procConnectEth(ActionEvent ev) {
        // Cable page A only navigates. In the wired table, Next leads to page 1 and Back to the
        // title page or exit.
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---EthernetつなぎかえB画面---*/
    /**
     * Ethernetケーブル取り外し画面のボタンが押されたときの処理
     *
     * @param ev
     * @return  ページ遷移状況
     */
    private int procDisconnEth(ActionEvent ev) {
        // Cable page B only navigates. Wired Next from here ends the wizard with status 1, and
        // Back returns to page 9.
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---設定表示A画面---*/
    /**
     * 設定表示画面
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procChangeSetting1(ActionEvent ev) {
        // Change-setting page 12 only navigates; the ad hoc and access point tables send Next to
        // page 13.
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);
        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---設定表示B画面---*/
    /**
     * 確認チェックボックスに応じて次へボタンを制御する画面
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procChangeSetting2(ActionEvent ev) {
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
            // CONFIRMED links page 13's Next button to its confirmation checkbox without leaving
            // the page.
            if (ev.getActionCommand() == "CONFIRMED") {
                //-- confirm
                if (parent.contents[13].p28jCheckBox1.isSelected()) {
                    //チェックボックス
                    parent.contents[13].p28jButton1.setEnabled(true);
                } else {
                    parent.contents[13].p28jButton1.setEnabled(false);
                }
            }
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---設定表示C画面---*/
    /**
     * 変更された無線LANの設定を表示する
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procChangeSetting3(ActionEvent ev) {
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
            // Applies the same checkbox rule to page 14's Next button.
            if (ev.getActionCommand() == "CONFIRMED") {
                //-- confirm
                if (parent.contents[14].p29jCheckBox1.isSelected()) {
                    //チェックボックス
                    parent.contents[14].p29jButton1.setEnabled(true);
                } else {
                    parent.contents[14].p29jButton1.setEnabled(false);
                }
            }
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---設定完了画面---*/
    /**
     * 無線LANの設定完了画面
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procComplete(ActionEvent ev) {
        // pageChange runs first, setting the page from the table or handling dialogs. The commands
        // below then adjust that result.
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;
        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        // CONFIRMED only toggles Next from the checkbox and stays on the page.
        if (ev.getActionCommand() == "CONFIRMED") {
            change = 0;
            if (parent.contents[15].p09jCheckBox2.isSelected()) {
                //チェックボックス
                parent.contents[15].p09jButton1.setEnabled(true);
            } else {
                parent.contents[15].p09jButton1.setEnabled(false);
            }
        } else if (ev.getActionCommand() == "NEXT") {
            // Next here sets the exit page and status 1 in place of the table's page.
            parent.currentpage = 18;
            SetupWizard.exitstatus = 1;
        } else if (ev.getActionCommand() == "HELP") {
            // Help opens this page's file directly because pageHelp has no entry for page 15.
            doHelp(parent.conf.get("WS09000HelpFile"));
            change = 0;
        }

        return change;
    }

    /*---設定表示画面---*/
    /**
     * 設定表示画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procConfigView(ActionEvent ev) {
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            Panel p = parent.contents[parent.currentpage];
            // LINKOK and FAILTOASSOCIATE come from the link dialogs and re-enable Next on the
            // current page.
            if (ev.getActionCommand() == "LINKOK") {
                //-- リンク確立ダイアログのOK
                p.p400jButton1.setEnabled(true);
            } else if (ev.getActionCommand() == "FAILTOASSOCIATE") {
                //-- リンク確立失敗ダイアログのOK
                p.p400jButton1.setEnabled(true);
            }

            change = 0;
        } else {
            //-- 次ページ移行
            Panel p = parent.contents[parent.currentpage];

            if (ev.getActionCommand() == "NEXT") {
                // Next goes to the retry page 17 instead of the table's page when the panel's
                // second radio option is selected.
                if (p.p05jRadioButton2.isSelected()) {
                    nextpage = 17;
                }
            }

            parent.currentpage = nextpage;
        }

        return change;
    }

    /*---再試行画面---*/
    /**
     * 再試行をうながす画面で発生するイベントに対する処理
     *
     * @param ev
     * @return ページ遷移状況
     */
    private int procPleaseRetry(ActionEvent ev) {
        // The retry page only navigates. The mode tables send Next from here to the exit with
        // status 2.
        int change = 1;
        //-- 次ページを考える
        int nextpage = pageChange(ev);

        if (nextpage < 0) {
            //-- 何もせず終わる
            change = 0;

        } else {
            //-- 次ページ移行
            parent.currentpage = nextpage;
        }

        return change;
    }

    //-- セキュリティ設定のないネットワークなら警告を出し、遷移を止める
    public boolean checkSecurity(int index) {
        // Decides whether the chosen network may proceed. It starts from the flag set by
        // updateNetworkList, which file mode can override through isSecuredWLan.
        boolean change;
        change = true;

        boolean issec;
        if (parent.currentDevice.isSecuredWirelessNetwork) {
            issec = true;
        } else {
            issec = false;
        }

        if (parent.conf.isFileMode() && parent.conf.hasConfig("isSecuredWLan")) {
            if (parent.conf.isSecured()) {
                issec = true;
            } else {
                issec = false;
            }
        }

        if (!issec) {
            // An unsecured network shows the attention dialog with its decoded scan name and
            // returns false. The dialog's buttons return to procNetworkList as SECATTOK or
            // SECATTCAN.
            String name = MyUtility.getDecodedString(
                    (AsnOctets) parent.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2." + String.valueOf(index + 1)),
                    parent.conf.get("CharacterSet"));
            parent.doSecureAttention(name);
            change = false;
        } else {
            // A secured network records its scan index as the selected network.
            parent.netListIndex = index;
        }
        return change;
    }

    /*******************************************************************************/
    /* コンボボックス連動関連                                                         */
    /*******************************************************************************/

    /**
     * インナークラス：
     * 同じ要素が重複して加わらないようにする
     */
    static class UniqueArrayList extends ArrayList {

        /**
         * Adds the item only if no equal element is already present, keeping first-insertion order
         * so combo order follows the order of the checks. Returns true in both cases, like add.
         * For example, enabling both open/none and open/WEP gives one open-system entry.
         */
        boolean uniqueAdd(Object item) {
            if (!contains(item)) {
                return super.add(item);
            }
            return true;
        }
    }

    /* *** 選択可能な認証種別の一覧をiniファイルから取得する **********************/
    //--------------------------------------------------
    //  説明      : 設定可能な認証種別をiniファイルから検索し一覧にする
    //  引数      : auth 認証種別のList
    //  戻り値    : なし
    //--------------------------------------------------
    public void getAuthListFromIni(UniqueArrayList auth, int advanced) {
        // Mode 2 and above reads the ADH settings, which offer no LEAP or EAP-FAST; other modes
        // read the INF settings. A setting of yes, in any letter case, adds the label of the
        // authentication it belongs to.
        if (parent.curWLanMode >= 2) {
            if (parent.conf.get("ADHOpenSystemNone").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020100"));
            }
            if (parent.conf.get("ADHOpenSystemWEP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020100"));
            }
            if (parent.conf.get("ADHSharedKeyNone").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020110"));
            }
            if (parent.conf.get("ADHSharedKeyWEP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020110"));
            }
            if (parent.conf.get("ADHWPAPSKTKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020120"));
            }
            if (parent.conf.get("ADHWPAPSKAES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020120"));
            }
        } else {
            if (parent.conf.get("INFOpenSystemNone").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020100"));
            }
            if (parent.conf.get("INFOpenSystemWEP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020100"));
            }
            if (parent.conf.get("INFSharedKeyNone").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020110"));
            }
            if (parent.conf.get("INFSharedKeyWEP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020110"));
            }
            if (parent.conf.get("INFWPAPSKTKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020120"));
            }
            if (parent.conf.get("INFWPAPSKAES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020120"));
            }
            if (parent.conf.get("INFLEAPCKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020160"));
            }
            if (parent.conf.get("INFEAPFASTNONETKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020170"));
            }
            if (parent.conf.get("INFEAPFASTNONEAES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020170"));
            }
            if (parent.conf.get("INFEAPFASTMSCHAPV2TKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020180"));
            }
            if (parent.conf.get("INFEAPFASTMSCHAPV2AES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020180"));
            }
            if (parent.conf.get("INFEAPFASTGTCTKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020190"));
            }
            if (parent.conf.get("INFEAPFASTGTCAES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020190"));
            }
            if (parent.conf.get("INFEAPFASTTLSTKIP").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020500"));
            }
            if (parent.conf.get("INFEAPFASTTLSAES").equalsIgnoreCase("yes")) {
                auth.uniqueAdd(parent.message.getMessage("WS99020500"));
            }
        }
    }

    /* *** 選択可能な暗号種別の一覧をiniファイルから取得する ******************** */
    //--------------------------------------------------
    //  説明      : 設定可能な暗号種別をiniファイルから検索し一覧にする
    //  引数      : enc 暗号種別のList
    //              authmode 認証モード
    //              wlanmode 通信モード
    //  戻り値    : なし
    //--------------------------------------------------
    public void getEncListFromIni(UniqueArrayList enc, int authmode, int wlanmode) {
        // Lists the encryption labels allowed for one auth code and mode. Auth codes without a
        // branch, such as WPA 802.1x, 802.11i, WPA2 or 0, give an empty list.
        if (wlanmode >= 2) {
            // Ad hoc pairs are open system with none or WEP, shared key with none or WEP, and
            // WPA-PSK with TKIP or AES.
            if (authmode == AuthOpenSystemValue) {
                if (parent.conf.get("ADHOpenSystemNone").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                }
                if (parent.conf.get("ADHOpenSystemWEP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                }
            } else if (authmode == AuthSharedValue) {
                if (parent.conf.get("ADHSharedKeyNone").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                }
                if (parent.conf.get("ADHSharedKeyWEP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                }
            } else if (authmode == AuthWPAPSKValue) {
                if (parent.conf.get("ADHWPAPSKTKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("ADHWPAPSKAES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            }
        } else {
            // Infrastructure adds LEAP with CKIP and the four EAP-FAST variants with TKIP or AES.
            if (authmode == AuthOpenSystemValue) {
                if (parent.conf.get("INFOpenSystemNone").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                }
                if (parent.conf.get("INFOpenSystemWEP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                }
            } else if (authmode == AuthSharedValue) {
                if (parent.conf.get("INFSharedKeyNone").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                }
                if (parent.conf.get("INFSharedKeyWEP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                }
            } else if (authmode == AuthWPAPSKValue) {
                if (parent.conf.get("INFWPAPSKTKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("INFWPAPSKAES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            } else if (authmode == AuthLEAPValue) {
                if (parent.conf.get("INFLEAPCKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020240"));
                }
            } else if (authmode == AuthEAPFastNoneValue) {
                if (parent.conf.get("INFEAPFASTNONETKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("INFEAPFASTNONEAES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            } else if (authmode == AuthEAPFastMSCHAPv2Value) {
                if (parent.conf.get("INFEAPFASTMSCHAPV2TKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("INFEAPFASTMSCHAPV2AES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            } else if (authmode == AuthEAPFastGTCValue) {
                if (parent.conf.get("INFEAPFASTGTCTKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("INFEAPFASTGTCAES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            } else if (authmode == AuthEAPFastTLSValue) {
                if (parent.conf.get("INFEAPFASTTLSTKIP").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                }
                if (parent.conf.get("INFEAPFASTTLSAES").equalsIgnoreCase("yes")) {
                    enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                }
            }
        }
    }

    /* *** 選択可能なEAP種別の一覧をiniファイルから取得する ******** */
    //--------------------------------------------------
    //  説明      : iniファイルモードで設定可能なEAP種別の一覧を作る
    //  引数      : eap EAP種別のList
    //  戻り値    : なし
    //--------------------------------------------------
    public void getEAPListFromIni(UniqueArrayList eap) {
        // File mode offers one fixed entry: the label under WS99020160, the same key the auth
        // lists use for LEAP.
        eap.uniqueAdd(parent.message.getMessage("WS99020160"));
    }

    /* *** 選択可能な認証種別の一覧をMIBから取得する *******************************/
    //--------------------------------------------------
    //  説明      : 設定可能な認証種別をMIBから検索し一覧にする
    //  引数      : dev プリンタ
    //              auth 認証種別のList
    //  戻り値    : なし
    //--------------------------------------------------
    public void getAuthListFromMIB(Printer dev, UniqueArrayList auth, int advanced, int wlanmode) {
        int authcnt;
        // Ad hoc offers open system only, without consulting the device.
        if (wlanmode >= 2) {
            auth.uniqueAdd(parent.message.getMessage("WS99020100"));
            return;
        }

        // Any failure while reading falls back to the ini lists. Entries already added stay, and
        // uniqueAdd keeps them from repeating.
        try {

            // Reads the number of auth capability rows, then each row's enable flag (1 means
            // enabled). The row number is matched against the Auth constants. For example, a count
            // of 3 with rows 1 and 3 enabled lists open system and WPA-PSK.
            authcnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.5.0").toString());

            for (int i = 0; i < authcnt; i++) {
                String ind = String.valueOf(i + 1);
                int enable = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4." + ind).toString());

                if (enable == 1) {
                    switch (i + 1) {
                        case AuthOpenSystemValue: //オープンシステム
                            auth.uniqueAdd(parent.message.getMessage("WS99020100"));
                            break;
                        case AuthSharedValue: //共有鍵
                            auth.uniqueAdd(parent.message.getMessage("WS99020110"));
                            break;
                        case AuthWPAPSKValue: //WPA-PSK
                            auth.uniqueAdd(parent.message.getMessage("WS99020120"));
                            break;
                        case AuthWPA1xValue:
                            auth.uniqueAdd(parent.message.getMessage("WS99020130"));
                            break;
                        case AuthWPA11iValue:
                            auth.uniqueAdd(parent.message.getMessage("WS99020140"));
                            break;
                        case AuthWPA2Value: //WPA2
                            auth.uniqueAdd(parent.message.getMessage("WS99020150"));
                            break;
                        case AuthLEAPValue: //LEAP
                            // LEAP and the EAP-FAST variants also need a matching INF setting; an
                            // EAP-FAST variant is offered when either its TKIP or its AES setting
                            // is yes.
                            if (parent.conf.get("INFLEAPCKIP").equalsIgnoreCase("yes")) {
                                auth.uniqueAdd(parent.message.getMessage("WS99020160"));
                            }
                            break;
                        case AuthEAPFastNoneValue: //EAP-Fast none
                            if (parent.conf.get("INFEAPFASTNONETKIP").equalsIgnoreCase("yes")
                                    || parent.conf.get("INFEAPFASTNONEAES").equalsIgnoreCase("yes")) {
                                auth.uniqueAdd(parent.message.getMessage("WS99020170"));
                            }
                            break;
                        case AuthEAPFastMSCHAPv2Value: //EAP-Fast MS-CHAPv2
                            if (parent.conf.get("INFEAPFASTMSCHAPV2TKIP").equalsIgnoreCase("yes")
                                    || parent.conf.get("INFEAPFASTMSCHAPV2AES").equalsIgnoreCase("yes")) {
                                auth.uniqueAdd(parent.message.getMessage("WS99020180"));
                            }
                            break;
                        case AuthEAPFastGTCValue: //EAP-Fast GTC
                            if (parent.conf.get("INFEAPFASTGTCTKIP").equalsIgnoreCase("yes")
                                    || parent.conf.get("INFEAPFASTGTCAES").equalsIgnoreCase("yes")) {
                                auth.uniqueAdd(parent.message.getMessage("WS99020190"));
                            }
                            break;
                        case AuthEAPFastTLSValue: //EAP-Fast TLS
                            if (parent.conf.get("INFEAPFASTTLSTKIP").equalsIgnoreCase("yes")
                                    || parent.conf.get("INFEAPFASTTLSAES").equalsIgnoreCase("yes")) {
                                auth.uniqueAdd(parent.message.getMessage("WS99020500"));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            //-- MIB取得できないとき、代替手段を取る
            getAuthListFromIni(auth, advanced);
        }
    }

    /* *** 選択可能な暗号種別の一覧をMIBから取得する ********************************/
    //--------------------------------------------------
    //  説明      : 設定可能な暗号種別をMIBから検索し一覧にする
    //  引数      : dev  プリンタ
    //              enc 暗号種別のList
    //  　          authmode 認証種別
    //  戻り値    : なし
    //--------------------------------------------------
    public void getEncListFromMIB(Printer dev, UniqueArrayList enc, int authmode, int wlanmode) {
        int enccnt;
        try {
            // Reads the encryption capability rows the same way. A row counts only when it is
            // enabled on the device and allowed for the given auth code, and in infrastructure
            // mode also enabled by the matching INF setting. Failures fall back to
            // getEncListFromIni.
            enccnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.3.0").toString());

            for (int i = 0; i < enccnt; i++) {
                String ind = String.valueOf(i + 1);
                int enable = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.4.1.4." + ind).toString());

                if (enable == 1) {
                    // Ad hoc accepts none with open system and WEP with open system or shared key,
                    // without any conf check. TKIP, AES and CKIP rows are ignored.
                    if (wlanmode >= 2) {
                        switch (i + 1) {
                            case EncNoneValue: //暗号化なし
                                if (authmode == AuthOpenSystemValue) {
                                    enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                                }
                                break;
                            case EncWEPValue: //WEP
                                if (authmode == AuthOpenSystemValue) {
                                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                                } else if (authmode == AuthSharedValue) {
                                    enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (i + 1) {
                            case EncNoneValue: //暗号化なし
                                if (authmode == AuthOpenSystemValue) {

                                    if (parent.conf.get("INFOpenSystemNone").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                                    }
                                } //--共有鍵
                                else if (authmode == AuthSharedValue) {

                                    if (parent.conf.get("INFSharedKeyNone").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020200"));
                                    }
                                }
                                break;
                            case EncWEPValue: //WEP
                                if (authmode == AuthOpenSystemValue) {

                                    if (parent.conf.get("INFOpenSystemWEP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                                    }
                                } else if (authmode == AuthSharedValue) {

                                    if (parent.conf.get("INFSharedKeyWEP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020210"));
                                    }
                                }
                                break;
                            // TKIP is allowed for WPA-PSK and the four EAP-FAST variants, each
                            // gated by its own INF setting. AES follows the same pattern below.
                            case EncTKIPValue: //TKIP
                                if (authmode == AuthWPAPSKValue) {

                                    if (parent.conf.get("INFWPAPSKTKIP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                                    }
                                } else if (authmode == AuthEAPFastNoneValue) {
                                    if (parent.conf.get("INFEAPFASTNONETKIP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                                    }
                                } else if (authmode == AuthEAPFastMSCHAPv2Value) {

                                    if (parent.conf.get("INFEAPFASTMSCHAPV2TKIP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                                    }
                                } else if (authmode == AuthEAPFastGTCValue) {

                                    if (parent.conf.get("INFEAPFASTGTCTKIP").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                                    }
                                } else if (authmode == AuthEAPFastTLSValue) {

                                    if (parent.conf.get("INFEAPFASTTLSTKIP").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020220"));
                                    }
                                }
                                break;
                            case EncAESValue: //AES
                                if (authmode == AuthWPAPSKValue) {

                                    if (parent.conf.get("INFWPAPSKAES").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                                    }
                                } else if (authmode == AuthEAPFastNoneValue) {
                                    if (parent.conf.get("INFEAPFASTNONEAES").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                                    }
                                } else if (authmode == AuthEAPFastMSCHAPv2Value) {

                                    if (parent.conf.get("INFEAPFASTMSCHAPV2AES").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                                    }
                                } else if (authmode == AuthEAPFastGTCValue) {
                                    if (parent.conf.get("INFEAPFASTGTCAES").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                                    }
                                } else if (authmode == AuthEAPFastTLSValue) {
                                    if (parent.conf.get("INFEAPFASTTLSAES").equalsIgnoreCase("yes")) {

                                        enc.uniqueAdd(parent.message.getMessage("WS99020230"));
                                    }
                                }

                                break;
                            // CKIP is offered only with LEAP.
                            case EncCKIPValue: //CKIP
                                if (authmode == AuthLEAPValue) {

                                    if (parent.conf.get("INFLEAPCKIP").equalsIgnoreCase("yes")) {
                                        enc.uniqueAdd(parent.message.getMessage("WS99020240"));
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            //-- MIB取得できないとき、代替手段を取る
            getEncListFromIni(enc, authmode, wlanmode);
        }
    }

    /* *** 選択可能なEAP種別の一覧をMIBから取得する ***************** */
    //--------------------------------------------------
    //  説明      : 設定可能なEAP種別の一覧をMIBから取得する
    //  引数      : dev プリンタ
    //              eap EAP種別のList
    //  戻り値    : なし
    //--------------------------------------------------
    public void getEAPListFromMIB(Printer dev, UniqueArrayList eap) {
        int eapcnt;
        try {
            // EAP capability rows map directly to the labels WS99020300–WS99020350 by row number.
            // Failures fall back to the single ini entry.
            eapcnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.7.0").toString());

            for (int i = 0; i < eapcnt; i++) {
                String ind = String.valueOf(i + 1);
                int enable = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.8.1.4." + ind).toString());

                if (enable == 1) {
                    switch (i + 1) {
                        case EapMD5Value: //MD5
                            eap.uniqueAdd(parent.message.getMessage("WS99020300"));
                            break;
                        case EapTLSValue: //TLS
                            eap.uniqueAdd(parent.message.getMessage("WS99020310"));
                            break;
                        case EapTTLSValue: //TTLS
                            eap.uniqueAdd(parent.message.getMessage("WS99020320"));
                            break;
                        case EapPEAPValue: //PEAP
                            eap.uniqueAdd(parent.message.getMessage("WS99020330"));
                            break;
                        case EapLEAPValue: //LEAP
                            eap.uniqueAdd(parent.message.getMessage("WS99020340"));
                            break;
                        case EapFastValue: //EAP-Fast
                            eap.uniqueAdd(parent.message.getMessage("WS99020350"));
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            //-- MIB取得できないとき、代替手段を取る
            getEAPListFromIni(eap);
        }
    }

    //--------------------------------------------------
    //  説明      : 認証種別選択ボックスを生成
    //　　　　　　　それに伴う各種コンポーネントを初期化
    //  引数      : combo1 認証種別コンボ, combo2 暗号種別コンボ,
    //              text1～text5 鍵入力欄, button1 次へボタン, advanced 詳細画面か
    //  戻り値    : なし
    //--------------------------------------------------
    public void setupAuthCombo(JComboBox combo1, JComboBox combo2, JTextField text1, JTextField text2, JTextField text3, JTextField text4, JTextField text5, JButton button1,
            int advanced) {
        // Rebuilds the given auth and encryption combos and clears the given key fields. When the
        // network is unchanged, it restores the stored authentication, encryption and key.
        // advanced > 0 selects the four-slot layout.
        UniqueArrayList authList = new UniqueArrayList();
        UniqueArrayList encList = new UniqueArrayList();

        // The dummy sequence fills only the auth combo from the ini settings. manageAuthCombo then
        // fills page 5's encryption combo, whichever combos were passed in.
        if (SetupWizard.dummySequence) {
            //-- dummy
            getAuthListFromIni(authList, 1);

            // Listeners are detached while refilling, so no page handler runs on half-filled
            // lists.
            combo1.removeActionListener(parent.sinario);
            combo2.removeActionListener(parent.sinario);

            String[] authArray = new String[authList.size()];
            String[] encArray = new String[encList.size()];
            refleshCombo(combo1, (String[]) authList.toArray(authArray));
            refleshCombo(combo2, (String[]) encList.toArray(encArray));

            text1.setText("");
            text2.setText("");

            text1.setEnabled(false);
            text2.setEnabled(false);

            combo1.addActionListener(parent.sinario);
            combo2.addActionListener(parent.sinario);

            // In the dummy sequence, manageAuthCombo is called directly after the first entry is
            // selected.
            if (combo1.getItemCount() > 0) {
                combo1.setSelectedIndex(0);
                manageAuthCombo();
            }

            if ((combo1.getItemCount() == 0) && (combo2.getItemCount() == 0)) {
                button1.setEnabled(false);
            }
        } else {
            //-- non dummy
            int changed = 0;
            String name = "";

            try {
                // If the current name cannot be read, nothing is reset and the combos keep their
                // old items.
                name = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                        parent.conf.get("CharacterSet"));
            } catch (Exception e) {
                return;
            }

            // A name different from currentSSID, which was set when security was last stored,
            // means a new network. The IP-mode entry is reset through a value-less varbind, and
            // stored keys are not restored.
            if (!name.equals(parent.currentSSID)) {
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
                changed = 1;
            }

            // The device's network mode becomes curWLanMode, which the list builders and manage
            // methods use to pick ad hoc or infrastructure options.
            parent.curWLanMode = ((AsnInteger) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0")).getValue();

            // The first encryption list is built for open system. Choosing an authentication later
            // rebuilds it.
            if (parent.conf.isFileMode()) {
                getAuthListFromIni(authList, advanced);
                getEncListFromIni(encList, AuthOpenSystemValue, parent.curWLanMode);
            } else {
                // Capability tables are read from the scan device parent.net.dev, not from
                // currentDevice.
                getAuthListFromMIB(parent.net.dev, authList, advanced, parent.curWLanMode);
                getEncListFromMIB(parent.net.dev, encList, AuthOpenSystemValue, parent.curWLanMode);
            }

            combo1.removeActionListener(parent.sinario);
            combo2.removeActionListener(parent.sinario);

            String[] authArray = new String[authList.size()];
            String[] encArray = new String[encList.size()];
            refleshCombo(combo1, (String[]) authList.toArray(authArray));
            refleshCombo(combo2, (String[]) encList.toArray(encArray));

            text1.setText("");
            text1.setEnabled(false);
            text2.setText("");
            text2.setEnabled(false);

            // text3–text5 may be null for callers with fewer key fields, so each is checked before
            // use.
            if (text3 != null) {
                text3.setText("");
                text3.setEnabled(false);
            }
            if (text4 != null) {
                text4.setText("");
                text4.setEnabled(false);
            }
            if (text5 != null) {
                text5.setText("");
                text5.setEnabled(false);
            }

            combo1.addActionListener(parent.sinario);
            combo2.addActionListener(parent.sinario);

            // The first entry is selected after the listener is attached again, so the resulting
            // action event reaches the page handler.
            if (combo1.getItemCount() > 0) {
                combo1.setSelectedIndex(0);
            }

            // With nothing to choose in either combo, Next is disabled.
            if ((combo1.getItemCount() == 0) && (combo2.getItemCount() == 0)) {
                button1.setEnabled(false);
            }

            if (changed == 0) {
                // Raw device values are compared with the internal Enc constants and passed to
                // getAuthString and getEncString, so restoring relies on the two numbering schemes
                // matching.
                int auth = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0").toString());
                int enc = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0").toString());

                //-- WEP KEY
                text1.setText("");
                text2.setText("");

                if (text3 != null) {
                    text3.setText("");
                }
                if (text4 != null) {
                    text4.setText("");
                }
                if (text5 != null) {
                    text5.setText("");
                }

                if (enc == EncWEPValue) {
                    //-- WEP
                    try {
                        // The default key index (1–4) selects the remembered plain key. For
                        // example, index 2 in the slot layout goes into text2, while the basic
                        // layout puts the key in both the key and retype fields. An index that
                        // does not address WEPKey throws, and the catch clears the fields.
                        int keyind = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0").toString());
                        String keystr = parent.currentDevice.WEPKey[keyind - 1];

                        if (advanced > 0) {
                            switch (keyind) {
                                case 1:
                                    text1.setText(keystr);
                                    break;
                                case 2:
                                    text2.setText(keystr);
                                    break;
                                case 3:
                                    text3.setText(keystr);
                                    break;
                                case 4:
                                    text4.setText(keystr);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            text1.setText(keystr);
                            text2.setText(keystr);
                        }
                    } catch (Exception ex) {
                        text1.setText("");
                        text2.setText("");
                        if (text3 != null) {
                            text3.setText("");
                        }
                        if (text4 != null) {
                            text4.setText("");
                        }
                        if (text5 != null) {
                            text5.setText("");
                        }
                    }
                } else if (enc == EncTKIPValue) {
                    //-- TKIP
                    try {
                        // TKIP and AES restore the single network key into field 5 in the slot
                        // layout, or into the key field otherwise. The retype field is not filled
                        // in either case.
                        String keystr = parent.currentDevice.NetKey;

                        if (advanced > 0) {
                            text5.setText(keystr);
                        } else {
                            text1.setText(keystr);
                        }
                    } catch (Exception ex) {
                        if (advanced > 0) {
                            text5.setText("");
                        } else {
                            text1.setText("");
                        }
                    }
                } else if (enc == EncAESValue) {
                    //-- AES
                    try {
                        String keystr = parent.currentDevice.NetKey;

                        if (advanced > 0) {
                            text5.setText(keystr);
                        } else {
                            text1.setText(keystr);
                        }
                    } catch (Exception ex) {
                        if (advanced > 0) {
                            text5.setText("");
                        } else {
                            text1.setText("");
                        }
                    }
                }

                //-- 認証種別選択ボックスの内容をセット
                String authstr = getAuthString(parent, auth);
                if (authstr != null) {
                    combo1.setSelectedItem(authstr);
                }

                //-- 暗号種別選択ボックスの内容をセット
                String encstr = getEncString(parent, enc);
                if (encstr != null) {
                    combo2.setSelectedItem(encstr);
                }
            }
        }
    }

    //-------------------------------------------------------------------------------
    //  説明      : EAP種別選択ボックスを生成
    //　　　　　　　それに伴う各種コンポーネントを初期化
    //  引数      : combo1 EAP種別コンボ, text1～text3 ID/パスワード入力欄
    //  戻り値    : なし
    //------------------------------------------------------------------------------
    public void setupEAPAuthCombo(JComboBox combo1, JTextField text1, JTextField text2, JTextField text3) {
        // Rebuilds the EAP combo and, for an unchanged network, refills the ID, password and
        // retype fields from EapID and EapPW.
        UniqueArrayList authList = new UniqueArrayList();

        if (SetupWizard.dummySequence) {
            //-- dummy
            authList.uniqueAdd(parent.message.getMessage("WS99020300"));
            authList.uniqueAdd(parent.message.getMessage("WS99020310"));
            authList.uniqueAdd(parent.message.getMessage("WS99020320"));
            authList.uniqueAdd(parent.message.getMessage("WS99020330"));
            authList.uniqueAdd(parent.message.getMessage("WS99020340"));
            authList.uniqueAdd(parent.message.getMessage("WS99020350"));

            String[] authArray = new String[authList.size()];
            refleshCombo(combo1, (String[]) authList.toArray(authArray));
            parent.contents[8].p21jButton1.setEnabled(true);
        } else {
            //-- non dummy
            int changed = 0;
            String name = "";

            // The list is built before the name check, so a failed name read returns without
            // refilling the combo.
            if (parent.conf.isFileMode()) {
                getEAPListFromIni(authList);
            } else {
                getEAPListFromMIB(parent.net.dev, authList);
            }

            try {
                name = MyUtility.getDecodedString((AsnOctets) parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"),
                        parent.conf.get("CharacterSet"));
            } catch (Exception e) {
                return;
            }

            // Uses the same changed-network test as setupAuthCombo.
            if (!name.equals(parent.currentSSID)) {
                parent.currentDevice.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
                changed = 1;
            }

            combo1.removeActionListener(parent.sinario);

            String[] authArray = new String[authList.size()];
            refleshCombo(combo1, (String[]) authList.toArray(authArray));

            //-- 前回値クリア
            parent.contents[8].p21jTextField1.setText("");
            parent.contents[8].p21jTextField2.setText("");
            parent.contents[8].p21jTextField3.setText("");

            combo1.addActionListener(parent.sinario);

            if (combo1.getItemCount() > 0) {
                // An empty list disables page 8's Next button.
                combo1.setSelectedIndex(0);
            } else {
                parent.contents[8].p21jButton1.setEnabled(false);
            }

            if (changed == 0) {
                try {
                    // The stored EAP value (.11.11.12.0) is passed to getEapString as if it were
                    // an internal Eap code. A read failure leaves the fields empty.
                    int eap = Integer.parseInt(parent.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.12.0").toString());

                    text1.setText("");
                    text2.setText("");
                    text3.setText("");

                    text1.setText(parent.currentDevice.EapID);
                    text2.setText(parent.currentDevice.EapPW);
                    text3.setText(parent.currentDevice.EapPW);

                    String eapstr = getEapString(parent, eap);
                    if (eapstr != null) {
                        combo1.setSelectedItem(eapstr);
                    }

                } catch (Exception ex) {
                    // Do Nothing
                }
            }
        }
    }

    //-------------------------------------------------------------------------
    //  説明      : 認証種別コンボボックスの選択変化に応じて
    //              暗号種別集合選択のアップデートと入力フィールド制御を行う
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------------
    public void manageAuthCombo() {
        // Reacts to an authentication choice on page 5. It rebuilds the encryption list for that
        // choice, selects the first entry, and sets which key fields are needed and their length
        // limits.
        Panel p = parent.contents[5];
        UniqueArrayList enc = new UniqueArrayList();

        JComboBox combo1 = p.p08jComboBox1;
        JComboBox combo2 = p.p08jComboBox2;

        if (combo1.getItemCount() > 0) {
            String authStr = (String) combo1.getSelectedItem();
            int authMode = getAuthValue(parent, authStr);

            // 暗号種別リストの更新
            if (parent.conf.isFileMode()) {
                getEncListFromIni(enc, authMode, parent.curWLanMode);
            } else {
                getEncListFromMIB(parent.net.dev, enc, authMode, parent.curWLanMode);
            }

            String encArray[] = new String[enc.size()];
            // The listener is detached so refilling does not send encryption-combo events to the
            // page handler.
            combo2.removeActionListener(parent.sinario);

            //-- リフレッシュ
            refleshCombo(combo2, (String[]) enc.toArray(encArray));

            combo2.addActionListener(parent.sinario);

            if (combo2.getItemCount() > 0) {
                combo2.setSelectedIndex(0);
            }

            //-- 入力フィールド変更
            String encStr = (String) combo2.getSelectedItem();
            // With an empty encryption list, encStr is null and the resulting NullPointerException
            // lands in the catch, which disables Next.
            try {
                // No encryption needs a key only with shared key. Otherwise the key fields are
                // turned off and Next depends only on the combos.
                if (encStr.equals(parent.message.getMessage("WS99020200"))) {
                    //-- none 暗号化
                    if (authStr.equals(parent.message.getMessage("WS99020110"))) {
                        //-- SHARED
                        p.p08jTextField1.setEnabled(true);
                        p.p08jTextField2.setEnabled(true);

                        // The listeners' length is set to 26, the longest WEP key, which is 26 hex
                        // digits.
                        p.p08listener1.setLength(26);
                        p.p08listener2.setLength(26);

                        if ((p.p08jTextField1.getText().length() > 0) && (p.p08jTextField2.getText().length() > 0)) {
                            if ((combo1.getItemCount() == 0) && (combo2.getItemCount() == 0)) {
                                p.p08jButton1.setEnabled(false);
                            } else {
                                p.p08jButton1.setEnabled(true);
                            }
                        } else {
                            p.p08jButton1.setEnabled(false);
                        }
                    } else {
                        p.p08jTextField1.setEnabled(false);
                        p.p08jTextField2.setEnabled(false);
                        if ((combo1.getItemCount() == 0) && (combo2.getItemCount() == 0)) {
                            p.p08jButton1.setEnabled(false);
                        } else {
                            p.p08jButton1.setEnabled(true);
                        }
                    }
                } else if (encStr.equals(parent.message.getMessage("WS99020240"))
                        || authStr.equals(parent.message.getMessage("WS99020170"))
                        || authStr.equals(parent.message.getMessage("WS99020180"))
                        || authStr.equals(parent.message.getMessage("WS99020190"))
                        || authStr.equals(parent.message.getMessage("WS99020500"))) {
                    //-- CKIP / EAP-FAST
                    p.p08jTextField1.setEnabled(false);
                    p.p08jTextField2.setEnabled(false);
                    p.p08jButton1.setEnabled(true);
                } else {
                    //-- その他
                    p.p08jTextField1.setEnabled(true);
                    p.p08jTextField2.setEnabled(true);

                    // WEP keys are limited to 26 characters and passphrases to 64, matching the
                    // checks in procAssociation. Next then needs both the key and the retype to be
                    // non-empty.
                    if (encStr.equals(parent.message.getMessage("WS99020210"))) {
                        //-- WEP
                        p.p08listener1.setLength(26);
                        p.p08listener2.setLength(26);
                    } else {
                        //-- PSK
                        p.p08listener1.setLength(64);
                        p.p08listener2.setLength(64);
                    }

                    if ((p.p08jTextField1.getText().length() > 0) && (p.p08jTextField2.getText().length() > 0)) {
                        if ((combo1.getItemCount() == 0) && (combo2.getItemCount() == 0)) {
                            p.p08jButton1.setEnabled(false);
                        } else {
                            p.p08jButton1.setEnabled(true);
                        }
                    } else {
                        p.p08jButton1.setEnabled(false);
                    }
                }
            } catch (Exception ex) {
                p.p08jButton1.setEnabled(false);
            }

        } else {
            // An empty auth combo leaves nothing to submit, so Next is disabled.
            p.p08jButton1.setEnabled(false);
        }
    }

    //-------------------------------------------------------------------------
    //  説明      : 暗号種別コンボボックスの選択変化に応じて
    //              入力フィールド制御を行う
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------------
    public void manageEncCombo() {
        // Applies manageAuthCombo's field rules to a new encryption choice without rebuilding the
        // list. Both combos must have a selection.
        Panel p = parent.contents[5];
        String encstr, authstr;

        authstr = (String) p.p08jComboBox1.getSelectedItem();
        encstr = (String) p.p08jComboBox2.getSelectedItem();

        if (encstr.equals(parent.message.getMessage("WS99020200"))) {
            //-- 暗号種別なし
            if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                //-- SHARED
                p.p08jTextField1.setEnabled(true);
                p.p08jTextField2.setEnabled(true);
                p.p08listener1.setLength(26);
                p.p08listener2.setLength(26);
                if ((p.p08jTextField1.getText().length() > 0) && (p.p08jTextField2.getText().length() > 0)) {
                    if ((p.p08jComboBox1.getItemCount() == 0) && (p.p08jComboBox2.getItemCount() == 0)) {
                        p.p08jButton1.setEnabled(false);
                    } else {
                        p.p08jButton1.setEnabled(true);
                    }
                } else {
                    p.p08jButton1.setEnabled(false);
                }
            } else {
                p.p08jTextField1.setEnabled(false);
                p.p08jTextField2.setEnabled(false);
                if ((p.p08jComboBox1.getItemCount() == 0) && (p.p08jComboBox2.getItemCount() == 0)) {
                    p.p08jButton1.setEnabled(false);
                } else {
                    p.p08jButton1.setEnabled(true);
                }
            }
        } else if (encstr.equals(parent.message.getMessage("WS99020240")) || authstr.equals(parent.message.getMessage("WS99020170")) || authstr.equals(parent.message.getMessage("WS99020180")) || authstr.equals(parent.message.getMessage("WS99020190")) || authstr.equals(parent.message.getMessage("WS99020500"))) {
            //-- CKIP / EAP-FAST
            p.p08jTextField1.setEnabled(false);
            p.p08jTextField2.setEnabled(false);
            p.p08jButton1.setEnabled(true);
        } else {
            //-- その他
            p.p08jTextField1.setEnabled(true);
            p.p08jTextField2.setEnabled(true);
            if (encstr.equals(parent.message.getMessage("WS99020210"))) {
                //-- WEP
                p.p08listener1.setLength(26);
                p.p08listener2.setLength(26);
            } else {
                //-- PSK
                p.p08listener1.setLength(64);
                p.p08listener2.setLength(64);
            }
            if ((p.p08jTextField1.getText().length() > 0) && (p.p08jTextField2.getText().length() > 0)) {
                if ((p.p08jComboBox1.getItemCount() == 0) && (p.p08jComboBox2.getItemCount() == 0)) {
                    p.p08jButton1.setEnabled(false);
                } else {
                    p.p08jButton1.setEnabled(true);
                }
            } else {
                p.p08jButton1.setEnabled(false);
            }
        }
    }

    //-------------------------------------------------------------------------
    //  説明      : アドホック認証種別コンボボックスの選択変化に応じて
    //              暗号種別集合選択のアップデートと入力フィールド制御を行う
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------------
    public void manageAdAuthCombo() {
        // Page 6 version of manageAuthCombo. An empty encryption list disables Next and returns
        // before the field rules are applied.
        Panel p = parent.contents[6];
        UniqueArrayList enc = new UniqueArrayList();

        JComboBox combo1 = p.p16jComboBox1;
        JComboBox combo2 = p.p16jComboBox2;

        if (combo1.getItemCount() > 0) {
            String authModeStr = (String) combo1.getSelectedItem();
            int authMode = getAuthValue(parent, authModeStr);

            // 暗号種別リストの更新
            if (parent.conf.isFileMode()) {
                getEncListFromIni(enc, authMode, parent.curWLanMode);
            } else {
                getEncListFromMIB(parent.net.dev, enc, authMode, parent.curWLanMode);
            }

            String encArray[] = new String[enc.size()];
            combo2.removeActionListener(parent.sinario);

            //-- リフレッシュ
            refleshCombo(combo2, (String[]) enc.toArray(encArray));
            combo2.addActionListener(parent.sinario);

            if (combo2.getItemCount() > 0) {
                combo2.setSelectedIndex(0);
            } else {
                //-- no encryption to choose: Next stays off
                p.p16jButton1.setEnabled(false);
                return;
            }

            //-- 入力フィールド変更
            String authstr = (String) p.p16jComboBox1.getSelectedItem();
            String encstr = (String) p.p16jComboBox2.getSelectedItem();

            if (encstr.equals(parent.message.getMessage("WS99020200"))) {
                //-- 暗号種別なし
                if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                    //-- SHARED
                    p.p16jTextField1.setEnabled(true);
                    p.p16jTextField2.setEnabled(true);

                    p.p16listener1.setLength(26);
                    p.p16listener2.setLength(26);

                    if ((p.p16jTextField1.getText().length() > 0) && (p.p16jTextField2.getText().length() > 0)) {
                        if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                            p.p16jButton1.setEnabled(false);
                        } else {
                            p.p16jButton1.setEnabled(true);
                        }
                    } else {
                        p.p16jButton1.setEnabled(false);
                    }
                } else {
                    p.p16jTextField1.setEnabled(false);
                    p.p16jTextField2.setEnabled(false);

                    if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                        p.p16jButton1.setEnabled(false);
                    } else {
                        p.p16jButton1.setEnabled(true);
                    }
                }
            } else if (encstr.equals(parent.message.getMessage("WS99020240"))
                    || authstr.equals(parent.message.getMessage("WS99020170"))
                    || authstr.equals(parent.message.getMessage("WS99020180"))
                    || authstr.equals(parent.message.getMessage("WS99020190"))
                    || authstr.equals(parent.message.getMessage("WS99020500"))) {
                //-- CKIP / EAP-FAST
                p.p16jTextField1.setEnabled(false);
                p.p16jTextField2.setEnabled(false);
                p.p16jButton1.setEnabled(true);
            } else {
                //-- その他
                p.p16jTextField1.setEnabled(true);
                p.p16jTextField2.setEnabled(true);

                if (encstr.equals(parent.message.getMessage("WS99020210"))) {
                    p.p16listener1.setLength(26);
                    p.p16listener2.setLength(26);
                } else {
                    p.p16listener1.setLength(64);
                    p.p16listener2.setLength(64);
                }

                if ((p.p16jTextField1.getText().length() > 0) && (p.p16jTextField2.getText().length() > 0)) {
                    if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                        p.p16jButton1.setEnabled(false);
                    } else {
                        p.p16jButton1.setEnabled(true);
                    }
                } else {
                    p.p16jButton1.setEnabled(false);
                }
            }
        } else {
            p.p16jButton1.setEnabled(false);
        }
    }

    //-------------------------------------------------------------------------
    //  説明      : アドホック暗号種別コンボボックスの選択変化に応じて
    //              入力フィールド制御を行う
    //  引数      : なし
    //  戻り値    : なし
    //-------------------------------------------------------------------------
    public void manageAdEncCombo() {
        // Page 6 version of manageEncCombo, with the same rules.
        Panel p = parent.contents[6];
        String encstr, authstr;

        //-- 入力フィールド変更
        authstr = (String) p.p16jComboBox1.getSelectedItem();
        encstr = (String) p.p16jComboBox2.getSelectedItem();

        if (encstr.equals(parent.message.getMessage("WS99020200"))) {
            //-- 暗号種別なし
            if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                //-- SHARED
                p.p16jTextField1.setEnabled(true);
                p.p16jTextField2.setEnabled(true);

                p.p16listener1.setLength(26);
                p.p16listener2.setLength(26);

                if ((p.p16jTextField1.getText().length() > 0) && (p.p16jTextField2.getText().length() > 0)) {
                    if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                        p.p16jButton1.setEnabled(false);
                    } else {
                        p.p16jButton1.setEnabled(true);
                    }
                } else {
                    p.p16jButton1.setEnabled(false);
                }
            } else {
                p.p16jTextField1.setEnabled(false);
                p.p16jTextField2.setEnabled(false);
                if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                    p.p16jButton1.setEnabled(false);
                } else {
                    p.p16jButton1.setEnabled(true);
                }
            }
        } else if (encstr.equals(parent.message.getMessage("WS99020240")) || authstr.equals(parent.message.getMessage("WS99020170")) || authstr.equals(parent.message.getMessage("WS99020180")) || authstr.equals(parent.message.getMessage("WS99020190")) || authstr.equals(parent.message.getMessage("WS99020500"))) {
            //-- CKIP / EAP-FAST
            p.p16jTextField1.setEnabled(false);
            p.p16jTextField2.setEnabled(false);
            p.p16jButton1.setEnabled(true);
        } else {
            //-- その他
            p.p16jTextField1.setEnabled(true);
            p.p16jTextField2.setEnabled(true);

            if (encstr.equals(parent.message.getMessage("WS99020210"))) {
                p.p16listener1.setLength(26);
                p.p16listener2.setLength(26);
            } else {
                p.p16listener1.setLength(64);
                p.p16listener2.setLength(64);
            }

            if ((p.p16jTextField1.getText().length() > 0) && (p.p16jTextField2.getText().length() > 0)) {

                if ((p.p16jComboBox1.getItemCount() == 0) && (p.p16jComboBox2.getItemCount() == 0)) {
                    p.p16jButton1.setEnabled(false);
                } else {
                    p.p16jButton1.setEnabled(true);

                }
            } else {
                p.p16jButton1.setEnabled(false);
            }
        }
    }

    //--------------------------------------------------
    //  説明      : WEP認証種別コンボボックスの選択変化に応じて
    //              暗号種別集合選択のアップデートと入力フィールド制御を
    //  　          行う
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void manageWEPAuthCombo() {
        // Page 7 version. Besides the two combos, it manages the four WEP slot radios and fields
        // plus the WPA key field 5, and it disables the encryption combo when its list is empty.
        Panel p = parent.contents[7];
        UniqueArrayList enc = new UniqueArrayList();

        JComboBox combo1 = p.p20jComboBox1;
        JComboBox combo2 = p.p20jComboBox2;

        if (combo1.getItemCount() > 0) {
            //-- 暗号種別リストを更新する
            String authModeStr = (String) combo1.getSelectedItem();
            int authMode = getAuthValue(parent, authModeStr);

            // 暗号種別リストの更新
            if (parent.conf.isFileMode()) {
                getEncListFromIni(enc, authMode, parent.curWLanMode);
            } else {
                getEncListFromMIB(parent.net.dev, enc, authMode, parent.curWLanMode);
            }

            String encArray[] = new String[enc.size()];

            //-- 暗号種別コンボのセットを行う
            combo2.removeActionListener(parent.sinario);

            //-- リフレッシュ
            refleshCombo(combo2, (String[]) enc.toArray(encArray));
            combo2.addActionListener(parent.sinario);

            if (combo2.getItemCount() > 0) {
                combo2.setEnabled(true);
                combo2.setSelectedIndex(0);
            } else {
                combo2.setEnabled(false);
            }

            //-- 入力フィールド変更
            String authstr = (String) p.p20jComboBox1.getSelectedItem();
            String encstr = (String) p.p20jComboBox2.getSelectedItem();
            // encstr is null when the encryption list is empty, and each branch checks for that.
            // With a null encstr and no LEAP or EAP-FAST authentication, no branch matches and
            // Next keeps its state.
            if (encstr != null && encstr.equals(parent.message.getMessage("WS99020200"))) {
                //-- 暗号種別なし
                if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                    //-- SHARED

                    p.p20jTextField1.setEnabled(false);
                    p.p20jTextField2.setEnabled(false);
                    p.p20jTextField3.setEnabled(false);
                    p.p20jTextField4.setEnabled(false);

                    p.p20listener1.setLength(26);
                    p.p20listener2.setLength(26);
                    p.p20listener3.setLength(26);
                    p.p20listener4.setLength(26);

                    p.p20jRadioButton1.setEnabled(true);
                    p.p20jRadioButton2.setEnabled(true);
                    p.p20jRadioButton3.setEnabled(true);
                    p.p20jRadioButton4.setEnabled(true);
                    p.p20jTextField5.setEnabled(false);
                    p.p20jLabel5.setEnabled(false);

                    if (p.p20jRadioButton1.isSelected()) {
                        p.p20jTextField1.setEnabled(true);
                    }
                    if (p.p20jRadioButton2.isSelected()) {
                        p.p20jTextField2.setEnabled(true);
                    }
                    if (p.p20jRadioButton3.isSelected()) {
                        p.p20jTextField3.setEnabled(true);
                    }
                    if (p.p20jRadioButton4.isSelected()) {
                        p.p20jTextField4.setEnabled(true);
                    }

                    // Next needs text in the selected slot's field; text in other slots does not
                    // count.
                    if (((p.p20jTextField1.getText().length() > 0) && p.p20jRadioButton1.isSelected())
                            || ((p.p20jTextField2.getText().length() > 0) && p.p20jRadioButton2.isSelected())
                            || ((p.p20jTextField3.getText().length() > 0) && p.p20jRadioButton3.isSelected())
                            || ((p.p20jTextField4.getText().length() > 0) && p.p20jRadioButton4.isSelected())) {
                        if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                            p.p20jButton1.setEnabled(false);
                        } else {
                            p.p20jButton1.setEnabled(true);
                        }

                    } else {
                        p.p20jButton1.setEnabled(false);
                    }

                } else {
                    // Open system without encryption needs no key, so every key control is
                    // switched off and Next depends only on the combos.
                    p.p20jTextField1.setEnabled(false);
                    p.p20jTextField2.setEnabled(false);
                    p.p20jTextField3.setEnabled(false);
                    p.p20jTextField4.setEnabled(false);
                    p.p20jRadioButton1.setEnabled(false);
                    p.p20jRadioButton2.setEnabled(false);
                    p.p20jRadioButton3.setEnabled(false);
                    p.p20jRadioButton4.setEnabled(false);

                    p.p20jTextField5.setEnabled(false);
                    p.p20jLabel5.setEnabled(false);

                    if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                        p.p20jButton1.setEnabled(false);
                    } else {
                        p.p20jButton1.setEnabled(true);
                    }
                }
            } else if (encstr != null && encstr.equals(parent.message.getMessage("WS99020210"))) {
                //-- 暗号種別WEP
                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                p.p20jRadioButton1.setEnabled(true);
                p.p20jRadioButton2.setEnabled(true);
                p.p20jRadioButton3.setEnabled(true);
                p.p20jRadioButton4.setEnabled(true);

                p.p20jTextField5.setEnabled(false);
                p.p20jLabel5.setEnabled(false);

                p.p20listener1.setLength(26);
                p.p20listener2.setLength(26);

                if (p.p20jRadioButton1.isSelected()) {
                    p.p20jTextField1.setEnabled(true);
                }
                if (p.p20jRadioButton2.isSelected()) {
                    p.p20jTextField2.setEnabled(true);
                }
                if (p.p20jRadioButton3.isSelected()) {
                    p.p20jTextField3.setEnabled(true);
                }
                if (p.p20jRadioButton4.isSelected()) {
                    p.p20jTextField4.setEnabled(true);
                }

                if (((p.p20jTextField1.getText().length() > 0) && p.p20jRadioButton1.isSelected())
                        || ((p.p20jTextField2.getText().length() > 0) && p.p20jRadioButton2.isSelected())
                        || ((p.p20jTextField3.getText().length() > 0) && p.p20jRadioButton3.isSelected())
                        || ((p.p20jTextField4.getText().length() > 0) && p.p20jRadioButton4.isSelected())) {

                    if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                        p.p20jButton1.setEnabled(false);
                    } else {
                        p.p20jButton1.setEnabled(true);
                    }

                } else {
                    p.p20jButton1.setEnabled(false);
                }
            } else if ((encstr != null) && (encstr.equals(parent.message.getMessage("WS99020220")) || encstr.equals(parent.message.getMessage("WS99020230")))
                    && !(authstr.equals(parent.message.getMessage("WS99020170")) || authstr.equals(parent.message.getMessage("WS99020180")) || authstr.equals(parent.message.getMessage("WS99020190")) || authstr.equals(parent.message.getMessage("WS99020500")))) {
                //-- TKIP/AES WPA

                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                p.p20jRadioButton1.setEnabled(false);
                p.p20jRadioButton2.setEnabled(false);
                p.p20jRadioButton3.setEnabled(false);
                p.p20jRadioButton4.setEnabled(false);

                p.p20jTextField5.setEnabled(true);
                p.p20jLabel5.setEnabled(true);
                p.p20listener5.setLength(64);

                if ((p.p20jTextField5.getText().length()) > 0) {
                    if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                        p.p20jButton1.setEnabled(false);
                    } else {
                        p.p20jButton1.setEnabled(true);
                    }
                } else {
                    p.p20jButton1.setEnabled(false);
                }

            } else if ((authstr.equals(parent.message.getMessage("WS99020160"))
                    || (authstr.equals(parent.message.getMessage("WS99020170")))
                    || (authstr.equals(parent.message.getMessage("WS99020180")))
                    || (authstr.equals(parent.message.getMessage("WS99020190")))
                    || (authstr.equals(parent.message.getMessage("WS99020500"))))) {
                //-- LEAP / EAP-Fast

                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                p.p20jRadioButton1.setEnabled(false);
                p.p20jRadioButton2.setEnabled(false);
                p.p20jRadioButton3.setEnabled(false);
                p.p20jRadioButton4.setEnabled(false);

                p.p20jTextField5.setEnabled(false);
                p.p20jLabel5.setEnabled(false);

                p.p20jButton1.setEnabled(true);
            }
        } else {
            p.p20jButton1.setEnabled(false);
        }
    }

    //--------------------------------------------------
    //  説明      : 暗号種別コンボボックスの選択変化に応じて
    //              入力フィールド制御を
    //  　          行う
    //  引数      : なし
    //  戻り値    : なし
    //--------------------------------------------------
    public void manageWEPEncCombo() {
        // Page 7's reaction to an encryption choice. The order of the branches matters: the WPA
        // TKIP/AES test comes before CKIP and before the final TKIP/AES branch, which therefore
        // handles only the EAP-FAST variants.
        Panel p = parent.contents[7];
        String encstr, authstr;

        authstr = (String) p.p20jComboBox1.getSelectedItem();
        encstr = (String) p.p20jComboBox2.getSelectedItem();

        if (encstr.equals(parent.message.getMessage("WS99020200"))) {
            //-- 暗号種別なし
            if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                //-- SHARED
                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                p.p20listener1.setLength(26);
                p.p20listener2.setLength(26);
                p.p20listener3.setLength(26);
                p.p20listener4.setLength(26);
                p.p20jRadioButton1.setEnabled(true);
                p.p20jRadioButton2.setEnabled(true);
                p.p20jRadioButton3.setEnabled(true);
                p.p20jRadioButton4.setEnabled(true);

                p.p20jTextField5.setEnabled(false);
                p.p20jLabel5.setEnabled(false);

                if (p.p20jRadioButton1.isSelected()) {
                    p.p20jTextField1.setEnabled(true);
                }
                if (p.p20jRadioButton2.isSelected()) {
                    p.p20jTextField2.setEnabled(true);
                }
                if (p.p20jRadioButton3.isSelected()) {
                    p.p20jTextField3.setEnabled(true);
                }
                if (p.p20jRadioButton4.isSelected()) {
                    p.p20jTextField4.setEnabled(true);
                }

                if (((p.p20jTextField1.getText().length() > 0) && p.p20jRadioButton1.isSelected())
                        || ((p.p20jTextField2.getText().length() > 0) && p.p20jRadioButton2.isSelected())
                        || ((p.p20jTextField3.getText().length() > 0) && p.p20jRadioButton3.isSelected())
                        || ((p.p20jTextField4.getText().length() > 0) && p.p20jRadioButton4.isSelected())) {
                    if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                        p.p20jButton1.setEnabled(false);
                    } else {
                        p.p20jButton1.setEnabled(true);
                    }
                } else {
                    p.p20jButton1.setEnabled(false);
                }
            } else {
                p.p20jTextField1.setEnabled(false);
                p.p20jTextField2.setEnabled(false);
                p.p20jTextField3.setEnabled(false);
                p.p20jTextField4.setEnabled(false);
                p.p20jRadioButton1.setEnabled(false);
                p.p20jRadioButton2.setEnabled(false);
                p.p20jRadioButton3.setEnabled(false);
                p.p20jRadioButton4.setEnabled(false);

                p.p20jTextField5.setEnabled(false);
                p.p20jLabel5.setEnabled(false);

                if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                    p.p20jButton1.setEnabled(false);
                } else {
                    p.p20jButton1.setEnabled(true);
                }

            }
        } else if (encstr.equals(parent.message.getMessage("WS99020210"))) {
            //-- WEP
            p.p20jTextField1.setEnabled(false);
            p.p20jTextField2.setEnabled(false);
            p.p20jTextField3.setEnabled(false);
            p.p20jTextField4.setEnabled(false);
            p.p20listener1.setLength(26);
            p.p20listener2.setLength(26);
            p.p20listener3.setLength(26);
            p.p20listener4.setLength(26);
            p.p20jRadioButton1.setEnabled(true);
            p.p20jRadioButton2.setEnabled(true);
            p.p20jRadioButton3.setEnabled(true);
            p.p20jRadioButton4.setEnabled(true);

            p.p20jTextField5.setEnabled(false);
            p.p20jLabel5.setEnabled(false);

            if (p.p20jRadioButton1.isSelected()) {
                p.p20jTextField1.setEnabled(true);
            }
            if (p.p20jRadioButton2.isSelected()) {
                p.p20jTextField2.setEnabled(true);
            }
            if (p.p20jRadioButton3.isSelected()) {
                p.p20jTextField3.setEnabled(true);
            }
            if (p.p20jRadioButton4.isSelected()) {
                p.p20jTextField4.setEnabled(true);
            }

            if (((p.p20jTextField1.getText().length() > 0) && p.p20jRadioButton1.isSelected())
                    || ((p.p20jTextField2.getText().length() > 0) && p.p20jRadioButton2.isSelected())
                    || ((p.p20jTextField3.getText().length() > 0) && p.p20jRadioButton3.isSelected())
                    || ((p.p20jTextField4.getText().length() > 0) && p.p20jRadioButton4.isSelected())) {
                if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                    p.p20jButton1.setEnabled(false);
                } else {
                    p.p20jButton1.setEnabled(true);
                }
            } else {
                p.p20jButton1.setEnabled(false);
            }
        } else if ((encstr.equals(parent.message.getMessage("WS99020220")) || encstr.equals(parent.message.getMessage("WS99020230")))
                && !(authstr.equals(parent.message.getMessage("WS99020170")) || authstr.equals(parent.message.getMessage("WS99020180")) || authstr.equals(parent.message.getMessage("WS99020190")) || authstr.equals(parent.message.getMessage("WS99020500")))) {
            //-- TKIP/AES WPA
            p.p20jTextField1.setEnabled(false);
            p.p20jTextField2.setEnabled(false);
            p.p20jTextField3.setEnabled(false);
            p.p20jTextField4.setEnabled(false);

            p.p20jTextField5.setEnabled(true);
            p.p20jLabel5.setEnabled(true);
            p.p20listener5.setLength(64);

            if ((p.p20jTextField5.getText().length()) > 0) {
                if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                    p.p20jButton1.setEnabled(false);
                } else {
                    p.p20jButton1.setEnabled(true);
                }
            } else {
                p.p20jButton1.setEnabled(false);
            }

        } else if (encstr.equals(parent.message.getMessage("WS99020240"))) {
            //-- CKIP
            p.p20jTextField1.setEnabled(false);
            p.p20jTextField2.setEnabled(false);
            p.p20jTextField3.setEnabled(false);
            p.p20jTextField4.setEnabled(false);
            p.p20jTextField5.setEnabled(false);
            p.p20jButton1.setEnabled(true);
        } else if (encstr.equals(parent.message.getMessage("WS99020220")) || encstr.equals(parent.message.getMessage("WS99020230"))) {
            //-- TKIP/AES EAP-Fast
            p.p20jTextField1.setEnabled(false);
            p.p20jTextField2.setEnabled(false);
            p.p20jTextField3.setEnabled(false);
            p.p20jTextField4.setEnabled(false);
            p.p20jRadioButton1.setEnabled(false);
            p.p20jRadioButton2.setEnabled(false);
            p.p20jRadioButton3.setEnabled(false);
            p.p20jRadioButton4.setEnabled(false);

            p.p20jTextField5.setEnabled(false);
            p.p20jLabel5.setEnabled(false);

            if ((p.p20jComboBox1.getItemCount() == 0) && (p.p20jComboBox2.getItemCount() == 0)) {
                p.p20jButton1.setEnabled(false);
            } else {
                p.p20jButton1.setEnabled(true);
            }
        }
    }

    /**
     * デバイスに設定された認証種別からインデクス値を返す
     *
     * @param parent
     * @param dev プリンタ
     * @return int 対応するインデクス値
     */
    public static int getAuthMode(SetupWiz parent, Printer dev) {
        // Translates the device's auth value into an Auth constant by comparing it with the conf
        // numbers in order; the first match wins. With no match, the raw value is returned
        // unchanged. If the read itself fails, the result is AuthUnknownValue. For example, device
        // value 4 with WS99020120 set to 4 returns AuthWPAPSKValue (3).
        int authmode = AuthUnknownValue;

        try {
            authmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0")).getValue();

            if (Integer.parseInt(parent.conf.get("WS99020100")) == authmode) {
                authmode = AuthOpenSystemValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020110")) == authmode) {
                authmode = AuthSharedValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020120")) == authmode) {
                authmode = AuthWPAPSKValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020130")) == authmode) {
                authmode = AuthWPA1xValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020140")) == authmode) {
                authmode = AuthWPA11iValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020150")) == authmode) {
                authmode = AuthWPA2Value;
            } else if (Integer.parseInt(parent.conf.get("WS99020160")) == authmode) {
                authmode = AuthLEAPValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020170")) == authmode) {
                authmode = AuthEAPFastNoneValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020180")) == authmode) {
                authmode = AuthEAPFastMSCHAPv2Value;
            } else if (Integer.parseInt(parent.conf.get("WS99020190")) == authmode) {
                authmode = AuthEAPFastGTCValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020500")) == authmode) {
                authmode = AuthEAPFastTLSValue;
            }

        } catch (Exception ex) {
            // do nothing
        }

        return authmode;
    }

    /**
     * デバイスに設定された暗号種別からインデクス値を返す
     *
     * @param parent
     * @param dev プリンタ
     * @return int 対応するインデクス値
     */
    public static int getEncMode(SetupWiz parent, Printer dev) {
        // Same translation for encryption, using WS99020200–WS99020240.
        int encmode = EncUnknownValue;
        try {
            encmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0")).getValue();

            if (Integer.parseInt(parent.conf.get("WS99020200")) == encmode) {
                //-- none
                encmode = EncNoneValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020210")) == encmode) {
                //-- WEP
                encmode = EncWEPValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020220")) == encmode) {
                //-- TKIP
                encmode = EncTKIPValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020230")) == encmode) {
                //-- AES
                encmode = EncAESValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020240")) == encmode) {
                //-- CKIP
                encmode = EncCKIPValue;
            }

        } catch (Exception ex) {
            // do nothing
        }

        return encmode;
    }

    /**
     * デバイスに設定されたEAP種別からインデクス値を返す
     *
     * @param parent
     * @param dev プリンタ
     * @return int 対応するインデクス値
     */
    public static int getEapMode(SetupWiz parent, Printer dev) {
        // Same translation for EAP, using WS99020300–WS99020350.
        int eapmode = EapUnknownValue;
        try {
            eapmode = ((AsnInteger) dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.12.0")).getValue();

            if (Integer.parseInt(parent.conf.get("WS99020300")) == eapmode) {
                //-- MD5
                eapmode = EapMD5Value;
            } else if (Integer.parseInt(parent.conf.get("WS99020310")) == eapmode) {
                //-- TLS
                eapmode = EapTLSValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020320")) == eapmode) {
                //-- TTLS
                eapmode = EapTTLSValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020330")) == eapmode) {
                //-- PEAP
                eapmode = EapPEAPValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020340")) == eapmode) {
                //-- LEAP
                eapmode = EapLEAPValue;
            } else if (Integer.parseInt(parent.conf.get("WS99020350")) == eapmode) {
                //-- EAP_Fast
                eapmode = EapFastValue;
            }

        } catch (Exception ex) {

        }

        return eapmode;
    }

    /**
     * 認証種別文字列からインデクス値を返す
     *
     * @param parent
     * @param authstr 認証種別文字列
     * @return int 対応するインデクス値 (見つからなかったときは0)
     */
    public static int getAuthValue(SetupWiz parent, String authstr) {
        // Maps a displayed auth label back to its Auth constant by comparing it with the message
        // texts. An unknown label gives 0, and a null label throws inside the try and also gives
        // 0.
        int authmode = AuthUnknownValue;

        try {
            if (authstr.equals(parent.message.getMessage("WS99020100"))) {
                authmode = AuthOpenSystemValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020110"))) {
                authmode = AuthSharedValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020120"))) {
                authmode = AuthWPAPSKValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020130"))) {
                authmode = AuthWPA1xValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020140"))) {
                authmode = AuthWPA11iValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020150"))) {
                authmode = AuthWPA2Value;
            } else if (authstr.equals(parent.message.getMessage("WS99020160"))) {
                authmode = AuthLEAPValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020170"))) {
                authmode = AuthEAPFastNoneValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020180"))) {
                authmode = AuthEAPFastMSCHAPv2Value;
            } else if (authstr.equals(parent.message.getMessage("WS99020190"))) {
                authmode = AuthEAPFastGTCValue;
            } else if (authstr.equals(parent.message.getMessage("WS99020500"))) {
                authmode = AuthEAPFastTLSValue;
            }

        } catch (Exception ex) {

        }

        return authmode;
    }

    /**
     * 暗号種別文字列からインデクス値を返す
     *
     * @param parent
     * @param encstr 暗号種別文字列
     * @return int 対応するインデクス値（見つからなかったときは0）
     */
    public static int getEncValue(SetupWiz parent, String encstr) {
        // Maps a label to its Enc constant, with the same result of 0 for unknown or null labels.
        int encmode = EncUnknownValue;
        try {
            if (encstr.equals(parent.message.getMessage("WS99020200"))) {
                encmode = EncNoneValue;
            } else if (encstr.equals(parent.message.getMessage("WS99020210"))) {
                encmode = EncWEPValue;
            } else if (encstr.equals(parent.message.getMessage("WS99020220"))) {
                encmode = EncTKIPValue;
            } else if (encstr.equals(parent.message.getMessage("WS99020230"))) {
                encmode = EncAESValue;
            } else if (encstr.equals(parent.message.getMessage("WS99020240"))) {
                encmode = EncCKIPValue;
            }

        } catch (Exception ex) {

        }

        return encmode;
    }

    /**
     * EAP種別文字列から設定値を返す
     *
     * @param parent
     * @param eapstr EAP種別文字列
     * @return int 対応する設定値 (見つからなかったときは0)
     */
    public static int getEapValue(SetupWiz parent, String eapstr) {
        // Unlike the other label converters, this returns the device number from conf, not an
        // internal constant. Each if is tested, so the last matching label wins, and 0 means no
        // match.
        int eapmode = 0;
        try {

            //-- MD5
            if (eapstr.equals(parent.message.getMessage("WS99020300"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020300"));
            }
            //-- TLS
            if (eapstr.equals(parent.message.getMessage("WS99020310"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020310"));
            }
            //--TTLS
            if (eapstr.equals(parent.message.getMessage("WS99020320"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020320"));
            }
            //--PEAP
            if (eapstr.equals(parent.message.getMessage("WS99020330"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020330"));
            }
            //--LEAP
            if (eapstr.equals(parent.message.getMessage("WS99020340"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020340"));
            }
            //--EAP_Fast
            if (eapstr.equals(parent.message.getMessage("WS99020350"))) {
                eapmode = Integer.parseInt(parent.conf.get("WS99020350"));
            }

        } catch (Exception ex) {

        }
        return eapmode;

    }

    /**
     * 認証種別のインデクス値から種別文字列を返す
     *
     * @param parent
     * @param auth 認証種別フラグ
     * @return 対応する認証種別文字列（見つからなかったときはnull）
     */
    public static String getAuthString(SetupWiz parent, int auth) {
        // Maps an internal Auth constant to its label. Codes outside 1–11 give null, which callers
        // check before selecting.
        String ret = null;

        switch (auth) {
            case AuthOpenSystemValue:
                ret = parent.message.getMessage("WS99020100");
                break;
            case AuthSharedValue:
                ret = parent.message.getMessage("WS99020110");
                break;
            case AuthWPAPSKValue:
                ret = parent.message.getMessage("WS99020120");
                break;
            case AuthWPA1xValue:
                ret = parent.message.getMessage("WS99020130");
                break;
            case AuthWPA11iValue:
                ret = parent.message.getMessage("WS99020140");
                break;
            case AuthWPA2Value:
                ret = parent.message.getMessage("WS99020150");
                break;
            case AuthLEAPValue:
                ret = parent.message.getMessage("WS99020160");
                break;
            case AuthEAPFastNoneValue:
                ret = parent.message.getMessage("WS99020170");
                break;
            case AuthEAPFastMSCHAPv2Value:
                ret = parent.message.getMessage("WS99020180");
                break;
            case AuthEAPFastGTCValue:
                ret = parent.message.getMessage("WS99020190");
                break;
            case AuthEAPFastTLSValue:
                ret = parent.message.getMessage("WS99020500");
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * 暗号種別のインデクス値から種別文字列を返す
     *
     * @param parent
     * @param enc 暗号種別フラグ
     * @return 対応する暗号種別文字列（見つからなかったときはnull）
     */
    public static String getEncString(SetupWiz parent, int enc) {
        // Maps an Enc constant to its label. Codes outside 1–5 give null.
        String ret = null;
        switch (enc) {
            case EncNoneValue:
                ret = parent.message.getMessage("WS99020200");
                break;
            case EncWEPValue: //WEP
                ret = parent.message.getMessage("WS99020210");
                break;
            case EncTKIPValue: //TKIP
                ret = parent.message.getMessage("WS99020220");
                break;
            case EncAESValue: //AES
                ret = parent.message.getMessage("WS99020230");
                break;
            case EncCKIPValue:
                ret = parent.message.getMessage("WS99020240");
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * EAP種別のインデクス値から種別文字列を返す
     *
     * @param parent
     * @param eap EAP種別フラグ
     * @return 対応するEAP種別文字列（見つからなかったときはnull）
     */
    public static String getEapString(SetupWiz parent, int eap) {
        // Maps an Eap constant to its label. Codes outside 1–6 give null.
        String ret = null;

        switch (eap) {
            case EapMD5Value: //MD5
                ret = parent.message.getMessage("WS99020300");
                break;
            case EapTLSValue: //TLS
                ret = parent.message.getMessage("WS99020310");
                break;
            case EapTTLSValue: //TTLS
                ret = parent.message.getMessage("WS99020320");
                break;
            case EapPEAPValue: //PEAP
                ret = parent.message.getMessage("WS99020330");
                break;
            case EapLEAPValue: //LEAP
                ret = parent.message.getMessage("WS99020340");
                break;
            case EapFastValue: //EAP-Fast
                ret = parent.message.getMessage("WS99020350");
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * Empty body: calling it changes no state.
     */
    public void resetConfig() {
    }

    //-- 16進文字列をバイト列に変換する
    public byte[] encodeHex(String str) {
        // Converts hex text to bytes, two characters per byte; an odd trailing character is
        // ignored. The page handlers check such keys with isHexString first. For example, "1A"
        // gives (1 << 4) + 10 = 0x1A.
        byte[] ret = new byte[str.length() / 2];
        // getBytes uses the platform default charset, so each ASCII hex character is one byte
        // here.
        byte[] src = str.getBytes();
        byte nibble;

        for (int i = 0; i < ret.length; i++) {
            nibble = src[i * 2];
            // Characters outside 0-9, a-f and A-F are not converted and keep their byte value.
            if ((nibble >= '0') && (nibble <= '9')) {
                nibble = (byte) (nibble - '0');
            } else if ((nibble >= 'a') && (nibble <= 'f')) {
                nibble = (byte) (nibble - 'a' + 10);
            } else if ((nibble >= 'A') && (nibble <= 'F')) {
                nibble = (byte) (nibble - 'A' + 10);
            }
            // The high nibble is shifted into place first. The low nibble is masked to four bits
            // and added.
            ret[i] = (byte) (nibble << 4);

            nibble = src[i * 2 + 1];
            if ((nibble >= '0') && (nibble <= '9')) {
                nibble = (byte) (nibble - '0');
            } else if ((nibble >= 'a') && (nibble <= 'f')) {
                nibble = (byte) (nibble - 'a' + 10);
            } else if ((nibble >= 'A') && (nibble <= 'F')) {
                nibble = (byte) (nibble - 'A' + 10);
            }
            ret[i] += (byte) (nibble & 0x0f);
        }
        return ret;
    }

    public byte[] encodeBSES(String src) {
        // The String form encodes with the platform default charset, then applies the byte
        // version.
        return encodeBSES(src.getBytes());
    }

    //-- 固定鍵との XOR で符号化する
    public byte[] encodeBSES(byte[] src) {
        // XORs each input byte with the key bytes, restarting at the first key byte after the
        // last. With a key of length k, input byte i uses key[i % k]. The output has the input's
        // length, an empty input gives an empty array, and applying the method twice returns the
        // original bytes.
        byte[] key = "REPLACE_WITH_KEY".getBytes();

        byte[] ret = new byte[src.length];
        int keyind = 0;

        for (int i = 0; i < src.length; i++) {
            ret[i] = (byte) (src[i] ^ key[keyind]);
            keyind++;
            if (keyind >= key.length) {
                keyind = 0;
            }
        }
        return ret;
    }

    //-- ヘルプファイルを開く
    public void doHelp(String helpfile) {
        // Runs the open command with the help file path as its argument. Null or empty paths are
        // skipped, and launch failures are ignored.
        if (helpfile != null && helpfile.length() > 0) {
            String[] cmd = {"open", helpfile};
            try {
                Runtime.getRuntime().exec(cmd);
            } catch (Exception e) {

            }
        }
    }

    /* *タイマー */
    //--------------------------------------------------
    //  説明      : 指定時間の経過を計測するタイマースレッドを開始する
    //  引数      : msec 計測する時間(ミリ秒)
    //  戻り値    : なし
    //--------------------------------------------------
    public void StartTimer(int msec) {
        // remain is set before the thread starts so run sees the full duration. Each call creates
        // a new thread running this object's run.
        remain = msec;
        timer = new Thread(this);
        timer.start();
    }

    public void StopTimer() {
        // Clearing timer ends run's loop at its next check, within about 100 ms. volatile makes
        // the change visible to that thread.
        timer = null;
    }

    public void run() {
        // Counts down in 100 ms sleeps until remain drops below zero or StopTimer clears timer.
        // For example, StartTimer(250) leaves 150, 50, then -50, and stops after three sleeps.
        // Interrupts are ignored and the loop continues.
        while (timer != null) {
            try {
                Thread.sleep(100);
                remain -= 100;
                if ((remain) < 0) {
                    break;
                }
            } catch (InterruptedException e) {
            }
        }
        // On expiry, timer is cleared so other code can see that the countdown is over.
        if (timer != null) {
            timer = null;
        }
    }
}
