package fr.lornedex.projetIHM2021FI2.API;

/**
 * Room categories; the database stores them 1-based, in this order.
 */
public enum TypeChambre {
	UNLS, DEUXLS, UNLD
}
