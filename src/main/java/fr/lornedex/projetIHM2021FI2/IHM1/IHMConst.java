/*
 * Window size and the four column headers of the prereservation table.
 */
package fr.lornedex.projetIHM2021FI2.IHM1;

public class IHMConst {
    public static final int W_HEIGHT = 800;
    public static final int W_WIDTH = 1400;

    public static final String[] C_TABLE_HEADER = {"Reference", "Date debut", "Nombre de nuits", "Categorie"};

}
