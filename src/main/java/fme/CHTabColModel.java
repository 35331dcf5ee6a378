/*
 * One column's lookup name, header title, editability and optional validation pattern.
 */
package fme;

class CHTabColModel {
	String name;
	String title;
	boolean editable;
	String validator;

	CHTabColModel(String name, String title, int n, boolean editable, boolean b, String validator) {
		this.name=name;
		this.title=title;
		this.editable=editable;
		this.validator=validator;
	}
}
