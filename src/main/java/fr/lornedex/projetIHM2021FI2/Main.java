/*
 * Launches the program: obtains the ConnexionBDD singleton before building the MainWindow.
 */
package fr.lornedex.projetIHM2021FI2;

import fr.lornedex.projetIHM2021FI2.Model.ConnexionBDD;
import fr.lornedex.projetIHM2021FI2.View.MainWindow;

public class Main {

    public static void main(String[] args) {
        ConnexionBDD.getInstance();
        new MainWindow();
    }
}
