import javax.swing.table.DefaultTableModel;

//-- table of the printers found: name, address; cells are not editable
class DeviceListModel extends DefaultTableModel {
    DeviceListModel(Object[] columns) {
        super(columns, 0);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
