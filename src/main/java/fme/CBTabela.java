/*
 * Base of the editable grids: each row in dados is an Object array of Strings, one slot per entry
 * of cols, shown and edited through handler. Subclasses set cols before init_dados, which sizes
 * rows from it, and call init_handler before setColValue, on_add_row or clearRow, which fire
 * events through handler.
 */
package fme;

import java.util.Vector;
import javax.swing.JTable;

abstract class CBTabela {
	String tag=null;
	boolean started=false;
	CHTabColModel[] cols;
	Vector dados;
	CHTabHandler handler;
	GroupableTableHeaderUI ui;

	/**
	 * The handler calls this after each accepted edit, passing the previous value as old.
	 */
	abstract void on_update(String colname, int nRow, String v, String old);
	abstract String getPagina();

	void init_dados(int n) {
		dados=new Vector();
		for (int i=0; i<n; i++) dados.add(linha());
	}
	void init_handler(JTable table) {
		handler=new CHTabHandler(this, table);
		table.setModel(handler);
	}
	private Object[] linha() {
		Object[] l=new Object[cols.length];
		for (int c=0; c<l.length; c++) l[c]="";
		return l;
	}
	private int col(String name) {
		for (int c=0; c<cols.length; c++) if (cols[c].name.equals(name)) return c;
		throw new IllegalArgumentException(name);
	}
	String getColValue(String col, int row) {
		return (String)((Object[])dados.elementAt(row))[col(col)];
	}
	/**
	 * Writing past the end appends empty rows first: row 6 of a five-row table adds rows 5 and 6.
	 */
	void setColValue(String col, int row, String v) {
		while (row>=dados.size()) on_add_row();
		((Object[])dados.elementAt(row))[col(col)]=v;
		handler.fireTableRowsUpdated(row, row);
	}
	void on_add_row() {
		dados.add(linha());
		handler.fireTableRowsInserted(dados.size()-1, dados.size()-1);
	}
	void clearRow(int row) {
		Object[] l=(Object[])dados.elementAt(row);
		for (int c=0; c<l.length; c++) l[c]="";
		handler.fireTableRowsUpdated(row, row);
	}
	private boolean isEmpty(int row) {
		Object[] l=(Object[])dados.elementAt(row);
		for (int c=0; c<l.length; c++) if (!l[c].equals("")) return false;
		return true;
	}
	boolean isEmpty() {
		for (int i=0; i<dados.size(); i++) if (!isEmpty(i)) return false;
		return true;
	}
	/**
	 * mask has one char per column, 'R' marking a required one; an empty row, or one with all
	 * required cells filled, gives null.
	 */
	TabError[] isIncompletAll(int row, String mask) {
		if (isEmpty(row)) return null;
		Object[] l=(Object[])dados.elementAt(row);
		Vector e=new Vector();
		for (int c=0; c<l.length; c++)
			if (mask.charAt(c)=='R' && l[c].equals(""))
				e.add(new TabError(row, cols[c].title));
		return e.isEmpty() ? null : (TabError[])e.toArray(new TabError[0]);
	}
}
