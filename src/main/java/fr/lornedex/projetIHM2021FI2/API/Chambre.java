/*
 * Getters for a hotel room: its number, three bed-layout flags and its TypeChambre.
 */
package fr.lornedex.projetIHM2021FI2.API;

public interface Chambre {

	int getNumero();

	boolean unLitSimple();

	boolean deuxLitsSimples();

	boolean unLitDouble();

	TypeChambre getType();
}
