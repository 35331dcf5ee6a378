/*
 * Table model over a CBTabela: counts, titles and editability come from its dados and cols, and
 * each edit must match the column's validator before it is stored, announced and passed to
 * on_update.
 */
package fme;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class CHTabHandler extends AbstractTableModel {
	CBTabela tab;
	JTable table;
	int width;

	CHTabHandler(CBTabela tab, JTable table) {
		this.tab=tab;
		this.table=table;
	}
	public int getRowCount() {
		return tab.dados.size();
	}
	public int getColumnCount() {
		return tab.cols.length;
	}
	public String getColumnName(int col) {
		return tab.cols[col].title;
	}
	public boolean isCellEditable(int row, int col) {
		return tab.cols[col].editable;
	}
	public Object getValueAt(int row, int col) {
		return ((Object[])tab.dados.elementAt(row))[col];
	}
	public void setValueAt(Object o, int row, int col) {
		String v=o.toString(), old=(String)getValueAt(row, col);
		String vld=tab.cols[col].validator;
		// A refused value is dropped silently, so the cell keeps its old text; "1.255" fails
		// VLD_VALOR's two-decimal limit.
		if (vld!=null && !v.matches(vld)) return;
		((Object[])tab.dados.elementAt(row))[col]=v;
		fireTableCellUpdated(row, col);
		tab.on_update(tab.cols[col].name, row, v, old);
	}
	/**
	 * Sets the preferred width to width times fraction and aligns cells: "L" left, "C" centre,
	 * anything else right.
	 */
	void set_col_text(int col, double fraction, String align) {
		TableColumn c=table.getColumnModel().getColumn(col);
		c.setPreferredWidth((int)(width*fraction));
		DefaultTableCellRenderer r=new DefaultTableCellRenderer();
		r.setHorizontalAlignment(align.equals("L") ? SwingConstants.LEFT
			: align.equals("C") ? SwingConstants.CENTER : SwingConstants.RIGHT);
		c.setCellRenderer(r);
	}
	void stop_editing() {
		if (table.isEditing()) table.getCellEditor().stopCellEditing();
	}
}
