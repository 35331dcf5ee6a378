/*
 * Static slots, filled by fmeFrame.build, for the shared tables and Promotor record.
 */
package fme;

class CBData {
	static CBTabela_Planeamento Planeamento;
	static CBTabela_PFinanceiro PFinanceiro;
	static CBTabela_Parcerias Parcerias;
	static CBRegisto Promotor;
}
