import javax.swing.table.DefaultTableModel;

//-- table of the networks seen: name, mode, channel, security; cells are not editable
class NetworkListModel extends DefaultTableModel {
    NetworkListModel(Object[] columns) {
        super(columns, 0);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    void removeAll() {
        setRowCount(0);
    }
}
