import javax.swing.table.DefaultTableModel;

//-- table of the network interfaces: name, address; cells are not editable
class NetIFListModel extends DefaultTableModel {
    NetIFListModel(Object[] columns) {
        super(columns, 0);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
