/*
 * Getters for a client's numeric id, last name and first name.
 */
package fr.lornedex.projetIHM2021FI2.API;

public interface Client {

	int getId();

	String getNom();

	String getPrenom();
}
