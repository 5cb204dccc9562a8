import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.swing.JTable;

/**
 * This machine's network interfaces and their addresses
 */
public class NetIF {
    SetupWiz parent;
    NetIFListModel list;

    NetIF(SetupWiz parent) {
        this.parent = parent;
    }

    public void setTable(NetIFListModel list, JTable table) {
        this.list = list;
    }

    //-- one row {name, address} per IPv4/IPv6 address
    public void reflesh() {
        list.setRowCount(0);
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    list.addRow(new Object[] {nif.getName(), addr.getHostAddress()});
                }
            }
        } catch (Exception e) {
            //-- no interfaces to list
        }
    }
}
