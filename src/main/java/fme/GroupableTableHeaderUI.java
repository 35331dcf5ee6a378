/*
 * Header painter for cells spanning several columns or header rows; setH must come before sizing
 * or painting, and only spans recorded by add_col are drawn.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

class GroupableTableHeaderUI extends BasicTableHeaderUI {
	int rows=1;
	JTable table;
	Vector spans=new Vector();
	Vector texts=new Vector();

	void setH(int rows, JTable table) {
		this.rows=rows;
		this.table=table;
	}
	/**
	 * Each span is stored as col, row, colspan, rowspan with its text at the same index.
	 */
	void add_col(int col, int row, int colspan, int rowspan, String text) {
		spans.add(new int[] {col, row, colspan, rowspan});
		texts.add(text);
	}
	private int rowH() {
		return header.getFontMetrics(header.getFont()).getHeight()+2;
	}
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(table.getColumnModel().getTotalColumnWidth(), rows*rowH());
	}
	public void paint(Graphics g, JComponent c) {
		for (int i=0; i<spans.size(); i++) {
			int[] s=(int[])spans.elementAt(i);
			Rectangle r=header.getHeaderRect(s[0]);
			// With rowH 18, span {2, 1, 3, 1} covers columns 2 to 4 at y 18, height 18.
			for (int x=1; x<s[2]; x++) r.width+=header.getHeaderRect(s[0]+x).width;
			r.y=s[1]*rowH();
			r.height=s[3]*rowH();
			Component comp=header.getDefaultRenderer().getTableCellRendererComponent(
				table, texts.elementAt(i), false, false, -1, s[0]);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
	}
}
