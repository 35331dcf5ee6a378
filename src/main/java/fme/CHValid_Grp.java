/*
 * A heading text and the validation messages gathered for one table.
 */
package fme;

import java.util.Vector;

class CHValid_Grp {
	CBTabela tab;
	String text;
	Vector msgs=new Vector();

	CHValid_Grp(CBTabela tab, String text) {
		this.tab=tab;
		this.text=text;
	}
	void add_msg(CHValid_Msg msg) {
		msgs.add(msg);
	}
}
