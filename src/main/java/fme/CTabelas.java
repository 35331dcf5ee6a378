/*
 * Fixed code tables held as rows of strings, with a lookup of one column by another's value.
 */
package fme;

class CTabelas {
	static CTabelas Racas=new CTabelas(new String[][] {
		{"10", "Bovinos"}, {"20", "Ovinos"}, {"30", "Caprinos"},
		{"40", "Suínos"}, {"50", "Equídeos"}, {"60", "Galinhas"}});
	// codigo, raca, em perigo ("1"), extincao, grau
	static CTabelas TRacas=new CTabelas(new String[0][]);

	String[][] linhas;

	CTabelas(String[][] linhas) {
		this.linhas=linhas;
	}
	/**
	 * Linear scan returning the first match, or "" when none matches.
	 */
	String lookup(int keyCol, String key, int valueCol) {
		for (int i=0; i<linhas.length; i++)
			if (linhas[i][keyCol].equals(key)) return linhas[i][valueCol];
		return "";
	}
}
