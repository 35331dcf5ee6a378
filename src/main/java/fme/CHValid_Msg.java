/*
 * Fills placeholders: %o with a column title or fixed phrase, %L with row+1.
 */
package fme;

class CHValid_Msg {
	String text;

	CHValid_Msg(String item, String text) {
		this.text=text.replace("%o", "preenchimento obrigatório");
	}
	CHValid_Msg(TabError e, String text) {
		this.text=text.replace("%L", String.valueOf(e.row+1)).replace("%o", e.col);
	}
}
